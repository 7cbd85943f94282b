/*
 * Opens Login from the MyActivity held by the AddMoneyClickListener9 passed in. The request
 * carries planid "AddMoney1" and, for slots "1" to "3", the matching setId.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class AddMoneyLoginThread3 extends Thread {
    AddMoneyLoginThread3(AddMoneyClickListener9 v) {

        activity = v;
    }

    public void run() {
        Intent i = new Intent(activity.activity, Login.class);
        // No setId is added unless rechargeSlot is "1", "2" or "3".
        if(MyActivity.rechargeSlot.equals("1")) {
            i.putExtra("setId", "1");
        }
        if (MyActivity.rechargeSlot.equals("2")) {
            i.putExtra("setId", "2");
        }
        if (MyActivity.rechargeSlot.equals("3")) {
            i.putExtra("setId", "3");
        }
        i.putExtra("planid", "AddMoney1");
        activity.activity.startActivity(i);
        activity.activity.overridePendingTransition(R.anim.animation1,R.anim.animation2);
        // Closing MyActivity here means Back from Login does not return to it.
        activity.activity.finish();
    }

    final AddMoneyClickListener9 activity;
}
