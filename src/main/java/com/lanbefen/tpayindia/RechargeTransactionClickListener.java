/*
 * Handles the transactions button of the recharge response dialog: it reports an event labelled
 * with the status, opens RechargeTransaction with setId "1" and finishes the current activity,
 * without cancelling the dialog itself.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.b.h;

class RechargeTransactionClickListener implements View.OnClickListener {
    final RechargeTask owner;
    final String status;

    RechargeTransactionClickListener(RechargeTask task, String status) {
        owner = task;
        this.status = status;
    }

    public void onClick(View v) {
        owner.owner.getTracker(TrackerType.APP_TRACKER).a(new h()
                .a(status + " Data Card Recharge")
                .b("Data Card Recharge")
                .c(status + " Data Card Recharge Event")
                .a());
        Intent intent = new Intent(owner.owner.getActivity(), RechargeTransaction.class);
        intent.putExtra("setId", "1");
        owner.owner.startActivity(intent);
        // Must follow startActivity so the custom animations apply to this switch.
        owner.owner.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
        owner.owner.getActivity().finish();
    }
}
