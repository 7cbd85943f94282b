/*
 * Checks that a mobile number field has exactly 10 characters, showing a toast otherwise, then
 * closes the dialog and routes by which owner cursors have rows. The paths are the owner's
 * confirmation with code 8, a direct server request with code 8, or the supplied builder shown as
 * a fallback.
 */
package com.lanbefen.tpayindia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Toast;

import java.net.URLEncoder;

class RbalRechargeListener implements OnClickListener {
	
	final PageHelper owner;
	final EditText input;
	final Dialog dialog;
	final AlertDialog.Builder builder;
	
	RbalRechargeListener(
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
			
			Toast.makeText(owner.activity, "Enter Customer Mobile Number!!", Toast.LENGTH_SHORT).show();
			
		} else if(input.getText().toString().length()!=10) {
			
			Toast.makeText(owner.activity, "Enter Valid Mobile Number!!", Toast.LENGTH_SHORT).show();
			
		} else {
			
			dialog.cancel();

			// Same cursor routing as EbPaymentListener: confirmation, direct send when service-set
			// and login rows exist without option rows, else the builder.
			if(owner.serviceSetCursor.getCount()!=0) {
				
				if(owner.loginCursor.getCount()==0) {
					
					// Fixed "0" strings fill the two slots that the EB flow uses for name and
					// number, and the typed number takes the amount slot.
					owner.showRechargeConfirmation(
							owner.mobileCursor, "9000000001", 8, 
							"0", "0", input.getText().toString());
					
				} else if(owner.serviceOptionCursor.getCount()!=0) {
					
					owner.showRechargeConfirmation(
							owner.mobileCursor, "9000000001", 8, 
							"0", "0", input.getText().toString());
					
				} else {
					
					String url=
						"https://m.examplepay.example/API/doezrecharge.aspx?fromno="+owner.mobileCursor.getString(0)+
						"&message=TP%20RBAL%20"+URLEncoder.encode(input.getText().toString());		
					
					owner.sendServerRequest(url, 8);
					
				}
				
			} else {
				
				if(owner.serviceOptionCursor.getCount()!=0) {
					
					owner.showRechargeConfirmation(
							owner.mobileCursor, "9000000001", 8, 
							"0", "0", input.getText().toString());
					
				} else {
					
					builder.show();
					
				}
				
			}
			
		}
		
	}

}
