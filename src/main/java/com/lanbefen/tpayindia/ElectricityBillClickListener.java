/*
 * Validates a bill-payment dialog's customer name, bill number and amount, and once all three are
 * set it closes the dialog. It then passes the activity a recharge-API URL that carries the three
 * values, URL-encoded, in one message parameter. The sender number is read from column 0 of the
 * activity's mobileCursor, and performAction receives code 4 to send the request.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class ElectricityBillClickListener implements View.OnClickListener {
    final AuthorSplash activity;
    final EditText customerNameInput;
    final EditText ebAmountInput;
    final Dialog dialog;
    /**
     * Bill number field; the constructor receives it as its third argument, between the name field
     * and the amount field.
     */
    final EditText ebNumberInput;


    ElectricityBillClickListener(AuthorSplash activity, EditText customerNameInput, EditText ebnumber,
                                        EditText ebAmountInput,Dialog dialog) {
            this.activity = activity;
            this.customerNameInput = customerNameInput;
            this.ebNumberInput = ebnumber;
            this.ebAmountInput = ebAmountInput;
            this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only the first empty field is reported. The single-space check applies only to the
        // amount, so a name or number of one space is accepted.
        if (this.customerNameInput.getText().toString().equals("")) {
            Toast.makeText(activity, "Enter Customer Name!!", Toast.LENGTH_SHORT).show();
        } else if (this.ebNumberInput.getText().toString().equals("")) {
            Toast.makeText(activity, "Enter EB Number!!", Toast.LENGTH_SHORT).show();
        } else if (this.ebAmountInput.getText().toString().equals("")) {
            Toast.makeText(activity, "Enter EB Amount", Toast.LENGTH_SHORT).show();
        } else if (this.ebAmountInput.getText().toString().equals(" ")) {
            Toast.makeText(activity, "Space Not Allowed", Toast.LENGTH_SHORT).show();
        } else {
            this.dialog.cancel();
            String encodeEBNo = null;
            String encodeNamelName = null;
            String encodeAmount = null;
            String encodeFromNo = null;
            try {
                encodeEBNo = URLEncoder.encode(this.ebNumberInput.getText().toString(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            try {
                encodeNamelName = URLEncoder.encode(this.customerNameInput.getText().toString(), "UTF-8");
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
            try {
                encodeAmount = URLEncoder.encode(this.ebAmountInput.getText().toString(), "UTF-8");
                // The sender number shares a try with the amount, so it stays null if encoding the
                // amount throws, which UTF-8 never does on a Java platform.
                encodeFromNo = URLEncoder.encode(this.activity.mobileCursor.getString(0), "UTF-8");
            } catch (UnsupportedEncodingException e3) {
                e3.printStackTrace();
            }
            // Values are ordered name, bill number, amount. For example, "Shop 9", "123" and "450"
            // give message=TP%20EB%20Shop+9%20123%20450.
            this.activity.performAction("https://m.topupapi.example/API/doezrecharge.aspx?fromno="+encodeFromNo+"&message=TP%20EB%20"+encodeNamelName+"%20"+encodeEBNo+"%20"+encodeAmount,4);
        }
    }
}
