/*
 * Click handler that shows a dialog built elsewhere, so every click reuses the same dialog
 * instance.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class ShowDialogClickListener implements View.OnClickListener {
    final Dialog dialog;
    final RechargeScreen2 activity;

    ShowDialogClickListener(RechargeScreen2 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.show();
    }
}
