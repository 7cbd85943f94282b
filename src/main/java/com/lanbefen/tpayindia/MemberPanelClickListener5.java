/*
 * Handles a click on the member panel button: after the tracker call it turns the static
 * MyConnections.setId slot into a 0-based operator index and passes it to
 * connections.rechargeSender.slideMenuIn, along with the static userId and balance and
 * connections.transactions.
 */
package com.lanbefen.tpayindia;

import android.view.View;

class MemberPanelClickListener5 implements View.OnClickListener {

	final MyConnections connections;

	MemberPanelClickListener5(MyConnections myConnections) {
		connections = myConnections;
	}

	@Override
	public void onClick(View v) {

		connections.getTracker(
				TrackerType.APP_TRACKER).a(
				new com.google.android.gms.b.h()
						.a("Member Panel Button")
						.b("Member Panel Button Click")
						.c("Member Panel Button Click Event").a());
		// Slot "1" -> 0, "2" -> 1, "3" -> 2; any other value falls back to 1.
		int operator = 0;
		if (MyConnections.setId.equals("1")) {
			operator = 0;
		} else {
			operator = 1;
		}
		// Example: setId "2" fails the first test and gets 1 from the else branch, and this test
		// then sets 1 again, so slideMenuIn receives 1.
		if (MyConnections.setId.equals("2")) {
			operator = 1;
		}
		if (MyConnections.setId.equals("3")) {
			operator = 2;
		}

		connections.rechargeSender.slideMenuIn(operator, MyConnections.userId,
				MyConnections.balance, connections.transactions);

	}
}
