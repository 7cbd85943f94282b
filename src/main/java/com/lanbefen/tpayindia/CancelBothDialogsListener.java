/*
 * Click handler that closes two dialogs in one step: it cancels the given dialog and then the
 * given progress dialog, so a single button press clears both from the screen.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

class CancelBothDialogsListener implements View.OnClickListener 
{

	final Dialog dialog;
	final ProgressDialog progressDialog;
	final RechargeScreen2 activity;
	
	CancelBothDialogsListener(final RechargeScreen2 activity
								, final Dialog dialog, final ProgressDialog progressDialog)
	{
		this.activity = activity;
		this.dialog = dialog;
		this.progressDialog = progressDialog;
	}
	
	@Override
	public void onClick(View v) 
	{
		dialog.cancel();
		progressDialog.cancel();
		
	}
}
