/*
 * OK-button handler for the activation confirmation: it cancels the progress dialog held by its
 * ActivationRequestListener5 parent and then the non-cancelable confirmation dialog.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class CloseResponseListener implements View.OnClickListener {

    final ActivationRequestListener5 parent;
    final Dialog dialog;

    CloseResponseListener(ActivationRequestListener5 parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View arg0) {

        parent.progressDialog.cancel();

        dialog.cancel();
    }


            }
