/*
 * Reuses the base listener unchanged and fixes only the request code.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;

// Create Customer's contact button: the pick comes back with request code 2.
class ReturnToActivityListener2 extends ReturnToActivityWithCodeListener {
	
	ReturnToActivityListener2(PageHelper parent, Dialog dialog) {
		
		super(parent, dialog, 2);
		
	}

}
