/*
 * Records the plan-details click and empties the amount, amount1 and amount2 tables, so
 * PlanDetails starts with no stored amounts. It then opens PlanDetails for the current tab with
 * way set to "direct".
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class PlanDetailsThread3 extends Thread {
    final PlanDetailsClickListener4 owner;

    PlanDetailsThread3(PlanDetailsClickListener4 owner) {
        this.owner = owner;
    }

    public void run() {
        com.google.android.gms.b.m t = this.owner.activity.getTracker(TrackerType6.APP_TRACKER); // Get tracker.
        t.a((new com.google.android.gms.b.h()).a("Plan Details Button")    // Send event hit
                .b("Plan Details Button Click")
                .c("Plan Details Button Click Event")
                .a());
		/*---clears all the data stored in the local database table---*/
        this.owner.activity.database.delete("amount1", null, null);
        // A null where clause removes every row but keeps the tables themselves.
        this.owner.activity.database.delete("amount", null, null);
        this.owner.activity.database.delete("amount2", null, null);
        Intent intent = new Intent(this.owner.activity, PlanDetails.class);
        // The id is selectedIndex plus one as a string; for example, index 0 gives "1". Unlike the
        // other threads, no index is left unmapped.
        intent.putExtra("id", Integer.valueOf(this.owner.activity.selectedIndex + 1).toString());
        intent.putExtra("way", "direct");
        this.owner.activity.startActivity(intent);

        this.owner.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }
}
