/*
 * Records the transaction click, then opens RechargeTransaction with the selected tab as setId.
 * MainActivity is not finished, so the user can return to it.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class TransactionThread extends Thread {
    final TransactionClickListener2 owner;

    TransactionThread(TransactionClickListener2 owner) {
        this.owner = owner;
    }

    public void run() {
        com.google.android.gms.b.m t = this.owner.activity.getTracker(TrackerType6.APP_TRACKER); // Get tracker.
        t.a((new com.google.android.gms.b.h()).a("Transcation Button")    // Send event hit
                .b("Transaction Button Click")
                .c("Transaction Button Click Event")
                .a());
		/*---intent to activate Transactions activity---*/
        Intent intent = new Intent(this.owner.activity, RechargeTransaction.class);
		/*--finding which is selected from the tab--*/
        if (this.owner.activity.selectedIndex == 0) MainActivity.selectedTab = "1";
        // Only indices 0..2 map to "1".."3"; with index 3, setId carries whatever selectedTab held
        // before.
        if (this.owner.activity.selectedIndex == 1) MainActivity.selectedTab = "2";
        if (this.owner.activity.selectedIndex == 2) MainActivity.selectedTab = "3";
        intent.putExtra("setId", MainActivity.selectedTab);
        this.owner.activity.startActivity(intent);
        this.owner.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }
}
