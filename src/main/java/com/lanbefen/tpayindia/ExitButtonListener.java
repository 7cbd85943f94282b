/*
 * Routes a TpayIndiaPage button by two cursors the page keeps open. A stored user with no account
 * row gets an access-denied toast; no account row at all opens Login; otherwise Verfication opens.
 * setId is passed under two keys, together with a fixed plan id.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * The page's Settings button: Login first, else the account screen.
 */
class ExitButtonListener implements View.OnClickListener {
	final TpayIndiaPage page;

	ExitButtonListener(TpayIndiaPage page) {
		this.page = page;
	}

	public void onClick(View v) {
		// Both cursors must be open before any click. The early return means that no screen opens
		// when access is refused.
		if (page.userCursor.getCount() != 0 && page.accountCursor.getCount() == 0) {
			Toast.makeText(page, "                   Access Denied !!         \nEnable Web Route in Route Selection !!", Toast.LENGTH_LONG).show();
			return;
		}
		// An empty accountCursor chooses Login here, because the refusal case has already
		// returned.
		Intent intent = new Intent(page, page.accountCursor.getCount() == 0 ? Login.class : Verfication.class);
		intent.putExtra("setId", TpayIndiaPage.setId);
		intent.putExtra("position1", TpayIndiaPage.setId);
		intent.putExtra("planid", "plandetails");
		page.startActivity(intent);
	}
}
