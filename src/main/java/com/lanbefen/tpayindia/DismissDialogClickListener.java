/*
 * Closes the dialog passed in when the view is clicked; nothing else changes.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
	
	final RechargeActivity2 owner;
	final Dialog smsFallbackDialog;

	DismissDialogClickListener(RechargeActivity2 rechargeActivity2, Dialog dialog) {
		owner = rechargeActivity2;
		smsFallbackDialog = dialog;
	}

	@Override
	public void onClick(View v) {
		smsFallbackDialog.cancel();
	}
}
