/*
 * Starts MainActivity from the splash screen and then finishes the splash, so Back from home does
 * not reopen it.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class SplashTransitionRunnable implements Runnable {
	final SplashScreen splash;

	SplashTransitionRunnable(SplashScreen splash) {
		this.splash = splash;
	}

	public void run() {
		/*---the splash gives way to the home screen---*/
		splash.startActivity(new Intent(splash, MainActivity.class));
		splash.finish();
	}
}
