/*
 * Opens Login when LastTransactionsClickListener2 finds no stored login and the network is up. It
 * passes the static setId under "setId" and planid "MyConnections", with the shared transition.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class LoginFromConnectionsThread extends Thread {
    final LastTransactionsClickListener2 listener;

    LoginFromConnectionsThread(LastTransactionsClickListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.listener.connections, Login.class);
        intent.putExtra("setId", MyConnections.setId);
        intent.putExtra("planid", "MyConnections");
        this.listener.connections.startActivity(intent);
        this.listener.connections.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }
}
