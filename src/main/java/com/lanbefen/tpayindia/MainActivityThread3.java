package com.lanbefen.tpayindia;

import android.content.Intent;

/**
 * Starts MainActivity with the slot from rechargeSlot. The caller stays on the back stack.
 */
class MainActivityThread3 extends Thread {
    MainActivityThread3(MainClickListener2 v) {
        activity = v;
    }

    public void run() {

        Intent i = new Intent(activity.activity, MainActivity.class);
        // setId is absent unless rechargeSlot is "1", "2" or "3".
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
    }

    final MainClickListener2 activity;
}
