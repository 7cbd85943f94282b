/*
 * A click handler cancels the given dialog first and then its companion progress dialog, so both
 * disappear together.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

class DismissBothListener implements View.OnClickListener
{
    final RechargeClickListener owner;
    final Dialog dialog;
    final ProgressDialog progressDialog;
    
    /**
     * The constructor only keeps references: the owner plus the two dialogs to close on click.
     */
    DismissBothListener( RechargeClickListener owner, Dialog dialog, ProgressDialog progressDialog )
    {
        this.owner = owner;
        this.dialog  =dialog;
        this.progressDialog = progressDialog;
    }
    
    @Override
    public void onClick( View v)
    {
        dialog.cancel();
        progressDialog.cancel();
    }
}
