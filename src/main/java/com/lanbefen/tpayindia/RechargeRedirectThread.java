/*
 * Thread started by LastTransactionClickListener when customer2 has no serviceoption rows. It
 * opens RechargeTransaction with setId "2" from the listener's settings activity, using the
 * animation1/animation2 transition.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class RechargeRedirectThread extends Thread {
       final LastTransactionClickListener parent;


    RechargeRedirectThread(LastTransactionClickListener parent){
        this.parent = parent;
    }




    @Override
    public void run() {
        Intent intent = new Intent(parent.settings, RechargeTransaction.class);
        intent.putExtra("setId", "2");
        parent.settings.startActivity(intent);
        parent.settings.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }
}
