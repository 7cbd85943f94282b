/*
 * Click handler that cancels the dialog it was given at construction. The click never reads the
 * settings reference.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener5 implements View.OnClickListener {
    final settingsaltered settings;
    final Dialog dialog;


    DialogCancelListener5( settingsaltered settings, Dialog dialog){

        this.settings = settings;
        this.dialog = dialog;

    }




    @Override
    public void onClick(View view) {

        dialog.cancel();

    }
}
