/*
 * Records the settings click, then opens Verfication with goId "1" and the selected tab as setId.
 * MainActivity stays open and pinMode is untouched.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class SettingsVerificationThread extends Thread {
    final SettingsClickListener2 owner;

    SettingsVerificationThread(SettingsClickListener2 owner) {
        this.owner = owner;
    }

    public void run() {
        com.google.android.gms.b.m t = this.owner.activity.getTracker(TrackerType6.APP_TRACKER); // Get tracker.
        t.a((new com.google.android.gms.b.h()).a("Settings Button")    // Send event hit
                .b("Settings Button Click")
                .c("Settings Button Click Event")
                .a());
		/*---intent to activate Verfication activity---*/
        Intent intent = new Intent(this.owner.activity, Verfication.class);
        intent.putExtra("goId", "1");
		/*--finding which is selected from the tab--*/
        if (this.owner.activity.selectedIndex == 0) MainActivity.selectedTab = "1";
        // selectedIndex 0..3 gives "1".."4"; for example, index 3 gives "4". Other indices reuse
        // the previous static selectedTab.
        if (this.owner.activity.selectedIndex == 1) MainActivity.selectedTab = "2";
        if (this.owner.activity.selectedIndex == 2) MainActivity.selectedTab = "3";
        if (this.owner.activity.selectedIndex == 3) MainActivity.selectedTab = "4";
        intent.putExtra("setId", MainActivity.selectedTab);
        this.owner.activity.startActivity(intent);
        this.owner.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }
}
