/*
 * Turns on focusable-in-touch-mode for the field on every touch and returns false, so the touch is
 * not consumed and the field can still react to it.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/** Enables number-field focus when tapped (third variant). */
class RechargeFieldTouchListener implements View.OnTouchListener {
	final RechargeTransaction transaction;
	final EditText text;

	RechargeFieldTouchListener(RechargeTransaction transaction, EditText text) {
		this.transaction = transaction;
		this.text = text;
	}

	public boolean onTouch(View v, MotionEvent event) {
		text.setFocusableInTouchMode(true);
		return false;
	}
}
