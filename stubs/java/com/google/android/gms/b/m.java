// Stand-in for the Google Analytics tracker: accepts the app's calls and does nothing else.
package com.google.android.gms.b;

import java.util.Map;

public class m {
	public void c(boolean enabled) {
	}

	public void a(Map<String, String> hit) {
	}
}
