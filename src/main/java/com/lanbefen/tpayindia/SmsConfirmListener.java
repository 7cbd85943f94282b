/*
 * Confirm handler that closes its dialog, shows a progress dialog and sends a recharge request by
 * SMS. The request is built from RechargeScreen2's static operatorCode and circleId plus three
 * text fields. The handler then clears six stored input tables and returns to MainActivity.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;

class SmsConfirmListener implements View.OnClickListener
{

	final RechargeScreen2 activity;
	final Dialog dialog;
	final EditText firstField;
	final EditText secondField;
	final EditText thirdField;
	
	 SmsConfirmListener(final RechargeScreen2 activity, final Dialog dialog
			 					, final EditText firstField, final EditText secondField
			 					, final EditText thirdField)
	 {
		 this.activity = activity;
		 this.dialog = dialog;
		 this.firstField = firstField;
		 this.secondField = secondField;
		 this.thirdField = thirdField;
	 }
	
	@Override
	public void onClick(View view) 
	{
		dialog.cancel();
		
		final ProgressDialog progressDialog = new ProgressDialog(activity.getActivity());
		progressDialog.setMessage("Processing..");
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(true);
		progressDialog.show();
		
		// The parts are joined with single spaces after a TP prefix. For example, operatorCode A,
		// fields 1, 2 and 3, and circleId C give TP A 1 2 3 C. Text goes in as typed, so a space
		// inside a field adds another separator.
		String smsData = "TP "+RechargeScreen2.operatorCode+" "+firstField.getText().toString()+
						" "+secondField.getText().toString()+" "+thirdField.getText().toString()+
						" "+RechargeScreen2.circleId;
		
		String destinationNumber = "5550100200";

		SmsManager smsManager = SmsManager.getDefault();
		// Null sent and delivery intents mean no result comes back, and the flow continues either
		// way.
		smsManager.sendTextMessage(destinationNumber, null, smsData, null, null);

		// clear the stored recharge input before returning to the main screen
		activity.database.delete("number", null, null);
		activity.database.delete("number12", null, null);
		activity.database.delete("amount", null, null);
		activity.database.delete("circle", null, null);
		activity.database.delete("account", null, null);
		activity.database.delete("circlecode", null, null);
		
		
		Intent account = new Intent(activity.getActivity(), 
										MainActivity.class);
		account.putExtra("setId", "1");
		activity.startActivity(account);
		// The transition must follow startActivity directly to apply to this switch; finish() then
		// removes the current screen.
		activity.getActivity().overridePendingTransition
				(R.anim.animation1, R.anim.animation2);
		
		activity.getActivity().finish();
		
		
	}
	
}
