/*
 * Final step of the forgotten-pin flow. It requires both an account name and a pin. On success it
 * wipes the lockmyapp and user tables and stores one new row in each. It then re-queries the
 * owner's enable and pin cursors and updates the pin panel's checkbox and buttons before showing
 * its dialog again. Empty input only shows a toast, and the dialog stays open because it is not
 * cancellable.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.content.ContentValues;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class PinSetupListener implements View.OnClickListener {
    final ForgotPinAccountListener accountListener;
    final EditText accountNameInput;
    final EditText pinInput;
    final Dialog pinDialog;

    PinSetupListener(ForgotPinAccountListener accountListener, EditText accountNameInput, EditText pinInput, Dialog pinDialog) {
        this.accountListener = accountListener;
        this.accountNameInput = accountNameInput;
        this.pinInput = pinInput;
        this.pinDialog = pinDialog;
    }

    @Override
    public void onClick(View view) {
        // The account name is checked for emptiness only. It is not compared with any stored value
        // here.
        if(this.accountNameInput.getText().toString().equals("")) {
            Toast.makeText(PageHelper.mainActivity, "Enter your SAMPLEPAY Account Name !!", Toast.LENGTH_SHORT).show();
        } else if(this.pinInput.getText().toString().equals("")) {
            Toast.makeText(PageHelper.mainActivity, "Enter your Pin Number !!", Toast.LENGTH_SHORT).show();
        } else {
            this.pinDialog.cancel();
            // Each table is cleared and then created if missing, before its insert. As a result
            // each holds exactly one row afterwards, and an insert into user works even when that
            // table did not exist yet.
            this.accountListener.pinPanel.owner.database.delete("lockmyapp", null, null);
            this.accountListener.pinPanel.owner.database.execSQL("create table if not exists lockmyapp(Pin varchar);");
            this.accountListener.pinPanel.owner.database.delete("user", null, null);
            this.accountListener.pinPanel.owner.database.execSQL("create table if not exists user(User varchar);");
            ContentValues pinValues = new ContentValues();
            pinValues.put("Pin", this.pinInput.getText().toString());
            // Values are saved exactly as typed, with no length or digit check on the pin.
            this.accountListener.pinPanel.owner.database.insert("lockmyapp", null, pinValues);
            ContentValues userValues = new ContentValues();
            userValues.put("User", this.accountNameInput.getText().toString());
            this.accountListener.pinPanel.owner.database.insert("user", null, userValues);
            Toast.makeText(PageHelper.mainActivity, "Pin Settings Successfully !!", Toast.LENGTH_SHORT).show();
            // Both cursors are replaced with fresh queries. pinCursor now has one row, and
            // enableCursor has however many rows the enable table holds.
            this.accountListener.pinPanel.owner.enableCursor = this.accountListener.pinPanel.owner.database.query("enable", new String[]{"Enable"}, null, null, null, null, null);
            this.accountListener.pinPanel.owner.enableCursor.moveToFirst();
            this.accountListener.pinPanel.owner.pinCursor = this.accountListener.pinPanel.owner.database.query("lockmyapp", new String[]{"Pin"}, null, null, null, null, null);
            this.accountListener.pinPanel.owner.pinCursor.moveToFirst();
            // The checkbox is ticked only when enable has rows too. For example, with an empty
            // enable table it ends up unticked even though a pin was just saved.
            if(this.accountListener.pinPanel.owner.enableCursor.getCount() != 0 && this.accountListener.pinPanel.owner.pinCursor.getCount() != 0) {
                this.accountListener.pinPanel.checkBox.setChecked(true);
            } else {
                this.accountListener.pinPanel.checkBox.setChecked(false);
            }

            // This only shows the two buttons; nothing here hides them.
            if(this.accountListener.pinPanel.owner.pinCursor.getCount() != 0) {
                this.accountListener.pinPanel.firstButton.setVisibility(View.VISIBLE);
                this.accountListener.pinPanel.secondButton.setVisibility(View.VISIBLE);
            }

            // The pin panel's own dialog is shown again, with the refreshed state.
            this.accountListener.pinPanel.dialog.show();
        }

    }
}
