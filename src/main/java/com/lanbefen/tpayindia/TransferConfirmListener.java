/*
 * Sends a transfer from a dialog button without checking the fields. It builds the same TP XFR
 * request URL as TransferClickListener2's direct route from the owner's stored number and the
 * typed number and amount, then passes it to sendServerRequest with code 6.
 */
package com.lanbefen.tpayindia;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.widget.EditText;

import java.net.URLEncoder;

class TransferConfirmListener implements OnClickListener {
	
	final PageHelper owner;
	final EditText mobile;
	final EditText amount;
	
	TransferConfirmListener(PageHelper parent, EditText mobile, EditText amount) {
		
		this.owner = parent;
		this.mobile = mobile;
		this.amount = amount;
		
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		String url=
			"https://m.examplepay.example/API/doezrecharge.aspx?fromno="+owner.mobileCursor.getString(0)+
			"&message=TP%20XFR%20"+URLEncoder.encode(mobile.getText().toString())+"%20"+URLEncoder.encode(amount.getText().toString());
		
		owner.sendServerRequest(url, 6);
		
	}

}
