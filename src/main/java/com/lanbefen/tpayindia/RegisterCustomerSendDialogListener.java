/*
 * Dialog button that sends a customer registration through showRechargeConfirmation with code 3,
 * the same call as RegisterCustomerListener's confirmation branch. Name, place and mobile are read
 * from the fields at click time, not when the listener is built.
 */
package com.lanbefen.tpayindia;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.widget.EditText;

class RegisterCustomerSendDialogListener implements OnClickListener {
	
	final PageHelper owner;
	final EditText name;
	final EditText place;
	final EditText mobile;
	
	RegisterCustomerSendDialogListener(PageHelper parent, EditText name, EditText place, EditText mobile) {
		
		this.owner = parent;
		this.name = name;
		this.place = place;
		this.mobile = mobile;
		
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		owner.showRechargeConfirmation(
				owner.mobileCursor, "9000000001", 3, 
				name.getText().toString(), place.getText().toString(), mobile.getText().toString());
		
	}

}
