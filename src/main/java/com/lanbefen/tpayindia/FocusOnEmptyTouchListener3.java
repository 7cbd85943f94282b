/*
 * On each touch, makes the request email field focusable by touch only when the screen's
 * emailCursor has no rows. Returning false lets the touch continue to the view's normal handling.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class FocusOnEmptyTouchListener3 implements View.OnTouchListener {
	final RechargeScreen2 screen;
	final EditText requestEmail;

	FocusOnEmptyTouchListener3(RechargeScreen2 screen, EditText requestEmail) {
		this.screen = screen;
		this.requestEmail = requestEmail;
	}

	public boolean onTouch(View v, MotionEvent event) {
		this.screen.emailCursor.moveToFirst();
		if (this.screen.emailCursor.getCount() == 0) {
			this.requestEmail.setFocusableInTouchMode(true);
		}
		return false;
	}
}
