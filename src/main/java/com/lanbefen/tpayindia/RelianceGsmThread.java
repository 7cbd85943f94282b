/*
 * Opens MyActivity from the PlanDetails activity with the listing URL and the static
 * PlanDetails.planId and way as extras, then applies the slide animations.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class RelianceGsmThread extends Thread {
    final RelianceGsmItemListener itemListener;
    final String url;

    public void run()
    {
        Intent intent = new Intent(itemListener.parent.planDetails, MyActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("id", PlanDetails.planId);
        intent.putExtra("way", PlanDetails.way);
        itemListener.parent.planDetails.startActivity(intent);
        // overridePendingTransition takes effect on the activity just started, so it follows
        // startActivity.
        itemListener.parent.planDetails.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }

    RelianceGsmThread(RelianceGsmItemListener itemListener, String str)
    {
        this.itemListener = itemListener;
        url = str;
    }
}
