/*
 * Routes the plans button from a worker thread by the row count of balanceCursor. An empty cursor
 * sends the user to Login tagged with planid MyPlans; otherwise the user goes to Verfication with
 * setId.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class PlansThread extends Thread {

    final PlansClickListener4 clickListener;

    PlansThread(final PlansClickListener4 plansClickListener) {
        clickListener = plansClickListener;
    }

    @Override
    public void run() {

        if (clickListener.activity.balanceCursor.getCount() == 0) {
            final Intent intent = new Intent(clickListener.activity, Login.class);
            // This branch puts the raw planSetId under position1 instead of the filtered setId, so
            // Login receives it under a different key than on the other routes.
            intent.putExtra("position1", RechargeActivity.planSetId);
            intent.putExtra("planid", "MyPlans");
            clickListener.activity.startActivity(intent);
            clickListener.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
        } else {

            final Intent intent = new Intent(clickListener.activity, Verfication.class);
            // setId is set only for 1, 2 or 3.
            if (RechargeActivity.planSetId.equals("1")) {
                intent.putExtra("setId", "1");
            }
            if (RechargeActivity.planSetId.equals("2")) {
                intent.putExtra("setId", "2");
            }
            if (RechargeActivity.planSetId.equals("3")) {
                intent.putExtra("setId", "3");
            }
            clickListener.activity.startActivity(intent);
            clickListener.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
        }
    }
}
