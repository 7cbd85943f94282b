/*
 * On any touch, makes all three given fields focusable in touch mode at once, so after a single
 * touch any of them can take focus when tapped. Returning false leaves the event unconsumed, so
 * the touched view still gets its normal handling.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class ThreeFieldTouchListener implements View.OnTouchListener {

	final EditText firstField;
	final EditText secondField;
	final EditText thirdField;
	final Verfication activity;

	ThreeFieldTouchListener(Verfication verfication, EditText firstField, EditText secondField,
			EditText thirdField) {
		this.activity = verfication;
		this.firstField = firstField;
		this.secondField = secondField;
		this.thirdField = thirdField;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		firstField.setFocusableInTouchMode(true);
		secondField.setFocusableInTouchMode(true);
		thirdField.setFocusableInTouchMode(true);

		return false;
	}

}
