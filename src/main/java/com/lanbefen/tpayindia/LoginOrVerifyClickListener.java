/*
 * Button handler that checks connectivity through the activity, logs the click and hands
 * navigation to a LoginOrVerifyThread. Without a connection it only shows a toast.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

class LoginOrVerifyClickListener implements View.OnClickListener {
	final RechargeTransaction transaction;

	LoginOrVerifyClickListener(RechargeTransaction transaction) {
		this.transaction = transaction;
	}

	public void onClick(View v) {
		boolean connected = transaction.isNetworkAvailable();
		if (connected) {
			ProgressDialog progressdialog = new ProgressDialog(transaction);
			progressdialog.setIndeterminate(false);
			progressdialog.setCancelable(true);
			progressdialog.setMessage("Processing..");
			progressdialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			// The thread receives this listener and reaches the activity through its transaction
			// field.
			new ClickLogger(4).trackButtonClick();
			(new LoginOrVerifyThread(this)).start();
		} else {
			Toast.makeText(transaction, "Check your Data Connection !!",
					Toast.LENGTH_SHORT).show();
		}
	}
}
