/*
 * Opens PlanDetails without finishing MyActivity, so Back returns to it.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

/**
 * Passes rechargeSlot to PlanDetails under the key "id", not "setId".
 */
class PlanDetailsThread4 extends Thread {
    PlanDetailsThread4(PlansClickListener2 v) {
        activity = v;
    }

    public void run() {
        Intent i = new Intent(activity.activity,PlanDetails.class);
        // The slot is copied without any check, so every rechargeSlot value, including one outside
        // "1" to "3", reaches PlanDetails.
        i.putExtra("id",MyActivity.rechargeSlot);
        activity.activity.startActivity(i);
        activity.activity.overridePendingTransition(R.anim.animation1,R.anim.animation2);

    }

    final PlansClickListener2 activity;
}
