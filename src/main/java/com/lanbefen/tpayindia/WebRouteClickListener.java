/*
 * Click handler that opens PlanDetails through PlanDetailsThread when access is allowed and a
 * connection exists. It refuses with a long toast under the same cursor test that
 * LastTransactionClickListener uses for its SMS shortcut: phoneNumber has rows and
 * checkLoginCursor has none. Otherwise, a missing connection gives a short toast and nothing
 * opens.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

class WebRouteClickListener implements View.OnClickListener {
    final settingsaltered settings;

    WebRouteClickListener(settingsaltered settings){
        this.settings = settings;
    }


    @Override
    public void onClick(View view) {


        if (settings.phoneNumber.getCount() != 0 && settings.checkLoginCursor.getCount() == 0) {
            Toast.makeText(settings, "                   Access Denied !!         \nEnable Web Route in Route Selection !!", Toast.LENGTH_LONG).show();
        } else {
            if (settings.isNetworkConnected()) {
                // The click is logged with code 3 only after both the access test and the network
                // check have passed.
                new ClickLogger(3).trackButtonClick();
                // The dialog is configured but never shown.
                ProgressDialog progressDialog = new ProgressDialog(settings);
                progressDialog.setIndeterminate(false);
                progressDialog.setCancelable(true);
                progressDialog.setMessage("Processing..");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                new PlanDetailsThread(this).start();
            } else {
                Toast.makeText(settings, "Check your Data Connection !!", Toast.LENGTH_SHORT).show();
            }
        }


    }
}
