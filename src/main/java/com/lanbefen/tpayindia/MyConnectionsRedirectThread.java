/*
 * Opens MyConnections with loginSetId as "setId". Unlike MyConnectionsBackListener, it leaves
 * ExtraConnectionsAdd unfinished, so that screen stays on the back stack.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class MyConnectionsRedirectThread extends Thread {
    final MyConnectionsClickListener2 parent;

    MyConnectionsRedirectThread(MyConnectionsClickListener2 myConnectionsClickListener2) {
        parent = myConnectionsClickListener2;
    }

    @Override
    public void run() {
        Intent myIntent = new Intent(parent.activity,
                MyConnections.class);
        myIntent.putExtra("setId", ExtraConnectionsAdd.loginSetId);
        parent.activity.startActivity(myIntent);
        parent.activity.overridePendingTransition(R.anim.animation1,
                R.anim.animation2);
    }
}
