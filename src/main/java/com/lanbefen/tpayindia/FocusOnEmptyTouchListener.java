/*
 * On each touch, makes the field focusable in touch mode only if activationEmailCursor has no
 * rows. Returning false lets the touch continue to the view's normal handling.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class FocusOnEmptyTouchListener implements View.OnTouchListener {

	final RechargeActivity2 owner;
	final EditText editText;

	FocusOnEmptyTouchListener(RechargeActivity2 rechargeActivity2, EditText editText1) {
		owner = rechargeActivity2;
		editText = editText1;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		owner.activationEmailCursor.moveToFirst();
		if (owner.activationEmailCursor.getCount() == 0)
			editText.setFocusableInTouchMode(true);
		return false;
	}
}
