/*
 * Validates and saves a new app-lock pin from the "Change Pin" dialog. Checks run in a fixed
 * order, and the first failing check shows a toast and stops. The order is: three empty-field
 * checks, new equal to old, old equal to the stored pin, then re-entry equal to new. On success
 * the single row in lockmyapp is replaced. The helper's enable and pin cursors are then
 * re-queried, and the settings dialog's checkbox and buttons are updated from them before it is
 * shown again.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class ChangePinSubmitListener implements View.OnClickListener {
    final ChangePinOpener resetListener;
    final EditText oldPinInput;
    final EditText newPinInput;
    final EditText reenterPinInput;
    final Dialog resetDialog;

    ChangePinSubmitListener(ChangePinOpener resetListener, EditText oldPinInput, EditText newPinInput, EditText reenterPinInput, Dialog resetDialog) {
        this.resetListener = resetListener;
        this.oldPinInput = oldPinInput;
        this.newPinInput = newPinInput;
        this.reenterPinInput = reenterPinInput;
        this.resetDialog = resetDialog;
    }

    @Override
    public void onClick(View view) {
        if(this.oldPinInput.getText().toString().equals("")) {
            Toast.makeText(PageHelper.mainActivity, "Enter Old Pin !!", Toast.LENGTH_SHORT).show();
        } else if(this.newPinInput.getText().toString().equals("")) {
            Toast.makeText(PageHelper.mainActivity, "Enter New Pin !!", Toast.LENGTH_SHORT).show();
        } else if(this.reenterPinInput.getText().toString().equals("")) {
            Toast.makeText(PageHelper.mainActivity, "Re-Enter New Pin !!", Toast.LENGTH_SHORT).show();
        } else if(this.newPinInput.getText().toString().equals(this.oldPinInput.getText().toString())) {
            Toast.makeText(PageHelper.mainActivity, "Old and New Pins are both same !!", Toast.LENGTH_SHORT).show();
        } else if(!this.oldPinInput.getText().toString().equals(this.storedPin())) {
            Toast.makeText(PageHelper.mainActivity, "Wrong Old Pin !!", Toast.LENGTH_SHORT).show();
        } else if(this.reenterPinInput.getText().toString().equals(this.newPinInput.getText().toString())) {
            this.resetDialog.cancel();
            Toast.makeText(PageHelper.mainActivity, "Pin Changed Successfully !!", Toast.LENGTH_SHORT).show();
            // All rows are deleted and one is inserted, so lockmyapp holds exactly one pin
            // afterwards. The create statement does nothing here because the table already existed
            // for storedPin to read it.
            this.resetListener.helper.database.delete("lockmyapp", null, null);
            this.resetListener.helper.database.execSQL("create table if not exists lockmyapp(Pin varchar);");
            ContentValues pinValues = new ContentValues();
            pinValues.put("Pin", this.newPinInput.getText().toString());
            this.resetListener.helper.database.insert("lockmyapp", null, pinValues);
            // The helper's cursors are replaced with fresh queries so they reflect the new row.
            // The old cursor objects are not closed here.
            this.resetListener.helper.enableCursor = this.resetListener.helper.database.query("enable", new String[]{"Enable"}, null, null, null, null, null);
            this.resetListener.helper.enableCursor.moveToFirst();
            this.resetListener.helper.pinCursor = this.resetListener.helper.database.query("lockmyapp", new String[]{"Pin"}, null, null, null, null, null);
            this.resetListener.helper.pinCursor.moveToFirst();
            // The lock checkbox is ticked only when both the enable table and the pin table have
            // at least one row.
            if(this.resetListener.helper.enableCursor.getCount() != 0 && this.resetListener.helper.pinCursor.getCount() != 0) {
                this.resetListener.lockCheckBox.setChecked(true);
            } else {
                this.resetListener.lockCheckBox.setChecked(false);
            }

            // This branch only ever makes the buttons visible; nothing here hides them. After a
            // successful change pinCursor has one row, so this always runs.
            if(this.resetListener.helper.pinCursor.getCount() != 0) {
                this.resetListener.pinActionButton.setVisibility(View.VISIBLE);
                this.resetListener.pinRemoveButton.setVisibility(View.VISIBLE);
            }

            // Re-shows the settings dialog captured by ChangePinOpener, now showing the refreshed
            // state.
            this.resetListener.pinSettingsDialog.show();
        } else {
            Toast.makeText(PageHelper.mainActivity, "Pins does not match !!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Reads column 0 of the first lockmyapp row, or null when the table is empty. The cursor is
     * closed in finally, so it is released even if getString throws.
     */
    private String storedPin() {
        Cursor cursor = this.resetListener.helper.database.query("lockmyapp", new String[]{"Pin"}, null, null, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
