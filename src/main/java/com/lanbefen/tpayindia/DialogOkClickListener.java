/*
 * Handles the OK button of the recharge response dialog: it records a tracker event built from the
 * response text, closes the dialog, and replaces the current activity with MainActivity, passing
 * setId "2".
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class DialogOkClickListener implements View.OnClickListener {
    final RechargeTask4 owner;

    final String service;
    final Dialog dialog;
    DialogOkClickListener(RechargeTask4 rt, String s, Dialog d) {
        super();
        this.owner = rt;
        this.service = s;
        this.dialog = d;

    }
    @Override
    public void onClick(View v) {
        // service holds the server's response text, as passed in by RechargeTask4, so the event
        // strings carry that reply.
        owner.owner.getTracker(TrackerId.APP_TRACKER)
                .a(new com.google.android.gms.b.h()
                .a(service +" Mobile Recharge")
                .b("Mobile Recharge")
                .c(service +" Mobile Recharge Event")
                .a());

        dialog.cancel();
        Intent intent = new Intent(owner.owner.getActivity(),MainActivity.class);
        intent.putExtra("setId", "2");
        owner.owner.startActivity(intent);
        owner.owner.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
        // Calling finish() after startActivity removes this screen from the back stack, so Back
        // from MainActivity does not return to it.
        owner.owner.getActivity().finish();

    }
}
