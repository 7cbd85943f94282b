/*
 * Second step of the forgot-PIN flow. It checks the typed account name against the first column of
 * the activity's recentCursorN. On a match it cancels its own dialog and opens a non-cancelable
 * PIN settings dialog. That dialog's two fields get focus listeners for their hints. Its set
 * button gets a SavePinClickListener, which holds this listener to reach both the forgot-PIN
 * dialog and the activity.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

class ResetPinVerifyListener implements View.OnClickListener {
    final ForgotPinClickListener owner;
    final EditText accountField;
    final Dialog dialog;

    ResetPinVerifyListener(ForgotPinClickListener owner, EditText accountField, Dialog dialog) {
        this.owner = owner;
        this.accountField = accountField;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        if (accountField.getText().toString().equals("")) {
            Toast.makeText(this.owner.activity, "Enter QUICKTOPUP Account Name !!", Toast.LENGTH_SHORT).show();
        } else if (accountField.getText().toString().equals(this.owner.activity.recentCursorN.getString(0))) {
            dialog.cancel();
            Toast.makeText(this.owner.activity, "Pin Resetted Successfully !!", Toast.LENGTH_SHORT).show();
            Dialog pinDialog = new Dialog(this.owner.activity);
            pinDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
            pinDialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Pin Settings</font>"));
            // setContentView must run before the findViewById calls below, which find the fields
            // inside this layout.
            pinDialog.setContentView(R.layout.insertpin);
            // Because the dialog is not cancelable, it closes only through SavePinClickListener,
            // once both fields are filled.
            pinDialog.setCancelable(false);
            pinDialog.show();
            EditText insertAccountName = (EditText) pinDialog.findViewById(R.id.rajanaccountname);
            insertAccountName.setOnFocusChangeListener(new AccountNameFocusListener(this, insertAccountName));
            EditText insertpins = (EditText) pinDialog.findViewById(R.id.rajanpins);
            insertpins.setOnFocusChangeListener(new PinFocusListener2(this, insertpins));
            ((Button) pinDialog.findViewById(R.id.rajanset)).setOnClickListener(new SavePinClickListener(this, insertAccountName, insertpins, pinDialog));
        } else {
            Toast.makeText(this.owner.activity, "Entered Account Name is wrong !!", Toast.LENGTH_SHORT).show();
        }
    }
}
