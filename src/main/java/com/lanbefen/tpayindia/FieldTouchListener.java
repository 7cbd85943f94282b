/*
 * On any touch, makes the given field focusable in touch mode and returns false. The touch is
 * therefore not consumed, and the view's normal handling, such as taking focus, still runs.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class FieldTouchListener implements View.OnTouchListener {

	final EditText field;
	final Verfication activity;

	FieldTouchListener(Verfication verfication, EditText nameField) {
		this.activity = verfication;
		this.field = nameField;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		field.setFocusableInTouchMode(true);
		return false;
	}

}
