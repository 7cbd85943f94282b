/*
 * The dialog creates the number field unfocusable, so each touch makes it focusable in touch mode.
 * Returning false lets the field's normal touch handling still run.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/** Enables focus on the number field when it is tapped. */
class DialogNumberTouchListener implements View.OnTouchListener {
	final RechargeHistoryDialogListener owner;
	final EditText text;

	DialogNumberTouchListener(RechargeHistoryDialogListener owner,
			EditText text) {
		this.owner = owner;
		this.text = text;
	}

	public boolean onTouch(View v, MotionEvent e) {
		text.setFocusableInTouchMode(true);
		return false;
	}
}
