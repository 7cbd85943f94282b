/*
 * Logs the click with ClickLogger and starts MainActivityThread3, which opens MainActivity for the
 * current rechargeSlot. No network or login check is made here, and MyActivity stays open.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;

class MainClickListener2 implements View.OnClickListener {
    MainClickListener2(MyActivity v) {
        activity = v;
    }

    public void onClick(View p1) {
        ClickLogger ma = new ClickLogger(1);
        ma.trackButtonClick();
        ProgressDialog loadingDialog =  new ProgressDialog(activity);
        loadingDialog.setIndeterminate(false);
        loadingDialog.setCancelable(true);
        loadingDialog.setMessage("Processing..");
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        new MainActivityThread3(this).start();


    }

    final MyActivity activity;
}
