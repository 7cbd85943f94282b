/*
 * Click handler that cancels the dialog given at construction. The helper field is kept but unused
 * here.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener5 implements View.OnClickListener {
    final PageHelper helper;
    final Dialog cancelDialog;

    DismissDialogListener5(PageHelper helper, Dialog cancelDialog) {
        this.helper = helper;
        this.cancelDialog = cancelDialog;
    }

    @Override
    public void onClick(View view) {
        this.cancelDialog.cancel();
    }
}
