/*
 * Opens the member panel's sliding menu from the transactions screen. It passes
 * RechargeTransaction's userName, balance and menuItems with a menu index derived from setId.
 */
package com.lanbefen.tpayindia;

import android.view.View;

class SlideClickListener implements View.OnClickListener {
	final RechargeTransaction transaction;

	SlideClickListener(RechargeTransaction transaction) {
		this.transaction = transaction;
	}

	/**
	 * The click is first logged to the app tracker, and then the member panel is launched.
	 */
	public void onClick(View v) {
		transaction.getTracker(TrackerId2.APP_TRACKER)
				.a(new com.google.android.gms.b.h().a("Member Panel Button")
						.b("Member Panel Button Click")
						.c("Member Panel Button Click Event").a());
		// Map setId "1"/"2"/"3" to index 0/1/2; anything else gives 1.
		int i = RechargeTransaction.setId.equals("1") ? 0 : 1;
		// Each line may overwrite the last, but the tested values differ, so at most one match
		// changes i; for example "3" gives 2 and "7" keeps 1.
		i = RechargeTransaction.setId.equals("2") ? 1 : i;
		i = RechargeTransaction.setId.equals("3") ? 2 : i;
		transaction.rechargeManager.slideMenuIn(i, RechargeTransaction.userName,
				RechargeTransaction.balance, transaction.menuItems);
	}
}
