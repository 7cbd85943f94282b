/*
 * Picks how last transactions are shown from the customer2 table. When it has no rows, the app
 * checks for a connection, logs the click and opens RechargeTransaction online. When it has any
 * row, it sends a fixed SMS request and tells the user the reply comes by SMS.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Toast;

/**
 * Shows the last transactions, online or by SMS.
 */
class LastTransactionsClickListener3 implements View.OnClickListener{
	final Verfication activity;
	LastTransactionsClickListener3(Verfication activity){
		this.activity = activity;
	}
	public void onClick(View v) {
		// The cursor is kept on the activity and replaces any earlier one; only its row count
		// matters here, and the serviceoption column is never read.
		activity.recentCursor = activity.database.query("customer2",new String[] {"serviceoption"}, null, null, null, null, null);
		activity.recentCursor.moveToFirst();
		if (activity.recentCursor.getCount() == 0) {
			if(activity.isConnected()){
				new ClickLogger(2).trackButtonClick();
				final ProgressDialog progress = new ProgressDialog(activity);
				progress.setIndeterminate(false);
				progress.setCancelable(true);
				progress.setMessage("Processing..");
				progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				
				new OpenRechargeTransactionThread(this).start();
			}else
				Toast.makeText(activity, "Check your Data Connection !!", Toast.LENGTH_SHORT).show();
			
		} else {
			// The SMS path makes no isConnected check because it needs no data connection.
			SmsManager.getDefault().sendTextMessage("9000000000", null, "TP LT",
					null, null);
			Toast.makeText(activity, "Last Transactions will receive as a SMS !!",
					Toast.LENGTH_SHORT).show();
		}
		
	}
}
