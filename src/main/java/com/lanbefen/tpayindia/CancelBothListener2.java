/*
 * Button handler that dismisses a dialog together with its progress dialog by calling cancel on
 * each in turn, dialog first, so both close on one press.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

class CancelBothListener2 implements View.OnClickListener {
	private final RechargeClickListener5 holder;
	private final Dialog dialog;
	private final ProgressDialog progress;

	CancelBothListener2(RechargeClickListener5 holder, Dialog dialog, ProgressDialog progress) {
		this.holder = holder;
		this.dialog = dialog;
		this.progress = progress;
	}

	public void onClick(View v) {
		dialog.cancel();
		progress.cancel();
	}
}
