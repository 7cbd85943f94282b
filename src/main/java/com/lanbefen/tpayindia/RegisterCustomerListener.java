/*
 * Validates the name, place and mobile fields of the customer-registration dialog and submits them
 * with code 3 along one of three paths chosen from PageHelper's cursor counts. The values are
 * stored in PageHelper statics first, so they are set on every path.
 */
package com.lanbefen.tpayindia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Toast;

import java.net.URLEncoder;

class RegisterCustomerListener implements OnClickListener {
	
	final PageHelper owner;
	final EditText name;
	final EditText place;
	final EditText mobile;
	final Dialog dialog;
	final AlertDialog.Builder builder;
	
	RegisterCustomerListener(
			PageHelper parent,
			Dialog dialog,
			EditText name,
			EditText place,
			EditText mobile,
			AlertDialog.Builder builder) {
		
		this.owner = parent;
		this.name = name;
		this.place = place;
		this.mobile = mobile;
		this.dialog = dialog;
		this.builder = builder;
		
	}

	@Override
	public void onClick(View v) {
		
		if(name.getText().toString().equals("")) {
			
			Toast.makeText(owner.activity, "Enter Customer Name!!", Toast.LENGTH_SHORT).show();
			
		} else if(place.getText().toString().equals("")) {
			
			Toast.makeText(owner.activity, "Enter Customer Place!!", Toast.LENGTH_SHORT).show();
			
		} else if(mobile.getText().toString().equals("")) {
			
			Toast.makeText(owner.activity, "Enter Customer Mobile Number!!", Toast.LENGTH_SHORT).show();
			
		} else if(mobile.getText().toString().length()!=10) {
			
			// Only the length is tested, so any ten-character entry passes regardless of its
			// characters.
			Toast.makeText(owner.activity, "Enter Valid Mobile Number!!", Toast.LENGTH_SHORT).show();
			
		} else {
			
			dialog.cancel();
			PageHelper.retailerName = name.getText().toString();
			PageHelper.retailerPlace = place.getText().toString();
			PageHelper.retailerContact = mobile.getText().toString();

			// A direct send needs a service set, a login row and no service option. Otherwise any
			// service set or service option leads to confirmation, and with neither, the alert is
			// shown.
			if(owner.serviceSetCursor.getCount()!=0 && owner.loginCursor.getCount()!=0 && owner.serviceOptionCursor.getCount()==0) {
				
				// For name "Store", place "Madurai" and mobile "9876543210", the message is
				// TP%20REG%20Store%20Madurai%209876543210. A space inside a field becomes '+'.
				String url=
					"https://m.examplepay.example/API/doezrecharge.aspx?fromno="+owner.mobileCursor.getString(0)+
					"&message=TP%20REG%20"+URLEncoder.encode(name.getText().toString())+"%20"+URLEncoder.encode(place.getText().toString())+"%20"+URLEncoder.encode(mobile.getText().toString());
				
				owner.sendServerRequest(url, 3);
				
			} else if(owner.serviceSetCursor.getCount()!=0 || owner.serviceOptionCursor.getCount()!=0) {
				
				owner.showRechargeConfirmation(
						owner.mobileCursor, "9000000001", 3, 
						name.getText().toString(), place.getText().toString(), mobile.getText().toString());
				
			} else {
				
				builder.show();
				
			}
			
		}
		
	}

}
