/*
 * Closes the confirmation dialog, builds an SMS command from the action code and the stored
 * values, sends it to number and shows a toast. The code chooses both the keyword and which stored
 * values appear and in what order.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.database.Cursor;
import android.telephony.SmsManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

// Proceed of the member panel's confirmation: sends the request by SMS, as
// PageHelper.showRechargeConfirmation does at once when confirmations are off.
class RequestSmsSender implements OnClickListener {
	
	final PageHelper owner;
	final Dialog dialog;
	/**
	 * Action code that picks the message format; 1 to 8, 10 and 18 have one.
	 */
	final int cancel;
	final Cursor myCursor;
	final String amount;
	final String serviceOption;
	final String additionalNumber;
	final String number;
	
	RequestSmsSender(PageHelper parent, Dialog dialog, int cancel, Cursor myCursor,
			String amount, String serviceOption, String additionalNumber, String number) {
		
		this.owner = parent;
		this.dialog = dialog;
		this.cancel = cancel;
		this.myCursor = myCursor;
		this.amount = amount;
		this.serviceOption = serviceOption;
		this.additionalNumber = additionalNumber;
		this.number = number;
		
	}

	@Override
	public void onClick(View v) {
		
		dialog.cancel();
		String msg = null;
		// Separate ifs, but each tests a different value, so at most one sets msg. Code 1 reads
		// the account from column 0 of myCursor's current row.
		if (cancel == 1) {
			msg = "TP BAL " + myCursor.getString(0);
		}
		if (cancel == 2) {
			msg = "TP " + amount + " " + serviceOption + " " + additionalNumber;
		}
		if (cancel == 3) {
			// Example: serviceOption "A", additionalNumber "B" and amount "50" give "TP REG A B
			// 50".
			msg = "TP REG " + serviceOption + " " + additionalNumber + " " + amount;
		}
		if (cancel == 4) {
			msg = "TP EB " + serviceOption + " " + additionalNumber + " " + amount;
		}
		if (cancel == 5) {
			msg = "TP TPR " + serviceOption + " " + additionalNumber + " " + amount;
		}
		if (cancel == 6) {
			msg = "TP XFR " + serviceOption + " " + additionalNumber;
		}
		if (cancel == 7) {
			msg = "TP RXFR " + serviceOption + " " + additionalNumber;
		}
		if (cancel == 8) {
			msg = "TP RBAL " + amount;
		}
		if (cancel == 18) {
			msg = "TP CT " + amount;
		}
		if (cancel == 10) {
			// Code 10 carries no account and ends with a space after BAL.
			msg = "TP BAL ";
		}
		// msg is still null when cancel matches no listed code. No sent or delivery intents are
		// passed, so the toast reports only the hand-off to SmsManager.
		SmsManager.getDefault().sendTextMessage(number, null, msg, null, null);
		Toast.makeText(owner.activity, "Request Sent !!", Toast.LENGTH_SHORT).show();
		
	}

}
