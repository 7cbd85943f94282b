/*
 * Handles the settings form's submit button, which leads to the pin dialog. In mode 1 it needs a
 * 10-character mobile number, generates a pin from it into lastResult, sends it by SMS through
 * PinSmsSender and opens the pin dialog, where SettingsSaveListener3 checks the pin. In mode 2 it
 * opens the pin dialog only when the number or the name differs from the stored values.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.Build;
import android.os.StrictMode;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class SettingsSubmitListener implements View.OnClickListener {
	final int mode;
	final EditText mobileInput;
	final Dialog dialog;
	final EditText nameInput;
	final Cursor cursor;
	final Verfication verification;
	SettingsSubmitListener(Verfication v, int m, EditText e, Dialog d, Cursor c, EditText edit){
			this.mode = m;
			this.mobileInput = e;
			this.dialog = d;
			this.verification = v;
			this.cursor = c;
			this.nameInput = edit;
	}

	public void onClick(View view) {
		if (mode == 1) {
			if (mobileInput.getText().toString().equals("")) {
				Toast.makeText(verification, "Enter your Mobile Number",
						Toast.LENGTH_SHORT).show();
			} else {
				// Only the length is checked, not which characters were typed.
				if (mobileInput.getText().toString().length() == 10) {
					// The pin is stored before the connection check, so lastResult holds the new
					// pin even when no SMS is sent.
					verification.lastResult = verification.generatePin(mobileInput.getText()
							.toString());
					if (verification.isConnected()) {
						if (Build.VERSION.SDK_INT > 9) {
							StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
									.permitAll().build();
							StrictMode.setThreadPolicy(policy);
						}
						final ProgressDialog progress = new ProgressDialog(
								verification);
						progress.setMessage("Processing..");
						new Thread(new PinSmsSender(this,progress)).start();
					} else {
						Toast.makeText(verification, "No Internet Connection!!",
								Toast.LENGTH_SHORT).show();
					}

					// This toast and the pin dialog appear even without a connection, when no SMS
					// goes out.
					Toast.makeText(verification,
							"You will receive a Settings Notification!!", 1)
							.show();
					dialog.show();
				} else {
					Toast.makeText(verification,
							"Enter Valid Mobile Number",
							Toast.LENGTH_SHORT).show();
				}

			}
		}
		if (mode == 2) {
			if (!mobileInput.getText().toString()
					.equals(cursor.getString(0))) {
				// A changed number without a connection only shows a warning; the dialog below can
				// still open because the next check ignores connectivity.
				if (!verification.isConnected()) {
					Toast.makeText(verification, "No Internet Connection!!",
							Toast.LENGTH_SHORT).show();
				}
			}
			// Example: an unchanged number with an unchanged name shows "Details not Updated !!",
			// while changing only the name opens the dialog.
			if (mobileInput.getText().toString()
					.equals(cursor.getString(0))
					&& verification.userName.equals(nameInput.getText()
					.toString())) {
				Toast.makeText(verification, "Details not Updated !!",
						Toast.LENGTH_SHORT).show();
			} else {
				dialog.show();
				
			}
		}
	}

}
