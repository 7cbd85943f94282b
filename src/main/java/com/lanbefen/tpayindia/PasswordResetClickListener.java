/*
 * Resets the stored PIN when the typed number equals the registered number in column 0 of the
 * given cursor. It then clears the mobile1 and pin tables, requeries mobile1 into the activity's
 * mobileCursor, and reopens the settings screen in mode 1 so a new number and PIN can be set.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class PasswordResetClickListener implements View.OnClickListener {
    final Cursor cursor;
    final Dialog dialog;
    final EditText mobileInput;
    final Settings activity;

    PasswordResetClickListener(Settings settings, EditText editText, Cursor cursor, Dialog dialog) {
        this.activity = settings;
        this.mobileInput = editText;
        this.cursor = cursor;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Only a single space brings up this prompt; an empty entry goes on to the comparison
        // below.
        if (this.mobileInput.getText().toString().equals(" ")) {
            Toast.makeText(this.activity, "Enter Registered Mobile Number", Toast.LENGTH_SHORT).show();
        } else if (this.mobileInput.getText().toString().equals(this.cursor.getString(0))) {
            this.dialog.cancel();
            this.activity.database.delete("mobile1", null, null);
            this.activity.database.delete("pin", null, null);
            Toast.makeText(this.activity, "Password Reseted!!", Toast.LENGTH_SHORT).show();
            // The requery runs after both deletes, so the new cursor has no rows and moveToFirst
            // finds none; showSettingsScreen receives that empty cursor.
            this.activity.mobileCursor = this.activity.database.query("mobile1", new String[]{"MobileNumber"}, null, null, null, null, null);
            this.activity.mobileCursor.moveToFirst();
            // The activity's existing pinCursor is passed through unchanged.
            this.activity.showSettingsScreen(1, this.activity.database, this.activity.mobileCursor, this.activity.pinCursor);
        } else {
            Toast.makeText(this.activity, "Registered Mobile Number is wrong!!", Toast.LENGTH_SHORT).show();
        }
    }
}
