/*
 * OK-button handler for the confirmation opened by SendActivationListener: it first cancels that
 * listener's progress dialog, then the non-cancelable confirmation itself.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class DismissResponseListener implements View.OnClickListener {

    final SendActivationListener parent;
    final Dialog dialog;

    DismissResponseListener(SendActivationListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View arg0) {

        parent.progressDialog.cancel();

        dialog.cancel();
    }

}
