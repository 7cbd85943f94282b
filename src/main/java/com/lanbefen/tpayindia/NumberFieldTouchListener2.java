/*
 * Each touch makes the field focusable in touch mode, so a field created unfocusable can take
 * focus. Returning false leaves the event to the field's own handling.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/** Enables number-field focus when tapped (second variant). */
class NumberFieldTouchListener2 implements View.OnTouchListener {
	final RechargeTransaction transaction;
	final EditText text;

	NumberFieldTouchListener2(RechargeTransaction transaction, EditText text) {
		this.transaction = transaction;
		this.text = text;
	}

	public boolean onTouch(View v, MotionEvent event) {
		text.setFocusableInTouchMode(true);
		return false;
	}
}
