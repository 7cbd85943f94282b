/*
 * Opens RechargeTransaction from PlanDetails when TransactionsButtonClickListener finds a user row
 * and an empty customer2 query, passing planId as setId and leaving PlanDetails on the back stack.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class RechargeTransactionsThread2 extends Thread
{

    final TransactionsButtonClickListener listener;

    RechargeTransactionsThread2(final TransactionsButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        final Intent intent = new Intent(this.listener.planDetails, RechargeTransaction.class);
        // planId must be non-null here, as no NullPointerException is caught; values other than
        // "1", "2" or "3" add no setId.
        if (PlanDetails.planId.equals("1")) {
            intent.putExtra("setId", "1");
        }
        if (PlanDetails.planId.equals("2")) {
            intent.putExtra("setId", "2");
        }
        if (PlanDetails.planId.equals("3")) {
            intent.putExtra("setId", "3");
        }
        this.listener.planDetails.startActivity(intent);
        this.listener.planDetails.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }
}
