/*
 * Started by MainActivityClickListener2, this thread starts MainActivity with setId "2" and
 * applies the animation1/animation2 transition. It then finishes Login, so pressing back from
 * MainActivity does not return to the login screen.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class MainActivityThread2 extends Thread {
    final MainActivityClickListener2 activityClickListener2;
    MainActivityThread2(MainActivityClickListener2 activityClickListener2){
        super();
        this.activityClickListener2=activityClickListener2;
    }

    @Override
    public void run() {
        Intent intent=new Intent(activityClickListener2.login,MainActivity.class);
        intent.putExtra("setId", "2");
        activityClickListener2.login.startActivity(intent);
        activityClickListener2.login.overridePendingTransition(R.anim.animation1, R.anim.animation2);
        activityClickListener2.login.finish();
    }
}
