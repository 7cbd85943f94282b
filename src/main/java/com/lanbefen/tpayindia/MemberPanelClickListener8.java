/*
 * Passes an event built from three member-panel strings to the tracker from getTracker, maps the
 * static setId to a plan index, then slides in the menu through the parent's pageHelper with the
 * stored user name, balance and menu items.
 */
package com.lanbefen.tpayindia;

import android.view.View;

class MemberPanelClickListener8 implements View.OnClickListener {
	final RemoveChoiceConnections parent;

	MemberPanelClickListener8(RemoveChoiceConnections parent) {
		this.parent = parent;
	}

	public void onClick(View v) {
		parent.getTracker(TrackerId3.APP_TRACKER)
				.a(new com.google.android.gms.b.h()
				.a("Member Panel Button").b("Member Panel Button Click")
				.c("Member Panel Button Click Event").a());

		// Mapping: "1" gives 0, "2" gives 1, "3" gives 2, and any other value gives 1 through the
		// else branch; setId must be non-null because equals is called on it.
		int planId = 0;
		if (RemoveChoiceConnections.setId.equals("1"))
			planId = 0;
		else
			planId = 1;
		if (RemoveChoiceConnections.setId.equals("2"))
			planId = 1;
		if (RemoveChoiceConnections.setId.equals("3"))
			planId = 2;
		parent.pageHelper.slideMenuIn(planId,
				RemoveChoiceConnections.userName,
				RemoveChoiceConnections.balance, parent.menuItems);
	}

}
