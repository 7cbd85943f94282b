/*
 * Three tracker kinds that callers select by constant.
 */
package com.lanbefen.tpayindia;

public enum TrackerType5 {
    APP_TRACKER,
    GLOBAL_TRACKER,
    ECOMMERCE_TRACKER,
}
