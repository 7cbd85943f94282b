/*
 * Opens MyConnections from listener.host and copies the static AddMoneyInterface.setId into the
 * setId extra without checking it, so null or any other string is passed on as it is.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class AddMoneyConnectionsThread extends Thread {
    AddMoneyConnectionsThread(MyNumbersButtonListener v) {
        listener = v;
    }

    public void run() {

        Intent i = new Intent(listener.host,MyConnections.class);
        i.putExtra("setId",AddMoneyInterface.setId);
        listener.host.startActivity(i);
        listener.host.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }

    final MyNumbersButtonListener listener;
}
