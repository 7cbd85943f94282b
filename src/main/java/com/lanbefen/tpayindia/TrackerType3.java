/*
 * Lists three tracker kinds. The listeners shown here use TrackerType4, not this enum.
 */
package com.lanbefen.tpayindia;

public enum TrackerType3 {
    APP_TRACKER, GLOBAL_TRACKER, ECOMMERCE_TRACKER
}
