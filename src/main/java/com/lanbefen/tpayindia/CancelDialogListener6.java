/*
 * Click handler that cancels the single dialog it was given, which also fires any cancel listener
 * set on that dialog.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener6 implements View.OnClickListener {
	private final RechargeScreen2 owner;
	private final Dialog dialog;

	CancelDialogListener6(RechargeScreen2 owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.cancel();
	}
}
