/*
 * Click handler that cancels the given dialog first and then the given progress dialog. The
 * fragment reference is stored but not read here.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

class CancelDialogsListener implements View.OnClickListener
{
	final DthRechargeFragment activity;
	final Dialog dialog;
	final ProgressDialog progressDialog;
        CancelDialogsListener(DthRechargeFragment screen, Dialog targetDialog, ProgressDialog progress) 
	{
		activity = screen;
		dialog = targetDialog;
		progressDialog = progress;			
	}
    public void onClick(View v) 
    {
         // Both dialogs were given in the constructor; neither is checked for null.
         dialog.cancel();
         progressDialog.cancel();
    }
}
