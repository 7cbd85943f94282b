/*
 * OK handler for the empty-result dialog that closes it and opens MainActivity, copying setId from
 * the launch intent when it is "1", "2" or "3". It then finishes the current screen.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class ReturnToMainClickListener implements View.OnClickListener {

	final Dialog memberPanelDialog;
	final RechargeHistoryTask parent;

	ReturnToMainClickListener(RechargeHistoryTask parent,
			Dialog memberPanelDialog) {
		this.parent = parent;
		this.memberPanelDialog = memberPanelDialog;
	}

	public void onClick(View v) {
		memberPanelDialog.cancel();
		Intent intent1 = new Intent(
				parent.activity, MainActivity.class);
		// getStringExtra returns null when setId is missing; the resulting NullPointerException is
		// swallowed, so MainActivity opens without a setId extra.
		try {
			if (parent.activity.launchIntent.getStringExtra("setId")
					.equals("1")) {
				intent1.putExtra("setId", "1");
			}
			if (parent.activity.launchIntent.getStringExtra("setId")
					.equals("2")) {
				intent1.putExtra("setId", "2");
			}
			if (parent.activity.launchIntent.getStringExtra("setId")
					.equals("3")) {
				intent1.putExtra("setId", "3");
			}
		} catch (NullPointerException exception) {
		}
		parent.activity.startActivity(intent1);
		parent.activity.overridePendingTransition(R.anim.animation1,
				R.anim.animation2);
		// finish after startActivity takes RechargeTransaction off the back stack, so back does
		// not return to it.
		parent.activity.finish();
	}

}
