/*
 * Click handler that cancels a dialog and then a progress dialog together; it behaves like
 * CancelBothDialogsListener and takes the same three constructor arguments in the same order.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

class DismissDialogsListener2 implements View.OnClickListener 
{

	final RechargeScreen2 activity;
	final Dialog dialog;
	final ProgressDialog progressDialog;
	
	DismissDialogsListener2(final RechargeScreen2 activity, final Dialog dialog
								, final ProgressDialog progressDialog) 
	{
		this.activity = activity;
		this.dialog = dialog;
		this.progressDialog = progressDialog;
		
	}

	@Override
	public void onClick(View view) 
	{
		dialog.cancel();
		progressDialog.cancel();
	}
	
}
