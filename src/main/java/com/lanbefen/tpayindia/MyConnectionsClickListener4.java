/*
 * Opens MyConnections through MyConnectionsThread3 after logging the click, with no network or
 * login check.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;

class MyConnectionsClickListener4 implements View.OnClickListener {
    MyConnectionsClickListener4(MyActivity v) {
        activity = v;
    }


    public void onClick(View p1) {
        ClickLogger ma = new ClickLogger(6);
        ma.trackButtonClick();
        ProgressDialog loadingDialog =  new ProgressDialog(activity);
        loadingDialog.setIndeterminate(false);
        loadingDialog.setCancelable(true);
        loadingDialog.setMessage("Processing..");
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.show();
        // The dialog is dismissed once the opening thread has been started.
        new MyConnectionsThread3(this).start();
        // Thread.start returns without waiting for run, so this dismiss may happen before
        // MyConnections appears.
        loadingDialog.dismiss();

    }

    final MyActivity activity;
}
