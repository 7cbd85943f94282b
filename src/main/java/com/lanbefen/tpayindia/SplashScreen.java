/*
 * Loads a font through FontUtil, shows the splash layout with no title bar and runs
 * SplashTransitionRunnable once splashDelay has passed.
 */
package com.lanbefen.tpayindia;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

public class SplashScreen extends Activity {
	/**
	 * Delay in milliseconds passed to postDelayed.
	 */
	private static int splashDelay = 300;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		FontUtil.loadFont(SplashScreen.this, "MONOSPACE", "DroidSans.ttf");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splashscreen);
		new Handler().postDelayed(new SplashTransitionRunnable(this), splashDelay);

	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
}
