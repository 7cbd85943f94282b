/*
 * Starts MyNumbersThread for the my-numbers button with no route or network check. The thread
 * reaches MainActivity through this listener's activity field.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;

class MyNumbersClickListener implements View.OnClickListener {
    final MainActivity activity;

    MyNumbersClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setIndeterminate(false);
        dialog.setCancelable(true);
        dialog.setMessage("Processing..");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        Thread thread = new MyNumbersThread(this);
        thread.start();
    }
}
