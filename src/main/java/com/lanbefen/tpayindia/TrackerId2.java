/*
 * Tracker keys; PlanItemClickListener4 passes APP_TRACKER to getTracker.
 */
package com.lanbefen.tpayindia;

public enum TrackerId2 {
	APP_TRACKER, GLOBAL_TRACKER, ECOMMERCE_TRACKER
}
