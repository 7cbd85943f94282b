/*
 * Click handler that cancels the given dialog and then its progress dialog; both must be non-null,
 * and the fragment reference is kept but never read.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

class DialogCancelListenerAlt implements View.OnClickListener { 



final DthRechargeFragment screen;
Dialog dialog;
ProgressDialog progressDialog;
	DialogCancelListenerAlt(DthRechargeFragment fragment,Dialog dialog,ProgressDialog progressDialog)
	{
	screen = fragment;
	this.dialog = dialog;
	this.progressDialog = progressDialog;
	}


	@Override
	public void onClick(View arg0) {
	    dialog.cancel();
	    progressDialog.cancel();
	}
	
}
