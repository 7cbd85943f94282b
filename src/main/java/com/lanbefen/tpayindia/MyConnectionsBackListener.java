/*
 * Goes back to MyConnections with loginSetId as "setId" and finishes the current screen. It works
 * directly on the click, with no thread, tracking or progress dialog.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;
import android.view.View;

class MyConnectionsBackListener implements View.OnClickListener {
    final ExtraConnectionsAdd activity;

    MyConnectionsBackListener(ExtraConnectionsAdd extraConnectionsAdd) {
        activity = extraConnectionsAdd;
    }

    @Override
    public void onClick(View v) {
        Intent in = new Intent(activity, MyConnections.class);
        in.putExtra("setId", ExtraConnectionsAdd.loginSetId);
        activity.startActivity(in);
        activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
        activity.finish();
    }
}
