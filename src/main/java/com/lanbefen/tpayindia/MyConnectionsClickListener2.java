/*
 * Logs click id 6, shows a cancellable spinner and opens MyConnections through
 * MyConnectionsRedirectThread. There is no connectivity or cursor check before the redirect.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;

class MyConnectionsClickListener2 implements View.OnClickListener {
    final ExtraConnectionsAdd activity;

    MyConnectionsClickListener2(ExtraConnectionsAdd extraConnectionsAdd) {
        activity = extraConnectionsAdd;
    }

    @Override
    public void onClick(View view) {
        new ClickLogger(6).trackButtonClick();
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage("Processing..");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        new MyConnectionsRedirectThread(this).start();
    }
}
