/*
 * Opens Login for the add-money action when AddMoneyClickListener10 finds no stored login. It
 * passes the static setId under "setId" and planid "AddMoney2", with the shared transition.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class LoginForAddMoneyThread extends Thread {
    final AddMoneyClickListener10 listener;

    LoginForAddMoneyThread(AddMoneyClickListener10 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.listener.connections, Login.class);
        intent.putExtra("setId", MyConnections.setId);
        intent.putExtra("planid", "AddMoney2");
        this.listener.connections.startActivity(intent);
        this.listener.connections.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }
}
