/*
 * Handles the plan-details button. It applies the same access-denied rule as the other
 * MainActivity buttons, then a network check, then leaves the work to PlanDetailsThread3. Beyond
 * the denial rule it never looks at hackCheckCursor and never goes through Login.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

class PlanDetailsClickListener4 implements View.OnClickListener {
    final MainActivity activity;

    PlanDetailsClickListener4(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Access is denied only when tabCursor has rows and hackCheckCursor has none; counts 0 and
        // 0, or 2 and 1, both pass.
        if (activity.tabCursor.getCount() != 0 && activity.hackCheckCursor.getCount() == 0) {
            Toast.makeText(activity, "                   Access Denied !!         \nEnable Web Route in Route Selection !!", Toast.LENGTH_LONG).show();
        } else {
            if (activity.hasNetworkConnection()) {
                final ProgressDialog dialog = new ProgressDialog(activity);
                dialog.setIndeterminate(false);
                dialog.setCancelable(true);
                dialog.setMessage("Processing..");
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                Thread thread = new PlanDetailsThread3(this);
                thread.start();
            } else
                Toast.makeText(activity, "Check your Data Connection !!", Toast.LENGTH_SHORT).show();
        }
    }
}
