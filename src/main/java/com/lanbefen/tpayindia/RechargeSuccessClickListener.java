/*
 * Handles the OK button of the recharge response dialog: it reports an event labelled with the
 * status, closes the dialog, opens MainActivity with setId "1" and finishes the current activity.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.b.h;

class RechargeSuccessClickListener implements View.OnClickListener {
    final RechargeTask owner;
    final String status;
    final Dialog dialog;

    RechargeSuccessClickListener(RechargeTask task, String status, Dialog dialog) {
        owner = task;
        this.status = status;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        owner.owner.getTracker(TrackerType.APP_TRACKER).a(new h()
                .a(status + " Data Card Recharge")
                .b("Data Card Recharge")
                .c(status + " Data Card Recharge Event")
                .a());
        dialog.cancel();
        Intent intent = new Intent(owner.owner.getActivity(), MainActivity.class);
        intent.putExtra("setId", "1");
        owner.owner.startActivity(intent);
        // Called right after startActivity so the custom enter and exit animations apply to this
        // switch.
        owner.owner.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
        owner.owner.getActivity().finish();
    }
}
