/*
 * Three tracker kinds, told apart only by constant name and order.
 */
package com.lanbefen.tpayindia;

// Tracker type identifier.
public enum TrackerType7 {
    APP_TRACKER,
    GLOBAL_TRACKER,
    ECOMMERCE_TRACKER,
}
