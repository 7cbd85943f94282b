package com.lanbefen.tpayindia;

import android.content.Intent;

/**
 * Opens Verfication for a logged-in user, carrying the slot from rechargeSlot as setId.
 */
class VerificationThread2 extends Thread {
    VerificationThread2(MyPlansClickListener2 v) {
        activity = v;
    }

    public void run() {
        Intent i = new Intent(activity.activity, Verfication.class);

        // setId is left unset unless rechargeSlot is "1", "2" or "3".
        if(MyActivity.rechargeSlot.equals("1")) {
            i.putExtra("setId", "1");
        }
        if(MyActivity.rechargeSlot.equals("2")) {
            i.putExtra("setId", "2");
        }
        if(MyActivity.rechargeSlot.equals("3")) {
            i.putExtra("setId","3");

        }
        activity.activity.startActivity(i);
        activity.activity.overridePendingTransition(R.anim.animation1,
                                                    R.anim.animation2);
        // The calling screen is finished, so back does not return to it.
        activity.activity.finish();

    }
    final MyPlansClickListener2 activity;
}
