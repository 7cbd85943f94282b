/*
 * Opens AddMoneyInterface on the route where checkLoginCursor has rows. It copies rechargeSlot
 * into setId only when the slot is "1", "2" or "3".
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class AddMoneyThread3 extends Thread {
    AddMoneyThread3(AddMoneyClickListener9 v) {
        activity = v;
    }

    public void run() {
        Intent i = new Intent(activity.activity, AddMoneyInterface.class);
        if (MyActivity.rechargeSlot.equals("1")) {
            i.putExtra("setId", "1");
        }
        if (MyActivity.rechargeSlot.equals("2")) {
            i.putExtra("setId", "2");
        }
        if (MyActivity.rechargeSlot.equals("3")) {
            i.putExtra("setId", "3");
        }
        activity.activity.startActivity(i);
        activity.activity.overridePendingTransition(R.anim.animation1,
                                                    R.anim.animation2);
// MyActivity is finished after the transition is set, so it leaves the back stack. Unlike the
// Login route, no planid is sent.
activity.activity.finish();
    }

    final AddMoneyClickListener9 activity;
}
