/*
 * This is the OK handler of the response dialog built by ActivationRequestAltListener; it cancels
 * that listener's progress dialog, then the response dialog.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class ResponseOkAltListener implements View.OnClickListener
{
    final ActivationRequestAltListener parent;
    final Dialog dialog;
    ResponseOkAltListener( ActivationRequestAltListener parent, Dialog dialog )
    {
        this.parent = parent;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) 
    {
        parent.progressDialog.cancel();
        dialog.cancel();
    }
}
