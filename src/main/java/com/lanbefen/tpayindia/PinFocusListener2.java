/*
 * Empties the PIN field's hint while it has focus and restores "Your Pin Number" when focus
 * leaves.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.EditText;

class PinFocusListener2 implements View.OnFocusChangeListener {
    final ResetPinVerifyListener owner;
    final EditText field;

    PinFocusListener2(ResetPinVerifyListener owner, EditText field) {
        this.owner = owner;
        this.field = field;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            field.setHint("");
        } else {
            field.setHint("Your Pin Number");
        }
    }
}
