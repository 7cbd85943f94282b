/*
 * Handles a click by logging it, showing a cancelable spinner dialog and starting
 * MyConnectionsThread4, which opens the connections screen.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;

class MyConnectionsClickListener5 implements View.OnClickListener {

    final RechargeActivity activity;
    ProgressDialog dialog;

    MyConnectionsClickListener5(final RechargeActivity rechargeActivity) {
        activity = rechargeActivity;
    }

    @Override
    public void onClick(View view) {


        ClickLogger clickLogger = new ClickLogger(6);
        clickLogger.trackButtonClick();


        // Kept in a field because the started thread dismisses this dialog once it has launched
        // the next activity.
        dialog = new ProgressDialog(activity);
        dialog.setIndeterminate(false);
        dialog.setCancelable(true);
        dialog.setMessage("Processing..");
        dialog.setProgressStyle(dialog.STYLE_SPINNER);
        dialog.show();
        final Thread thread = new MyConnectionsThread4(this);
        thread.start();
    }
}
