/*
 * Finishes the Settings activity when clicked, without opening MainActivity.
 */
package com.lanbefen.tpayindia;

import android.view.View;

class PinAuthExitListener implements View.OnClickListener {
	final Settings settings;

	PinAuthExitListener(Settings settings) {
		this.settings = settings;
	}

	public void onClick(View v) {
		settings.finish();
	}
}
