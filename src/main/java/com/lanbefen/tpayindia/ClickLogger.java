/*
 * Records a click event for one of a fixed set of buttons or account choices, picked by the
 * integer given at construction. Both recording methods use the same APP_TRACKER entry from
 * getTracker. getTracker builds that entry once from the global_tracker XML resource, with
 * PageHelper.mainActivity as the Context, so mainActivity must be set before the first event.
 */
package com.lanbefen.tpayindia;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

public class ClickLogger extends Activity
{
	/**
	 * Keyed by TrackerType10, with at most one built object per key, filled lazily by getTracker.
	 */
	HashMap trackers = new HashMap();
	/**
	 * 1 to 8 select a button in trackButtonClick and 1 to 3 an account choice in
	 * trackAccountClick; any other value records nothing.
	 */
	int buttonIndex;
	ClickLogger(int b)
	{
		buttonIndex = b;
	}
	/**
	 * Synchronized so that two callers asking for a missing key cannot both build and store one.
	 */
	synchronized com.google.android.gms.b.m getTracker(TrackerType10 trackerId) 
	{
		if (!trackers.containsKey(trackerId))
		{
			com.google.android.gms.b.m t = com.google.android.gms.b.c.a((Context) PageHelper.mainActivity).a(R.xml.global_tracker);

			trackers.put(trackerId, t);
			t.c(true);
		}
		return (com.google.android.gms.b.m) trackers.get(trackerId);
	}


	void trackButtonClick()
	{
		// Each index sends three labels; index 5, for example, sends "Add Money Button", its Click
		// text and its Click Event text.
		if(this.buttonIndex==1)
			getTracker(TrackerType10.APP_TRACKER).a(new com.google.android.gms.b.h().a("Home Button").b("Home Button Click").c("Home Button Click Event").a());
		if(this.buttonIndex==2)
			getTracker(TrackerType10.APP_TRACKER).a(new com.google.android.gms.b.h().a("Transactions Button").b("Transactions Button Click").c("Transactions Button Click Event").a());
		if(this.buttonIndex==3)
			getTracker(TrackerType10.APP_TRACKER).a(new com.google.android.gms.b.h().a("Plan Details Button").b("Plan Details Button Click").c("Plan Details Button Click Event").a());
		if(this.buttonIndex==4)
			getTracker(TrackerType10.APP_TRACKER).a(new com.google.android.gms.b.h().a("Settings Button").b("Settings Button Click").c("Settings Button Click Event").a());
		if(this.buttonIndex==5)
			getTracker(TrackerType10.APP_TRACKER).a(new com.google.android.gms.b.h().a("Add Money Button").b("Add Money Button Click").c("Add Money Button Click Event").a());
		if(this.buttonIndex==6)
			getTracker(TrackerType10.APP_TRACKER).a(new com.google.android.gms.b.h().a("My Numbers Button").b("My Numbers Button Click").c("My Numbers Button Click Event").a());
		if(this.buttonIndex==7)
			getTracker(TrackerType10.APP_TRACKER).a(new com.google.android.gms.b.h().a("Exit Button").b("Exit Button Click").c("Exit Button Click Event").a());
		if(this.buttonIndex==8)
			getTracker(TrackerType10.APP_TRACKER).a(new com.google.android.gms.b.h().a("Sign Out Button").b("Sign Out Button Click").c("Sign Out Button Click Event").a());
	}
	void trackAccountClick()
	{
		// The same index has a different meaning here: 3 records a member login rather than Plan
		// Details.
		if(this.buttonIndex==1)
			getTracker(TrackerType10.APP_TRACKER).a(new com.google.android.gms.b.h().a("Distributer Account Click").b("Distributer Account").c("Distributer Account Event").a());
		if(this.buttonIndex==2)

			getTracker(TrackerType10.APP_TRACKER).a(new com.google.android.gms.b.h().a("Retailer Account Click").b("Retailer Account").c("Retailer Account Event").a());
		if(this.buttonIndex==3)
			getTracker(TrackerType10.APP_TRACKER).a(new com.google.android.gms.b.h().a("Member Login").b("Login").c("Member Login Event").a());
	}
}
