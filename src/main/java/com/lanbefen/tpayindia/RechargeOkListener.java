/*
 * Handles the OK button of the recharge response dialog. It passes strings built from the status,
 * such as "SUCCESS Mobile Recharge", to the host's app tracker and closes the dialog. It then
 * returns to MainActivity with setId "2" and finishes the host's activity.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class RechargeOkListener implements View.OnClickListener {
	final RechargeTask3 task;
	final String status;
	final Dialog dialog;

	RechargeOkListener(RechargeTask3 task, String status,
			Dialog dialog) {
		this.task = task;
		this.status = status;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		task.host.getTracker(TrackerType3.APP_TRACKER).a(
				new com.google.android.gms.b.h().a(status + " Mobile Recharge")
						.b("Mobile Recharge")
						.c(status + " Mobile Recharge Event").a());
		dialog.cancel();
		Intent backIntent = new Intent(task.host
				.getActivity(),
				MainActivity.class);
		backIntent.putExtra("setId", "2");
		task.host.startActivity(backIntent);
		task.host.getActivity().overridePendingTransition(R.anim.animation1,
				R.anim.animation2);
		task.host.getActivity().finish();
	}
}
