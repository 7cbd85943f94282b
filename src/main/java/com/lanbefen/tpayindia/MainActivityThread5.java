/*
 * Opens MainActivity from PlanDetails, passing the static planId as setId; PlanDetails stays open
 * beneath it because finish is not called.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class MainActivityThread5 extends Thread
{

    final MainActivityButtonClickListener listener;

    MainActivityThread5(final MainActivityButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        final Intent intent = new Intent(this.listener.planDetails, MainActivity.class);
        // Only "1", "2" or "3" set the extra, each copied unchanged; a null planId throws inside
        // equals and the catch supplies "2" instead.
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
