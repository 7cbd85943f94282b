/*
 * On each touch, checks whether the screen's emailCursor has zero rows and if so enables touch
 * focus on the input; the false return passes the event on unconsumed.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class FocusTouchListener3 implements View.OnTouchListener {
	private final RechargeClickListener5 holder;
	private final EditText input;

	FocusTouchListener3(RechargeClickListener5 holder, EditText input) {
		this.holder = holder;
		this.input = input;
	}

	public boolean onTouch(View v, MotionEvent event) {
		holder.screen.emailCursor.moveToFirst();
		if (holder.screen.emailCursor.getCount() == 0) {
			input.setFocusableInTouchMode(true);
		}
		return false;
	}
}
