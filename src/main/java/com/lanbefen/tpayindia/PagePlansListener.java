/*
 * Opens the plan details screen for the page's current setId, unless the user-row-but-no-account
 * state blocks it with a toast.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * The page's Plan Details button: the plans screen for the page's tab.
 */
class PagePlansListener implements View.OnClickListener {
	final TpayIndiaPage page;

	PagePlansListener(TpayIndiaPage page) {
		this.page = page;
	}

	public void onClick(View v) {
		// Same blocking rule as the other page buttons: user rows present with no account row.
		if (page.userCursor.getCount() != 0 && page.accountCursor.getCount() == 0) {
			Toast.makeText(page, "                   Access Denied !!         \nEnable Web Route in Route Selection !!", Toast.LENGTH_LONG).show();
			return;
		}
		Intent intent = new Intent(page, PlanDetails.class);
		// PlanDetails copies these into its planId and way statics in onCreate.
		intent.putExtra("id", TpayIndiaPage.setId);
		intent.putExtra("way", "direct");
		page.startActivity(intent);
	}
}
