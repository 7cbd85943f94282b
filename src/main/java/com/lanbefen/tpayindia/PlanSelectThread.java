/*
 * Sends a tapped plan from the pager list back to MainActivity. The activity is reached in three
 * hops: this thread's PlanItemClickListener3, then its FullTtPlansButtonListener, then that
 * listener's activity. That activity supplies rechargeSlot and pager and is finished after the
 * launch.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

/**
 * Sends the chosen plan back to MainActivity as operator and amount extras, keyed by the slot in
 * rechargeSlot.
 */
class PlanSelectThread extends Thread {
    PlanSelectThread(PlanItemClickListener3 v,int q) {
        activity = v;
        position = q;
    }

    public void run() {
        // At most one of the three checks can match. A slot other than "1", "2" or "3" starts
        // nothing and leaves the activity open.
        if(activity.activity.activity.rechargeSlot.equals("1")) {
            Intent i2 = new Intent(activity.activity.activity,MainActivity.class);
            // substring(9) keeps everything after the ninth character, so a 10-character
            // operator_master yields one character. A value with fewer than nine characters throws
            // StringIndexOutOfBoundsException.
            i2.putExtra("Operator1",(String)activity.activity.activity.pager.get(position).get("operator_master").substring(9));
            // substring(5) keeps everything after the fifth character of recharge_value, so an
            // 8-character value yields its last 3.
            i2.putExtra("Amount1",(String)activity.activity.activity.pager.get(position).get("recharge_value").substring(5));
            i2.putExtra("setId","1");
            i2.putExtra("PlansRecharge","yes");
            i2.putExtra("way",MyActivity.way);
            activity.activity.activity.startActivity(i2);
            activity.activity.activity.overridePendingTransition(R.anim.animation1,R.anim.animation2);
            activity.activity.activity.finish();

        }
        if(activity.activity.activity.rechargeSlot.equals("2")) {
            Intent i2 = new Intent(activity.activity.activity,MainActivity.class);
            i2.putExtra("Operator2",(String)activity.activity.activity.pager.get(position).get("operator_master").substring(9));
            i2.putExtra("Amount2",(String)activity.activity.activity.pager.get(position).get("recharge_value").substring(5));
            i2.putExtra("setId","2");
            i2.putExtra("PlansRecharge","yes1");
            i2.putExtra("way",MyActivity.way);
            activity.activity.activity.startActivity(i2);
            activity.activity.activity.overridePendingTransition(R.anim.animation1,R.anim.animation2);
            activity.activity.activity.finish();
        }
        if(activity.activity.activity.rechargeSlot.equals("3")) {
            Intent i2 = new Intent(activity.activity.activity,MainActivity.class);
            // Slot "3" writes the same Operator2 and Amount2 keys as slot "2"; only setId "3" and
            // PlansRecharge "yes2" differ.
            i2.putExtra("Operator2",(String) activity.activity.activity.pager.get(position).get("operator_master").substring(9));
            i2.putExtra("Amount2",(String)activity.activity.activity.pager.get(position).get("recharge_value").substring(5));
            i2.putExtra("setId","3");
            i2.putExtra("PlansRecharge","yes2");
            i2.putExtra("way",MyActivity.way);
            activity.activity.activity.startActivity(i2);
            activity.activity.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
            activity.activity.activity.finish();

        }
    }

    final PlanItemClickListener3 activity;
    final int position;
}
