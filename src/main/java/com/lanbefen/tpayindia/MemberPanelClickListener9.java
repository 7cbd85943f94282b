/*
 * Reports the click through the activity's tracker with three label strings, then slides the
 * navigation menu in with the user name, balance text and items held by Verfication, picking the
 * menu mode from launchSetId.
 */
package com.lanbefen.tpayindia;

import android.view.View;

class MemberPanelClickListener9 implements View.OnClickListener{
	final Verfication activity;
	MemberPanelClickListener9(Verfication activity){
		this.activity = activity;
	}
	public void onClick(View v) {
		activity.getTracker(TrackerType11.APP_TRACKER).a(new com.google.android.gms.b.h()
		.a("Member Panel Button")
		.b("Member Panel Button Click")
		.c("Member Panel Button Click Event").a());
		// Mapping: "1" gives 0, "2" gives 1, "3" gives 2, and any other value, such as "4", stays
		// at 1 from the else branch.
		int mode = 0;
		if(Verfication.launchSetId.equals("1")){
			mode = 0;
		}
		else{
			mode = 1;
		}
		if(Verfication.launchSetId.equals("2")){
			mode=1;
		}
		if(Verfication.launchSetId.equals("3")){
			mode = 2;
		}
		activity.navigationHelper.slideMenuIn(mode, Verfication.userName, Verfication.balanceText, activity.navigationItems);
	}
}
