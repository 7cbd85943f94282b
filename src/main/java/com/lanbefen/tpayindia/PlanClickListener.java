/*
 * Handles the plan button on RechargeActivity. With a data connection, it logs click number 3,
 * shows a spinner and starts PlanDetailsThread6 to open PlanDetails; without one, it shows a short
 * toast and does nothing else.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

class PlanClickListener implements View.OnClickListener {

    final RechargeActivity activity;

    PlanClickListener(final RechargeActivity rechargeActivity) {
        activity = rechargeActivity;
    }

    @Override
    public void onClick(View view) {
        // The connectivity check comes first, so neither the click log nor the dialog happens
        // while offline.
        if (activity.isNetworkConnected()) {


            ClickLogger clickLogger = new ClickLogger(3);
            clickLogger.trackButtonClick();


            ProgressDialog dialog = new ProgressDialog(activity);
            dialog.setIndeterminate(false);
            dialog.setCancelable(true);
            dialog.setMessage("Processing..");
            dialog.setProgressStyle(dialog.STYLE_SPINNER);
            dialog.show();
            final Thread thread = new PlanDetailsThread6(this);
            thread.start();
        } else {

            Toast toast = Toast.makeText(activity,
                    "Check your Data Connection !!",
                    Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
