/*
 * Opens RechargeTransaction from the activity held by TransactionsClickListener3, forwarding the
 * static AddMoneyInterface.setId rather than PlanDetails.planId.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class RechargeTransactionThread3 extends Thread
{

    final TransactionsClickListener3 listener;

    RechargeTransactionThread3(final TransactionsClickListener3 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        final Intent intent = new Intent(this.listener.activity, RechargeTransaction.class);
        try {
            // Each branch passes the stored value itself, so the three checks only filter it: "1",
            // "2" or "3" are forwarded and anything else adds no extra.
            if (AddMoneyInterface.setId.equals("1")) {
                intent.putExtra("setId", AddMoneyInterface.setId);
            }
            if (AddMoneyInterface.setId.equals("2")) {
                intent.putExtra("setId", AddMoneyInterface.setId);
            }
            if (AddMoneyInterface.setId.equals("3")) {
                intent.putExtra("setId", AddMoneyInterface.setId);
            }
        }
        catch (NullPointerException ex) {
            // A null setId throws in the first equals and lands here, defaulting to "2".
            intent.putExtra("setId", "2");
        }
        this.listener.activity.startActivity(intent);
        this.listener.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }
}
