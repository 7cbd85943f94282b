/*
 * A click handler shows the dialog it was given, the same instance on every click, for a
 * DthRechargeFragment owner.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class ShowDialogListener implements View.OnClickListener
{
    final DthRechargeFragment owner;
    final Dialog dialog;
    
    ShowDialogListener( DthRechargeFragment owner, Dialog dialog )
    {
        this.owner = owner;
        this.dialog  =dialog;
    }
    
    @Override
    public void onClick( View v )
    {
        dialog.show();
    }
}
