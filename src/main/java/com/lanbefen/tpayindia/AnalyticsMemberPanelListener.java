/*
 * Sends a "Member Panel Button" event through the activity's app tracker, then slides in the side
 * menu at an item index taken from the static pageId.
 */
package com.lanbefen.tpayindia;

import android.view.View;

class AnalyticsMemberPanelListener   implements View.OnClickListener{

	final settingsaltered activity;

	AnalyticsMemberPanelListener(settingsaltered settings){
		super();
		this.activity=settings;

	}

	public void onClick(View v) {
		activity.getTracker(TrackerType4.APP_TRACKER).a(new com.google.android.gms.b.h().a("Member Panel Button").b("Member Panel Button Click").c("Member Panel Button Click Event").a());

		// pageId "1", "2" and "3" map to indexes 0, 1 and 2; any other value keeps the default
		// index 1.
		int i = 1;
		//Menu selection
		if (settingsaltered.pageId.equals("1")) {
			i = 0;
		}
		if (settingsaltered.pageId.equals("2")) {
			i = 1;
		}
		if (settingsaltered.pageId.equals("3")) {
			i = 2;
		}

		activity.menuHelper.slideMenuIn(i, settingsaltered.menuPrimary, settingsaltered.menuSecondary, activity.menuItems);

	}
}
