// Stand-in for the Google Analytics client (not served on Maven Central): accepts the app's calls and does nothing else.
package com.google.android.gms.b;

import android.app.Activity;
import android.content.Context;

public class c {
	public static c a(Context context) {
		return new c();
	}

	public m a(int configResId) {
		return new m();
	}

	public void a(Activity activity) {
	}

	public void c(Activity activity) {
	}
}
