/*
 * Started by LastTransactionsClickListener, this thread opens RechargeTransaction with setId "2"
 * and applies the slide transition. It then finishes Login, so pressing back does not lead to the
 * login screen.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class RechargeTransactionThread extends Thread {
    final LastTransactionsClickListener clickListener;
    RechargeTransactionThread(LastTransactionsClickListener clickListener) {
        super();
        this.clickListener=clickListener;
    }

    @Override
    public void run() {

        Intent i=new Intent(clickListener.login, RechargeTransaction.class);
        i.putExtra("setId", "2");
        clickListener.login.startActivity(i);
        clickListener.login.overridePendingTransition(R.anim.animation1, R.anim.animation2);
        clickListener.login.finish();
    }
}
