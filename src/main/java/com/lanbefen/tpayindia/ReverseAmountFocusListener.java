/*
 * Hides an amount field's placeholder hint while the field has focus and restores it once focus
 * leaves.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.EditText;

class ReverseAmountFocusListener implements View.OnFocusChangeListener {
    final AuthorSplash activity;
    final EditText input;

    ReverseAmountFocusListener(AuthorSplash activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus always restores the hint; Android shows it only while the field's text is
        // empty.
        if (hasFocus) {
            this.input.setHint("");
        } else {
            this.input.setHint("Reverse Amount");
        }
    }
}
