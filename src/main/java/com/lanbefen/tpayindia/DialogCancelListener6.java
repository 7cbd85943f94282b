/*
 * Cancels the held dialog on click, which also fires any cancel listener registered on that
 * dialog, unlike dismiss().
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener6 implements View.OnClickListener {

    final Login login;
    final Dialog deleteAlert;

    DialogCancelListener6(Login login, Dialog dialog) {
        this.login = login;
        deleteAlert = dialog;
    }

    public void onClick(View view) {
        deleteAlert.cancel();
    }
}
