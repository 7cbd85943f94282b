/*
 * Handles the home button on RechargeTransaction. It logs the click and starts a
 * HomeListenerThread, which opens MainActivity with the screen's setId.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;

class HomeListener implements View.OnClickListener {
	final RechargeTransaction transaction;

	HomeListener(RechargeTransaction transaction) {
		this.transaction = transaction;
	}

	/**
	 * The click is tracked under code 1, and then the thread opens MainActivity.
	 */
	public void onClick(View v) {
		ProgressDialog progressdialog = new ProgressDialog(transaction);
		progressdialog.setIndeterminate(false);
		progressdialog.setCancelable(true);
		progressdialog.setMessage("Processing..");
		progressdialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// Logged before the thread starts, so the click counts even if opening MainActivity fails.
		new ClickLogger(1).trackButtonClick();
		(new HomeListenerThread(this)).start();
	}
}
