/*
 * Closes a dialog and the progress dialog shown with it when its button is clicked, cancelling the
 * dialog before the progress dialog; the clicked view is ignored.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

class CancelProgressListener2 implements View.OnClickListener {
	private final RechargeClickListener5 holder;
	private final Dialog dialog;
	private final ProgressDialog progress;

	CancelProgressListener2(RechargeClickListener5 holder, Dialog dialog, ProgressDialog progress) {
		this.holder = holder;
		this.dialog = dialog;
		this.progress = progress;
	}

	public void onClick(View v) {
		dialog.cancel();
		progress.cancel();
	}
}
