/*
 * Opens Login from the plans button with "MyPlans2" as "planid", then finishes
 * ExtraConnectionsAdd.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class LoginFromPlansThread extends Thread {
    final MyPlansClickListener parent;

    LoginFromPlansThread(MyPlansClickListener myPlansClickListener) {
        parent = myPlansClickListener;
    }

    @Override
    public void run() {
        Intent intent = new Intent(parent.activity, Login.class);
        // Unlike the sibling login threads, this one sends loginSetId under the key "position1"
        // rather than "setId".
        intent.putExtra("position1", ExtraConnectionsAdd.loginSetId);
        intent.putExtra("planid", "MyPlans2");
        parent.activity.startActivity(intent);
        parent.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
        parent.activity.finish();
    }
}
