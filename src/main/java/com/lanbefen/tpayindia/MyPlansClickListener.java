/*
 * Routes the plans button with the same gating as the add-money button, but logs click id 4. When
 * spareCursor has rows and userCursor is empty, the click is refused. Otherwise, with a network,
 * an empty userCursor leads to Login through LoginFromPlansThread, and a non-empty one leads to
 * Verfication through VerificationRedirectThread2. Both cursors must be open before a click.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

class MyPlansClickListener implements View.OnClickListener {
    final ExtraConnectionsAdd activity;

    MyPlansClickListener(ExtraConnectionsAdd extraConnectionsAdd) {
        activity = extraConnectionsAdd;
    }

    @Override
    public void onClick(View view) {

        // This access test runs before the network check, so the denial toast appears even when
        // offline.
        if (activity.spareCursor.getCount() != 0 && activity.userCursor.getCount() == 0) {
            Toast.makeText(activity,
                    "                   Access Denied !!         \n" +
                            "Enable Web Route in Route Selection !!", Toast.LENGTH_LONG).show();
        } else {
            if (activity.isNetworkAvailable()) {
                // Example: userCursor with 0 rows goes to Login; with 1 or more rows it goes to
                // Verfication.
                if (activity.userCursor.getCount() == 0) {
                    new ClickLogger(4).trackButtonClick();
                    ProgressDialog progressDialog = new ProgressDialog(activity);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setCancelable(true);
                    progressDialog.setMessage("Processing..");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.show();
                    new LoginFromPlansThread(this).start();

                } else {
                    new ClickLogger(4).trackButtonClick();
                    ProgressDialog progressDialog = new ProgressDialog(activity);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setCancelable(true);
                    progressDialog.setMessage("Processing..");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    new VerificationRedirectThread2(this).start();

                }
            } else {
                Toast.makeText(activity,
                        "Check your Data Connection!!", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
