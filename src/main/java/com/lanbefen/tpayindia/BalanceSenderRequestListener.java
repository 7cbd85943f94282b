/*
 * Dialog button handler that builds a request URL from column 0 of the owner's current mobile
 * cursor row and the input text, then sends it through the owner with code 8.
 */
package com.lanbefen.tpayindia;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.widget.EditText;

import java.net.URLEncoder;

class BalanceSenderRequestListener implements OnClickListener {
	
	final PageHelper owner;
	final EditText input;
	
	BalanceSenderRequestListener(PageHelper parent, EditText input) {
		
		this.owner = parent;
		this.input = input;
		
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		// The typed text is URL-encoded and follows the fixed, already-escaped prefix; the cursor
		// value is appended unencoded.
		String url=
			"https://m.examplepay.example/API/doezrecharge.aspx?fromno="+owner.mobileCursor.getString(0)+
			"&message=TP%20RBAL%20"+URLEncoder.encode(input.getText().toString());		
		
		owner.sendServerRequest(url, 8);
		
	}

}
