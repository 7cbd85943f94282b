/*
 * Runs when there is no check-login row: opens Login with the shared transition, then finishes the
 * settings activity so that back navigation does not return to it.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

 class LoginFinishThread extends Thread {
    final AddMoneyClickListener2 holderclicklistener2;

    LoginFinishThread(AddMoneyClickListener2 AddMoneyClickListener2_1)
    {
        super();
        holderclicklistener2 = AddMoneyClickListener2_1;
    }

    public void run()
    {
        Intent intent = new Intent(holderclicklistener2.activity, Login.class);
        holderclicklistener2.activity.startActivity(intent);
        holderclicklistener2.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
        holderclicklistener2.activity.finish();
    }
}
