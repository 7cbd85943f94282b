/*
 * Switches from host.activity to RechargeActivity, passing url as the "Url" extra and setId "2",
 * then finishes the old activity so that it leaves the back stack.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class PaymentRunnable implements Runnable {
    final AddMoneyClickListener4 host;
    final String url;

    PaymentRunnable(AddMoneyClickListener4 host, String url) {
        this.host = host;
        this.url = url;
    }

    @Override
    public void run() {

        Intent intent = new Intent(host.activity,RechargeActivity.class);
        intent.putExtra("Url", url);
        intent.putExtra("setId", "2");
        host.activity.startActivity(intent);
        host.activity.overridePendingTransition(R.anim.animation1,R.anim.animation2);
        host.activity.finish();

    }
}
