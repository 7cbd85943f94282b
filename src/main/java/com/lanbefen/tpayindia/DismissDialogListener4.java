/*
 * "No" button of the zero-balance prompt: it only closes that prompt, because showConfirmation
 * already cancelled the progress dialog before showing it.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener4 implements View.OnClickListener {

	final RechargeCheckTask task;
	final Dialog dialog;

	DismissDialogListener4(RechargeCheckTask task, Dialog dialog) {
		this.task = task;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
