/*
 * Opens RechargeTransaction with loginSetId as "setId". It is reached when userCursor has rows and
 * "customer2" is empty. The calling screen stays on the back stack.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class RechargeRedirectThread2 extends Thread {
    final LastTransactionClickListener2 parent;

    RechargeRedirectThread2(LastTransactionClickListener2 lastTransactionClickListener2) {
        parent = lastTransactionClickListener2;
    }

    @Override
    public void run() {
        Intent intent = new Intent(parent.activity, RechargeTransaction.class);
        intent.putExtra("setId", ExtraConnectionsAdd.loginSetId);
        parent.activity.startActivity(intent);
        parent.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }
}
