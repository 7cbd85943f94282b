/*
 * OK handler for the response dialog opened by ActivationSubmitClickListener. It first cancels the
 * progress dialog kept in that listener's submitProgress field, then closes the response dialog.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class SubmitResponseDismissListener implements View.OnClickListener {
	final ActivationSubmitClickListener submitListener;
	final Dialog submitResponseDialog;

	SubmitResponseDismissListener(ActivationSubmitClickListener submitListener, Dialog submitResponseDialog) {
		this.submitListener = submitListener;
		this.submitResponseDialog = submitResponseDialog;
	}

	public void onClick(View v) {
		this.submitListener.submitProgress.cancel();
		this.submitResponseDialog.cancel();
	}
}
