/*
 * On any touch, makes the given field focusable in touch mode and returns false, so the touch
 * still reaches the view and can focus it.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class NameTouchListener implements View.OnTouchListener {
	final RechargeFragment owner;
	final EditText input;
	
	NameTouchListener(RechargeFragment owner, EditText input) {
		this.owner = owner;
		this.input = input;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		input.setFocusableInTouchMode(true);
		return false;
	}

}
