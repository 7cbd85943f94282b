/*
 * On click, finishes the MainActivity it was built with; nothing is saved first.
 */
package com.lanbefen.tpayindia;

import android.view.View;

/**
 * Exit on the unlock dialog: leaves the locked app.
 */
class PinExitClickListener implements View.OnClickListener {
    final MainActivity activity;

    PinExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
