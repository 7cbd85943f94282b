package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener6 implements View.OnClickListener {
    final PageHelper helper;
    final Dialog dialog;

    DismissDialogListener6(PageHelper helper, Dialog dialog) {
        this.helper = helper;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.cancel();
    }
}
