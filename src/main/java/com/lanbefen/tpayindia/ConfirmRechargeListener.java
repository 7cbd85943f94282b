/*
 * Proceed button of the recharge confirmation dialog. It closes the dialog and starts
 * RechargeTask3 with an empty argument array, the same call showConfirmation makes directly when a
 * noshow row exists.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class ConfirmRechargeListener implements View.OnClickListener {

	final RechargeCheckTask task;
	final Dialog dialog;

	ConfirmRechargeListener(RechargeCheckTask task, Dialog dialog) {
		this.task = task;
		this.dialog = dialog;
	}


	@Override
	public void onClick(View v) {

		dialog.cancel();

		//----------Invoking Recharge--------------
		new RechargeTask3(task.activity).execute(new String[0]);

	}
}
