/*
 * Click handler that logs the click through ClickLogger with the value 6 and shows a spinner-style
 * progress dialog over the activity. It then starts OpenMyConnectionsDelayThread to open
 * MyConnections.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;

class ConnectionsClickListener2 implements View.OnClickListener {
	final RemoveChoiceConnections parent;

	ConnectionsClickListener2(RemoveChoiceConnections parent) {
		this.parent = parent;
	}

	public void onClick(View v) {
		ClickLogger tracking = new ClickLogger(
				6);
		tracking.trackButtonClick();
		ProgressDialog mProgressbar2 = new ProgressDialog(
				parent);
		mProgressbar2.setIndeterminate(false);
		// Cancelable, so the user can close the dialog with back; nothing in this listener
		// dismisses it.
		mProgressbar2.setCancelable(true);
		mProgressbar2.setMessage("Processing..");
		mProgressbar2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mProgressbar2.show();
		// start returns at once, so onClick finishes while the dialog is still showing and the
		// thread opens the next screen.
		OpenMyConnectionsDelayThread planDetailsClicked = new OpenMyConnectionsDelayThread(
				this);
		planDetailsClicked.start();
	}

}
