/*
 * Opens AddMoneyInterface with loginSetId as "setId". Unlike AddMoneyLoginThread, it does not
 * finish ExtraConnectionsAdd, so that screen stays on the back stack.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class AddMoneyRedirectThread extends Thread {
    final AddMoneyClickListener5 parent;

    AddMoneyRedirectThread(AddMoneyClickListener5 addMoneyClickListener5) {
        parent = addMoneyClickListener5;
    }

    @Override
    public void run() {
        Intent intent = new Intent(parent.activity, AddMoneyInterface.class);
        intent.putExtra("setId", ExtraConnectionsAdd.loginSetId);
        parent.activity.startActivity(intent);
        parent.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }
}
