/*
 * Clears the old-password hint while the field has focus and restores "Enter Old Password" when
 * focus leaves, so the prompt never overlaps typed text.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.EditText;

class OldPasswordFocusListener implements View.OnFocusChangeListener {

	final EditText passwordField;
	final Verfication activity;

	OldPasswordFocusListener(Verfication verfication, EditText editText) {
		this.activity = verfication;
		this.passwordField = editText;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			passwordField.setHint("");
		} else {
			passwordField.setHint("Enter Old Password");
		}

	}

}
