/*
 * Click handler that closes the one dialog it was built with by cancelling it, which also fires
 * any cancel listener attached.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener8 implements View.OnClickListener {

    final RechargeScreen2 owner;
    final Dialog dialog;

    DialogCancelListener8(RechargeScreen2 owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View arg0) {

        dialog.cancel();
    }


}
