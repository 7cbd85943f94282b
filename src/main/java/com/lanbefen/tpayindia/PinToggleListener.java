/*
 * Reacts to the lock checkbox by rewriting the enable table, then looks in lockmyapp for a stored
 * PIN. When there is none, it replaces the current dialog with a PIN setup dialog and wires that
 * dialog's set button through PinSetupListener and ForgotPinAccountListener. A
 * ForgotPinClickListener2 holds the original checkbox, buttons and dialog.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.content.ContentValues;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

/**
 * Lock My App on/off: a row in "enable" locks the app once a PIN is stored; with no PIN yet, asks for one.
 */
class PinToggleListener implements CompoundButton.OnCheckedChangeListener {
    final PageHelper helper;
    final CheckBox checkBox;
    final Button firstButton;
    final Button secondButton;
    final Dialog dialog;

    PinToggleListener(PageHelper helper, CheckBox checkBox, Button firstButton, Button secondButton, Dialog dialog) {
        this.helper = helper;
        this.checkBox = checkBox;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The table is cleared on every change, so unchecking leaves it empty and checking leaves
        // exactly one row.
        this.helper.database.delete("enable", null, null);
        if (!isChecked) {
            return;
        }
        ContentValues enableValues = new ContentValues();
        enableValues.put("Enable", "1");
        this.helper.database.insert("enable", null, enableValues);
        // The new cursor replaces helper.pinCursor, so other code that reads that field sees the
        // result of this query.
        this.helper.pinCursor = this.helper.database.query("lockmyapp", new String[]{"Pin"}, null, null, null, null, null);
        if (this.helper.pinCursor.getCount() == 0) {
            // The settings dialog is cancelled before the PIN dialog is shown, so only one of them
            // is on screen.
            this.dialog.cancel();
            Dialog pinDialog = new Dialog(this.helper.activity);
            pinDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
            pinDialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Pin Settings</font>"));
            pinDialog.setContentView(R.layout.insertpin);
            // Back cannot dismiss this dialog; only its own buttons close it.
            pinDialog.setCancelable(false);
            pinDialog.show();
            EditText accountNameInput = (EditText) pinDialog.findViewById(R.id.rajanaccountname);
            EditText pinInput = (EditText) pinDialog.findViewById(R.id.rajanpins);
            // The original checkbox, buttons and settings dialog are passed on to the setup chain.
            ForgotPinClickListener2 pinPanel = new ForgotPinClickListener2(this.helper, this.checkBox, this.firstButton, this.secondButton, this.dialog);
            // Listeners nest: the set button's PinSetupListener gets the name and PIN inputs plus
            // a ForgotPinAccountListener that wraps the panel and the PIN dialog.
            pinDialog.findViewById(R.id.rajanset).setOnClickListener(new PinSetupListener(new ForgotPinAccountListener(pinPanel, accountNameInput, pinDialog), accountNameInput, pinInput, pinDialog));
        }
    }
}
