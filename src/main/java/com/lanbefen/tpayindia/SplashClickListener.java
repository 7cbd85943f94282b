/*
 * Passes every click to AuthorSplash.showContactUsDialog and keeps no state of its own.
 */
package com.lanbefen.tpayindia;

import android.view.View;

class SplashClickListener implements View.OnClickListener {
	final AuthorSplash splash;

	SplashClickListener(AuthorSplash splash) {
		this.splash = splash;
	}

	@Override
	public void onClick(View v) {
		splash.showContactUsDialog();
	}
}
