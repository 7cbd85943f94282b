/*
 * OK button of the activation response dialog. It cancels the progress dialog held by the
 * DirectActivationConfirm that built it, then the response dialog itself.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class ResponseOkClickListener4 implements View.OnClickListener {
    final Dialog dialog;
    final DirectActivationConfirm parent;

    ResponseOkClickListener4(DirectActivationConfirm parent,
            Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.parent.progressDialog.cancel();
        this.dialog.cancel();
    }
}
