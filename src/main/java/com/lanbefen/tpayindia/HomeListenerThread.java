/*
 * Builds the intent back to MainActivity and starts it. The static RechargeTransaction.setId is
 * copied only when it is one of three known values, and the custom transition animations are
 * applied afterwards.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class HomeListenerThread extends Thread {
	final HomeListener owner;

	HomeListenerThread(HomeListener owner) {
		this.owner = owner;
	}

	/**
	 * The intent is built before the try block so that MainActivity still opens when setId is
	 * null.
	 */
	public void run() {
		Intent intent = new Intent(owner.transaction, MainActivity.class);
		try {
			// setId is passed on only when it is "1", "2" or "3".
			if (RechargeTransaction.setId.equals("1"))
				intent.putExtra("setId", "1");
			if (RechargeTransaction.setId.equals("2"))
				intent.putExtra("setId", "2");
			if (RechargeTransaction.setId.equals("3"))
				intent.putExtra("setId", "3");
		} catch (NullPointerException nullpointerexception) {
			// A null setId is reset to "2" for later reads; this intent gets no setId extra.
			RechargeTransaction.setId = "2";
		}
		// Any setId other than "1", "2" or "3" opens MainActivity with no setId extra.
		owner.transaction.startActivity(intent);
		// Called right after startActivity, so the animations apply to this launch.
		owner.transaction.overridePendingTransition(R.anim.animation1,
				R.anim.animation2);
	}
}
