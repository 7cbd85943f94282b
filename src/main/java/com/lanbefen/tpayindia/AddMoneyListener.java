/*
 * Handles the "yes" button of the zero-balance prompt. It closes the prompt, opens
 * AddMoneyInterface with the extra "setId" set to "2", plays the slide animation and finishes the
 * host activity.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class AddMoneyListener implements View.OnClickListener {

	final RechargeCheckTask task;
	final Dialog dialog;

	AddMoneyListener(RechargeCheckTask task, Dialog dialog) {
		this.task = task;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		dialog.cancel();
		Intent intent = new Intent(task.activity.getActivity(), AddMoneyInterface.class);
		intent.putExtra("setId", "2");
		task.activity.startActivity(intent);
		task.activity.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
		task.activity.getActivity().finish();
	}
}
