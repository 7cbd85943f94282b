/*
 * Dialog button handler that sends RechargeScreen2's operator code and two inputs as one text to a
 * fixed number, then shows a long "Request Sent!!" toast.
 */
package com.lanbefen.tpayindia;

import android.content.DialogInterface;
import android.telephony.SmsManager;
import android.widget.EditText;
import android.widget.Toast;

class SmsRequestListener3 implements DialogInterface.OnClickListener {
	private final RechargeScreen2 owner;
	private final EditText firstInput;
	private final EditText secondInput;

	SmsRequestListener3(RechargeScreen2 owner, EditText firstInput, EditText secondInput) {
		this.owner = owner;
		this.firstInput = firstInput;
		this.secondInput = secondInput;
	}

	public void onClick(DialogInterface dialog, int which) {
		// Code X with inputs 111 and 50 gives "TP X 111 50"; an empty input leaves two spaces
		// together.
		String text = "TP " + RechargeScreen2.operatorCode + " " + firstInput.getText().toString() + " " + secondInput.getText().toString();
		SmsManager.getDefault().sendTextMessage("9000000001", null,
				text, null, null);
		// The toast appears right after the call, with no check that the text went out.
		Toast.makeText(owner.getActivity(), "Request Sent!!",
				Toast.LENGTH_LONG).show();
	}
}
