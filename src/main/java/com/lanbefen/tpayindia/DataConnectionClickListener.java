/*
 * Click handler with three outcomes: it refuses access, warns about the network, or logs the click
 * and starts PlanDetailsLauncher on a separate thread. The choice depends on the two cursors the
 * parent activity holds and on its network check.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

class DataConnectionClickListener implements View.OnClickListener {
	final RemoveChoiceConnections parent;

	DataConnectionClickListener(RemoveChoiceConnections parent) {
		this.parent = parent;
	}

	public void onClick(View v) {

		// Access is denied only when serviceCursor has rows and loginCursor has none; for example
		// 1 service row and 0 login rows shows this toast, while 0 service rows falls through to
		// the network check.
		if (parent.serviceCursor.getCount() != 0 && parent.loginCursor.getCount() == 0) {

			Toast.makeText(
					parent,
					"                   Access Denied !!         \nEnable Web Route in Route Selection !!",
					Toast.LENGTH_LONG).show();

		} else {

			if (parent.isNetworkAvailable() == true) {
				ClickLogger tracking = new ClickLogger(
						3);
				tracking.trackButtonClick();
				ProgressDialog mProgressbar = new ProgressDialog(parent);
				mProgressbar.setIndeterminate(false);
				mProgressbar.setCancelable(true);
				mProgressbar.setMessage("Processing..");
				mProgressbar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				// The launcher gets this listener so it can reach the activity through parent.
				PlanDetailsLauncher planDetailsClicked = new PlanDetailsLauncher(
						this);
				planDetailsClicked.start();

			} else {
				Toast.makeText(parent,
						"Check your Data Connection !!",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

}
