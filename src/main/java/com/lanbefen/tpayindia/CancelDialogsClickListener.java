/*
 * One tap closes both the content dialog and the progress dialog held here.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

class CancelDialogsClickListener implements View.OnClickListener {

	final RechargeActivity2 owner;
	final Dialog contentDialog;
	final ProgressDialog progressDialog;

	CancelDialogsClickListener(RechargeActivity2 rechargeActivity2,
			Dialog dialog, ProgressDialog progressDialog1) {
		owner = rechargeActivity2;
		contentDialog = dialog;
		progressDialog = progressDialog1;
	}

	@Override
	public void onClick(View v) {
		contentDialog.cancel();
		progressDialog.cancel();
	}
}
