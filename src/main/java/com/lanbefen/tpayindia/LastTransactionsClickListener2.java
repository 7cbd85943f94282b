/*
 * Decides how the last transactions reach the user: as an SMS request or through a screen. If
 * customer2 has rows and checklogin has none, it sends the SMS. With no login and a network, it
 * routes through Login with planid "MyConnections". With a login, it re-reads customer2 and opens
 * RechargeTransaction only when that table is empty; otherwise it falls back to the SMS.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Toast;

class LastTransactionsClickListener2 implements View.OnClickListener {
    final MyConnections connections;

    LastTransactionsClickListener2(MyConnections connections) {
        this.connections = connections;
    }

    @Override
    public void onClick(View view) {
        // This is the same cursor test the other listeners use to refuse access, but here it sends
        // the SMS instead. This path does not depend on the data network.
        if (this.connections.pendingCursor.getCount() != 0 && this.connections.userCursor.getCount() == 0) {
            SmsManager smsManager = SmsManager.getDefault();
            // Sends the fixed text "TP LT" with no sent or delivery intents, and the toast below
            // follows at once.
            smsManager.sendTextMessage("9000000001", null, "TP LT", null, null);
            Toast.makeText(this.connections, "Last Transactions will receive as a SMS !!", Toast.LENGTH_SHORT).show();
        } else if (this.connections.userCursor.getCount() == 0) {
            if (this.connections.isNetworkAvailable()) {
                (new ClickLogger(1)).trackButtonClick();
                ProgressDialog dialog = new ProgressDialog(this.connections);
                dialog.setIndeterminate(false);
                dialog.setCancelable(true);
                dialog.setMessage("Processing..");
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.show();
                Thread thread = new LoginFromConnectionsThread(this);
                thread.start();
            } else {
                Toast.makeText(this.connections, "Check your Data Connection !!", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Re-queries customer2 and replaces the activity's pendingCursor. Later clicks on any
            // listener then see the current row count instead of the one LoadDataTask read.
            this.connections.pendingCursor = this.connections.database.query("customer2", new String[]{"serviceoption"}, null, null, null, null, null);
            this.connections.pendingCursor.moveToFirst();
            // An empty customer2 table with a login present leads to RechargeTransaction when
            // online. Otherwise the SMS path below is used even though the user is logged in.
            if (this.connections.pendingCursor.getCount() == 0) {
                if (this.connections.isNetworkAvailable()) {
                    (new ClickLogger(1)).trackButtonClick();
                    ProgressDialog dialog = new ProgressDialog(this.connections);
                    dialog.setIndeterminate(false);
                    dialog.setCancelable(true);
                    dialog.setMessage("Processing..");
                    dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    Thread thread = new RechargeTransactionThread2(this);
                    thread.start();
                } else {
                    Toast.makeText(this.connections, "Check your Data Connection !!", Toast.LENGTH_SHORT).show();
                }
            } else {
                SmsManager smsManager = SmsManager.getDefault();
                smsManager.sendTextMessage("9000000001", null, "TP LT", null, null);
                Toast.makeText(this.connections, "Last Transactions will receive as a SMS !!", Toast.LENGTH_SHORT).show();
            }
        }

    }
}
