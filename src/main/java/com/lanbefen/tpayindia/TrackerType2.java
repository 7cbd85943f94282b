/*
 * Enumerates three tracker kinds as plain constants with no fields or behaviour.
 */
package com.lanbefen.tpayindia;

public enum TrackerType2 {
  APP_TRACKER,

  GLOBAL_TRACKER,

  ECOMMERCE_TRACKER
}
