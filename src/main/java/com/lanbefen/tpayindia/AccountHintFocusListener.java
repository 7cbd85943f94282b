/*
 * Clears the account-number hint while the field has focus and puts it back when focus leaves, so
 * the hint never sits behind the cursor.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.EditText;

class AccountHintFocusListener implements View.OnFocusChangeListener {
    final EditText input;
    final RechargeScreen2 activity;

    AccountHintFocusListener(RechargeScreen2 activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.input.setHint("");
        } else {
            this.input.setHint("Account Number");
        }
    }
}
