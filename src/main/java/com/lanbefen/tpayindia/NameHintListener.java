/*
 * Focus handler for the name field. It clears the hint on focus and restores "Your Name" when the
 * field loses focus.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.EditText;

class NameHintListener implements View.OnFocusChangeListener {
    final PageHelper helper;
    final EditText nameInput;

    NameHintListener(PageHelper helper, EditText nameInput) {
        this.helper = helper;
        this.nameInput = nameInput;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if(hasFocus) {
            this.nameInput.setHint("");
        } else {
            this.nameInput.setHint("Your Name");
        }

    }
}
