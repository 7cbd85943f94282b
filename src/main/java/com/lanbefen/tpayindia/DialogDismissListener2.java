/*
 * Closes two things with one click: first the dialog, then the progress dialog, both supplied by
 * RechargeClickListener2 when this listener is constructed.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

class DialogDismissListener2 implements View.OnClickListener {

	final Dialog dialog2;
	final ProgressDialog progressDialog1;
	final RechargeClickListener2 rechargeListener;
	DialogDismissListener2(RechargeClickListener2 rechargeclicklistener2, Dialog dialog1, ProgressDialog progressdialog)
    {
		rechargeListener = rechargeclicklistener2;
		dialog2 = dialog1;
		progressDialog1 = progressdialog;
       
    }
	
	public void onClick(View v) {
		
		// cancel() on an already closed dialog has no visible effect, so a second click does no
		// harm.
		dialog2.cancel();
		progressDialog1.cancel();
	
		
	}

}
