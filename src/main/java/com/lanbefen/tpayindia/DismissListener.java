/*
 * A click handler cancels the single dialog it was given; the owner reference is stored with it.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class DismissListener implements View.OnClickListener
{
    final RechargeClickListener owner;
    final Dialog dialog;
    
    DismissListener( RechargeClickListener owner, Dialog dialog )
    {
        this.owner = owner;
        this.dialog  =dialog;
    }
    
    @Override
    public void onClick( View v )
    {
        dialog.cancel();
    }
}
