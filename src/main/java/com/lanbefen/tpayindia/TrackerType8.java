/*
 * Lists three tracker kinds: app, global and ecommerce.
 */
package com.lanbefen.tpayindia;

public enum TrackerType8 {
    APP_TRACKER,
    GLOBAL_TRACKER,
    ECOMMERCE_TRACKER,
}
