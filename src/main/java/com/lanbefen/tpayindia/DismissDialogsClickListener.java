/*
 * When clicked, cancels the dialog and then the separate ProgressDialog passed in at construction,
 * so one button closes both.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

class DismissDialogsClickListener implements View.OnClickListener {
    final RechargeActivity2 screen;
    final Dialog dialog;
    final ProgressDialog progressDialog;

    DismissDialogsClickListener(RechargeActivity2 screen, Dialog dialog, ProgressDialog progressDialog) {
        this.screen = screen;
        this.dialog = dialog;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
        progressDialog.cancel();
    }
}
