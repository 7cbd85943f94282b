/*
 * Opens MainActivity from a worker thread on behalf of MainClickListener4. It copies
 * RechargeActivity.planSetId into setId when it is 1, 2 or 3 and plays the same animation pair as
 * the other navigation threads.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class MainActivityThread6 extends Thread {

    final MainClickListener4 clickListener;

    MainActivityThread6(final MainClickListener4 mainClickListener) {
        clickListener = mainClickListener;
    }

    @Override
    public void run() {

        final Intent intent = new Intent(clickListener.activity, MainActivity.class);
        // Unlike the routes into Login, this one adds no planid extra.
        if (RechargeActivity.planSetId.equals("1")) {
            intent.putExtra("setId", "1");
        }
        if (RechargeActivity.planSetId.equals("2")) {
            intent.putExtra("setId", "2");
        }
        if (RechargeActivity.planSetId.equals("3")) {
            intent.putExtra("setId", "3");
        }
        clickListener.activity.startActivity(intent);
        clickListener.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
    }
}
