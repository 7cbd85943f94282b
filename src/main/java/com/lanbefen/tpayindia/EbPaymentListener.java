/*
 * Checks a three-field form in a fixed order (name, number, amount) and shows a toast for the
 * first failing field only. Once all pass, it closes the dialog and picks a path from which owner
 * cursors have rows: the owner's confirmation with code 4, a direct server request with code 4, or
 * the supplied builder shown as a fallback.
 */
package com.lanbefen.tpayindia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class EbPaymentListener implements OnClickListener {
	
	final PageHelper owner;
	final EditText nameInput;
	final EditText ebNumberInput;
	final EditText amountInput;
	final Dialog dialog;
	final AlertDialog.Builder builder;
	
	EbPaymentListener(
			PageHelper parent,
			EditText nameInput,
			EditText ebNumberInput,
			EditText amountInput,
			Dialog dialog,
			AlertDialog.Builder builder) {
		
		this.owner = parent;
		this.nameInput = nameInput;
		this.ebNumberInput = ebNumberInput;
		this.amountInput = amountInput;
		this.dialog = dialog;
		this.builder = builder;
		
	}

	@Override
	public void onClick(View v) {
		
		// Only empty text counts as missing, so whitespace-only names or numbers pass.
		if(nameInput.getText().toString().equals("")) {
			
			Toast.makeText(owner.activity, "Enter Customer Name!!", Toast.LENGTH_SHORT).show();
			
		} else if(ebNumberInput.getText().toString().equals("")) {
			
			Toast.makeText(owner.activity, "Enter EB Number!!", Toast.LENGTH_SHORT).show();
			
		} else if(amountInput.getText().toString().equals("")) {
			
			Toast.makeText(owner.activity, "Enter EB Amount", Toast.LENGTH_SHORT).show();
			
		} else if(amountInput.getText().toString().equals(" ")) {
			
			Toast.makeText(owner.activity, "Space Not Allowed", Toast.LENGTH_SHORT).show();
			
		} else {
			
			// The form closes before routing, so it is gone even when the builder is shown
			// instead.
			dialog.cancel();
			
			String ebNumber = null;
			// UTF-8 is a charset every Java platform must support, so this catch is not expected
			// to run; if it did, the value would stay null.
			try {
				ebNumber = URLEncoder.encode(ebNumberInput.getText().toString(), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			
			String name = null;
			try {
				name = URLEncoder.encode(nameInput.getText().toString(), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			
			// Routing: service-set rows with no login rows, or service-option rows, lead to
			// confirmation; service-set rows with login rows but no option rows send directly; no
			// service-set and no option rows show the builder.
			if(owner.serviceSetCursor.getCount()!=0) {
				
				if(owner.loginCursor.getCount()==0) {
					
					// The amount goes raw to the confirmation, while name and number are already
					// encoded.
					owner.showRechargeConfirmation(
							owner.mobileCursor, 
							"9000000001", 
							4, 
							name, 
							ebNumber, 
							amountInput.getText().toString());
					
				} else if(owner.serviceOptionCursor.getCount()!=0) {
					
					owner.showRechargeConfirmation(
							owner.mobileCursor, 
							"9000000001", 
							4, 
							name, 
							ebNumber, 
							amountInput.getText().toString());
					
				} else {
					
					// Name and number were encoded above, and the amount is encoded here, with %20
					// between the three parts.
					String url=
							"https://m.examplepay.example/API/doezrecharge.aspx?fromno="+owner.mobileCursor.getString(0)+
							"&message=TP%20EB%20"+name+
							"%20"+ebNumber+
							"%20"+URLEncoder.encode(amountInput.getText().toString());
					
					owner.sendServerRequest(url, 4);
					
				}
				
			} else {
				
				if(owner.serviceOptionCursor.getCount()!=0) {
					
					owner.showRechargeConfirmation(
							owner.mobileCursor, 
							"9000000001", 
							4, 
							name, 
							ebNumber, 
							amountInput.getText().toString());
					 
				} else {
					
					builder.show();
					
				}
				
			}	
			
		}
		
	}
	

}
