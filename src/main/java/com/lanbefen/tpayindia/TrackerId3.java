/*
 * Names the analytics trackers; ConnectionsRemoveClickListener and ContactsLoadTask pass
 * APP_TRACKER to getTracker.
 */
package com.lanbefen.tpayindia;

public enum TrackerId3 {
APP_TRACKER ,
GLOBAL_TRACKER ,
ECOMMERCE_TRACKER 
}
