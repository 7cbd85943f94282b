package com.lanbefen.tpayindia;

import android.content.Intent;

/**
 * Opens Login with "MyPlans" as the planid. It passes rechargeSlot as "position1" instead of a
 * setId.
 */
class MyPlansLoginThread extends Thread {
    MyPlansLoginThread(MyPlansClickListener2 v) {
        activity = v;
    }

    public void run() {
        Intent i = new Intent(activity.activity, Login.class);
        i.putExtra("position1",activity.activity.rechargeSlot);
        i.putExtra("planid", "MyPlans");
        activity.activity.startActivity(i);
        activity.activity.overridePendingTransition(R.anim.animation1,
                                                    R.anim.animation2);
        // Marks one back press before finish().
        MyActivity.backPressCount = 1;
        activity.activity.finish();
    }

    final MyPlansClickListener2 activity;
}
