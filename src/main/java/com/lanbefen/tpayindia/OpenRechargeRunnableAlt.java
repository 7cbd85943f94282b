/*
 * Runnable that starts RechargeActivity, passing the stored string as "Url" and the fixed id "2"
 * as "setId", then finishes the hosting activity and wipes four tables.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class OpenRechargeRunnableAlt implements Runnable {
    final RechargeActivity2 parentFragment;
    final String url;

    OpenRechargeRunnableAlt(RechargeActivity2 fragment, String s){
        parentFragment = fragment;
        url = s;
    }

    @Override
    public void run() {
        Intent intent = new Intent(parentFragment.getActivity(), RechargeActivity.class);
        intent.putExtra("Url", url);
        intent.putExtra("setId", "2");
        parentFragment.startActivity(intent);
        parentFragment.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
        // finish() returns at once, so the deletes below still execute; because whereClause and
        // whereArgs are null, they remove every row of each table.
        parentFragment.getActivity().finish();
        parentFragment.database.delete("number1", null, null);
        parentFragment.database.delete("number11", null, null);
        parentFragment.database.delete("amount1", null, null);
        parentFragment.database.delete("circle1", null, null);
    }
}
