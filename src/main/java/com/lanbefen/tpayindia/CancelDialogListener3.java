/*
 * Click handler that only cancels the dialog it was built with. The PageHelper reference is stored
 * but never read here.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener3 implements View.OnClickListener {
    final PageHelper helper;
    final Dialog dialog;

    CancelDialogListener3(PageHelper helper, Dialog dialog) {
        this.helper = helper;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.cancel();
    }
}
