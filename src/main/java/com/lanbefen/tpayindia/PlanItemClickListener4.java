/*
 * Reacts to a tap on a plan row. After the tracker call it shows a cancelable "Processing.."
 * spinner and starts a PlanClickThread with the tapped position. task is the thread's route to the
 * activity and its plansList.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

class PlanItemClickListener4 implements AdapterView.OnItemClickListener {

	final PlanListTask task;

	PlanItemClickListener4(PlanListTask planListTask) {
		this.task = planListTask;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position,
			long id) {

		task.activity.getTracker(
				TrackerId2.APP_TRACKER).a(
				new com.google.android.gms.b.h()
						.a("Recharge Plans").b("All Plans")
						.c("Recharge Plans Event").a());
		final ProgressDialog progress = new ProgressDialog(
				task.activity);
		progress.setIndeterminate(false);
		progress.setCancelable(true);
		progress.setMessage("Processing..");
		progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progress.show();
		PlanClickThread thread = new PlanClickThread(this,
				position);
		thread.start();
	}

}
