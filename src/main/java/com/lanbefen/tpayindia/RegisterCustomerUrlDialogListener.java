/*
 * Sends the customer registration with code 3 when its dialog button is pressed. It reads name,
 * place and mobile at that moment and builds the same URL as RegisterCustomerListener's direct
 * path; no field checks run here, and the button pressed is not checked.
 */
package com.lanbefen.tpayindia;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.widget.EditText;

import java.net.URLEncoder;

class RegisterCustomerUrlDialogListener implements OnClickListener {
	
	final PageHelper owner;
	final EditText name;
	final EditText place;
	final EditText mobile;
	
	RegisterCustomerUrlDialogListener(PageHelper parent, EditText name, EditText place, EditText mobile) {
		
		this.owner = parent;
		this.name = name;
		this.place = place;
		this.mobile = mobile;
		
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		String url=
			"https://m.examplepay.example/API/doezrecharge.aspx?fromno="+owner.mobileCursor.getString(0)+
			"&message=TP%20REG%20"+URLEncoder.encode(name.getText().toString())+"%20"+URLEncoder.encode(place.getText().toString())+"%20"+URLEncoder.encode(mobile.getText().toString());
		
		owner.sendServerRequest(url, 3);
		
	}

}
