/*
 * Run by PlansListener; starts PlanDetails from the RechargeTransaction and turns its static setId
 * into the id extra.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class PlansListenerThread extends Thread {
	final PlansListener owner;

	PlansListenerThread(PlansListener owner) {
		this.owner = owner;
	}

	/**
	 * setId "1", "2" or "3" is passed on as extra "id"; any other value adds no "id"
	 * extra.
	 */
	public void run() {
		try {
			Intent intent = new Intent(owner.transaction, PlanDetails.class);
			// setId is compared as text; if it is null this line throws, and the catch below falls
			// back to id "2".
			if (RechargeTransaction.setId.equals("1"))
				intent.putExtra("id", "1");
			if (RechargeTransaction.setId.equals("2"))
				intent.putExtra("id", "2");
			if (RechargeTransaction.setId.equals("3"))
				intent.putExtra("id", "3");
			owner.transaction.startActivity(intent);
			owner.transaction.overridePendingTransition(R.anim.animation1,
					R.anim.animation2);
		} catch (NullPointerException nullpointerexception) {
			// The fallback intent always carries id "2", so a null setId opens the plans for that
			// id.
			Intent intent = new Intent(owner.transaction, PlanDetails.class);
			intent.putExtra("id", "2");
			owner.transaction.startActivity(intent);
			owner.transaction.overridePendingTransition(R.anim.animation1,
					R.anim.animation2);
		}
	}
}
