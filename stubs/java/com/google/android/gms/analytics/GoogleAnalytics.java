// Stand-in for Google Analytics (not served on Maven Central): accepts the app's calls and does nothing else.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

public class GoogleAnalytics {
	public static GoogleAnalytics getInstance(Context context) {
		// A new object on every call; the real getInstance returns one shared instance.
		return new GoogleAnalytics();
	}

	public Tracker newTracker(int configResId) {
		return new Tracker();
	}

	public void reportActivityStart(Activity activity) {
	}

	public void reportActivityStop(Activity activity) {
	}

	public void a(Activity activity) {
		reportActivityStart(activity);
	}

	public void c(Activity activity) {
		reportActivityStop(activity);
	}
}
