/*
 * On click, records the press through ClickLogger(6) and starts an OpenConnectionsThread, which
 * opens MyConnections from transactionActivity.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;

class StartTransactionListener implements View.OnClickListener{
	
	RechargeTransaction transactionActivity;
	
	StartTransactionListener(RechargeTransaction transactionActivity){
		this.transactionActivity =  transactionActivity;
	}
	
	@Override
	public void onClick(View v) {
		
		ProgressDialog progressDialog = new ProgressDialog(transactionActivity);
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(true);
		progressDialog.setMessage("Processing..");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		ClickLogger track=new ClickLogger(6);
		track.trackButtonClick();
		// The thread reaches the activity through this listener's transactionActivity field, so
		// that field must be set when the click arrives.
		new OpenConnectionsThread(this).start();
	}

}
