/*
 * Logs click code 1 and prepares a spinner dialog. It then hands navigation to MainActivityThread,
 * which opens MainActivity with a setId chosen from the static page and plan values.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;

class MainActivityClickListener implements android.view.View.OnClickListener {
	final settingsaltered activity;

	MainActivityClickListener(settingsaltered settings1){
		super();
		activity=settings1;
	}

	public void onClick(View view){
		new ClickLogger(1).trackButtonClick();
		ProgressDialog progressdialog=new ProgressDialog(activity);
		progressdialog.setIndeterminate(false);
		progressdialog.setCancelable(true);
		progressdialog.setMessage("Processing..");
		progressdialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

		new MainActivityThread(MainActivityClickListener.this).start();
	}

}
