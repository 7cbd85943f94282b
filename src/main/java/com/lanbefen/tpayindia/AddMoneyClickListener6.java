/*
 * Handles a click on the add-money control. When the activity reports a connection, it starts a
 * PlanDetailsTrackingThread that is handed this listener; otherwise it shows a short toast asking
 * the user to check their data connection.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

class AddMoneyClickListener6 implements View.OnClickListener {

    final AddMoneyInterface activity;

    AddMoneyClickListener6(AddMoneyInterface addmoneyinterface) {
        activity = addmoneyinterface;
    }

    public void onClick(View view) {
        // The connection check comes first, so no thread is started while offline.
        if (activity.isOnline()) {
            ProgressDialog dialog = new ProgressDialog(activity);
            dialog.setIndeterminate(false);
            dialog.setCancelable(true);
            dialog.setMessage("Processing..");
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            (new PlanDetailsTrackingThread(this)).start();
        } else {
            Toast.makeText(activity, "Check your Data Connection!!", Toast.LENGTH_SHORT).show();
        }
    }
}
