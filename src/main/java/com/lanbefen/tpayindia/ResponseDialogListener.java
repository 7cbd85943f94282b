/*
 * OK handler for the activation response dialog: cancels ActivationRequestListener4's
 * progressDialog first, then the response dialog, which was built non-cancelable, so this click is
 * what closes it.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class ResponseDialogListener implements View.OnClickListener {
    final ActivationRequestListener4 parentListener;
    final Dialog responseDialog;
    ResponseDialogListener(ActivationRequestListener4 listener, Dialog dialog){
        parentListener = listener;
        responseDialog = dialog;
    }

    public void onClick(View v) {
        parentListener.progressDialog.cancel();
        responseDialog.cancel();
    }
}
