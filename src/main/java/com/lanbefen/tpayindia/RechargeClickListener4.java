/*
 * Click handler that decides how recent transactions are reached: by a fixed SMS, by opening
 * Login, or by opening RechargeTransaction. With service rows but no login rows it sends the SMS;
 * with no login rows it opens Login when online. Otherwise it re-queries the customer2 table and
 * opens RechargeTransaction when that table is empty and the network is up, or falls back to the
 * same SMS. Network-dependent branches log the click through ClickLogger with the value 2 and show
 * a toast when offline.
 */
package com.lanbefen.tpayindia;

import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Toast;

class RechargeClickListener4 implements View.OnClickListener {

	final RemoveChoiceConnections parent;

	RechargeClickListener4(RemoveChoiceConnections parent) {
		this.parent = parent;
	}

	public void onClick(View arg0) {
		// Same test as DataConnectionClickListener: service rows present and no login rows select
		// the SMS path.
		if (parent.serviceCursor.getCount() != 0 && parent.loginCursor.getCount() == 0) {
			SmsManager sendSms = SmsManager.getDefault();
			String destinationAddress = "9000000001", smsText = "TP LT";
			// Null sent and delivery intents mean no callback reports whether the message was sent
			// or delivered; the toast appears regardless.
			PendingIntent sentIntent = null, deliveryIntent = null;
			sendSms.sendTextMessage(destinationAddress, null, smsText,
					sentIntent, deliveryIntent);
			Toast.makeText(
					parent,
					"Last Transactions will receive as a SMS !!",
					Toast.LENGTH_SHORT).show();

		} else {

			// Reached when serviceCursor is empty or loginCursor has rows, so an empty loginCursor
			// here means serviceCursor was empty too.
			if (parent.loginCursor.getCount() == 0) {
				if (parent.isNetworkAvailable() == true) {
					ClickLogger tracking = new ClickLogger(
							2);
					tracking.trackButtonClick();
					ProgressDialog mProgressbar = new ProgressDialog(parent);
					mProgressbar.setIndeterminate(false);
					mProgressbar.setCancelable(true);
					mProgressbar.setMessage("Processing..");
					mProgressbar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					mProgressbar.show();
					OpenLoginThread planDetailsClicked = new OpenLoginThread(
							this);
					planDetailsClicked.start();

				} else {
					Toast.makeText(parent,
							"Check your Data Connection !!",
							Toast.LENGTH_SHORT).show();
				}

			} else {
				// serviceCursor on the activity is replaced by a fresh query of the serviceoption
				// column, so the other listeners' later checks see this result.
				parent.serviceCursor = parent.database
						.query("customer2",
								new String[] { "serviceoption" }, null,
								null, null, null, null);

				parent.serviceCursor.moveToFirst();
				// An empty customer2 table leads to the online recharge screen; any row leads to
				// the SMS path.
				if (parent.serviceCursor.getCount() == 0) {
					if (parent.isNetworkAvailable() == true) {
						ClickLogger tracking = new ClickLogger(
								2);
						tracking.trackButtonClick();
						ProgressDialog mProgressbar = new ProgressDialog(parent);
						mProgressbar.setIndeterminate(false);
						mProgressbar.setCancelable(true);
						mProgressbar.setMessage("Processing..");
						mProgressbar
								.setProgressStyle(ProgressDialog.STYLE_SPINNER);
						OpenRechargeThread planDetailsClicked = new OpenRechargeThread(
								this);
						planDetailsClicked.start();
					} else {
						Toast.makeText(parent,
								"Check your Data Connection !!",
								Toast.LENGTH_SHORT).show();
					}

				} else {
					SmsManager sendSms = SmsManager.getDefault();
					String destinationAddress = "9000000001", smsText = "TP LT";
					PendingIntent sentIntent = null, deliveryIntent = null;
					sendSms.sendTextMessage(destinationAddress, null, smsText,
							sentIntent, deliveryIntent);
					Toast.makeText(
							parent,
							"Last Transactions will receive as a SMS !!",
							Toast.LENGTH_SHORT).show();
				}
			}

		}
	}

}
