/*
 * Thread started by WebRouteClickListener. It opens PlanDetails with the extra id set to "2" from
 * the owner's settings activity, using the animation1/animation2 transition.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class PlanDetailsThread extends Thread {
    final WebRouteClickListener owner;

    PlanDetailsThread(WebRouteClickListener owner){
        this.owner = owner;
    }


    @Override
    public void run() {
        Intent intent = new Intent(owner.settings, PlanDetails.class);
        intent.putExtra("id","2");
        owner.settings.startActivity(intent);
        owner.settings.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }
}
