/*
 * Focus handler for the email field. It empties the hint on focus and restores "Your Email
 * Address" on blur.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.EditText;

class EmailHintListener implements View.OnFocusChangeListener {
    final PageHelper helper;
    final EditText emailInput;

    EmailHintListener(PageHelper helper, EditText emailInput) {
        this.helper = helper;
        this.emailInput = emailInput;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if(hasFocus) {
            this.emailInput.setHint("");
        } else {
            this.emailInput.setHint("Your Email Address");
        }

    }
}
