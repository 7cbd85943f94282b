/*
 * Clears the hint of the account-name field while it has focus and restores the prompt when focus
 * leaves, so the hint never sits over typed text.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.EditText;

class AccountNameFocusListener implements View.OnFocusChangeListener {
    final ResetPinVerifyListener owner;
    final EditText field;

    AccountNameFocusListener(ResetPinVerifyListener owner, EditText field) {
        this.owner = owner;
        this.field = field;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            field.setHint("");
        } else {
            field.setHint("Enter QUICKTOPUP Account Name");
        }
    }
}
