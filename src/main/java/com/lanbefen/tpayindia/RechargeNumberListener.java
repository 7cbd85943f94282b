/*
 * Validates the number typed into a recharge-number dialog and sends it with code 18. It uses the
 * same three-way choice as other PageHelper requests: a direct server call, a confirmation dialog,
 * or the supplied alert.
 */
package com.lanbefen.tpayindia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Toast;

import java.net.URLEncoder;

class RechargeNumberListener implements OnClickListener {
	
	final PageHelper owner;
	final EditText input;
	final Dialog dialog;
	final AlertDialog.Builder builder;
	
	RechargeNumberListener(
			PageHelper parent,
			EditText input,
			Dialog dialog,
			AlertDialog.Builder builder) {
		
		this.owner = parent;
		this.input = input;
		this.dialog = dialog;
		this.builder = builder;
		
	}

	@Override
	public void onClick(View v) {
		
		if(input.getText().toString().equals("")) {
			
			Toast.makeText(owner.activity, "Enter Recharge Number", Toast.LENGTH_SHORT).show();
			
		} else if(input.getText().toString().equals(" ")) {
			
			Toast.makeText(owner.activity, "Space Not Allowed", Toast.LENGTH_SHORT).show();
			
		} else {
			
			dialog.cancel();

			// A direct send needs a service set, a login row and no service option.
			if(owner.serviceSetCursor.getCount()!=0 && owner.loginCursor.getCount()!=0 && owner.serviceOptionCursor.getCount()==0) {
				
				// The message is TP%20CT%20 followed by the encoded number, for example
				// TP%20CT%209876543210.
				String url=
					"https://m.examplepay.example/API/doezrecharge.aspx?fromno="+owner.mobileCursor.getString(0)+
					"&message=TP%20CT%20"+URLEncoder.encode(input.getText().toString());
				
				owner.sendServerRequest(url, 18);
				
			} else if(owner.serviceSetCursor.getCount()!=0 || owner.serviceOptionCursor.getCount()!=0) {
				
				// The confirmation receives "0" for the two unused values and the number in the
				// last slot.
				owner.showRechargeConfirmation(
						owner.mobileCursor, "9000000001", 18, 
						"0", "0", input.getText().toString());
				
			} else {
				
				builder.show();
				
			}
			
		}
		
	}

}
