/*
 * Opens RechargeActivity with the stored string as the "Url" extra and "2" as "setId", closes the
 * current screen and clears four saved tables.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class OpenRechargeRunnable implements Runnable{
    final RechargeActivity2 parentFragment;
    final String url;
    OpenRechargeRunnable(RechargeActivity2 fragment, String s){
        parentFragment = fragment;
        url = s;
    }

    @Override
    public void run() {
        Intent intent = new Intent(parentFragment.getActivity(), RechargeActivity.class);
        intent.putExtra("Url", url);
        intent.putExtra("setId", "2");
        parentFragment.startActivity(intent);
        // Called right after startActivity so the two custom animations replace the default
        // transition for this launch.
        parentFragment.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
        parentFragment.getActivity().finish();
        // These run after finish() because finish() only schedules the activity's end; no where
        // clause is passed, so each table is emptied.
        parentFragment.database.delete("number1", null, null);
        parentFragment.database.delete("number11", null, null);
        parentFragment.database.delete("amount1", null, null);
        parentFragment.database.delete("circle1", null, null);
    }
}
