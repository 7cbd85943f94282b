/*
 * Opens Verfication from PlanDetails with the static planId as setId, without finishing
 * PlanDetails.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class VerificationThread4 extends Thread
{

    final VerificationButtonClickListener listener;

    VerificationThread4(final VerificationButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        final Intent intent = new Intent(this.listener.planDetails, Verfication.class);
        // The ifs filter planId to "1", "2" or "3", copying it unchanged; other values add no
        // setId, and a null planId throws in the first equals so the catch sets "2".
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
            intent.putExtra("setId", "2");
        }
        this.listener.planDetails.startActivity(intent);
        this.listener.planDetails.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }
}
