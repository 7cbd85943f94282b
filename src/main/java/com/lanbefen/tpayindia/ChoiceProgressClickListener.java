/*
 * Click handler for the RemoveChoiceConnections screen. It shows a cancelable progress dialog,
 * then opens MyConnections on a separate thread.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;

class ChoiceProgressClickListener implements View.OnClickListener {
	final RemoveChoiceConnections parent;

	ChoiceProgressClickListener(RemoveChoiceConnections parent) {
		this.parent = parent;
	}

	public void onClick(View v) {
		ProgressDialog mProgressbar = new ProgressDialog(parent);
		mProgressbar.setMessage("Processing..");
		mProgressbar.setIndeterminate(false);
		mProgressbar.setCancelable(true);
		mProgressbar.show();
		// The thread receives this listener and reaches the activity through its parent field.
		OpenMyConnectionsThread buttonClicked = new OpenMyConnectionsThread(
				this);
		buttonClicked.start();
	}

}
