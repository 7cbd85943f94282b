/*
 * Logs click id 1 and starts MainRedirectThread to open MainActivity. It makes no connectivity or
 * cursor checks first.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;

class MainClickListener implements View.OnClickListener {
    final ExtraConnectionsAdd activity;

    MainClickListener(ExtraConnectionsAdd extraConnectionsAdd) {
        activity = extraConnectionsAdd;
    }

    @Override
    public void onClick(View view) {
        new ClickLogger(1).trackButtonClick();
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage("Processing..");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        new MainRedirectThread(this).start();

    }
}
