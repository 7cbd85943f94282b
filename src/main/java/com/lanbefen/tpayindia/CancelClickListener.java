/*
 * Cancel handler that closes the dialog it was given and then the progress dialog held by the
 * RechargeConfirmTask, so neither stays on screen.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final RechargeConfirmTask screen;
    final Dialog dialog;

    CancelClickListener(RechargeConfirmTask screen, Dialog dialog) {
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
        screen.progressDialog.cancel();
    }
}
