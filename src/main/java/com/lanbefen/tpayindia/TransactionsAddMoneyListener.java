/*
 * Puts the Add Money button on the transactions screen behind a network check, then records the
 * click and hands navigation to TransactionsAddMoneyThread.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

class TransactionsAddMoneyListener implements View.OnClickListener {
	final RechargeTransaction transaction;

	TransactionsAddMoneyListener(RechargeTransaction transaction) {
		this.transaction = transaction;
	}

	/**
	 * Nothing is tracked or opened without a network; the user gets a toast instead.
	 */
	public void onClick(View v) {
		// Network state is checked at click time, not when the listener is built.
		boolean connected = transaction.isNetworkAvailable();
		if (connected) {
			ProgressDialog progressdialog = new ProgressDialog(transaction);
			progressdialog.setIndeterminate(false);
			progressdialog.setCancelable(true);
			progressdialog.setMessage("Processing..");
			progressdialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			// The click is tracked under code 5 before the thread starts.
			new ClickLogger(5).trackButtonClick();
			(new TransactionsAddMoneyThread(this)).start();
		} else {
			Toast.makeText(transaction, "Check your Data Connection !!",
					Toast.LENGTH_SHORT).show();
		}
	}
}
