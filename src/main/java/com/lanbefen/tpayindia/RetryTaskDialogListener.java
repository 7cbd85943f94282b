/*
 * Dialog button handler that starts a new RechargeTask2 for the screen, whichever button was
 * pressed, passing no parameters.
 */
package com.lanbefen.tpayindia;

import android.content.DialogInterface;

class RetryTaskDialogListener implements DialogInterface.OnClickListener {
    final RechargeScreen2 screen;

    RetryTaskDialogListener(RechargeScreen2 screen) {
        this.screen = screen;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        new RechargeTask2(this.screen).execute(new String[0]);
    }
}
