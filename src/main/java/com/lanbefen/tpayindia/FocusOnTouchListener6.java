/*
 * On every touch, makes the request email field focusable in touch mode, whatever is stored.
 * Returning false leaves the event to the field's own handling.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class FocusOnTouchListener6 implements View.OnTouchListener {
	final RechargeScreen2 screen;
	final EditText requestEmail;

	FocusOnTouchListener6(RechargeScreen2 screen, EditText requestEmail) {
		this.screen = screen;
		this.requestEmail = requestEmail;
	}

	public boolean onTouch(View v, MotionEvent event) {
		this.requestEmail.setFocusableInTouchMode(true);
		return false;
	}
}
