/*
 * Click handler for the OK button of the support response dialog that closes the progress dialog
 * and the response dialog together.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.View.OnClickListener;

class DismissDialogsListener implements OnClickListener {
	
	final SupportTicketListener outer;
	final ProgressDialog progressDialog; 
	final Dialog responseDialog;
	
	DismissDialogsListener(SupportTicketListener parent,
			ProgressDialog progressDialog, Dialog responseDialog) {
		
		this.outer = parent;
		this.progressDialog = progressDialog;
		this.responseDialog = responseDialog;
		
	}

	@Override
	public void onClick(View v) {
		
		// The progress dialog opened for the ticket stays visible until this click, so it is
		// cancelled along with the response dialog it sits behind.
		progressDialog.cancel();
		responseDialog.cancel();
		
	}

}
