/*
 * Validates a registered mobile number against the first column of the cursor passed in. A match
 * cancels the dialog, empties the mobile and pin tables, re-queries mobile into
 * settings.mobileCursor and reopens the settings screen in mode 1. A mismatch only shows a toast.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class ResetPasswordListener implements View.OnClickListener {
	final Settings settings;
	final EditText field;
	final Cursor cursor;
	final Dialog dialog;

	ResetPasswordListener(Settings settings, EditText field, Cursor cursor,
						  Dialog dialog) {
		this.settings = settings;
		this.field = field;
		this.cursor = cursor;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		// Only a single space counts as blank. An empty field is compared against the cursor and
		// gets the wrong-number toast.
		if (field.getText().toString().equals(" "))
			Toast.makeText(settings, "Enter Registered Mobile Number",
					Toast.LENGTH_SHORT).show();
		else {
			// The cursor must be positioned on a row, or getString(0) throws.
			if (field.getText().toString().equals(cursor.getString(0))) {
				dialog.cancel();
				settings.database.delete("mobile", null, null);
				settings.database.delete("pin", null, null);
				Toast.makeText(settings, "Password Reseted!!",
						Toast.LENGTH_SHORT).show();
				// Queried right after both deletes, this cursor has no rows, so showSettingsScreen
				// starts from an empty mobile table.
				settings.mobileCursor = settings.database.query("mobile",
						new String[] { "MobileNumber" }, null, null, null,
						null, null);
				settings.mobileCursor.moveToFirst();
				settings.showSettingsScreen(1, settings.database,
						settings.mobileCursor, settings.pinCursor);
			} else
				Toast.makeText(settings,
						"Registered Mobile Number is wrong!!",
						Toast.LENGTH_SHORT).show();
		}
	}
}
