/*
 * Dialog button handler that skips the server request and passes the entered amount and bank to
 * showRechargeConfirmation under code 5.
 */
package com.lanbefen.tpayindia;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.widget.EditText;

class PaymentDialogDirectListener implements OnClickListener {
	
	final PageHelper owner;
	final EditText amount;
	final EditText bank;
	
	PaymentDialogDirectListener(PageHelper parent, EditText amount, EditText bank) {
		
		this.owner = parent;
		this.amount = amount;
		this.bank = bank;
		
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		// Both fields are read when the button is pressed, so edits made after this listener was
		// built are included.
		owner.showRechargeConfirmation(
				owner.mobileCursor, "9000000001", 5, 
				amount.getText().toString(), bank.getText().toString(), "Tuticorin");
		
	}

}
