/*
 * Started by MyConnectionsClickListener3, this thread opens MyConnections with setId "2" and
 * applies the slide transition. It then finishes Login, so the login screen is dropped from the
 * back stack.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class MyConnectionsThread2 extends Thread {
    final MyConnectionsClickListener3 clickListener3;
    MyConnectionsThread2(MyConnectionsClickListener3 clickListener3){
        super();
        this.clickListener3=clickListener3;
    }

    @Override
    public void run() {
        Intent intent=new Intent(clickListener3.login, MyConnections.class);
        intent.putExtra("setId", "2");
        clickListener3.login.startActivity(intent);
        clickListener3.login.overridePendingTransition(R.anim.animation1, R.anim.animation2);
        clickListener3.login.finish();

    }
}
