/*
 * Routes a transactions tap. In both login states it first queries the serviceoption column of
 * every customer2 row into activity.serviceOptionCursor. If that query returns any rows, it sends
 * a fixed SMS request and shows a toast, with no network check. Zero rows require a data
 * connection. The code then starts TransactionsLoginThread for Login when checkLoginCursor is
 * empty, or RechargeTransactionsThread otherwise.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Toast;

class TransactionsClickListener2 implements View.OnClickListener {
    TransactionsClickListener2(MyActivity v) {
        activity = v;
    }

    public void onClick(View p1) {
        // An empty checkLoginCursor leads to the Login screen. Otherwise RechargeTransaction is opened
        // directly.
        if (activity.checkLoginCursor.getCount() == 0) {

            // Null selection and arguments return the column for every row. Only the row count is
            // used, never the stored value.
            activity.serviceOptionCursor = activity.database.query("customer2",
                                                     new String[]{"serviceoption"},
                                                     null,
                                                     null, null, null, null);
            // getCount does not depend on the cursor position, so moveToFirst does not change the
            // test below. The new cursor replaces the one held in activity.serviceOptionCursor.
            activity.serviceOptionCursor.moveToFirst();
            // Without a stored service option the transactions are opened in the app, otherwise they are requested by SMS
            if (activity.serviceOptionCursor.getCount() == 0) {
                if (activity.isNetworkAvailable()) {
                    // The click is logged only on this network path; the SMS branch logs nothing.
                    ClickLogger ma = new ClickLogger(2);
                    ma.trackButtonClick();
                    ProgressDialog loadingDialog =  new ProgressDialog(activity);
                    loadingDialog.setIndeterminate(false);
                    loadingDialog.setCancelable(true);
                    loadingDialog.setMessage("Processing..");
                    loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    loadingDialog.show();
                    new TransactionsLoginThread(TransactionsClickListener2.this).start();
                } else {
                    Toast.makeText(activity,
                                   "Check your Data Connection !!",
                                   Toast.LENGTH_SHORT).show();
                }
            } else {
                // Null sent and delivery intents mean no result is reported back. So the toast
                // appears whether or not the message actually goes out.
                SmsManager sManager = SmsManager.getDefault();
                sManager.sendTextMessage("9000000000",
                                         null,
                                         "TP LT", null, null);
                Toast.makeText(activity,
                               "Last Transactions will receive as a SMS !!",
                               Toast.LENGTH_SHORT).show();
            }


        } else {

            // This branch repeats the query above; only the thread that gets started is different.
            activity.serviceOptionCursor = activity.database.query("customer2",
                                                     new String[]{"serviceoption"},
                                                     null,
                                                     null, null, null, null);
            activity.serviceOptionCursor.moveToFirst();
            if (activity.serviceOptionCursor.getCount() == 0) {
                if(activity.isNetworkAvailable()) {
                    ClickLogger ma = new ClickLogger(2);
                    ma.trackButtonClick();
                    ProgressDialog loadingDialog =  new ProgressDialog(activity);
                    loadingDialog.setIndeterminate(false);
                    loadingDialog.setCancelable(true);
                    loadingDialog.setMessage("Processing..");
                    loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    // Here no Login step comes first, so the slot goes straight to
                    // RechargeTransaction.
                    new RechargeTransactionsThread(TransactionsClickListener2.this).start();
                }
                else {
                    Toast.makeText(activity,"Check your Data Connection !!",Toast.LENGTH_SHORT).show();
                }
            } else {
                // The same fixed text goes to the same number as in the first branch, so the SMS
                // request does not depend on checkLoginCursor.
                SmsManager sManager = SmsManager.getDefault();
                sManager.sendTextMessage("9000000000",
                                         null,
                                         "TP LT", null, null);
                Toast.makeText(activity,
                               "Last Transactions will receive as a SMS !!",
                               Toast.LENGTH_SHORT).show();
            }
        }
    }

    final MyActivity activity;
}
