/*
 * Saves a new PIN and account name from the PIN settings dialog. After checking that neither field
 * is empty, it closes both dialogs and leaves the lockmyapp and user tables with the new values.
 * It then shows the forgot-PIN dialog again. owner.owner is the ForgotPinClickListener behind
 * ResetPinVerifyListener, which supplies both the activity and that dialog.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.content.ContentValues;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class SavePinClickListener implements View.OnClickListener {
    final ResetPinVerifyListener owner;
    final EditText accountField;
    final EditText pinField;
    final Dialog dialog;

    SavePinClickListener(ResetPinVerifyListener owner, EditText accountField, EditText pinField, Dialog dialog) {
        this.owner = owner;
        this.accountField = accountField;
        this.pinField = pinField;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        if (accountField.getText().toString().equals("")) {
            Toast.makeText(this.owner.owner.activity, "Enter your QUICKTOPUP Account Name !!", Toast.LENGTH_SHORT).show();
        } else if (pinField.getText().toString().equals("")) {
            Toast.makeText(this.owner.owner.activity, "Enter your Pin Number !!", Toast.LENGTH_SHORT).show();
        } else {
            dialog.cancel();
            this.owner.owner.dialog.cancel();
            // Clearing each table before its insert leaves exactly one PIN row and one user row,
            // and PinCheckClickListener reads that first PIN row.
            this.owner.owner.activity.database.delete("lockmyapp", null, null);
            this.owner.owner.activity.database.execSQL("create table if not exists lockmyapp(Pin varchar);");
            this.owner.owner.activity.database.delete("user", null, null);
            this.owner.owner.activity.database.execSQL("create table if not exists user(User varchar);");
            ContentValues newvalues = new ContentValues();
            newvalues.put("Pin", pinField.getText().toString());
            this.owner.owner.activity.database.insert("lockmyapp", null, newvalues);
            ContentValues newvalues1 = new ContentValues();
            newvalues1.put("User", accountField.getText().toString());
            this.owner.owner.activity.database.insert("user", null, newvalues1);
            Toast.makeText(this.owner.owner.activity, "Pin Settings Successfully !!", Toast.LENGTH_SHORT).show();
            // owner.owner.dialog was cancelled above and is shown again here, so saving returns
            // the user to it.
            this.owner.owner.dialog.show();
        }
    }
}
