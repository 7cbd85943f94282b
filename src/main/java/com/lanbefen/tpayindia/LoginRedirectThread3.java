/*
 * Sends the user to Login from the last-transactions button. It passes loginSetId as "setId" and
 * "ExtraConnectionsAdd" as "planid". It then finishes the current screen so that back does not
 * return to it.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class LoginRedirectThread3 extends Thread {
    final LastTransactionClickListener2 parent;

    LoginRedirectThread3(LastTransactionClickListener2 lastTransactionClickListener2) {
        parent = lastTransactionClickListener2;
    }

    @Override
    public void run() {
        Intent intent = new Intent(parent.activity, Login.class);
        intent.putExtra("setId", ExtraConnectionsAdd.loginSetId);
        intent.putExtra("planid", "ExtraConnectionsAdd");
        parent.activity.startActivity(intent);
        parent.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
        parent.activity.finish();
    }
}
