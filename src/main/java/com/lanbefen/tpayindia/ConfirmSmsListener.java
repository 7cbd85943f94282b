/*
 * Dialog button handler that texts "TP", the operator code, the number and the amount, joined by
 * single spaces, to a fixed number; with null result intents, nothing reports whether it was sent.
 */
package com.lanbefen.tpayindia;

import android.content.DialogInterface;
import android.telephony.SmsManager;

class ConfirmSmsListener implements DialogInterface.OnClickListener {
	private final RechargeClickListener5 holder;

	ConfirmSmsListener(RechargeClickListener5 holder) {
		this.holder = holder;
	}

	public void onClick(DialogInterface dialig, int which) {
		String text = "TP "+RechargeScreen2.operatorCode+" "+holder.numberField.getText().toString()+" "+holder.amountField.getText().toString() ;
		SmsManager.getDefault().sendTextMessage("9000000001", null,
				text, null, null);
	}
}
