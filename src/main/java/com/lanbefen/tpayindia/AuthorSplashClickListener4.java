/*
 * Forwards any click on its view to AuthorSplash.showCustomerBalanceDialog, using nothing from the
 * click itself.
 */
package com.lanbefen.tpayindia;

import android.view.View;

class AuthorSplashClickListener4 implements View.OnClickListener {
	final AuthorSplash splash;

	AuthorSplashClickListener4(AuthorSplash splash) {
		this.splash = splash;
	}

	public void onClick(View v) {
		this.splash.showCustomerBalanceDialog();
	}
}
