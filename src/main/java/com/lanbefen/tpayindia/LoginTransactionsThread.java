/*
 * Sends the user from PlanDetails to Login for the transactions flow when
 * TransactionsButtonClickListener finds no stored rows; the intent carries the plan as setId and
 * planid "Transactions", and PlanDetails is finished.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class LoginTransactionsThread extends Thread
{

    final TransactionsButtonClickListener listener;

    LoginTransactionsThread(final TransactionsButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        final Intent intent = new Intent(this.listener.planDetails, Login.class);
        // planId must be non-null here, since no NullPointerException is caught; other values add
        // no setId.
        if (PlanDetails.planId.equals("1")) {
            intent.putExtra("setId", "1");
        }
        if (PlanDetails.planId.equals("2")) {
            intent.putExtra("setId", "2");
        }
        if (PlanDetails.planId.equals("3")) {
            intent.putExtra("setId", "3");
        }
        intent.putExtra("planid", "Transactions");
        this.listener.planDetails.startActivity(intent);
        this.listener.planDetails.overridePendingTransition(R.anim.animation1, R.anim.animation2);
        this.listener.planDetails.finish();
    }
}
