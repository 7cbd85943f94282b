/*
 * Handles the reset dialog's exit button by finishing the Settings activity reached through the
 * parent listener.
 */
package com.lanbefen.tpayindia;

import android.view.View;

class ForgotDialogExitListener implements View.OnClickListener {
	final ForgotPasswordClickListener parent;

	ForgotDialogExitListener(ForgotPasswordClickListener parent) {
		this.parent = parent;
	}

	public void onClick(View v) {
		parent.settings.finish();
	}
}
