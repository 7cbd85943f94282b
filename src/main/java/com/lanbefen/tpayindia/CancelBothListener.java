/*
 * On click, cancels the account dialog and then the progress dialog given at construction, closing
 * both with one tap; both references must be non-null since neither is checked.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

class CancelBothListener implements View.OnClickListener {
    final RechargeActivity2 parentFragment;
    final Dialog accountDialog;
    final ProgressDialog progressDialog;

    CancelBothListener(
            RechargeActivity2 fragment,
            Dialog dialog,
            ProgressDialog progress)
    {
        parentFragment = fragment;
        accountDialog = dialog;
        progressDialog = progress;
    }

    @Override
    public void onClick(View clickedView) {
        accountDialog.cancel();
        progressDialog.cancel();
    }
}
