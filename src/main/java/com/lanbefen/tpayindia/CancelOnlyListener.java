/*
 * Button handler whose only effect is cancelling the dialog passed to its constructor; the view
 * that was clicked is not used.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class CancelOnlyListener implements View.OnClickListener {
	private final RechargeClickListener5 holder;
	private final Dialog dialog;

	CancelOnlyListener(RechargeClickListener5 holder, Dialog dialog) {
		this.holder = holder;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.cancel();
	}
}
