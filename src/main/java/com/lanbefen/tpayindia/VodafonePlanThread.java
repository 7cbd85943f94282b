/*
 * Opens MyActivity over PlanDetails with the prepared URL plus the static PlanDetails.planId and
 * PlanDetails.way as extras; PlanDetails is not finished, so back returns to it.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class VodafonePlanThread extends Thread
{
    final VodafonePlanItemClickListener parent;
    final String url;

    VodafonePlanThread(final VodafonePlanItemClickListener parent, final String url) {
        this.parent = parent;
        this.url = url;
    }

    @Override
    public void run() {
        final Intent intent = new Intent(this.parent.parent.planDetails, MyActivity.class);
        intent.putExtra("url", this.url);
        intent.putExtra("id", PlanDetails.planId);
        intent.putExtra("way", PlanDetails.way);
        this.parent.parent.planDetails.startActivity(intent);
        this.parent.parent.planDetails.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }
}
