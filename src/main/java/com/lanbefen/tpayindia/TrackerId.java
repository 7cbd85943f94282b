/*
 * Three tracker constants: app, global and e-commerce, with ordinals 0, 1 and 2 in declaration
 * order.
 */
package com.lanbefen.tpayindia;

public enum TrackerId {
    APP_TRACKER,
    GLOBAL_TRACKER,
    ECOMMERCE_TRACKER,
}
