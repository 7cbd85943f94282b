/*
 * Handles a click by cancelling the dialog given to its constructor, and does nothing else; the
 * RechargeClickListener2 passed in is stored alongside it.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener4 implements View.OnClickListener {

	DialogCancelListener4(RechargeClickListener2 payListener, Dialog dialog213) {
		this.payListener = payListener;
		dialog = dialog213;
	}

	final RechargeClickListener2 payListener;
	final Dialog dialog;

	public void onClick(View v) {
		dialog.cancel();

	}

}
