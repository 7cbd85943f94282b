/*
 * Validates the amount and bank name in a payment-request dialog, then sends the request with code
 * 5 along one of three paths chosen from PageHelper's cursor counts. The paths are a direct server
 * call, a confirmation dialog, or showing the supplied alert.
 */
package com.lanbefen.tpayindia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Toast;

import java.net.URLEncoder;

class PaymentConfirmListener implements OnClickListener {
	
	final PageHelper owner;
	final EditText amount;
	final EditText bank;
	final Dialog dialog;
	final AlertDialog.Builder builder;
	
	PaymentConfirmListener(
			PageHelper parent,
			EditText amount,
			EditText bank,
			Dialog dialog,
			AlertDialog.Builder builder) {
		
		this.owner = parent;
		this.amount = amount;
		this.bank = bank;
		this.dialog = dialog;
		this.builder = builder;
		
	}

	@Override
	public void onClick(View v) {
		
		if(amount.getText().toString().equals("")) {
			
			Toast.makeText(owner.activity, "Enter PayMent Amount!!", Toast.LENGTH_SHORT).show();
			
		} else if(amount.getText().toString().equals(" ")) {
			
			// Only an amount of exactly one space reaches this toast; other blank text passes this
			// check.
			Toast.makeText(owner.activity, "Space Not Allowed", Toast.LENGTH_SHORT).show();
			
		} else if(bank.getText().toString().equals("")) {
			
			Toast.makeText(owner.activity, "Enter Bank Name !!", Toast.LENGTH_SHORT).show();
			
		} else {
			
			dialog.cancel();
			PageHelper.requestedAmount = amount.getText().toString();
			PageHelper.bankName = bank.getText().toString();

			// A direct send needs a service set, a login row and no service option. Otherwise any
			// service set or service option leads to confirmation, and with neither, the builder's
			// alert is shown.
			if(owner.serviceSetCursor.getCount()!=0 && owner.loginCursor.getCount()!=0 && owner.serviceOptionCursor.getCount()==0) {
				
				// For amount "500" and bank "State Bank", the message becomes
				// TP%20TPR%20500%20State+Bank%20Tuticorin, because the one-argument encode turns
				// spaces into '+'.
				String url=
					"https://m.examplepay.example/API/doezrecharge.aspx?fromno="+owner.mobileCursor.getString(0)+
					"&message=TP%20TPR%20"+URLEncoder.encode(amount.getText().toString())+"%20"+URLEncoder.encode(bank.getText().toString())+"%20Tuticorin";
				
				owner.sendServerRequest(url, 5);
				
			} else if(owner.serviceSetCursor.getCount()!=0 || owner.serviceOptionCursor.getCount()!=0) {
				
				owner.showRechargeConfirmation(
						owner.mobileCursor, "9000000001", 5, 
						amount.getText().toString(), bank.getText().toString(), "Tuticorin");
				
			} else {
				
				builder.show();
				
			}
			
		}
		
	}

}
