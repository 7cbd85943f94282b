// Stand-in for the Google Analytics tracker: accepts the app's calls and does nothing else.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {
	/**
	 * Drops the hit; the real Tracker.send passes it on for dispatch.
	 */
	public void send(Map<String, String> hit) {
	}

	public void a(Map<String, String> hit) {
		send(hit);
	}

	public void enableAutoActivityTracking(boolean enabled) {
	}

	public void enableAutoActivityReports(boolean enabled) {
		enableAutoActivityTracking(enabled);
	}

	public void c(boolean enabled) {
		enableAutoActivityTracking(enabled);
	}
}
