/*
 * Routes the add-money button on ExtraConnectionsAdd using two of the activity's cursors and the
 * network state. When spareCursor has rows and userCursor is empty, the click is refused with an
 * access-denied toast. Otherwise, with a network, an empty userCursor leads to Login through
 * AddMoneyLoginThread, and a non-empty one leads to AddMoneyInterface through
 * AddMoneyRedirectThread. Both cursors must be open before the first click.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

class AddMoneyClickListener5 implements View.OnClickListener {
    final ExtraConnectionsAdd activity;

    AddMoneyClickListener5(ExtraConnectionsAdd extraConnectionsAdd) {
        activity = extraConnectionsAdd;
    }

    @Override
    public void onClick(View view) {

        // This test runs before the network check, so the denial toast appears even when offline.
        if (activity.spareCursor.getCount() != 0 && activity.userCursor.getCount() == 0) {
            Toast.makeText(activity,
                    "                   Access Denied !!         \n" +
                            "Enable Web Route in Route Selection !!", Toast.LENGTH_LONG).show();
        } else {
            if (activity.isNetworkAvailable()) {
                // Both branches log click id 5 and pass this listener to the thread, which reaches
                // the activity through the listener's activity field.
                if (activity.userCursor.getCount() == 0) {
                    new ClickLogger(5).trackButtonClick();
                    ProgressDialog progressDialog = new ProgressDialog(activity);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setCancelable(true);
                    progressDialog.setMessage("Processing..");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.show();
                    new AddMoneyLoginThread(this).start();

                } else {
                    new ClickLogger(5).trackButtonClick();
                    ProgressDialog progressDialog = new ProgressDialog(activity);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setCancelable(true);
                    progressDialog.setMessage("Processing..");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    new AddMoneyRedirectThread(this).start();

                }
            } else {
                Toast.makeText(activity,
                        "Check your Data Connection !!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
