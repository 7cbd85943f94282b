package com.lanbefen.tpayindia;

import android.content.Intent;
import android.view.View;

/**
 * The page's My Numbers button: the saved numbers screen.
 */
class AddNumbersClickListener implements View.OnClickListener {
	final TpayIndiaPage page;

	AddNumbersClickListener(TpayIndiaPage page) {
		this.page = page;
	}

	public void onClick(View v) {
		Intent intent = new Intent(page, MyConnections.class);
		intent.putExtra("setId", TpayIndiaPage.setId);
		page.startActivity(intent);
	}
}
