/*
 * Opens MyConnections from the listener's settings activity with a fixed setId of "2" and the
 * shared transition, leaving the settings activity open; no pageId is consulted.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

 class MyConnectionsThread extends Thread {
    final MyConnectionsClickListener holderclicklistener;

    MyConnectionsThread(MyConnectionsClickListener MyConnectionsClickListener_1)
    {
        super();
        holderclicklistener = MyConnectionsClickListener_1;
    }

    public void run()
    {
        Intent intent = new Intent(holderclicklistener.activity, MyConnections.class);
        intent.putExtra("setId", "2");
        holderclicklistener.activity.startActivity(intent);
        holderclicklistener.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }
}
