/*
 * Thread body started by RechargeClickListener4 that opens Login from the RemoveChoiceConnections
 * activity. It passes the static setId and a planid extra naming the calling screen, and applies
 * the custom animations.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class OpenLoginThread extends Thread {
	final RechargeClickListener4 parent;

	OpenLoginThread(RechargeClickListener4 parent) {
		this.parent = parent;
	}

	public void run() {
		Intent intent = new Intent(parent.parent,
				Login.class);
		intent.putExtra("setId", RemoveChoiceConnections.setId);
		intent.putExtra("planid", "RemoveChoiceConnections");
		// overridePendingTransition must follow startActivity so the animations apply to this
		// transition.
		parent.parent.startActivity(intent);
		parent.parent.overridePendingTransition(
				R.anim.animation1, R.anim.animation2);
	}

}
