/*
 * Cancels the one dialog given at construction whenever the view it is attached to is clicked;
 * repeated clicks call cancel() on that same dialog again.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener2 implements View.OnClickListener {
    final RechargeActivity2 parentFragment;
    final Dialog dialog;

    DismissDialogListener2(
        RechargeActivity2 fragment,
        Dialog dialog)
    {
        parentFragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View clickedView) {
        dialog.cancel();
    }

}
