/*
 * Opens AddMoneyInterface from PlanDetails on a thread started by PlanButtonClickListener when a
 * user row exists, copying the static PlanDetails.planId into a "setId" extra and then calling
 * finish so PlanDetails leaves the back stack.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class AddMoneyRedirectThread2 extends Thread
{

    final PlanButtonClickListener listener;

    AddMoneyRedirectThread2(final PlanButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        final Intent intent = new Intent(this.listener.planDetails, AddMoneyInterface.class);
        // Only "1", "2" or "3" produce a setId extra, each copied unchanged; any other value adds
        // none.
        try {
            if (PlanDetails.planId.equals("1")) {
                intent.putExtra("setId", "1");
            }
            if (PlanDetails.planId.equals("2")) {
                intent.putExtra("setId", "2");
            }
            if (PlanDetails.planId.equals("3")) {
                intent.putExtra("setId", "3");
            }
        }
        catch (NullPointerException ex) {
            // A null planId makes the first equals throw, so setId falls back to "2".
            intent.putExtra("setId", "2");
        }
        this.listener.planDetails.startActivity(intent);
        this.listener.planDetails.overridePendingTransition(R.anim.animation1, R.anim.animation2);
        this.listener.planDetails.finish();
    }
}
