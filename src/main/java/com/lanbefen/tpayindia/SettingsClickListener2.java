/*
 * Handles the settings button. It refuses with a toast when tabCursor has rows and hackCheckCursor
 * is empty. Otherwise an empty hackCheckCursor sends the user through SettingsLoginThread to
 * Login, and a non-empty one through SettingsVerificationThread to Verfication. Neither path
 * checks the network.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

class SettingsClickListener2 implements View.OnClickListener {
    final MainActivity activity;

    SettingsClickListener2(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (activity.tabCursor.getCount() != 0 && activity.hackCheckCursor.getCount() == 0) {
            Toast.makeText(activity, "                   Access Denied !!         \nEnable Web Route in Route Selection !!", Toast.LENGTH_LONG).show();
        } else if (activity.hackCheckCursor.getCount() == 0) {
			/*---displays progress dialog while loading other views---*/
            final ProgressDialog dialog = new ProgressDialog(activity);
            dialog.setIndeterminate(false);
            dialog.setCancelable(true);
            dialog.setMessage("Processing..");
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.show();
            // Reached only when the denial test failed and hackCheckCursor is empty, so tabCursor
            // is empty too; for example, counts 0 and 0.
            Thread thread = new SettingsLoginThread(this);
            thread.start();
        } else {
            final ProgressDialog dialog = new ProgressDialog(activity);
            dialog.setIndeterminate(false);
            dialog.setCancelable(true);
            dialog.setMessage("Processing..");
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            Thread thread = new SettingsVerificationThread(this);
            thread.start();
        }
    }
}
