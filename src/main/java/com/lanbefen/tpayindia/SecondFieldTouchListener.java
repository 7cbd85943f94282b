/*
 * On any touch, makes the given field focusable in touch mode. Returning false leaves the event
 * unconsumed, so the view still handles it, for example by taking focus.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class SecondFieldTouchListener implements View.OnTouchListener {

	final EditText field;
	final Verfication activity;

	SecondFieldTouchListener(Verfication verfication, EditText secondContactField) {
		this.activity = verfication;
		this.field = secondContactField;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		field.setFocusableInTouchMode(true);
		return false;
	}

}
