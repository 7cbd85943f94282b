/*
 * Only fixes the request code that ReturnToActivityWithCodeListener receives; the superclass does
 * all the work with the parent and the dialog.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;

// Payment Transfer's contact button: the pick comes back with request code 3.
class ActivityCallbackListener extends ReturnToActivityWithCodeListener {
	
	ActivityCallbackListener(PageHelper parent, Dialog dialog) {
		
		super(parent, dialog, 3);
		
	}

}
