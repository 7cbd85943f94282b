/*
 * Opens Login for the plans action when PlansClickListener3 finds no stored login. The id goes
 * under "position1" instead of "setId", with planid "MyPlans1".
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class LoginForPlansThread extends Thread {
    final PlansClickListener3 listener;

    LoginForPlansThread(PlansClickListener3 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.listener.connections, Login.class);
        intent.putExtra("position1", MyConnections.setId);
        intent.putExtra("planid", "MyPlans1");
        this.listener.connections.startActivity(intent);
        this.listener.connections.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }
}
