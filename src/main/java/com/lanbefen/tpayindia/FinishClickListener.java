/*
 * Closes the Settings activity it was built with each time the bound view is clicked, without any
 * checks.
 */
package com.lanbefen.tpayindia;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final Settings activity;

    FinishClickListener(Settings settings) {
        this.activity = settings;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.activity.finish();
    }
}
