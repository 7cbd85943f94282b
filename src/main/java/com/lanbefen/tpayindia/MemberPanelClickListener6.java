/*
 * On click, records an event, maps PlanDetails.planId to a menu type and calls
 * rechargeHelper.slideMenuIn with that type, the static userName and balance, and the activity's
 * plans.
 */
package com.lanbefen.tpayindia;

import android.view.View;

class MemberPanelClickListener6 implements View.OnClickListener {
    final PlanDetails planDetails;

    @Override
    public void onClick(View arg0) {

        // Build and send the event to the app tracker.
        planDetails.getTracker(
                TrackerType7.APP_TRACKER).a(new com.google.android.gms.b.h()
                .a("Member Panel Button")
                .b("Member Panel Button Click")
                .c("Member Panel Button Click Event")
                .a());

        // Any plan id other than "1" or "3" maps to type 1.
        int id = 1;
        int type;
        if (PlanDetails.planId.equals("1")) {
            id = 0;
        }
        if (PlanDetails.planId.equals("2")) {
            id = 1;
        }
        if (PlanDetails.planId.equals("3")) {
            id = 2;
        }
        // A planId of "1" gives type 0, "2" gives 1 and "3" gives 2; planId must be non-null or
        // the first equals throws.
        type = id;

        planDetails.rechargeHelper.slideMenuIn(type, PlanDetails.userName, PlanDetails.balance, planDetails.plans);
    }

    MemberPanelClickListener6(PlanDetails planDetails) {
        this.planDetails = planDetails;
    }
}
