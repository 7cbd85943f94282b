/*
 * Sends the last-transactions request either as an SMS through the default SmsManager or by
 * opening a screen, depending on two activity cursors and the network. With rows in spareCursor
 * and an empty userCursor it sends the SMS. With both cursors empty and a network it goes to Login
 * through LoginRedirectThread3. When userCursor has rows, it re-queries table "customer2" with a
 * network and offers RechargeTransaction only if that table is empty; otherwise, or when offline,
 * it sends the SMS.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Toast;

class LastTransactionClickListener2 implements View.OnClickListener {
    final ExtraConnectionsAdd activity;

    LastTransactionClickListener2(ExtraConnectionsAdd extraConnectionsAdd) {
        activity = extraConnectionsAdd;
    }

    @Override
    public void onClick(View view) {

        // This branch needs no network check, but sending an SMS requires the SEND_SMS permission.
        if (activity.spareCursor.getCount() != 0 && activity.userCursor.getCount() == 0) {
            // Request the last transactions by SMS
            SmsManager smsManager = SmsManager.getDefault();
            // No sent or delivery PendingIntents are passed, so the toast below appears whatever
            // happens to the message.
            smsManager.sendTextMessage("5550000000", null, "TP LT", null, null);
            Toast.makeText(activity,
                    "Last Transactions will receive as a SMS !!", Toast.LENGTH_SHORT).show();

        } else if (activity.userCursor.getCount() == 0) {
            if (activity.isNetworkAvailable()) {
                new ClickLogger(2).trackButtonClick();
                ProgressDialog progressDialog = new ProgressDialog(activity);
                progressDialog.setIndeterminate(false);
                progressDialog.setCancelable(true);
                progressDialog.setMessage("Processing..");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.show();
                new LoginRedirectThread3(this).start();

            } else {
                Toast.makeText(activity,
                        "Check your Data Connection !!", Toast.LENGTH_SHORT).show();
            }
        } else {
            // This branch runs only when userCursor has rows.
            if (activity.isNetworkAvailable()) {

                // Replaces the activity's shared spareCursor, so the access checks in every
                // sibling listener read this new result on later clicks.
                activity.spareCursor = activity.database.query("customer2",
                        new String[]{"serviceoption"}, null,
                        null, null, null, null);
                activity.spareCursor.moveToFirst();
                // Example: a "customer2" table with 0 rows leads to RechargeTransaction, while one
                // or more rows send the SMS instead.
                if (activity.spareCursor.getCount() == 0) {
                    new ClickLogger(2).trackButtonClick();
                    ProgressDialog progressDialog = new ProgressDialog(activity);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setCancelable(true);
                    progressDialog.setMessage("Processing..");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    new RechargeRedirectThread2(this).start();
                } else {
                    // customer2 has rows: request the last transactions by SMS.
                    SmsManager smsManager = SmsManager.getDefault();
                    smsManager.sendTextMessage("5550000000", null, "TP LT", null, null);
                    Toast.makeText(activity,
                            "Last Transactions will receive as a SMS !!", Toast.LENGTH_SHORT).show();
                }


            } else {
                // With rows in userCursor but no network, the SMS is used as the fallback.
                SmsManager smsManager = SmsManager.getDefault();
                smsManager.sendTextMessage("5550000000", null, "TP LT", null, null);
                Toast.makeText(activity,
                        "Last Transactions will receive as a SMS !!", Toast.LENGTH_SHORT).show();
            }


        }
    }
}
