/*
 * Plans button on the transaction screen; it holds the RechargeTransaction so PlansListenerThread
 * can start PlanDetails from it.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;

class PlansListener implements View.OnClickListener {
	/**
	 * Read by PlansListenerThread to start the next screen and set its transition animation.
	 */
	final RechargeTransaction transaction;

	PlansListener(RechargeTransaction transaction) {
		this.transaction = transaction;
	}

	/**
	 * The click is tracked under code 2, and then a separate thread opens the plan details screen.
	 */
	public void onClick(View v) {
		ProgressDialog progressdialog = new ProgressDialog(transaction);
		progressdialog.setIndeterminate(false);
		progressdialog.setCancelable(true);
		progressdialog.setMessage("Processing..");
		progressdialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		new ClickLogger(2).trackButtonClick();
		(new PlansListenerThread(this)).start();
	}
}
