/*
 * Handles a dialog button press by sending a recharge request built from the helper's stored
 * mobile number and the typed message.
 */
package com.lanbefen.tpayindia;

import android.content.DialogInterface;
import android.widget.EditText;

import java.net.URLEncoder;

class SmsRechargeListener implements DialogInterface.OnClickListener {
    final PageHelper helper;
    final EditText messageInput;

    SmsRechargeListener(PageHelper helper, EditText messageInput) {
        this.helper = helper;
        this.messageInput = messageInput;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Reads column 0 of the helper's mobileCursor at its current row, so the cursor must
        // already point at a row; the typed text is URL-encoded.
        String url = "https://m.samplepay.example/API/doezrecharge.aspx?fromno=" + this.helper.mobileCursor.getString(0) + "&message=TP%20RBAL%20" + URLEncoder.encode(this.messageInput.getText().toString());
        this.helper.sendServerRequest(url, 8);
    }
}
