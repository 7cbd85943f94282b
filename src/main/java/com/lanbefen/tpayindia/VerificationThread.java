/*
 * Started by VerificationClickListener2, this thread opens Verfication with setId "2" and applies
 * the slide transition. It then finishes Login, so pressing back from that screen does not return
 * to the login screen.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class VerificationThread extends Thread {
    final VerificationClickListener2 clickListener2;
    VerificationThread(VerificationClickListener2 clickListener2) {
        super();
        this.clickListener2=clickListener2;
    }

    @Override
    public void run() {

        Intent intent=new Intent(clickListener2.login,Verfication.class);
        intent.putExtra("setId", "2");
        clickListener2.login.startActivity(intent);
        clickListener2.login.overridePendingTransition(R.anim.animation1, R.anim.animation2);
        clickListener2.login.finish();
    }
}
