/*
 * Handles Forgot Pin on MainActivity's unlock dialog. It opens a cursor on the stored account name
 * and shows a second dialog that asks for that name. The dialog's OK button hands this listener,
 * the input field and the new dialog to ResetPinVerifyListener.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.widget.EditText;

/**
 * Forgot Pin on the unlock dialog: the account name stored with the PIN ("user" table) lets a new PIN be set.
 */
class ForgotPinClickListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    ForgotPinClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // The cursor is stored in MainActivity's recentCursorN, where the verifier can compare
        // against its first row. The unlock dialog stays open underneath.
        this.activity.recentCursorN = this.activity.database.query("user", new String[]{"User"}, null, null, null, null, null);
        this.activity.recentCursorN.moveToFirst();
        Dialog accountDialog = new Dialog(this.activity);
        accountDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
        accountDialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Forgot Pin</font>"));
        // The customer-number layout is reused for this prompt; the hint set below relabels its
        // field.
        accountDialog.setContentView(R.layout.customerpin);
        accountDialog.show();
        EditText accountField = (EditText) accountDialog.findViewById(R.id.customernumber);
        accountField.setHint("Account Name");
        // Wired after show(), because findViewById on a Dialog finds views only once the content
        // view has been created.
        accountDialog.findViewById(R.id.customerok).setOnClickListener(new ResetPinVerifyListener(this, accountField, accountDialog));
    }
}
