/*
 * Handles the My Numbers button. It logs a tracker event, configures a cancelable spinner dialog,
 * and starts AddMoneyConnectionsThread with this listener.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;

class MyNumbersButtonListener implements View.OnClickListener {

	/**
	 * The ProgressDialog constructor below takes this as its Context, so AddMoneyInterface must be
	 * a Context subclass.
	 */
	final AddMoneyInterface host;

	MyNumbersButtonListener(AddMoneyInterface ami) {
		this.host = ami;
	}

	@Override
	public void onClick(View v) {

		// Report the My Numbers button click as an event to the
		// analytics tracker.
		host.getTracker(TrackerType.APP_TRACKER).a(
				new com.google.android.gms.b.h().a("My Numbers Button").b(
						"My Numbers Button Click").c("My Numbers Button Click Event")
						.a());

		ProgressDialog dialog2 = new ProgressDialog(host);
		dialog2.setIndeterminate(false);
		dialog2.setCancelable(true);
		dialog2.setMessage("Processing..");
		dialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);

		new AddMoneyConnectionsThread(this).start();

	}

}
