/*
 * Click handler that closes a dialog and its progress dialog together, cancelling the dialog
 * first; both must be non-null, and the fragment reference is only stored.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

class DialogCancelListener2 implements View.OnClickListener {



final DthRechargeFragment screen;
Dialog dialog;
ProgressDialog progressDialog;
	DialogCancelListener2(DthRechargeFragment fragment,Dialog dialog,ProgressDialog progressDialog)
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
