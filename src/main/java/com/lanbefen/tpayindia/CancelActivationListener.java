/*
 * Handles the "no" button of the activation dialog by closing it and the check task's progress
 * dialog, which showConfirmation leaves open on the inactive path.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class CancelActivationListener implements View.OnClickListener {

	final RechargeCheckTask task;
	final Dialog dialog;

	CancelActivationListener(RechargeCheckTask task, Dialog dialog) {
		this.task = task;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();

		task.progressDialog.cancel();

	}
}
