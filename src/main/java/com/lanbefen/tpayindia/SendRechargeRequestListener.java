/*
 * Turns the confirm click into an SMS recharge request. It closes the dialog, shows a cancelable
 * indeterminate "Processing.." progress dialog and sends the message. It then clears the number1,
 * number11, amount1 and circle1 tables and returns to MainActivity with setId "2".
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Toast;

class SendRechargeRequestListener implements View.OnClickListener { final RechargeClickListener2 host; final Dialog dialog;
SendRechargeRequestListener(RechargeClickListener2 host, Dialog dialog) { this.host = host; this.dialog = dialog; }

@Override public void onClick(View v) { dialog.cancel(); ProgressDialog progressDialog = new ProgressDialog(host.screen.getActivity()); progressDialog.setMessage("Processing.."); progressDialog.setIndeterminate(true); progressDialog.setCancelable(true); progressDialog.show(); // Recharge request sent by SMS: "TP <product code> <number> <amount>"
// For product code "X1", number "9999999999" and amount "100", the text is "TP X1 9999999999 100",
// with field text inserted as typed. No sent or delivery intents are passed, so "Request Sent !!"
// only confirms the hand-off to SmsManager.
String smsText = "TP " + RechargeActivity2.productCode + " " + host.numberField.getText().toString() + " " + host.amountField.getText().toString(); SmsManager smsManager = SmsManager.getDefault(); smsManager.sendTextMessage("9000000000", null, smsText, null, null); Toast.makeText(host.screen.getActivity(), "Request Sent !!", Toast.LENGTH_SHORT).show(); host.screen.database.delete("number1", null, null); host.screen.database.delete("number11", null, null); host.screen.database.delete("amount1", null, null); host.screen.database.delete("circle1", null, null); Intent intent = new Intent(host.screen.getActivity(), MainActivity.class); intent.putExtra("setId", "2"); host.screen.startActivity(intent); host.screen.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2); host.screen.getActivity().finish(); } }
