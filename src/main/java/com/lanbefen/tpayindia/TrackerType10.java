/*
 * Lists three tracker kinds as plain enum constants with no fields or behaviour.
 */
package com.lanbefen.tpayindia;

public enum TrackerType10{
	
	APP_TRACKER,
	GLOBAL_TRACKER,
	ECOMMERCE_TRACKER
}
