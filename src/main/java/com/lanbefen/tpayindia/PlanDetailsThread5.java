/*
 * Opens PlanDetails with the static MyConnections.setId under the key "id", not "setId" as most
 * sibling threads use, along with the shared transition.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class PlanDetailsThread5 extends Thread {
    final PlanDetailsClickListener5 listener;

    PlanDetailsThread5(PlanDetailsClickListener5 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.listener.connections, PlanDetails.class);
        intent.putExtra("id", MyConnections.setId);
        this.listener.connections.startActivity(intent);
        this.listener.connections.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }
}
