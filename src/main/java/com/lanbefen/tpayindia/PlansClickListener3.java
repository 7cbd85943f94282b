/*
 * Routes the plans action from MyConnections. It refuses with a toast when customer2 has rows but
 * checklogin has none, and shows a connection toast when offline. Otherwise it logs the click with
 * ClickLogger(4) and starts LoginForPlansThread when there is no login, or VerificationThread3
 * when there is one.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

class PlansClickListener3 implements View.OnClickListener {
    final MyConnections connections;

    PlansClickListener3(MyConnections connections) {
        this.connections = connections;
    }

    @Override
    public void onClick(View view) {
        // This check comes first, so the refusal applies even when the device is offline.
        if (this.connections.pendingCursor.getCount() != 0 && this.connections.userCursor.getCount() == 0) {
            Toast.makeText(this.connections, "                   Access Denied !!         \nEnable Web Route in Route Selection !!", Toast.LENGTH_LONG).show();
        } else if (this.connections.isNetworkAvailable()) {
            // The checklogin row count decides the destination. Zero rows goes through Login with
            // planid "MyPlans1"; any row goes straight to Verfication.
            if (this.connections.userCursor.getCount() == 0) {
                (new ClickLogger(4)).trackButtonClick();
                ProgressDialog dialog = new ProgressDialog(this.connections);
                dialog.setIndeterminate(false);
                dialog.setCancelable(true);
                dialog.setMessage("Processing..");
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.show();
                Thread thread = new LoginForPlansThread(this);
                thread.start();
            } else {
                (new ClickLogger(4)).trackButtonClick();
                ProgressDialog dialog = new ProgressDialog(this.connections);
                dialog.setIndeterminate(false);
                dialog.setCancelable(true);
                dialog.setMessage("Processing..");
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                Thread thread = new VerificationThread3(this);
                thread.start();
            }
        } else {
            Toast.makeText(this.connections, "Check your Data Connection !!", Toast.LENGTH_SHORT).show();
        }

    }
}
