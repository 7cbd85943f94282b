/*
 * Sends the payment request with code 5 when its dialog button is pressed. It builds the same URL
 * as PaymentConfirmListener's direct path from the amount and bank fields as they read at that
 * moment, and does not check which button was pressed.
 */
package com.lanbefen.tpayindia;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.widget.EditText;

import java.net.URLEncoder;

class PaymentDialogSendListener implements OnClickListener {
	
	final PageHelper owner;
	final EditText amount;
	final EditText bank;
	
	PaymentDialogSendListener(PageHelper parent, EditText amount, EditText bank) {
		
		this.owner = parent;
		this.amount = amount;
		this.bank = bank;
		
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		String url=
			"https://m.examplepay.example/API/doezrecharge.aspx?fromno="+owner.mobileCursor.getString(0)+
			"&message=TP%20TPR%20"+URLEncoder.encode(amount.getText().toString())+"%20"+URLEncoder.encode(bank.getText().toString())+"%20Tuticorin";
		
		owner.sendServerRequest(url, 5);
		
	}

}
