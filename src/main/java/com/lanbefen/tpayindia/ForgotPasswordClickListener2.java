/*
 * Swaps dialog d for a Reset Password dialog whose exit and reset buttons get listeners that reach
 * back to this object, the reset one also receiving the mobile number field and the new dialog.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

class ForgotPasswordClickListener2 implements View.OnClickListener
{
	/**
	 * No constructor sets verification or d, so both must be assigned before the first click.
	 */
	Verfication verification;
	Dialog d;
	@Override
	public void onClick(View v) 
	{
		d.cancel();
		Dialog dialog = new Dialog(verification);
		dialog.setTitle("Reset Password");
		dialog.setContentView(R.layout.forgotpassword);
		dialog.show();
		EditText mobilenumber=(EditText)dialog.findViewById(R.id.forgotpasswordmobilenumber);
		Button exit=(Button)dialog.findViewById(R.id.forgotpasswordexit);
		exit.setOnClickListener(new ForgotPasswordExitListener2(this));
		Button reset=(Button)dialog.findViewById(R.id.forgotpasswordreset);
		reset.setOnClickListener(new PasswordResetClickListener2(this,mobilenumber,dialog));
	}
}
