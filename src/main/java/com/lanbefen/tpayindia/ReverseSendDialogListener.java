/*
 * Dialog button for the Payment Reverse confirmation route. It calls showRechargeConfirmation with
 * code 7, passing mobile and amount read at click time and "0" as the third value.
 */
package com.lanbefen.tpayindia;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.widget.EditText;

class ReverseSendDialogListener implements OnClickListener {
	
	final PageHelper owner;
	final EditText mobile;
	final EditText amount;
	
	ReverseSendDialogListener(PageHelper parent, EditText mobile, EditText amount) {
		
		this.owner = parent;
		this.mobile = mobile;
		this.amount = amount;
		
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		owner.showRechargeConfirmation(
				owner.mobileCursor, "9000000001", 7, 
				mobile.getText().toString(), amount.getText().toString(), "0");
		
	}

}
