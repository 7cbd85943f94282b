/*
 * A click cancels the given dialog and then the progress dialog passed with it, closing both in
 * one tap.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

class CancelDialogsListener2 implements View.OnClickListener
{
    final RechargeClickListener owner;
    final Dialog dialog;
    final ProgressDialog progressDialog;
    
    /**
     * The constructor stores the owning RechargeClickListener and the two dialogs this handler
     * later cancels.
     */
    CancelDialogsListener2( RechargeClickListener owner, Dialog dialog, ProgressDialog progressDialog )
    {
        this.owner = owner;
        this.dialog = dialog;
        this.progressDialog = progressDialog;
    }
    @Override
    public void onClick(View arg0) 
    {
        dialog.cancel();
        progressDialog.cancel();
    }
}
