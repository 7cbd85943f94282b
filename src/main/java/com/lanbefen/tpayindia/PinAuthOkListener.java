/*
 * Verifies a typed PIN against the first column of settings.pinCursor. Empty input and mismatches
 * only show a toast. A match cancels the dialog, starts MainActivity with a custom transition and
 * finishes Settings so that Back does not return to it.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class PinAuthOkListener implements View.OnClickListener {
	final Settings settings;
	final EditText pinField;
	final Dialog dialog;

	PinAuthOkListener(Settings settings, EditText pinField, Dialog dialog) {
		this.settings = settings;
		this.pinField = pinField;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		if (pinField.getText().toString().equals("")) {
			Toast.makeText(settings, "Enter your Pin Number!!",
					Toast.LENGTH_SHORT).show();
		} else {
			// pinCursor must already sit on a row, or getString(0) throws.
			if (pinField.getText().toString()
					.equals(settings.pinCursor.getString(0))) {
				Toast.makeText(settings, "Verification Success!!",
						Toast.LENGTH_SHORT).show();
				dialog.cancel();
				// Starting Main Activity
				Intent intent = new Intent(settings, MainActivity.class);
				settings.startActivity(intent);
				settings.overridePendingTransition(R.anim.animation1,
						R.anim.animation2);
				settings.finish();
			} else {
				Toast.makeText(settings,
						"Please Enter correct Pin Number!!",
						Toast.LENGTH_SHORT).show();
			}
		}
	}
}
