/*
 * Switches tabs by starting a fresh MainActivity with the chosen setId extra and finishing the
 * current one, so the screen is rebuilt rather than updated in place.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;
import android.view.View;

class TabClickListener implements View.OnClickListener {
	final MainActivity activity;
	final String setId;

	TabClickListener(MainActivity activity, String setId) {
		this.activity = activity;
		this.setId = setId;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MainActivity.class);
		intent.putExtra("setId", setId);
		activity.startActivity(intent);
		activity.finish();
	}
}
