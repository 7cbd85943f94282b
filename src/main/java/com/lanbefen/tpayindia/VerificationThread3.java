/*
 * Opens Verfication for a logged-in user on the plans action, as chosen by PlansClickListener3,
 * passing the static setId under "setId".
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class VerificationThread3 extends Thread {
    final PlansClickListener3 listener;

    VerificationThread3(PlansClickListener3 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.listener.connections, Verfication.class);
        intent.putExtra("setId", MyConnections.setId);
        this.listener.connections.startActivity(intent);
        this.listener.connections.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }
}
