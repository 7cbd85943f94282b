/*
 * OK handler for the activation response dialog: it cancels the progress dialog reached through
 * the EmailActivationListener, then the response dialog, closing both with one press.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class ResponseOkListener12 implements View.OnClickListener {
	private final EmailActivationListener activation;
	private final Dialog dialog;

	ResponseOkListener12(EmailActivationListener activation, Dialog dialog) {
		this.activation = activation;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		activation.progressDialog.cancel();
		dialog.cancel();
	}
}
