/*
 * Runs on a worker thread started by the add-money click. It records the click on the activity's
 * tracker and opens Login with the selected tab and a plan id marking the add-money flow. It then
 * sets MainActivity.pinMode to 1 and finishes MainActivity, so Login replaces it.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class AddMoneyLoginThread2 extends Thread {
    final AddMoneyClickListener8 owner;

    AddMoneyLoginThread2(AddMoneyClickListener8 owner) {
        this.owner = owner;
    }

    public void run() {
        com.google.android.gms.b.m t = this.owner.activity.getTracker(TrackerType6.APP_TRACKER); // Get tracker.
        t.a((new com.google.android.gms.b.h()).a("Add Money Button")    // Send event hit
                .b("Add Money Button Click")
                .c("Add Money Button Click Event")
                .a());
		/*---intent to activate Login activity for Add Money---*/
        Intent intent = new Intent(this.owner.activity, Login.class);
		/*--finding which is selected from the tab--*/

        if (this.owner.activity.selectedIndex == 0) MainActivity.selectedTab = "1";
        // selectedIndex 0..3 maps to selectedTab "1".."4"; for example, index 2 gives "3". Any
        // other index leaves the earlier static value in place.
        if (this.owner.activity.selectedIndex == 1) MainActivity.selectedTab = "2";
        if (this.owner.activity.selectedIndex == 2) MainActivity.selectedTab = "3";
        if (this.owner.activity.selectedIndex == 3) MainActivity.selectedTab = "4";
        // The same tab string is sent under both position1 and setId, so Login can read either
        // key.
        intent.putExtra("position1", MainActivity.selectedTab);
        intent.putExtra("setId", MainActivity.selectedTab);
        intent.putExtra("planid", "AddMoney1");
        this.owner.activity.startActivity(intent);
        this.owner.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
        // pinMode is a static on MainActivity, so the value 1 outlives the activity finished on
        // the next line.
        MainActivity.pinMode = 1;
        this.owner.activity.finish();
    }
}
