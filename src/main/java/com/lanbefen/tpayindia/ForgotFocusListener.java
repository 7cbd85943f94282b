/*
 * Clears the "Enter Forgot Password Id" hint while the field has focus and restores it on blur. An
 * empty field is labelled only when idle.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.EditText;

class ForgotFocusListener implements View.OnFocusChangeListener {
    final PageHelper helper;
    final EditText input;

    ForgotFocusListener(PageHelper helper, EditText input) {
        this.helper = helper;
        this.input = input;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if(hasFocus) {
            this.input.setHint("");
        } else {
            this.input.setHint("Enter Forgot Password Id");
        }

    }
}
