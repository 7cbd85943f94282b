/*
 * OK button handler for the response dialog built by SpecialOfferClickListener. One tap cancels
 * both the "Processing.." progress dialog and the response dialog.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

class ResponseOkListener7 implements android.widget.Button.OnClickListener {
    final SpecialOfferClickListener off;
    final ProgressDialog dialog;
    final Dialog dialog1;
    ResponseOkListener7(SpecialOfferClickListener s ,ProgressDialog dialog, Dialog dialog1) {
        this.off=s;
        this.dialog=dialog;
        this.dialog1=dialog1;
    }
    public void onClick(View v) {
        dialog.cancel();
        dialog1.cancel();

    }
}
