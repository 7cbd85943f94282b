/*
 * Runs the worker-thread step for TransactionClickListener3. It opens Login with planid
 * Transactions, forwards planSetId as setId only when it is 1, 2 or 3, then applies the shared
 * animation pair.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class LoginIntentThread extends Thread {

    final TransactionClickListener3 clickListener;

    LoginIntentThread(final TransactionClickListener3 transactionClickListener) {
        clickListener = transactionClickListener;
    }

    @Override
    public void run() {

        final Intent intent = new Intent(clickListener.activity, Login.class);
        if (RechargeActivity.planSetId.equals("1")) {
            intent.putExtra("setId", "1");
        }
        if (RechargeActivity.planSetId.equals("2")) {
            intent.putExtra("setId", "2");
        }
        if (RechargeActivity.planSetId.equals("3")) {
            intent.putExtra("setId", "3");
        }
        // Transactions is the planid marker that separates this route into Login from the
        // AddMoney1 and MyPlans routes.
        intent.putExtra("planid", "Transactions");
        clickListener.activity.startActivity(intent);
        clickListener.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }
}
