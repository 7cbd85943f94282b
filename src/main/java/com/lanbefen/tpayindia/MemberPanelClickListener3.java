/*
 * Records the member-panel click and slides the member menu in through activity.contactSender. It
 * hands over the raw selectedIndex, the static accountId and accountName, and the activity's
 * entries.
 */
package com.lanbefen.tpayindia;

import android.view.View;

class MemberPanelClickListener3 implements View.OnClickListener {
    final MainActivity activity;

    MemberPanelClickListener3(MainActivity activity) {
        this.activity = activity;
    }

    /*----getting click of view element----*/
    public void onClick(View v) {
        com.google.android.gms.b.m t = activity.getTracker(TrackerType6.APP_TRACKER); // Get tracker.
        t.a((new com.google.android.gms.b.h()).a("Member Panel Button")    // Send event hit
                .b("Member Panel Button Click")
                .c("Member Panel Button Click Event")
                .a());
        // selectedIndex is passed zero-based here, unlike the "1".."4" strings that the thread
        // classes derive from it.
        activity.contactSender.slideMenuIn(activity.selectedIndex, MainActivity.accountId, MainActivity.accountName, activity.entries);
    }
}
