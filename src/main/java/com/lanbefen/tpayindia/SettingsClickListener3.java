/*
 * Handles the settings button. It logs a click event through the activity's app tracker, then
 * starts a VerficationLaunchThread that is given this listener. onClick returns without waiting
 * for the thread.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;

class SettingsClickListener3  implements View.OnClickListener {

	/**
	 * It is passed to ProgressDialog as its Context, so AddMoneyInterface must be a Context type
	 * for this to compile.
	 */
	final AddMoneyInterface activity;
	
SettingsClickListener3(AddMoneyInterface activity) {
    this.activity = activity;
}
@Override
public void onClick(View v) {
	  // Get tracker, then build and send an Event.
	  activity.getTracker(TrackerType.APP_TRACKER)
	      .a(new com.google.android.gms.b.h().a("Settings Button")
	      .b("Settings Button Click").c("Settings Button Click Event")
	      .a());
	  ProgressDialog pd=new ProgressDialog(activity);
	  pd.setIndeterminate(false);
	  pd.setCancelable(true);
	  pd.setMessage("Processing..");
	  pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	VerficationLaunchThread vlt=new VerficationLaunchThread(SettingsClickListener3.this);
	      vlt.start();
}
}
