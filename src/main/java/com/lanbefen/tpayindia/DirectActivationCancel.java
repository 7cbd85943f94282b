/*
 * Cancel action for the activation email dialog. It dismisses that dialog and also the progress
 * dialog passed in with it, so neither stays on screen after the user backs out.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

class DirectActivationCancel implements View.OnClickListener {
    final Dialog dialog;
    final RechargeClickListener5 form;
    final ProgressDialog progressDialog;

    DirectActivationCancel(RechargeClickListener5 form,
            Dialog dialog, ProgressDialog progressDialog) {
        this.form = form;
        this.dialog = dialog;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.cancel();
        this.progressDialog.cancel();
    }
}
