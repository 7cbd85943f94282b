/*
 * Focus handler that clears the field's hint while it has focus and restores "Registered Mobile
 * Number" afterwards.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.EditText;

class RegisteredMobileHintListener implements View.OnFocusChangeListener {
    final PageHelper helper;
    final EditText mobileInput;

    RegisteredMobileHintListener(PageHelper helper, EditText mobileInput) {
        this.helper = helper;
        this.mobileInput = mobileInput;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if(hasFocus) {
            this.mobileInput.setHint("");
        } else {
            this.mobileInput.setHint("Registered Mobile Number");
        }

    }
}
