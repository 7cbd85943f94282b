/*
 * Swaps the current dialog for a reset dialog built from the forgotpassword layout. It wires the
 * exit and reset buttons to listeners that reach the Settings activity through this object's
 * settings field.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

class ForgotPasswordClickListener implements View.OnClickListener {
	final Settings settings;
	final Dialog dialog;

	ForgotPasswordClickListener(Settings settings, Dialog dialog) {
		this.settings = settings;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.cancel();
		// Calling Forgot password Layout
		Dialog powerDialog = new Dialog(settings);
		powerDialog.setTitle("Reset Password");
		// setContentView must run before the findViewById calls below, or the buttons and the
		// field would come back null.
		powerDialog.setContentView(R.layout.forgotpassword);
		powerDialog.show();
		final Button forgotPasswordExit = (Button) powerDialog
				.findViewById(R.id.forgotpasswordexit);
		final Button forgotResetPassword = (Button) powerDialog
				.findViewById(R.id.forgotpasswordreset);
		final EditText forgotMobileNumber = (EditText) powerDialog
				.findViewById(R.id.forgotpasswordmobilenumber);
		forgotPasswordExit
				.setOnClickListener(new ForgotDialogExitListener(this));
		// The reset listener receives the new dialog so that it can cancel it after a matching
		// number.
		forgotResetPassword
				.setOnClickListener(new ForgotDialogResetListener(this,
						forgotMobileNumber, powerDialog));
	}
}
