/*
 * Sends the user from PlanDetails to Login when PlanButtonClickListener finds no user row, tagging
 * the intent with planid "AddMoney1" and the plan as setId, then finishes PlanDetails.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class LoginRedirectThread4 extends Thread
{

    final PlanButtonClickListener listener;

    LoginRedirectThread4(final PlanButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        final Intent intent = new Intent(this.listener.planDetails, Login.class);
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
        intent.putExtra("planid", "AddMoney1");
        this.listener.planDetails.startActivity(intent);
        this.listener.planDetails.overridePendingTransition(R.anim.animation1, R.anim.animation2);
        this.listener.planDetails.finish();
    }
}
