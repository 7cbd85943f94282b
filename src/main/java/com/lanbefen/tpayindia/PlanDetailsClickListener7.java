/*
 * With a data connection, logs the click and starts OpenPlanDetailsThread, which reads launchSetId
 * to choose the plan id; without a connection it only shows a toast.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

/**
 * Opens the Plan Details screen.
 */
class PlanDetailsClickListener7 implements View.OnClickListener{
	final Verfication activity;
	PlanDetailsClickListener7(Verfication activity){
		this.activity = activity;
	}
	public void onClick(View v) {
		if(activity.isConnected()){
			new ClickLogger(3).trackButtonClick();
			final ProgressDialog progress = new ProgressDialog(activity);
			progress.setIndeterminate(false);
			progress.setCancelable(true);
			progress.setMessage("Processing..");
			progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);

			new OpenPlanDetailsThread(this).start();
		}else
			Toast.makeText(activity, "Check your Data Connection !!", Toast.LENGTH_SHORT).show();
		
	}
}
