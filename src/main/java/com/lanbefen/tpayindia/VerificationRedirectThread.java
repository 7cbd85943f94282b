/*
 * Started by WebRouteClickListener2 when a check-login row exists. It opens Verfication with setId
 * "2" and the shared slide transition, leaving the settings activity open.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

 class VerificationRedirectThread extends Thread {
    final WebRouteClickListener2 holderclicklistener;

    VerificationRedirectThread(WebRouteClickListener2 WebRouteClickListener2_1)
    {
        super();
        holderclicklistener = WebRouteClickListener2_1;
    }

    public void run()
    {
        Intent intent = new Intent(holderclicklistener.activity, Verfication.class);
        intent.putExtra("setId", "2");
        holderclicklistener.activity.startActivity(intent);
        holderclicklistener.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }
}
