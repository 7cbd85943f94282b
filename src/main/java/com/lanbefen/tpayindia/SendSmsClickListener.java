/*
 * Sends a recharge request as an SMS built from the typed mobile number and amount, then leaves
 * this screen for MainActivity. The click closes the input dialog, shows a progress dialog, sends
 * the text to a fixed number and shows a toast. It then clears four saved tables and finishes the
 * current activity.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class SendSmsClickListener implements View.OnClickListener {
    final RechargeActivity2 parentFragment;
    final Dialog smsDialog;
    final EditText mobileField;
    final EditText amountField;

    SendSmsClickListener(RechargeActivity2 fragment, Dialog dialog, EditText mobileEditText, EditText amountEditText){
        parentFragment = fragment;
        smsDialog = dialog;
        mobileField = mobileEditText;
        amountField = amountEditText;
    }

    @Override
    public void onClick(View clickedView) {
        smsDialog.cancel();
        ProgressDialog progressDialog = new ProgressDialog(parentFragment.getActivity());
        progressDialog.setMessage("Processing..");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        progressDialog.show();
        // The text is TP, the static productCode, the mobile and the amount, separated by spaces
        // and not validated; e.g. code RA, mobile 12345 and amount 50 give "TP RA 12345 50".
        String smsText = "TP " + RechargeActivity2.productCode + " " + mobileField.getText().toString() + " " + amountField.getText().toString();
        SmsManager manager = SmsManager.getDefault();
        // No sent or delivery PendingIntent is passed, so the toast below follows the call without
        // any report of the SMS outcome.
        manager.sendTextMessage("9000000001", null, smsText, null, null);
        Toast.makeText(parentFragment.getActivity(), "Request Sent !!", Toast.LENGTH_SHORT).show();
        parentFragment.database.delete("number1", null, null);
        parentFragment.database.delete("number11", null, null);
        parentFragment.database.delete("amount1", null, null);
        parentFragment.database.delete("circle1", null, null);
        Intent intent = new Intent(parentFragment.getActivity(), MainActivity.class);
        intent.putExtra("setId", "2");
        parentFragment.startActivity(intent);
        parentFragment.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
        parentFragment.getActivity().finish();
    }
}
