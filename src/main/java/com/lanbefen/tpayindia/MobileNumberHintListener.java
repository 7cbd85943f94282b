/*
 * Focus handler for the mobile number field. It blanks the hint while focused and resets it to
 * "Your Mobile Number" when focus moves away.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.EditText;

class MobileNumberHintListener implements View.OnFocusChangeListener {
    final PageHelper helper;
    final EditText mobileInput;

    MobileNumberHintListener(PageHelper helper, EditText mobileInput) {
        this.helper = helper;
        this.mobileInput = mobileInput;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if(hasFocus) {
            this.mobileInput.setHint("");
        } else {
            this.mobileInput.setHint("Your Mobile Number");
        }

    }
}
