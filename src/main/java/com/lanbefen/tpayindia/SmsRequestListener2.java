/*
 * Handles a click that sends a recharge request by SMS and leaves the screen. It closes the given
 * dialog, shows a progress dialog and builds a message from RechargeActivity2.productCode and the
 * number and amount fields. It sends that message, clears four tables in the screen's database,
 * then opens MainActivity with setId "2" and finishes the current activity.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Toast;

class SmsRequestListener2 implements View.OnClickListener {

	final RechargeClickListener2 rechargeListener;
	final Dialog dialog1;
	SmsRequestListener2(RechargeClickListener2 rechargeclicklistener2, Dialog dialog11)
    {
		rechargeListener = rechargeclicklistener2;
		dialog1 = dialog11;
       
    }
	
	public void onClick(View v) {
		dialog1.cancel();
		
		ProgressDialog progressDialog = new ProgressDialog(rechargeListener.screen.getActivity());
		progressDialog.setMessage("Processing..");
		progressDialog.setIndeterminate(true);
		// Cancelable, so the user can close it with back while the rest of the click runs.
		progressDialog.setCancelable(true);
		progressDialog.show();
		
		// Four space-separated parts; with productCode "AB", number "12345" and amount "10" the
		// message is "TP AB 12345 10".
		String smsContent="TP"+" "+RechargeActivity2.productCode+" "+ rechargeListener.numberField.getText().toString()+" "+ rechargeListener.amountField.getText().toString();
		// Both pending intents are null, so no sent or delivery result comes back, and the toast
		// below shows whatever happens to the message.
		SmsManager.getDefault().sendTextMessage(
				"5550100100", null,
				smsContent, null, null);
		Toast.makeText(rechargeListener.screen.getActivity(), "Request Sent !!", Toast.LENGTH_SHORT).show();
	
		rechargeListener.screen.database.delete("number1", null, null);
		rechargeListener.screen.database.delete("number11", null, null);
		rechargeListener.screen.database.delete("amount1", null, null);
		rechargeListener.screen.database.delete("circle1", null, null);
		// Navigation happens after the deletes, so MainActivity opens with those four tables
		// already empty.
		Intent intent5 = new Intent(rechargeListener.screen.getActivity(), MainActivity.class);
		intent5.putExtra("setId", "2");
		rechargeListener.screen.startActivity(intent5);
		rechargeListener.screen.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
        rechargeListener.screen.getActivity().finish();
		
	}

}
