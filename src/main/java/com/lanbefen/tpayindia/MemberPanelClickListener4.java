/*
 * Handles the member panel button: it logs a tracker event, turns MyActivity.rechargeSlot into an
 * index and slides the member panel in with the shared keys and menu items.
 */
package com.lanbefen.tpayindia;

import android.view.View;

class MemberPanelClickListener4 implements View.OnClickListener
{
	final MyActivity activity;

	MemberPanelClickListener4(MyActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.getTracker(TrackerType.APP_TRACKER).a(
				new com.google.android.gms.b.h().
				a("Member Panel Button").
				b("Member Panel Button Click").
				c("Member Panel Button Click Event").
				a());

		// "1" -> 0, "2" -> 1, "3" -> 2, anything else -> 1
		int memberTypeInt = MyActivity.rechargeSlot.equals("1") ? 0 : 1;
		// Later checks override earlier ones. For "3", the first line gives 1 and this line keeps
		// 1, then the next line gives 2.
		memberTypeInt = MyActivity.rechargeSlot.equals("2") ? 1 : memberTypeInt;
		memberTypeInt = MyActivity.rechargeSlot.equals("3") ? 2 : memberTypeInt;
		// memberKeyA, memberKeyB and menuItems are shared state on MyActivity and are read at
		// click time, not when the listener is created.
		activity.memberPanel.slideMenuIn(memberTypeInt,
				MyActivity.memberKeyA,
				MyActivity.memberKeyB,
				activity.menuItems);
	}
}
