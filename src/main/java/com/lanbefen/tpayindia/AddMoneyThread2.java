/*
 * Started by AddMoneyClickListener7, this thread opens AddMoneyInterface from Login with setId "2"
 * and applies the animation1/animation2 transition. It then finishes Login, so pressing back from
 * the new screen does not return to it.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class AddMoneyThread2 extends Thread {
    final AddMoneyClickListener7 clickListener7;
    AddMoneyThread2(AddMoneyClickListener7 clickListener7) {
        super();
        this.clickListener7=clickListener7;
    }

    @Override
    public void run() {

        Intent intent=new Intent(clickListener7.login,AddMoneyInterface.class);
        intent.putExtra("setId", "2");
        clickListener7.login.startActivity(intent);
        clickListener7.login.overridePendingTransition(R.anim.animation1, R.anim.animation2);
        clickListener7.login.finish();
    }
}
