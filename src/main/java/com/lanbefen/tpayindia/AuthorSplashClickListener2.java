/*
 * Opens the splash screen's banks dialog by calling showOurBanksDialog on the AuthorSplash it was
 * given.
 */
package com.lanbefen.tpayindia;

import android.view.View;

class AuthorSplashClickListener2 implements View.OnClickListener {

	final AuthorSplash splash;

	AuthorSplashClickListener2(AuthorSplash splash) {
		this.splash = splash;
	}

	@Override
	public void onClick(View v) {
		splash.showOurBanksDialog();
	}

}
