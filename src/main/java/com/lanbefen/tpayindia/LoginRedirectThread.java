/*
 * Thread started by LastTransactionClickListener when there are no login rows. It opens the Login
 * activity from the listener's settings activity and applies the animation1/animation2 transition.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class LoginRedirectThread extends Thread {
    final LastTransactionClickListener parent;


    LoginRedirectThread(LastTransactionClickListener parent){
        this.parent = parent;
    }




    @Override
    public void run() {
        Intent intent = new Intent(parent.settings, Login.class);
        parent.settings.startActivity(intent);
        parent.settings.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }
}
