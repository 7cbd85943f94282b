/*
 * Handles the add-money click by choosing between a denial toast, the login screen and the
 * add-money screen, using only the two cursors' row counts.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * The page's Add Money button: Login first, else the add-money screen.
 */
class PageAddMoneyListener implements View.OnClickListener {
	final TpayIndiaPage page;

	PageAddMoneyListener(TpayIndiaPage page) {
		this.page = page;
	}

	public void onClick(View v) {
		// User rows with no account row block the action: only the toast shows and no screen
		// starts.
		if (page.userCursor.getCount() != 0 && page.accountCursor.getCount() == 0) {
			Toast.makeText(page, "                   Access Denied !!         \nEnable Web Route in Route Selection !!", Toast.LENGTH_LONG).show();
			return;
		}
		// With no account row the login screen opens instead; either screen gets the same extras,
		// with setId sent twice under two keys.
		Intent intent = new Intent(page, page.accountCursor.getCount() == 0 ? Login.class : AddMoneyInterface.class);
		intent.putExtra("setId", TpayIndiaPage.setId);
		intent.putExtra("position1", TpayIndiaPage.setId);
		intent.putExtra("planid", "AddMoney1");
		page.startActivity(intent);
	}
}
