/*
 * Started by WebRouteClickListener2 when no check-login row exists. It opens Login with the shared
 * transition and no extras; unlike LoginFinishThread, it leaves the settings activity open.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

 class LoginRedirectThread2 extends Thread {
    final WebRouteClickListener2 holderclicklistener;

    LoginRedirectThread2(WebRouteClickListener2 WebRouteClickListener2_1)
    {
        super();
        holderclicklistener = WebRouteClickListener2_1;
    }

    public void run()
    {
        Intent intent = new Intent(holderclicklistener.activity, Login.class);
        holderclicklistener.activity.startActivity(intent);
        holderclicklistener.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }
}
