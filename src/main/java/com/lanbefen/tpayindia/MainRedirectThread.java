/*
 * Opens MainActivity with loginSetId as "setId". ExtraConnectionsAdd is not finished, so back
 * returns to it.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class MainRedirectThread extends Thread {
    final MainClickListener parent;

    MainRedirectThread(MainClickListener mainClickListener) {
        parent = mainClickListener;
    }

    @Override
    public void run() {
        Intent intent = new Intent(parent.activity, MainActivity.class);
        intent.putExtra("setId", ExtraConnectionsAdd.loginSetId);
        parent.activity.startActivity(intent);
        parent.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }
}
