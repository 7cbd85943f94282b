/*
 * Dialog button handler that forwards the name, EB number and amount fields to the recharge
 * confirmation, with the fixed number string and 4.
 */
package com.lanbefen.tpayindia;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.widget.EditText;

class SendEbRechargeListener implements OnClickListener {
	
	final PageHelper owner;
	final EditText nameInput;
	final EditText ebNumberInput;
	final EditText amountInput;
	
	SendEbRechargeListener(
			PageHelper parent,
			EditText nameInput,
			EditText ebNumberInput,
			EditText amountInput) {
		
		this.owner = parent;
		this.nameInput = nameInput;
		this.ebNumberInput = ebNumberInput;
		this.amountInput = amountInput;
		
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		// Unlike the EB payment form, name and EB number go to the confirmation here as typed,
		// without URL encoding.
		owner.showRechargeConfirmation(
				owner.mobileCursor, "9000000001", 4, 
				nameInput.getText().toString(), 
				ebNumberInput.getText().toString(), 
				amountInput.getText().toString());
		
	}

}
