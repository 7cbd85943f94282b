/*
 * The OK handler of the response dialog built by ActivationRequestClickListener. It closes that
 * listener's progress dialog and then the response dialog itself.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class ResponseOkClickListener2 implements View.OnClickListener {

	final ActivationRequestClickListener owner;
	final Dialog responseDialog;

	ResponseOkClickListener2(ActivationRequestClickListener activationRequestClickListener, Dialog dialog) {
		owner = activationRequestClickListener;
		responseDialog = dialog;
	}

	@Override
	public void onClick(View v) {
		owner.progressDialog.cancel();
		responseDialog.cancel();
	}
}
