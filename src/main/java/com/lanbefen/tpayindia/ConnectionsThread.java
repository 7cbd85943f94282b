/*
 * Opens MyConnections from PlanDetails and forwards PlanDetails.planId as the "setId" extra when
 * it is "1", "2" or "3". Any other value starts the screen without that extra.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class ConnectionsThread extends Thread {

    final ConnectionsClickListener parent;

    ConnectionsThread(ConnectionsClickListener cc) {
        parent = cc;
    }

    public void run() {
        Intent k = new Intent(parent.planDetails, MyConnections.class);
        // PlanDetails.planId must be non-null here, or the equals call throws.
        if (PlanDetails.planId.equals("1")) {
            k.putExtra("setId", "1");
        }
        if (PlanDetails.planId.equals("2")) {
            k.putExtra("setId", "2");
        }
        if (PlanDetails.planId.equals("3")) {
            k.putExtra("setId", "3");
        }
        parent.planDetails.startActivity(k);
        parent.planDetails.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }
}
