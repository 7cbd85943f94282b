/*
 * Opens PlanDetails from a worker thread and passes RechargeActivity.planSetId unfiltered under
 * the key id rather than setId, so any value, not only 1, 2 or 3, reaches the next screen.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class PlanDetailsThread6 extends Thread {

    final PlanClickListener clickListener;

    PlanDetailsThread6(final PlanClickListener planClickListener) {
        clickListener = planClickListener;
    }

    @Override
    public void run() {

        final Intent intent = new Intent(clickListener.activity, PlanDetails.class);
        intent.putExtra("id", RechargeActivity.planSetId);
        clickListener.activity.startActivity(intent);
        clickListener.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }
}
