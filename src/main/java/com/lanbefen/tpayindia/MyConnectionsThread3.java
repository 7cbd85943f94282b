/*
 * Opens MyConnections, copying the static MyActivity.rechargeSlot into setId when the slot is "1",
 * "2" or "3".
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class MyConnectionsThread3 extends Thread {
    MyConnectionsThread3(MyConnectionsClickListener4 v) {
        activity = v;
    }

    public void run() {
        Intent i = new Intent(activity.activity,MyConnections.class);
        // No setId is passed if rechargeSlot is outside "1" to "3".
        if(MyActivity.rechargeSlot.equals("1")) {
            i.putExtra("setId","1");
        }
        if (MyActivity.rechargeSlot.equals("2")) {
            i.putExtra("setId", "2");
        }
        if (MyActivity.rechargeSlot.equals("3")) {
            i.putExtra("setId", "3");
        }

        // MyActivity is not finished, so Back from MyConnections returns to it.
        activity.activity.startActivity(i);

        activity.activity.overridePendingTransition(R.anim.animation1,R.anim.animation2);
    }

    final MyConnectionsClickListener4 activity;
}
