/*
 * Makes the given EditText focusable in touch mode on any touch; returning false leaves the event
 * unconsumed so the view still handles it as usual.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class EditTextTouchListener implements View.OnTouchListener {
	final DthRechargeFragment fragment;
	final EditText editText;

	EditTextTouchListener(DthRechargeFragment fragment, EditText editText) {
		this.fragment = fragment;
		this.editText = editText;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		editText.setFocusableInTouchMode(true);
		return false;
	}
}
