/*
 * Three tracker-kind constants with no fields or behaviour of their own.
 */
package com.lanbefen.tpayindia;

public enum TrackerType11 {
	  APP_TRACKER,

	  GLOBAL_TRACKER,
	  ECOMMERCE_TRACKER,
	}
