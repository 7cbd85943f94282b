/*
 * OK handler of the activation response dialog. It cancels the RechargeConfirmTask progress
 * dialog, reached through the activation listener, and then the non-cancellable response dialog.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class ResponseOkClickListener implements View.OnClickListener {
    final ActivationEmailClickListener activationListener;
    final Dialog dialog;

    ResponseOkClickListener(ActivationEmailClickListener activationListener, Dialog dialog) {
        this.activationListener = activationListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activationListener.screen.progressDialog.cancel();
        dialog.cancel();
    }
}
