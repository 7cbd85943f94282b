/*
 * Three tracker kinds, app, global and ecommerce, with no attached data.
 */
package com.lanbefen.tpayindia;

public enum TrackerType4 {
	APP_TRACKER,

	GLOBAL_TRACKER,

	ECOMMERCE_TRACKER
}
