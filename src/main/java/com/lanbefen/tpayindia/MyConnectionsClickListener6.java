/*
 * Logs the click and starts OpenMyConnectionsThread2 to open MyConnections; unlike the other
 * screen listeners, it makes no connection check first.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;

/**
 * Opens the My Connections screen.
 */
class MyConnectionsClickListener6 implements View.OnClickListener{
	final Verfication activity;
	MyConnectionsClickListener6(Verfication activity){
		this.activity = activity;
	}
	public void onClick(View v) {
		new ClickLogger(6).trackButtonClick();
		final ProgressDialog progress = new ProgressDialog(activity);
		progress.setIndeterminate(false);
		progress.setCancelable(true);
		progress.setMessage("Processing..");
		progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		
		// The thread opens the screen through this listener's activity field.
		new OpenMyConnectionsThread2(this).start();
	}
}
