/*
 * Swaps the bank-name field's hint as focus changes. The hint is cleared while the field has
 * focus, so it is out of the way during typing, and is set back to its label when focus leaves.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.EditText;

class BankNameFocusListener implements View.OnFocusChangeListener {
    final AuthorSplash activity;
    final EditText bankNameInput;

    BankNameFocusListener (AuthorSplash activity, EditText bankNameInput) {
        this.activity = activity;
        this.bankNameInput = bankNameInput;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.bankNameInput.setHint("");
        } else {
            this.bankNameInput.setHint("Bank Name");
        }
    }
}
