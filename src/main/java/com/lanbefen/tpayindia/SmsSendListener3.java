/*
 * Dialog button handler that sends a two-field recharge request by SMS and confirms it with a
 * toast.
 */
package com.lanbefen.tpayindia;

import android.content.DialogInterface;
import android.telephony.SmsManager;
import android.widget.EditText;
import android.widget.Toast;

class SmsSendListener3 implements DialogInterface.OnClickListener
{

	final RechargeScreen2 activity;
	final EditText firstField;
	final EditText secondField;
	
	SmsSendListener3(final RechargeScreen2 activity, final EditText firstField
								, final EditText secondField)
	{
		this.activity = activity;
		this.firstField = firstField;
		this.secondField = secondField;
	}
	
	@Override
	public void onClick(final DialogInterface dialog, final int which) 
	{
		// The format is TP, then operatorCode, then both fields, separated by spaces; operatorCode
		// A with fields 1 and 2 gives TP A 1 2.
		String smsData = "TP "+RechargeScreen2.operatorCode+" "+firstField.getText().toString()+
						" "+secondField.getText().toString();
		
		String destinationNumber = "5550100200";

		SmsManager smsManager = SmsManager.getDefault();
		smsManager.sendTextMessage(destinationNumber, null, smsData, null, null);
		
		// The toast appears as soon as sendTextMessage returns and, with no intents passed, does
		// not reflect delivery.
		Toast.makeText(activity.getActivity(), "Request Sent!!", Toast.LENGTH_LONG).show();
	}
}
