/*
 * Records the my-numbers click, then opens MyConnections with the selected tab as setId and
 * applies the slide animation. MainActivity is left running underneath.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class MyNumbersThread extends Thread {
    final MyNumbersClickListener owner;

    MyNumbersThread(MyNumbersClickListener owner) {
        this.owner = owner;
    }

    public void run() {
        com.google.android.gms.b.m t = this.owner.activity.getTracker(TrackerType6.APP_TRACKER); // Get tracker.
        t.a((new com.google.android.gms.b.h()).a("My Numbers Button")    // Send event hit
                .b("My Numbers Button Click")
                .c("My Numbers Button Click Event")
                .a());
		/*---intent to activate MyConnections activity---*/
        Intent intent = new Intent(this.owner.activity, MyConnections.class);
		/*--finding which is selected from the tab--*/
        if (this.owner.activity.selectedIndex == 0) MainActivity.selectedTab = "1";
        // selectedIndex 0..3 maps to "1".."4"; for example, index 1 gives "2". The result is kept
        // in the static selectedTab, so it persists after this thread ends.
        if (this.owner.activity.selectedIndex == 1) MainActivity.selectedTab = "2";
        if (this.owner.activity.selectedIndex == 2) MainActivity.selectedTab = "3";
        if (this.owner.activity.selectedIndex == 3) MainActivity.selectedTab = "4";
        intent.putExtra("setId", MainActivity.selectedTab);
        this.owner.activity.startActivity(intent);
        this.owner.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }
}
