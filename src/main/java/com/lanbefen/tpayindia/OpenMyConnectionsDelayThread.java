/*
 * Thread body started by ConnectionsClickListener2 that opens MyConnections with the static setId
 * extra and the custom transition animations. It reaches the activity through the listener's
 * parent field.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class OpenMyConnectionsDelayThread extends Thread {

	final ConnectionsClickListener2 parent;

	OpenMyConnectionsDelayThread(ConnectionsClickListener2 parent) {
		this.parent = parent;
	}

	public void run() {
		Intent myConnectionsIntent = new Intent(
				parent.parent,
				MyConnections.class);
		// setId is read when the thread runs, so any change to the static field after the click is
		// what gets passed.
		myConnectionsIntent.putExtra("setId", RemoveChoiceConnections.setId);
		parent.parent
				.startActivity(myConnectionsIntent);
		parent.parent.overridePendingTransition(
				R.anim.animation1, R.anim.animation2);
	}

}
