/*
 * Opens RechargeTransaction for a logged-in user whose customer2 table is empty, as chosen by
 * LastTransactionsClickListener2. It passes setId under "setId" with the shared transition.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class RechargeTransactionThread2 extends Thread {
    final LastTransactionsClickListener2 listener;

    RechargeTransactionThread2(LastTransactionsClickListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.listener.connections, RechargeTransaction.class);
        intent.putExtra("setId", MyConnections.setId);
        this.listener.connections.startActivity(intent);
        this.listener.connections.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }
}
