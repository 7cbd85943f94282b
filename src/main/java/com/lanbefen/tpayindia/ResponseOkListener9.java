/*
 * Handles OK in the activation reply dialog. It cancels the progress dialog that
 * EmailActivationClickListener left open, then the reply dialog, and stays on the current screen.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class ResponseOkListener9 implements View.OnClickListener {
	final Dialog responseDialog;
	final EmailActivationClickListener owner;

	ResponseOkListener9(EmailActivationClickListener emailActivationClickListener, Dialog responseDialog) {
		this.owner = emailActivationClickListener;
		this.responseDialog = responseDialog;
	}

	@Override
	public void onClick(View v) {
		this.owner.progressDialog.cancel();
		responseDialog.cancel();
	}
}
