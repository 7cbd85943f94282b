/*
 * Click handler that passes every click on its view to the splash's showOurServicesDialog.
 */
package com.lanbefen.tpayindia;

import android.view.View;

class SplashClickListener3 implements View.OnClickListener {
	private final AuthorSplash splash;

	SplashClickListener3(AuthorSplash splash) {
		this.splash = splash;
	}

	public void onClick(final View v) {
		splash.showOurServicesDialog();
	}
}
