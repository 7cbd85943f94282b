/*
 * Logs click code 6, prepares a spinner dialog and starts MyConnectionsThread, which performs the
 * navigation to MyConnections.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;

class MyConnectionsClickListener implements android.view.View.OnClickListener {
	final settingsaltered activity;

	MyConnectionsClickListener(settingsaltered settings1){
		super();
		activity=settings1;
	}

	public void onClick(View view){
		new ClickLogger(6).trackButtonClick();
		ProgressDialog progressdialog=new ProgressDialog(activity);
		progressdialog.setIndeterminate(false);
		progressdialog.setCancelable(true);
		progressdialog.setMessage("Processing..");
		progressdialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

		// The thread receives this listener and reaches the settings activity through its activity
		// field.
		new MyConnectionsThread(MyConnectionsClickListener.this).start();
	}
}
