/*
 * Handles the submit button of the mobile-number screen. In mode 1 it generates a code from the
 * typed number into settings.phoneNumber, sends it on a RequestSmsTask thread when online, and
 * shows the dialog passed in. In mode 2 it compares the typed number with the cursor's first
 * column. A changed number starts an UpdateRequestSmsTask when online and shows the dialog. An
 * unchanged number goes straight to MainActivity.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.StrictMode;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class SettingsUpdateListener implements View.OnClickListener {
	final Settings settings;
	final int mode;
	final EditText mobileField;
	final Dialog dialog;
	final Cursor cursor;

	SettingsUpdateListener(Settings settings, int mode, EditText mobileField,
						   Dialog dialog, Cursor cursor) {

		this.settings = settings;
		this.mode = mode;
		this.mobileField = mobileField;
		this.dialog = dialog;
		this.cursor = cursor;
	}

	public void onClick(View v) {
		if (mode == 1) {
			// in case of settings start
			if (mobileField.getText().toString().equals("")) {
				// An empty field stops here, before any code is generated.
				Toast.makeText(settings, "Enter your Mobile Number",
						Toast.LENGTH_SHORT).show();
			} else {
				// generating unique pin number
				settings.phoneNumber = settings
						.generateCode(mobileField.getText()
								.toString());
				// The code is generated before this check, so phoneNumber changes even when no SMS
				// is sent.
				if (!settings.isNetworkConnected())
					Toast.makeText(settings,
							"No Internet Connection!!",
							Toast.LENGTH_SHORT).show();
				else {
					// Requesting for settings notification in a Dialog box
					if (Build.VERSION.SDK_INT > 9) {
						StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
								.permitAll().build();
						StrictMode.setThreadPolicy(policy);
					}
					final ProgressDialog processDialog = new ProgressDialog(
							settings);
					processDialog.setMessage("Processing ..");
					// The task reads mobileField and settings.phoneNumber through this listener
					// from its own thread.
					new Thread(new RequestSmsTask(this, processDialog)).start();

				}
				// This toast and dialog.show run whether or not the device was online. Only the
				// SMS thread depends on the check.
				Toast.makeText(settings,
						"You will receive a Settings Notification!!",
						Toast.LENGTH_LONG).show();
				dialog.show();
			}
		}
		// in case of settings update
		if (mode == 2) {
			// if mobile number entered is different from the existing mobile
			// number
			if (!mobileField.getText().toString()
					.equals(cursor.getString(0))) {
				// The cursor must sit on a row, since its first column is read both here and in
				// the task.
				if (!settings.isNetworkConnected())
					Toast.makeText(settings,
							"No Internet Connection!!",
							Toast.LENGTH_SHORT).show();
				else {
					// Requesting for Update in Sms in a Dialog box
					if (Build.VERSION.SDK_INT > 9) {
						StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
								.permitAll().build();
						StrictMode.setThreadPolicy(policy);
					}
					final ProgressDialog processDialog = new ProgressDialog(
							settings);
					processDialog.setMessage("Processing..");
					Thread background = new Thread(
							new UpdateRequestSmsTask(this,
									processDialog));
					background.start();
				}
			}
			// The same comparison is repeated. On a match nothing is sent, and Settings is closed
			// in favour of MainActivity.
			if (mobileField.getText().toString()
					.equals(cursor.getString(0))) {
				Intent intent = new Intent(settings,
						MainActivity.class);
				settings.startActivity(intent);
				settings.overridePendingTransition(R.anim.animation1,
						R.anim.animation2);
				Toast.makeText(settings, "Settings not Updated !!",
						Toast.LENGTH_SHORT).show();
				settings.finish();
			} else
				dialog.show();
		}
	}
}
