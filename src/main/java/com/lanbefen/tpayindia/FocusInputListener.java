/*
 * Touch handler that lets the input take focus by touch only while the screen's emailCursor has no
 * rows; it returns false, so the touch still reaches the view's own handling.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class FocusInputListener implements View.OnTouchListener {
	private final RechargeClickListener5 holder;
	private final EditText input;

	FocusInputListener(RechargeClickListener5 holder, EditText input) {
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
