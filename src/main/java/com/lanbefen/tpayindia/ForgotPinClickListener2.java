/*
 * The PageHelper variant of Forgot Pin. It cancels the current dialog and loads the stored account
 * name into the helper's spareCursor. It then opens the customerpin layout as an account-name
 * prompt and wires its OK button to ForgotPinAccountListener with this listener, the field and the
 * dialog.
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

/**
 * Forgot Pin: asks for the account name stored with the PIN ("user" table) before a new PIN can be set.
 */
class ForgotPinClickListener2 implements View.OnClickListener {
    final PageHelper owner;
    final CheckBox checkBox;
    final Button firstButton;
    final Button secondButton;
    final Dialog dialog;

    ForgotPinClickListener2(PageHelper owner, CheckBox checkBox, Button firstButton, Button secondButton, Dialog dialog) {
        this.owner = owner;
        this.checkBox = checkBox;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Cancelled first, so only the account prompt is left on screen.
        this.dialog.cancel();
        // The cursor lives on the helper as spareCursor, where the OK handler can read its first
        // row.
        this.owner.spareCursor = this.owner.database.query("user", new String[]{"User"}, null, null, null, null, null);
        // On an empty user table, moveToFirst returns false and the cursor has no row to read.
        this.owner.spareCursor.moveToFirst();
        Dialog accountDialog = new Dialog(this.owner.activity);
        accountDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
        accountDialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Forgot Pin</font>"));
        accountDialog.setContentView(R.layout.customerpin);
        accountDialog.show();
        EditText accountInput = (EditText) accountDialog.findViewById(R.id.customernumber);
        // The same layout serves customer numbers elsewhere; this hint makes it ask for the
        // account name.
        accountInput.setHint("Account Name");
        // The listener gets this object, so it can reach the checkbox, buttons and helper kept
        // here.
        accountDialog.findViewById(R.id.customerok).setOnClickListener(new ForgotPinAccountListener(this, accountInput, accountDialog));
    }
}
