/*
 * Opens the "Change Pin" dialog from the pin settings screen. A click builds a fresh dialog on the
 * helper's activity, inflates the resetpin layout and wires its request button to a
 * ChangePinSubmitListener. This object is passed to that listener so it can later reach the
 * helper's database and cursors, the lock checkbox, both pin buttons and the settings dialog.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

class ChangePinOpener implements View.OnClickListener {
    final PageHelper helper;
    final CheckBox lockCheckBox;
    final Button pinActionButton;
    final Button pinRemoveButton;
    final Dialog pinSettingsDialog;

    ChangePinOpener(PageHelper helper, CheckBox lockCheckBox, Button pinActionButton, Button pinRemoveButton, Dialog pinSettingsDialog) {
        this.helper = helper;
        this.lockCheckBox = lockCheckBox;
        this.pinActionButton = pinActionButton;
        this.pinRemoveButton = pinRemoveButton;
        this.pinSettingsDialog = pinSettingsDialog;
    }

    @Override
    public void onClick(View view) {
        // A new dialog is created on every click. Repeated clicks therefore stack separate dialogs
        // rather than reusing one.
        Dialog resetDialog = new Dialog(this.helper.activity);
        resetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
        resetDialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Change Pin</font>"));
        resetDialog.setContentView(R.layout.resetpin);
        resetDialog.show();
        // The fields can be looked up only after setContentView has inflated the layout into the
        // dialog. Before that, findViewById returns null.
        final EditText oldPinInput = (EditText) resetDialog.findViewById(R.id.resetoldpin);
        final EditText newPinInput = (EditText) resetDialog.findViewById(R.id.resetnewpin);
        final EditText reenterPinInput = (EditText) resetDialog.findViewById(R.id.resetnewreenterpin);
        Button requestButton = (Button) resetDialog.findViewById(R.id.resetpinrequest);
        // The three fields and this dialog are captured here, so the submit handler reads whatever
        // text is typed at the moment of its click.
        requestButton.setOnClickListener(new ChangePinSubmitListener(this, oldPinInput, newPinInput, reenterPinInput, resetDialog));
    }
}
