/*
 * Opens Login with planid "Transactions" and, for slots "1" to "3", the matching setId.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class TransactionsLoginThread extends Thread {
    TransactionsLoginThread(TransactionsClickListener2 v) {
        activity = v;
    }

    public void run() {
        Intent i = new Intent(activity.activity, Login.class);
        // If rechargeSlot is not "1", "2" or "3", no setId extra is added.
        if(MyActivity.rechargeSlot.equals("1")) {
            i.putExtra("setId", "1");
        }
        if(MyActivity.rechargeSlot.equals("2")) {
            i.putExtra("setId", "2");
        }
        if(MyActivity.rechargeSlot.equals("3")) {
            i.putExtra("setId", "3");
        }
        i.putExtra("planid", "Transactions");
        activity.activity.startActivity(i);
        activity.activity.overridePendingTransition(R.anim.animation1,
                                                    R.anim.animation2);
        // The static MyActivity.backPressCount is set to 1 before MyActivity is finished, as
        // MyPlansLoginThread also does. AddMoneyLoginThread3 leaves this value alone.
        MyActivity.backPressCount = 1;
        activity.activity.finish();
    }

    final TransactionsClickListener2 activity;
}
