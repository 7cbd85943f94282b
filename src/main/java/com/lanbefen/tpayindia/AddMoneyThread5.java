/*
 * Chooses on a worker thread where the add-money button leads. If the activity's balanceCursor has
 * no rows, it opens Login tagged with planid AddMoney1; otherwise it opens AddMoneyInterface. Both
 * intents forward RechargeActivity.planSetId as setId and use the same enter and exit animation
 * pair.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class AddMoneyThread5 extends Thread {

    final AddMoneyClickListener11 clickListener;

    AddMoneyThread5(final AddMoneyClickListener11 onAddMoneyClick) {
        clickListener = onAddMoneyClick;
    }

    @Override
    public void run() {

        if (clickListener.activity.balanceCursor.getCount() == 0) {
            final Intent intent = new Intent(clickListener.activity, Login.class);
            // Only the values 1, 2 and 3 are forwarded. Any other planSetId leaves setId unset,
            // and a null planSetId throws at equals.
            if (RechargeActivity.planSetId.equals("1")) {
                intent.putExtra("setId", "1");
            }
            if (RechargeActivity.planSetId.equals("2")) {
                intent.putExtra("setId", "2");
            }
            if (RechargeActivity.planSetId.equals("3")) {
                intent.putExtra("setId", "3");
            }
            intent.putExtra("planid", "AddMoney1");
            clickListener.activity.startActivity(intent);
            // overridePendingTransition comes right after startActivity so that it applies to this
            // transition.
            clickListener.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
        } else {

            final Intent intent = new Intent(clickListener.activity, AddMoneyInterface.class);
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
