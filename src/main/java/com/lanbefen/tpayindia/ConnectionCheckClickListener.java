/*
 * Puts a connectivity check in front of a dialog. A click shows the supplied dialog only when the
 * activity reports a connection; otherwise a short toast asks the user to check their data
 * connection.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class ConnectionCheckClickListener implements View.OnClickListener {
	final Verfication activity;
	final Dialog dialog;

	ConnectionCheckClickListener(Verfication verfication, Dialog dialog) {
		this.activity = verfication;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (activity.isConnected()) {
			dialog.show();
		} else {
			Toast.makeText(activity, "Check your Data Connection !!",
					Toast.LENGTH_SHORT).show();
		}
	}

}
