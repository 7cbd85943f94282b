/*
 * Dialog button handler that passes the helper's mobileCursor, a fixed number string, request code
 * 8, two "0" strings and the typed amount to showRechargeConfirmation. The amount is passed as raw
 * text, with no check here.
 */
package com.lanbefen.tpayindia;

import android.content.DialogInterface;
import android.widget.EditText;

class SmsSendListener2 implements DialogInterface.OnClickListener {
    final PageHelper helper;
    final EditText amountInput;

    SmsSendListener2(PageHelper helper, EditText amountInput) {
        this.helper = helper;
        this.amountInput = amountInput;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.helper.showRechargeConfirmation(this.helper.mobileCursor, "9000000000", 8, "0", "0", this.amountInput.getText().toString());
    }
}
