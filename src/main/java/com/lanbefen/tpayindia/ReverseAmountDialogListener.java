/*
 * Dialog button that sends the typed reverse amount through showRechargeConfirmation with code 18.
 * The two leading values are "0" and the amount goes last.
 */
package com.lanbefen.tpayindia;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.widget.EditText;

class ReverseAmountDialogListener implements OnClickListener {
	
	final PageHelper owner;
	final EditText input;
	
	ReverseAmountDialogListener(PageHelper parent, EditText input) {
		
		this.owner = parent;
		this.input = input;
		
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		owner.showRechargeConfirmation(
				owner.mobileCursor, "9000000001", 18, 
				"0", "0", input.getText().toString());
		
	}

}
