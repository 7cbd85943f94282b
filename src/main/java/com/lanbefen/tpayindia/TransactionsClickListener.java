/*
 * Handles the Transactions button of the recharge response dialog. It records the same tracker
 * event as the OK button, built from the response text in service, then opens RechargeTransaction
 * with setId "4" and finishes the current activity.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;
import android.view.View;

class TransactionsClickListener implements View.OnClickListener {

    final RechargeTask4 owner;
    final String service;
    TransactionsClickListener(RechargeTask4 rt, String s) {
        this.owner = rt;
        this.service = s;
    }

    @Override
    public void onClick(View v) {
        owner.owner.getTracker(TrackerId.APP_TRACKER)
                .a(new com.google.android.gms.b.h()
                .a(service +" Mobile Recharge")
                .b("Mobile Recharge")
                .c(service +" Mobile Recharge Event")
                .a());

        Intent intent = new Intent(owner.owner.getActivity(),RechargeTransaction.class);
        intent.putExtra("setId", "4");
        owner.owner.startActivity(intent);
        // overridePendingTransition must directly follow startActivity to apply the two animations
        // to this switch; finish() then drops the current screen from the back stack.
        owner.owner.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
        owner.owner.getActivity().finish();
    }
}
