/*
 * Closes the dialog it was built with when its view is clicked. It uses cancel() rather than
 * dismiss(), so any cancel listener set on that dialog runs first.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class CancelDialogClickListener8 implements View.OnClickListener {
    final MenuItemClickListener listener;
    final Dialog dialog;

    CancelDialogClickListener8(MenuItemClickListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.cancel();
    }
}
