/*
 * Handles OK on the response dialog shown after a "Details - Recharge" complaint is sent. It
 * cancels the progress dialog, then the response dialog, which its creator made non-cancelable, so
 * this button is how it closes.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

class ResponseOkListener8 implements View.OnClickListener {

	final ProgressDialog progressDialog;
	final SupportSubmitListener complaintClickListener;
	final Dialog responseDialog;

	ResponseOkListener8(final SupportSubmitListener complaintClickListener, final ProgressDialog progressDialog, final Dialog responseDialog) {
		this.complaintClickListener=complaintClickListener;
		this.progressDialog=progressDialog;
		this.responseDialog=responseDialog;
	}

	@Override
	public void onClick(View v) {
		progressDialog.cancel();
		responseDialog.cancel();
	}
}
