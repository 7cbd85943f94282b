/*
 * Makes its input focusable in touch mode when emailCursor is empty, and never sets it back;
 * returning false leaves the event unconsumed so the input handles it as usual.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class FocusOnTouchListener7 implements View.OnTouchListener {
	private final RechargeClickListener5 holder;
	private final EditText input;

	FocusOnTouchListener7(RechargeClickListener5 holder, EditText input) {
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
