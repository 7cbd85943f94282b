/*
 * Opens PlanDetails without finishing the current screen. loginSetId is sent under the key "id"
 * rather than "setId", so PlanDetails must read it from that key.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class PlanDetailsRedirectThread extends Thread {
    final PlanDetailsClickListener2 parent;

    PlanDetailsRedirectThread(PlanDetailsClickListener2 planDetailsClickListener2) {
        parent = planDetailsClickListener2;
    }

    @Override
    public void run() {
        Intent myIntent = new Intent(parent.activity,
                PlanDetails.class);
        myIntent.putExtra("id", ExtraConnectionsAdd.loginSetId);
        parent.activity.startActivity(myIntent);
        parent.activity.overridePendingTransition(R.anim.animation1,
                R.anim.animation2);
    }
}
