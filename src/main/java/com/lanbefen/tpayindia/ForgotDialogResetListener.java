/*
 * Checks the number typed in the reset dialog against the first column of settings.mobileCursor.
 * On a match it cancels the dialog, empties the mobile and pin tables, re-queries the mobile table
 * and reopens the settings screen in mode 1. Otherwise it only shows an error toast.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class ForgotDialogResetListener implements View.OnClickListener {

	final EditText field;
	final ForgotPasswordClickListener parent;
	final Dialog dialog;

	ForgotDialogResetListener(ForgotPasswordClickListener parent,
							  EditText field, Dialog dialog) {
		this.parent = parent;
		this.field = field;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		// Only a field holding exactly one space counts as blank here. An empty string falls
		// through to the comparison and gets the wrong-number toast.
		if (field.getText().toString().equals(" "))
			Toast.makeText(parent.settings, "Enter Registered Mobile Number",
					Toast.LENGTH_SHORT).show();
		else {
			if (field.getText().toString()
					.equals(parent.settings.mobileCursor.getString(0))) {
				dialog.cancel();
				parent.settings.database.delete("mobile", null, null);
				parent.settings.database.delete("pin", null, null);
				Toast.makeText(parent.settings, "Password Reseted!!",
						Toast.LENGTH_SHORT).show();
				// The old cursor was read before the deletes, so a fresh query replaces it before
				// the screen is rebuilt. moveToFirst positions the new cursor for later
				// getString(0) reads.
				parent.settings.mobileCursor = parent.settings.database
						.query("mobile", new String[] { "MobileNumber" }, null,
								null, null, null, null);
				parent.settings.mobileCursor.moveToFirst();
				parent.settings.showSettingsScreen(1,
						parent.settings.database,
						parent.settings.mobileCursor, parent.settings.pinCursor);
			} else
				Toast.makeText(parent.settings,
						"Registered Mobile Number is wrong!!",
						Toast.LENGTH_SHORT).show();
		}
	}
}
