/*
 * Clears the confirm-password hint while the field has focus and brings back the "Re-Enter New
 * Password" prompt when focus leaves, so the prompt never sits under typed text.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.EditText;

class ConfirmPasswordFocusListener implements View.OnFocusChangeListener {

	final EditText confirmPasswordField;
	final Verfication activity;

	ConfirmPasswordFocusListener(Verfication verfication, EditText editText) {
		this.activity = verfication;
		this.confirmPasswordField = editText;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			confirmPasswordField.setHint("");
		} else {
			confirmPasswordField.setHint("Re-Enter New Password");
		}

	}

}
