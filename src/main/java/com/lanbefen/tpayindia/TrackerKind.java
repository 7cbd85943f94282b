/*
 * Enumerates three tracker kinds; the constants carry no data.
 */
package com.lanbefen.tpayindia;

public enum TrackerKind {
    APP_TRACKER(), GLOBAL_TRACKER(), ECOMMERCE_TRACKER();
    private TrackerKind() {
    }
}
