/*
 * Click handler that closes the Settings activity by calling finish on it.
 */
package com.lanbefen.tpayindia;

import android.view.View;

class ForgotPasswordExitListener implements View.OnClickListener {
	final Settings settings;

	ForgotPasswordExitListener(Settings settings) {
		this.settings = settings;
	}

	public void onClick(View v) {
		settings.finish();
	}
}
