/*
 * Checks the number and amount typed into the reverse dialog. Once both pass, it closes the
 * dialog, saves them in PageHelper's static reversedMobile and reversedAmount, and sends the
 * reversal along one of three routes chosen from the owner's cursors: straight to the server with
 * code 7, through the owner's confirmation dialog, or by showing the caller's alert builder.
 */
package com.lanbefen.tpayindia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Toast;

import java.net.URLEncoder;

class ReverseRechargeListener implements OnClickListener {
	
	final PageHelper owner;
	final EditText mobile;
	final EditText amount;
	final Dialog dialog;
	final AlertDialog.Builder builder;
	
	ReverseRechargeListener(
			PageHelper parent,
			EditText mobile,
			EditText amount,
			Dialog dialog,
			AlertDialog.Builder builder) {
		
		this.owner = parent;
		this.mobile = mobile;
		this.amount = amount;
		this.dialog = dialog;
		this.builder = builder;
		
	}

	@Override
	public void onClick(View v) {
		
		// Only an empty field or exactly one space is refused; any other text, two spaces
		// included, goes on to the routing below.
		if(mobile.getText().toString().equals("")) {
			
			Toast.makeText(owner.activity, "Enter Reverse Mobile Number!!", Toast.LENGTH_SHORT).show();
			
		} else if(mobile.getText().toString().equals(" ")) {
			
			Toast.makeText(owner.activity, "Space Not Allowed", Toast.LENGTH_SHORT).show();
			
		} else if(amount.getText().toString().equals("")) {
			
			Toast.makeText(owner.activity, "Enter Reverse Amount!!", Toast.LENGTH_SHORT).show();
			
		} else if(amount.getText().toString().equals(" ")) {
			
			Toast.makeText(owner.activity, "Space Not Allowed", Toast.LENGTH_SHORT).show();
			
		} else {
			
			// The values are saved before routing, so the static fields are set whichever of the
			// three branches runs.
			dialog.cancel();
			PageHelper.reversedMobile = mobile.getText().toString();
			PageHelper.reversedAmount = amount.getText().toString();

			// The direct route needs a service-set row, a login row and no service-option row, and
			// mobileCursor must sit on a row for getString(0). For example, number 9876543210 and
			// amount 100 give message=TP%20RXFR%209876543210%20100.
			if(owner.serviceSetCursor.getCount()!=0 && owner.loginCursor.getCount()!=0 && owner.serviceOptionCursor.getCount()==0) {
				
				String url=
					"https://m.examplepay.example/API/doezrecharge.aspx?fromno="+owner.mobileCursor.getString(0)+
					"&message=TP%20RXFR%20"+URLEncoder.encode(mobile.getText().toString())+"%20"+URLEncoder.encode(amount.getText().toString());
				
				owner.sendServerRequest(url, 7);
				
			} else if(owner.serviceSetCursor.getCount()!=0 || owner.serviceOptionCursor.getCount()!=0) {
				
				owner.showRechargeConfirmation(
						owner.mobileCursor, "9000000001", 7, 
						mobile.getText().toString(), amount.getText().toString(), "0");
				
			} else {
				
				// This branch runs when there is neither a service-set row nor a service-option
				// row.
				builder.show();
				
			}
			
		}
		
	}

}
