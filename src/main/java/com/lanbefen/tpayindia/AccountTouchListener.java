/*
 * Touch handler for the activation email field in the inactive-account dialog. It makes the field
 * editable on touch only when no activation email is stored, and it never consumes the touch.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class AccountTouchListener implements View.OnTouchListener {

	final RechargeClickListener2 parent;
	final EditText emailField;

	AccountTouchListener(RechargeClickListener2 parent, EditText activationEdit) {
		this.parent = parent;
		emailField = activationEdit;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		parent.screen.activationEmailCursor.moveToFirst();
		if (parent.screen.activationEmailCursor.getCount() == 0) {
			emailField.setFocusableInTouchMode(true);
		}
		// Returning false leaves the touch to the EditText's own handling.
		return false;
	}

}
