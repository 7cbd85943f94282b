/*
 * Worker thread that opens the MyConnections activity with a transition animation, passing the
 * plan set id as the "setId" extra, then dismisses the listener's progress dialog.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class MyConnectionsThread4 extends Thread {

    final MyConnectionsClickListener5 clickListener;

    MyConnectionsThread4(final MyConnectionsClickListener5 myConnectionsClickListener) {
        clickListener = myConnectionsClickListener;
    }

    @Override
    public void run() {

        final Intent intent = new Intent(clickListener.activity, MyConnections.class);
        // Only the values "1", "2" and "3" are copied; any other value leaves the extra unset, and
        // planSetId must be non-null because equals is called on it.
        if (RechargeActivity.planSetId.equals("1")) {
            intent.putExtra("setId", "1");
        }
        if (RechargeActivity.planSetId.equals("2")) {
            intent.putExtra("setId", "2");
        }
        if (RechargeActivity.planSetId.equals("3")) {
            intent.putExtra("setId", "3");
        }
        clickListener.activity.startActivity(intent);
        clickListener.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
        clickListener.dialog.dismiss();
    }
}
