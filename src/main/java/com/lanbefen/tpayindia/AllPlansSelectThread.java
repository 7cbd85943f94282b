/*
 * Turns a tapped All Plans row into a MainActivity launch. It reads operator_master and
 * recharge_value from that row's map in plansList and trims a fixed number of leading characters
 * from each. It sends them under slot-specific keys and then finishes the activity.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

/**
 * Sends the chosen row from plansList to MainActivity under keys that depend on the slot in
 * rechargeSlot.
 */
class AllPlansSelectThread extends Thread {
    AllPlansSelectThread(AllPlansItemClickListener v,int q) {
        listener = v;
        position = q;
    }

    public void run() {
        // The three checks are independent, but one string can equal only one of them, so at most
        // one launch happens. A slot outside "1" to "3" sends nothing and leaves the activity
        // open.
        if(listener.listener.activity.rechargeSlot.equals("1")) {
            Intent i2 = new Intent(listener.listener.activity,MainActivity.class);
            // substring(9) drops the first nine characters, so a 12-character operator_master
            // keeps its last 3. A value shorter than nine characters throws
            // StringIndexOutOfBoundsException on this thread. In the same way, substring(5) drops
            // five characters from recharge_value.
            i2.putExtra("Operator1",(String)listener.listener.activity.plansList.get(position).get("operator_master").substring(9));
            i2.putExtra("Amount1",(String)listener.listener.activity.plansList.get(position).get("recharge_value").substring(5));
            i2.putExtra("setId","1");
            i2.putExtra("PlansRecharge","yes");
            i2.putExtra("way",MyActivity.way);
            listener.listener.activity.startActivity(i2);
            listener.listener.activity.overridePendingTransition(R.anim.animation1,R.anim.animation2);
            listener.listener.activity.finish();

        }
        // Slot "2" uses the Operator2 and Amount2 keys, with PlansRecharge set to "yes1".
        if(listener.listener.activity.rechargeSlot.equals("2")) {
            Intent i2 = new Intent(listener.listener.activity,MainActivity.class);
            i2.putExtra("Operator2",(String)listener.listener.activity.plansList.get(position).get("operator_master").substring(9));
            i2.putExtra("Amount2",(String)listener.listener.activity.plansList.get(position).get("recharge_value").substring(5));
            i2.putExtra("setId","2");
            i2.putExtra("PlansRecharge","yes1");
            i2.putExtra("way",MyActivity.way);
            listener.listener.activity.startActivity(i2);
            listener.listener.activity.overridePendingTransition(R.anim.animation1,R.anim.animation2);
            listener.listener.activity.finish();
        }
        if(listener.listener.activity.rechargeSlot.equals("3")) {
            Intent i2 = new Intent(listener.listener.activity,MainActivity.class);
            // Slot "3" reuses the Operator2 and Amount2 keys of slot "2". Only setId "3" and
            // PlansRecharge "yes2" tell the two apart.
            i2.putExtra("Operator2",(String) listener.listener.activity.plansList.get(position).get("operator_master").substring(9));
            i2.putExtra("Amount2",(String)listener.listener.activity.plansList.get(position).get("recharge_value").substring(5));
            i2.putExtra("setId","3");
            i2.putExtra("PlansRecharge","yes2");
            i2.putExtra("way",MyActivity.way);
            listener.listener.activity.startActivity(i2);
            listener.listener.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
            listener.listener.activity.finish();

        }
    }

    final AllPlansItemClickListener listener;
    final int position;
}
