/*
 * Clears the new-password hint while the field has focus and restores "Enter New Password" when
 * focus leaves, so the prompt never overlaps typed text.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.EditText;

class NewPasswordFocusListener implements View.OnFocusChangeListener {

	final EditText newPasswordField;
	final Verfication activity;

	NewPasswordFocusListener(Verfication verfication, EditText editText) {
		this.activity = verfication;
		this.newPasswordField = editText;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			newPasswordField.setHint("");
		} else {
			newPasswordField.setHint("Enter New Password");
		}

	}

}
