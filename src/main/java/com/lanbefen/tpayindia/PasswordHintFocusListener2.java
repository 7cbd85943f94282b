/*
 * Clears the password field's hint while it has focus and restores "Enter your Password" when
 * focus leaves, so the prompt never overlaps typed text.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.EditText;

class PasswordHintFocusListener2 implements View.OnFocusChangeListener {

	final EditText passwordField;
	final Verfication activity;

	PasswordHintFocusListener2(Verfication verfication, EditText passwordField) {
		this.activity = verfication;
		this.passwordField = passwordField;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			passwordField.setHint("");
		} else {
			passwordField.setHint("Enter your Password");
		}

	}

}
