/*
 * Keys passed to getTracker; HomeLoadTask uses APP_TRACKER.
 */
package com.lanbefen.tpayindia;

public enum TrackerType6
{
    APP_TRACKER,
    
    GLOBAL_TRACKER,
    
    ECOMMERCE_TRACKER
}
