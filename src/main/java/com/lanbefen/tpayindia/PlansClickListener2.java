/*
 * Opens plan details. Without a data connection it shows a toast; otherwise it logs the click and
 * starts PlanDetailsThread4, which passes rechargeSlot to PlanDetails as "id". checkLoginCursor is
 * not consulted, so both login states follow the same path.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

class PlansClickListener2 implements View.OnClickListener {
    PlansClickListener2(MyActivity v) {
        activity = v;
    }

    public void onClick(View p1) {
        if(activity.isNetworkAvailable()) {
            ClickLogger ma = new ClickLogger(3);
            ma.trackButtonClick();
            ProgressDialog loadingDialog =  new ProgressDialog(activity);
            loadingDialog.setIndeterminate(false);
            loadingDialog.setCancelable(true);
            loadingDialog.setMessage("Processing..");
            loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            new PlanDetailsThread4(PlansClickListener2.this).start();

        }
        else {
            Toast.makeText(activity,"Check your Data Connection !!",Toast.LENGTH_SHORT).show();
        }
    }

    final MyActivity activity;
}
