/*
 * Handles the transactions button on RechargeActivity by choosing among three outcomes. It
 * requeries the customer2 table into the activity's contactCursor. If that table has rows, it
 * texts a fixed request to a fixed number and tells the user that the reply comes by SMS.
 * Otherwise, when online, it logs click number 2, shows a spinner and starts LoginIntentThread or
 * TransactionThread2 depending on balanceCursor; when offline, it shows a short toast.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Toast;

class TransactionClickListener3 implements View.OnClickListener {

    final RechargeActivity activity;

    TransactionClickListener3(final RechargeActivity rechargeActivity) {
        activity = rechargeActivity;
    }


    @Override
    public void onClick(View view) {
        // balanceCursor is read only for its row count. The two branches below match except for
        // the thread they start.
        if (activity.balanceCursor.getCount() == 0) {

            // Requerying on every click replaces the previous contactCursor, so the decision
            // reflects customer2 as it is now. The customer2 table must exist or query throws.
            activity.contactCursor = activity.database.query("customer2", new String[]{"serviceoption"}, null, null, null, null, null);
            activity.contactCursor.moveToFirst();

            // An empty customer2 takes the online path, while any row at all takes the SMS path,
            // which needs no data connection.
            if (activity.contactCursor.getCount() == 0) {
                if (activity.isNetworkConnected()) {


                    ClickLogger clickLogger = new ClickLogger(2);
                    clickLogger.trackButtonClick();


                    ProgressDialog dialog = new ProgressDialog(activity);
                    dialog.setIndeterminate(false);
                    dialog.setCancelable(true);
                    dialog.setMessage("Processing..");
                    dialog.setProgressStyle(dialog.STYLE_SPINNER);
                    dialog.show();


                    // With an empty balanceCursor, LoginIntentThread opens Login with planid
                    // Transactions.
                    final Thread thread = new LoginIntentThread(this);
                    thread.start();
                } else {

                    Toast toast = Toast.makeText(activity,
                            "Check your Data Connection !!",
                            Toast.LENGTH_SHORT);
                    toast.show();
                }
            } else {
                // The message is sent through the default SmsManager with no sent or delivery
                // intents, so the toast below shows whatever the outcome.
                SmsManager smsManager = SmsManager.getDefault();
                smsManager.sendTextMessage("5550123456", null, "TP LT", null, null);
                Toast toast = Toast.makeText(activity, "Last Transactions will receive as a SMS !!", Toast.LENGTH_SHORT);
                toast.show();
            }
        } else {

            activity.contactCursor = activity.database.query("customer2", new String[]{"serviceoption"}, null, null, null, null, null);
            activity.contactCursor.moveToFirst();

            if (activity.contactCursor.getCount() == 0) {

                if (activity.isNetworkConnected()) {


                    ClickLogger clickLogger = new ClickLogger(2);
                    clickLogger.trackButtonClick();


                    ProgressDialog dialog = new ProgressDialog(activity);
                    dialog.setIndeterminate(false);
                    dialog.setCancelable(true);
                    dialog.setMessage("Processing..");
                    dialog.setProgressStyle(dialog.STYLE_SPINNER);
                    dialog.show();


                    // Rows in balanceCursor lead straight to the transaction screen instead of
                    // Login.
                    final Thread thread = new TransactionThread2(this);
                    thread.start();
                } else {

                    Toast toast = Toast.makeText(activity,
                            "Check your Data Connection !!",
                            Toast.LENGTH_SHORT);
                    toast.show();
                }
            } else {
                SmsManager smsManager = SmsManager.getDefault();
                smsManager.sendTextMessage("5550123456", null, "TP LT", null, null);
                Toast toast = Toast.makeText(activity, "Last Transactions will receive as a SMS !!", Toast.LENGTH_SHORT);
                toast.show();
            }
        }
    }
}
