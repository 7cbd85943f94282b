/*
 * Opens MainActivity from MyConnections with the static setId under "setId" and the shared
 * animation pair; MainClickListener3 starts it.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class MainActivityThread4 extends Thread {
    final MainClickListener3 listener;

    MainActivityThread4(MainClickListener3 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.listener.connections, MainActivity.class);
        intent.putExtra("setId", MyConnections.setId);
        this.listener.connections.startActivity(intent);
        this.listener.connections.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }
}
