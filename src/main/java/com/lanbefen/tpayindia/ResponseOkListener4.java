/*
 * This is the OK handler for the response dialog of ActivationRequestListener3; it closes the
 * parent's progress dialog and then the response dialog.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class ResponseOkListener4 implements View.OnClickListener
{
    final ActivationRequestListener3 parent;
    final Dialog dialog;
    
    ResponseOkListener4( ActivationRequestListener3 parent, Dialog dialog )
    {
        this.parent = parent;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View arg0) 
    {
        parent.progressDialog.cancel();
        dialog.cancel();
    }
}
