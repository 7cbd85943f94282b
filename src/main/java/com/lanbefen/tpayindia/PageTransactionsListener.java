/*
 * Transactions button handler that picks one of three routes from the page's cursor counts: a
 * text-message request, the login screen or the transactions screen.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Toast;

/**
 * The page's Transactions button: SMS "TP LT" on the SMS route before login, else Login first, else the transactions screen.
 */
class PageTransactionsListener implements View.OnClickListener {
	final TpayIndiaPage page;

	PageTransactionsListener(TpayIndiaPage page) {
		this.page = page;
	}

	public void onClick(View v) {
		if (page.userCursor.getCount() != 0 && page.accountCursor.getCount() == 0) {
			// In the user-row-but-no-account state the request goes out as a text message and the
			// toast says the reply comes by SMS; no screen opens.
			SmsManager.getDefault().sendTextMessage("9000012345", null, "TP LT", null, null);
			Toast.makeText(page, "Last Transactions will receive as a SMS !!", Toast.LENGTH_SHORT).show();
			return;
		}
		// An empty account cursor sends the user to login, carrying the same extras the
		// transactions screen would get.
		Intent intent = new Intent(page, page.accountCursor.getCount() == 0 ? Login.class : RechargeTransaction.class);
		intent.putExtra("setId", TpayIndiaPage.setId);
		intent.putExtra("planid", "Transactions");
		page.startActivity(intent);
	}
}
