/*
 * Dialog button handler that joins the encoded name, number and amount, separated by %20, after a
 * fixed message prefix and column 0 of the owner's mobile cursor row, and sends the URL through
 * the owner with code 4.
 */
package com.lanbefen.tpayindia;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.widget.EditText;

import java.net.URLEncoder;

class EbRechargeUrlListener implements OnClickListener {
	
	final PageHelper owner;
	final EditText nameInput;
	final EditText ebNumberInput;
	final EditText amountInput;
	
	EbRechargeUrlListener(
			PageHelper parent,
			EditText nameInput,
			EditText ebNumberInput,
			EditText amountInput) {
		
		this.owner = parent;
		this.nameInput = nameInput;
		this.ebNumberInput = ebNumberInput;
		this.amountInput = amountInput;
		
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		// No field is checked here, so empty inputs produce empty segments between the %20
		// separators.
		String url=
		"https://m.examplepay.example/API/doezrecharge.aspx?fromno="+owner.mobileCursor.getString(0)+
		"&message=TP%20EB%20"+URLEncoder.encode(nameInput.getText().toString())+
		"%20"+URLEncoder.encode(ebNumberInput.getText().toString())+
		"%20"+URLEncoder.encode(amountInput.getText().toString());
		
		owner.sendServerRequest(url, 4);
		
	}

}
