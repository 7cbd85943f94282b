/*
 * On click, reads the serviceoption column of the customer2 table. With no rows and a connection,
 * it records an event and starts RechargeTransactionThread3. With no rows and no connection, it
 * shows a toast. With any rows, it sends a fixed SMS request instead and tells the user the result
 * will arrive by SMS.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Toast;

class TransactionsClickListener3 implements View.OnClickListener {
    final AddMoneyInterface activity;


    TransactionsClickListener3(AddMoneyInterface ami) {
        this.activity = ami;
    }
    @Override
    public void onClick(View arg0) {

        // The result is stored in the activity's contactCursor field, replacing its previous
        // cursor.
        activity.contactCursor = activity.sampleDB.query("customer2", new String[]{"serviceoption"}, null, null, null, null, null);
        activity.contactCursor.moveToFirst();
        if (activity.contactCursor.getCount() == 0) {


            if (activity.isOnline()) {

                // Build and send the event to the app tracker.
                activity.getTracker(
                        TrackerType.APP_TRACKER).a(new com.google.android.gms.b.h()
                        .a("Transactions Button")
                        .b("Transactions Button Click")
                        .c("Transactions Button Click Event")
                        .a());

                ProgressDialog progress2;
                progress2 = new ProgressDialog(activity);
                progress2.setIndeterminate(false);
                progress2.setCancelable(true);
                progress2.setMessage("Processing..");
                progress2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                RechargeTransactionThread3 rt = new RechargeTransactionThread3(this);
                rt.start();
            } else {
                Toast.makeText(activity, "Check your Data Connection!!", Toast.LENGTH_SHORT).show();
            }
        } else {
            SmsManager smsManager = SmsManager.getDefault();
            // Uses the default SmsManager with no sent or delivery intents, so this code receives
            // no report of whether sending succeeded.
            smsManager.sendTextMessage("9000000000", null,
                    "TP LT", null, null);
            Toast.makeText(activity, "Last Transactions will receive as a SMS !!", Toast.LENGTH_SHORT)
                    .show();
        }
    }

}
