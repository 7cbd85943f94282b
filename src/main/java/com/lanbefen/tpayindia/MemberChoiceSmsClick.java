/*
 * Sends a short request SMS to a fixed number when this dialog button is clicked, with no sent or
 * delivery report requested.
 */
package com.lanbefen.tpayindia;

import android.content.DialogInterface;
import android.telephony.SmsManager;

class MemberChoiceSmsClick implements DialogInterface.OnClickListener
{
	final RechargeClickListener5 host;
	
	MemberChoiceSmsClick(final RechargeClickListener5 parameter)
	{
		this.host=parameter;		
		
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Only operator code, number and amount are sent, so A1, 12345 and 50 give TP A1 12345 50.
		String message="TP "+RechargeScreen2.operatorCode+" "+host.numberField.getText().toString()+" "+host.amountField.getText().toString();
		
		SmsManager.getDefault().sendTextMessage("0000000000", null, message, null, null);			
	}

}
