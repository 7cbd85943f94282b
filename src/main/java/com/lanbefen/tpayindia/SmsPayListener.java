/*
 * "By SMS" button of the payment choice dialog. It sends a shorter message than the confirmation
 * paths, with only number and amount, for example "TP EB 1234 500". Unlike those paths it keeps
 * the saved tables, stays on this screen and shows a long toast.
 */
package com.lanbefen.tpayindia;

import android.content.DialogInterface;
import android.telephony.SmsManager;
import android.widget.Toast;

class SmsPayListener implements DialogInterface.OnClickListener {
	final RechargeClickListener3 outer;
	
	SmsPayListener(RechargeClickListener3 outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String accountNumber = outer.numberInput
				.getText().toString();
		String amount = outer.amountInput
				.getText().toString();

		String EBMessage = "TP" + " " + "EB" + " "
				+ accountNumber + " " + amount;
		SmsManager sms = SmsManager.getDefault();
		sms.sendTextMessage("9000012345", null,
				EBMessage, null, null);
		Toast.makeText(outer.owner.getActivity(),
				"Request Sent!!", Toast.LENGTH_LONG)
				.show();

	}

}
