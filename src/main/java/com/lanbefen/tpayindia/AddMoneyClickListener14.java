/*
 * Handles a click on the Add Money control: with a data connection it logs the click and starts
 * OpenAddMoneyThread to open AddMoneyInterface, and without one it only shows a toast.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

/**
 * Opens the Add Money screen.
 */
class AddMoneyClickListener14 implements View.OnClickListener{
	final Verfication activity;
	AddMoneyClickListener14(Verfication activity){
		this.activity = activity;
	}
	public void onClick(View v) {
		if(activity.isConnected()){
			new ClickLogger(5).trackButtonClick();
			final ProgressDialog progress = new ProgressDialog(activity);
			progress.setIndeterminate(false);
			progress.setCancelable(true);
			progress.setMessage("Processing..");
			progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);

			// Navigation runs on its own thread, which reaches the activity through this
			// listener's activity field.
			new OpenAddMoneyThread(this).start();
		}else
			Toast.makeText(activity, "Check your Data Connection !!", Toast.LENGTH_SHORT).show();
	}
}
