/*
 * Decides how recent transactions are shown from MainActivity. When tabCursor has rows and
 * hackCheckCursor is empty, it sends a fixed SMS request. When both are empty, it logs the click
 * and goes to Login on the UI thread. When hackCheckCursor has rows, it queries customer2 again:
 * with no rows and a network it starts TransactionThread, and with rows it sends the SMS request.
 * Sending the SMS needs the platform's send-SMS permission.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Toast;

class TransactionClickListener2 implements View.OnClickListener {
    final MainActivity activity;

    TransactionClickListener2(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // The same test that refuses access in the other listeners chooses the SMS route here.
        if (activity.tabCursor.getCount() != 0 && activity.hackCheckCursor.getCount() == 0) {
            SmsManager sms = SmsManager.getDefault();
            sms.sendTextMessage("9000012345", null, "TP LT", null, null);
            Toast.makeText(activity, "Last Transactions will receive as a SMS !!", Toast.LENGTH_SHORT).show();
        } else if (activity.hackCheckCursor.getCount() == 0) {
            // Only the Login path needs the network check; the SMS routes skip it.
            if (activity.hasNetworkConnection()) {
                // ClickLogger records the click on this path, where the thread classes use the
                // activity's tracker instead.
                ClickLogger myLog = new ClickLogger(1);
                myLog.trackButtonClick();
				/*---displays progress dialog while loading other views---*/
                final ProgressDialog dialog = new ProgressDialog(activity);
                dialog.setIndeterminate(false);
                dialog.setCancelable(true);
                dialog.setMessage("Processing..");
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.show();
				/*---intent to activate Login activity for Transactions---*/
                Intent intent = new Intent(activity, Login.class);
				/*--finding which is selected from the tab--*/
                if (activity.selectedIndex == 0) MainActivity.selectedTab = "1";
                // Only indices 0..2 are mapped, so index 3 leaves selectedTab unchanged; for
                // example, a "4" set by another button stays.
                if (activity.selectedIndex == 1) MainActivity.selectedTab = "2";
                if (activity.selectedIndex == 2) MainActivity.selectedTab = "3";
                intent.putExtra("setId", MainActivity.selectedTab);
                intent.putExtra("planid", "Transactions");
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
                // pinMode is set to 1 before finish, as on the other Login routes.
                MainActivity.pinMode = 1;
                activity.finish();
            } else
                Toast.makeText(activity, "Check your Data Connection !!", Toast.LENGTH_SHORT).show();
        } else {
            // The fresh cursor replaces activity.tabCursor, so later clicks and other listeners
            // see the new customer2 count.
            activity.tabCursor = activity.database.query("customer2", new String[]{"serviceoption"}, null, null, null, null, null);
            activity.tabCursor.moveToFirst();
            // No serviceoption row leads to the web route, which needs a connection; any row leads
            // to the SMS request.
            if (activity.tabCursor.getCount() == 0) {
                if (activity.hasNetworkConnection()) {
					/*---displays progress dialog while loading other views---*/
                    final ProgressDialog dialog = new ProgressDialog(activity);
                    dialog.setIndeterminate(false);
                    dialog.setCancelable(true);
                    dialog.setMessage("Processing..");
                    dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    dialog.show();
                    Thread thread = new TransactionThread(this);
                    thread.start();
                    // cancel runs right after start, without waiting for the thread to finish.
                    dialog.cancel();
                }
                else
                    Toast.makeText(activity, "Check your Data Connection !!", Toast.LENGTH_SHORT).show();
            } else {
                // This is the same fixed request as the first branch, so both SMS routes behave
                // the same.
                SmsManager sms = SmsManager.getDefault();
                sms.sendTextMessage("9000012345", null, "TP LT", null, null);
                Toast.makeText(activity, "Last Transactions will receive as a SMS !!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
