/*
 * Started by PlanDetailsClickListener3, this thread opens PlanDetails and finishes Login after the
 * animation. The value "2" is passed under the extra key "id", not "setId" as in the other
 * navigation threads.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class PlanDetailsThread2 extends Thread {
    final PlanDetailsClickListener3 detailsClick;
    PlanDetailsThread2(PlanDetailsClickListener3 detailsClick){
        super();
        this.detailsClick=detailsClick;
    }

    @Override
    public void run() {
        Intent intent=new Intent(detailsClick.login, PlanDetails.class);
        intent.putExtra("id","2");
        detailsClick.login.startActivity(intent);
        detailsClick.login.overridePendingTransition(R.anim.animation1, R.anim.animation2);
        detailsClick.login.finish();
    }
}
