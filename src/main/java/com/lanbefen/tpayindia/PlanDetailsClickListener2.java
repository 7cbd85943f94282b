/*
 * Handles the plan-details button. It uses the same access check as the other buttons, then logs
 * click id 3 and opens PlanDetails through PlanDetailsRedirectThread when a network is available.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

class PlanDetailsClickListener2 implements View.OnClickListener {
    final ExtraConnectionsAdd activity;

    PlanDetailsClickListener2(ExtraConnectionsAdd extraConnectionsAdd) {
        activity = extraConnectionsAdd;
    }

    @Override
    public void onClick(View view) {

        if (activity.spareCursor.getCount() != 0 && activity.userCursor.getCount() == 0) {
            Toast.makeText(activity,
                    "                   Access Denied !!         \n" +
                            "Enable Web Route in Route Selection !!", Toast.LENGTH_LONG).show();
        } else {
            // Unlike the add-money and plans buttons, the number of rows in userCursor does not
            // change the destination here.
            if (activity.isNetworkAvailable()) {
                new ClickLogger(3).trackButtonClick();
                ProgressDialog progressDialog = new ProgressDialog(activity);
                progressDialog.setIndeterminate(false);
                progressDialog.setCancelable(true);
                progressDialog.setMessage("Processing..");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                new PlanDetailsRedirectThread(this).start();
            } else {
                Toast.makeText(activity,
                        "Check your Data Connection !!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
