/*
 * Click handler that closes two windows in one step: it cancels the given dialog and then the
 * progress dialog, so pressing the button leaves neither on screen.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

class CancelAllListener implements View.OnClickListener {
	private final RechargeClickListener5 holder;
	private final Dialog dialog;
	private final ProgressDialog progress;

	CancelAllListener(RechargeClickListener5 holder, Dialog dialog, ProgressDialog progress) {
		this.holder = holder;
		this.dialog = dialog;
		this.progress = progress;
	}

	public void onClick(View v) {
		dialog.cancel();
		progress.cancel();
	}
}
