/*
 * Handles a dialog button by sending the same "TP productCode number amount" SMS as
 * SmsRequestListener2. It then shows a long toast and stays on the current screen, with no
 * database cleanup or navigation.
 */
package com.lanbefen.tpayindia;

import android.content.DialogInterface;
import android.telephony.SmsManager;
import android.widget.Toast;

class SmsSendConfirmListener implements DialogInterface.OnClickListener {

	final RechargeClickListener2 rechargeListener;
	SmsSendConfirmListener(RechargeClickListener2 rechargeclicklistener2)
    {
		rechargeListener = rechargeclicklistener2;
       
    }
	
	public void onClick(DialogInterface dialog, int which) {
		
		// Built from the current field text at click time, so edits made after the dialog opened
		// are included.
		String smsContent="TP"+" "+RechargeActivity2.productCode+" "+ rechargeListener.numberField.getText().toString()+" "+ rechargeListener.amountField.getText().toString();
		// No pending intents are passed, so the toast does not reflect whether sending succeeded.
		SmsManager.getDefault().sendTextMessage(
				"5550100100", null,
				smsContent, null, null);
		Toast.makeText(rechargeListener.screen.getActivity(), "Request Sent!!", Toast.LENGTH_LONG).show();
	
	}

}
