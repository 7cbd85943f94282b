/*
 * Dialog button handler that starts a new RechargeTask2 on the holder's screen on every press, so
 * two presses run two tasks.
 */
package com.lanbefen.tpayindia;

import android.content.DialogInterface;

class ConfirmFetchListener implements DialogInterface.OnClickListener {
	private final RechargeClickListener5 holder;

	ConfirmFetchListener(RechargeClickListener5 holder) {
		this.holder = holder;
	}

	public void onClick(DialogInterface dialig, int which) {
		new RechargeTask2(holder.screen).execute();
	}
}
