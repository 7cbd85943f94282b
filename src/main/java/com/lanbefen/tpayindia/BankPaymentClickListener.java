/*
 * Validates the amount and bank-name fields of a payment dialog and, once both are filled, closes
 * the dialog and hands the activity a recharge-API URL built from URL-encoded values. The sender
 * number comes from column 0 of the activity's mobileCursor, which must already be positioned on a
 * row. The activity's performAction sends the request, with code 5.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class BankPaymentClickListener implements View.OnClickListener {
    final AuthorSplash activity;
    final EditText amountInput;
    final EditText bankNameInput;
    final Dialog dialog;

    BankPaymentClickListener (AuthorSplash activity, EditText amountInput, EditText bankNameInput, Dialog dialog) {
        this.activity = activity;
        this.amountInput = amountInput;
        this.bankNameInput = bankNameInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Checks run in order and only the first failing one shows a toast. An amount of exactly
        // one space is rejected, but other whitespace, such as two spaces, passes.
        if (this.amountInput.getText().toString().equals("")) {
            Toast.makeText(activity, "Enter PayMent Amount!!", Toast.LENGTH_SHORT).show();
        } else if (this.amountInput.getText().toString().equals(" ")) {
            Toast.makeText(activity, "Space Not Allowed", Toast.LENGTH_SHORT).show();
        } else if (this.bankNameInput.getText().toString().equals("")){
            Toast.makeText(activity, "Enter Bank Name !!", Toast.LENGTH_SHORT).show();
        } else {
            // The dialog is cancelled before any encoding, so it is already closed if a later step
            // throws.
            this.dialog.cancel();
            String bankName = this.bankNameInput.getText().toString();
            String encodeamountInput = null;
            try {
                // Every Java platform must support UTF-8, so the catch paths are not expected to
                // run. encode turns spaces into '+' and reserved characters into %XX, so "State
                // Bank" becomes "State+Bank".
                encodeamountInput = URLEncoder.encode(this.amountInput.getText().toString(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            try {
                bankName = URLEncoder.encode(bankName, "UTF-8");
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
                bankName = encodeamountInput;
            }
            String encodeFromNo = null;
            try {
                encodeFromNo = URLEncoder.encode(this.activity.mobileCursor.getString(0), "UTF-8");
            } catch (UnsupportedEncodingException e3) {
                e3.printStackTrace();
            }
            // The message parameter joins fixed tokens and the encoded values with %20. For
            // example, amount 500 and bank "SBI" give message=TP%20TPR%20500%20SBI%20 followed by
            // the fixed closing word.
            this.activity.performAction("https://m.topupapi.example/API/doezrecharge.aspx?fromno=" + encodeFromNo + "&message=TP%20TPR%20" + encodeamountInput + "%20" + bankName + "%20Tuticorin",5);
        }
    }
}
