/*
 * Handles OK on the non-cancelable activation response dialog: cancels the progress dialog held in
 * the parent listener's dialog field, then the response dialog.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class AltResponseDialogListener implements View.OnClickListener {
    final AccountActivationClickListener parentListener;
    final Dialog responseDialog;

    AltResponseDialogListener(AccountActivationClickListener listener, Dialog dialog){
        parentListener = listener;
        responseDialog = dialog;
    }

    public void onClick(View v) {
        parentListener.dialog.cancel();
        responseDialog.cancel();
    }
}
