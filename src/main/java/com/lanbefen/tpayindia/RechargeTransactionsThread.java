/*
 * Opens RechargeTransaction on the transactions route taken when checkLoginCursor has rows. It
 * copies rechargeSlot into setId only for "1", "2" or "3".
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class RechargeTransactionsThread extends Thread {
    RechargeTransactionsThread(TransactionsClickListener2 v) {
        activity = v;
    }

    public void run() {
        Intent i = new Intent(activity.activity, RechargeTransaction.class);
        if(MyActivity.rechargeSlot.equals("1")) {
            i.putExtra("setId", "1");
        }
        if(MyActivity.rechargeSlot.equals("2")) {
            i.putExtra("setId", "2");
        }
        if(MyActivity.rechargeSlot.equals("3")) {
            i.putExtra("setId", "3");
        }
        // MyActivity is left open here, while TransactionsLoginThread finishes it.
        activity.activity.startActivity(i);
        activity.activity.overridePendingTransition(R.anim.animation1,
                                                    R.anim.animation2);
    }

    final TransactionsClickListener2 activity;
}
