/*
 * Handles a click on the remove action. It first records an event with the activity's app tracker.
 * If the connections cursor has no rows, it shows a short toast; otherwise it shows a cancelable
 * progress dialog and starts a RemoveConnectionsThread that is given this listener.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

class RemoveConnectionsClickListener implements View.OnClickListener {

	final MyConnections connections;
	/**
	 * Kept as a field so that code holding this listener can reach the dialog.
	 */
	ProgressDialog progress;

	RemoveConnectionsClickListener(MyConnections myConnections) {
		connections = myConnections;
	}

	@Override
	public void onClick(View v) {

		connections.getTracker(
				com.lanbefen.tpayindia.TrackerType.APP_TRACKER)
				.a(
						new com.google.android.gms.b.h()
								.a("Connections Remove")
								.b("Connections Remove Action")
								.c("Connections Remove Event")
								.a());
		if (connections.connectionsCursor.getCount() == 0) {

			Toast.makeText(connections, "No Connections Found",
					Toast.LENGTH_SHORT).show();
		}

		else {

			progress = new ProgressDialog(
					connections);
			progress.setMessage("Processing..");
			progress.setIndeterminate(false);
			progress.setCancelable(true);
			progress.show();
			RemoveConnectionsThread thread = new RemoveConnectionsThread(
					this);
			thread.start();

		}
	}
}
