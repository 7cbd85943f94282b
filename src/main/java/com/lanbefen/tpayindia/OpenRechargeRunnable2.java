/*
 * Opens RechargeActivity with the given URL and setId "2", then finishes the current activity. It
 * also clears the number1, number11, amount1 and circle1 tables, the same four that
 * SendSmsClickListener2 clears.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class OpenRechargeRunnable2 implements Runnable {

	final RechargeActivity2 owner;
	final String url;

	OpenRechargeRunnable2(RechargeActivity2 rechargeActivity2, String s) {
		owner = rechargeActivity2;
		url = s;
	}

	@Override
	public void run() {
		Intent intent = new Intent(owner.getActivity(), RechargeActivity.class);
		intent.putExtra("Url", url);
		intent.putExtra("setId", "2");
		owner.startActivity(intent);
		// overridePendingTransition takes effect only when called right after startActivity or
		// finish, so it must stay here.
		owner.getActivity().overridePendingTransition(R.anim.animation1,
				R.anim.animation2);
		owner.getActivity().finish();
		owner.database.delete("number1", null, null);
		owner.database.delete("number11", null, null);
		owner.database.delete("amount1", null, null);
		owner.database.delete("circle1", null, null);
	}
}
