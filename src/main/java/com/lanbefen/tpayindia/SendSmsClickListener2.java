/*
 * Sends a recharge request as an SMS. On tap it closes the form dialog and shows a cancelable
 * progress dialog. It builds the message from productCode and the two fields and sends it to a
 * fixed number. It then shows a toast, clears four stored tables, opens MainActivity with setId
 * "2" and finishes the current activity.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class SendSmsClickListener2 implements View.OnClickListener {

	final RechargeActivity2 owner;
	final Dialog contentDialog;
	final EditText editText;
	final EditText editText1;

	SendSmsClickListener2(RechargeActivity2 rechargeActivity2, Dialog dialog, EditText edittext, EditText edittext1) {
		owner = rechargeActivity2;
		contentDialog = dialog;
		editText = edittext;
		editText1 = edittext1;
	}

	@Override
	public void onClick(View v) {
		contentDialog.cancel();
		// The progress dialog is local and no reference to it is kept after this method.
		ProgressDialog progressDialog = new ProgressDialog(owner.getActivity());
		progressDialog.setMessage("Processing..");
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(true);
		progressDialog.show();
		// Recharge request sent as an SMS command to the gateway number
		String smsText = (new StringBuilder("TP ")).append(RechargeActivity2.productCode).append(" ")
				.append(editText.getText().toString()).append(" ")
				.append(editText1.getText().toString()).toString();
		// The text is "TP", productCode, then the two field values, separated by single spaces.
		// With productCode "AT" and fields "12345" and "50", it reads "TP AT 12345 50". Fields are
		// not checked, so empty ones leave double spaces.
		SmsManager smsManager = SmsManager.getDefault();
		// Sending needs the SEND_SMS permission. With both PendingIntents null, no sent or
		// delivery result comes back, so the toast below shows whatever the outcome.
		smsManager.sendTextMessage("9000000002", null, smsText, null, null);
		Toast toast = Toast.makeText(owner.getActivity(), "Request Sent !!",
				Toast.LENGTH_SHORT);
		toast.show();
		// The same four tables are cleared here as in OpenRechargeRunnable2 after a recharge
		// leaves this screen.
		owner.database.delete("number1", null, null);
		owner.database.delete("number11", null, null);
		owner.database.delete("amount1", null, null);
		owner.database.delete("circle1", null, null);
		Intent intent = new Intent(owner.getActivity(), MainActivity.class);
		intent.putExtra("setId", "2");
		owner.startActivity(intent);
		// This call must follow startActivity so the custom transition applies to this switch of
		// screens.
		owner.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
		owner.getActivity().finish();
	}
}
