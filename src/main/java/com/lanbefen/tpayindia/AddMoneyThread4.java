/*
 * Opens AddMoneyInterface from the MyConnections activity held by the listener, once a login row
 * exists, passing the static MyConnections.setId under "setId" and using the shared two-animation
 * transition.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class AddMoneyThread4 extends Thread {
    final AddMoneyClickListener10 listener;

    AddMoneyThread4(AddMoneyClickListener10 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.listener.connections, AddMoneyInterface.class);
        intent.putExtra("setId", MyConnections.setId);
        this.listener.connections.startActivity(intent);
        this.listener.connections.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }
}
