/*
 * Sends the user from PlanDetails to Login when VerificationButtonClickListener finds no user row,
 * passing the plan as "position1" and "plandetails" as "planid", then finishes PlanDetails.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class LoginPlanDetailsThread extends Thread
{

    final VerificationButtonClickListener listener;

    LoginPlanDetailsThread(final VerificationButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        final Intent intent = new Intent(this.listener.planDetails, Login.class);
        try {
            // Only "1", "2" or "3" set position1, each copied unchanged; other values add none.
            if (PlanDetails.planId.equals("1")) {
                intent.putExtra("position1", "1");
            }
            if (PlanDetails.planId.equals("2")) {
                intent.putExtra("position1", "2");
            }
            if (PlanDetails.planId.equals("3")) {
                intent.putExtra("position1", "3");
            }
            // Put after the planId checks inside the try, so a null planId skips this extra and
            // Login receives only position1 "2".
            intent.putExtra("planid", "plandetails");
        }
        catch (NullPointerException ex) {
            intent.putExtra("position1", "2");
        }
        this.listener.planDetails.startActivity(intent);
        this.listener.planDetails.overridePendingTransition(R.anim.animation1, R.anim.animation2);
        this.listener.planDetails.finish();
    }
}
