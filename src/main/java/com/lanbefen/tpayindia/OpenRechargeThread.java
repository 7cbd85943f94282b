/*
 * Thread body started by RechargeClickListener4 that opens RechargeTransaction with the static
 * setId extra. It then applies the custom enter and exit animations.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class OpenRechargeThread extends Thread {

	final RechargeClickListener4 parent;

	OpenRechargeThread(RechargeClickListener4 parent) {
		this.parent = parent;
	}

	public void run() {
		Intent rechargeIntent = new Intent(
				parent.parent, RechargeTransaction.class);

		rechargeIntent.putExtra("setId", RemoveChoiceConnections.setId);
		parent.parent.startActivity(rechargeIntent);
		parent.parent.overridePendingTransition(
				R.anim.animation1, R.anim.animation2);
	}

}
