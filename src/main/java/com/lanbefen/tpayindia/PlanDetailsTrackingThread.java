/*
 * Runs on its own thread for an AddMoneyClickListener6. It sends a plan details event through that
 * listener's activity tracker, then opens PlanDetails with id "2". Unlike PlanDetailsThread2, it
 * does not finish the calling activity, so pressing back returns to it.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class PlanDetailsTrackingThread extends Thread {
    final AddMoneyClickListener6 planDetailsController;
    PlanDetailsTrackingThread(AddMoneyClickListener6 planDetailsController) {
        super();
        this.planDetailsController=planDetailsController;
    }
    @Override
    public void run() {
        // Send an event.
        planDetailsController.activity.getTracker(TrackerType.APP_TRACKER).a(new com.google.android.gms.b.h()
                    .a("Plan Details Button")
                    .b("Plan Details Button Click")
                    .c("Pland Details Button Click Event")
                    .a());
        // The intent is built only after the event call returns, so the event is always sent
        // before navigation starts.
        Intent intent=new Intent(planDetailsController.activity, com.lanbefen.tpayindia.PlanDetails.class);
        intent.putExtra("id","2");
        planDetailsController.activity.startActivity(intent);
        planDetailsController.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }
}
