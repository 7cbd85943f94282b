/*
 * Fixes only the request code; closing the dialog and routing the pick to the current activity
 * come from the base listener.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;

// Payment Reverse's contact button: the pick comes back with request code 4.
class ReverseContactClickListener extends ReturnToActivityWithCodeListener {
	
	ReverseContactClickListener(PageHelper parent, Dialog dialog) {
		
		super(parent, dialog, 4);
		
	}

}
