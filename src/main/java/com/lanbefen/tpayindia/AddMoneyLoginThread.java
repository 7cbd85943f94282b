/*
 * Opens Login from ExtraConnectionsAdd with loginSetId as "setId" and "AddMoney3" as "planid",
 * then finishes the current screen so that back does not return to it.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class AddMoneyLoginThread extends Thread {
    final AddMoneyClickListener5 parent;

    AddMoneyLoginThread(AddMoneyClickListener5 addMoneyClickListener5) {
        parent = addMoneyClickListener5;
    }

    @Override
    public void run() {
        Intent intent = new Intent(parent.activity, Login.class);
        intent.putExtra("setId", ExtraConnectionsAdd.loginSetId);
        intent.putExtra("planid", "AddMoney3");
        parent.activity.startActivity(intent);
        parent.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
        parent.activity.finish();
    }
}
