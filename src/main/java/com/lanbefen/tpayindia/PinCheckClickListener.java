/*
 * Checks the PIN typed into the lock dialog against the PIN stored in the lockmyapp table and
 * dismisses the dialog only on a match.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class PinCheckClickListener implements View.OnClickListener {
    final MainActivity activity;
    final EditText pinField;
    final Dialog dialog;

    PinCheckClickListener(MainActivity activity, EditText pinField, Dialog dialog) {
        this.activity = activity;
        this.pinField = pinField;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // An empty field is rejected before any database read.
        if (pinField.getText().toString().equals("")) {
            Toast.makeText(this.activity, "Enter your Pin Number !!", Toast.LENGTH_SHORT).show();
        } else {
            // The query runs again on every click, so a PIN saved since the last check is picked
            // up. Only the first row is read, and the new cursor replaces activity.pinCursor.
            this.activity.pinCursor = this.activity.database.query("lockmyapp", new String[]{"Pin"}, null, null, null, null, null);
            this.activity.pinCursor.moveToFirst();
            // The match is an exact string comparison, so "0123" and "123" are different PINs.
            if (pinField.getText().toString().equals(this.activity.pinCursor.getString(0))) {
                dialog.dismiss();
                Toast.makeText(this.activity, "Welcome Back to QUICKTOPUP !!", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this.activity, "Your Pin Number is wrong !!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
