/*
 * Opens Verfication from the plans button when userCursor has rows, passing loginSetId as "setId".
 * It does not finish ExtraConnectionsAdd.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class VerificationRedirectThread2 extends Thread {
    final MyPlansClickListener parent;

    VerificationRedirectThread2(MyPlansClickListener myPlansClickListener) {
        parent = myPlansClickListener;
    }

    @Override
    public void run() {
        Intent intent = new Intent(parent.activity, Verfication.class);
        intent.putExtra("setId", ExtraConnectionsAdd.loginSetId);
        parent.activity.startActivity(intent);
        parent.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);

    }


}
