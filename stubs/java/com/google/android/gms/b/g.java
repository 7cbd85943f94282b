// Stand-in for the Google Analytics screen-view builder.
package com.google.android.gms.b;

import java.util.HashMap;
import java.util.Map;

public class g {
	public g b() {
		return this;
	}

	public Map<String, String> a() {
		return new HashMap<String, String>();
	}
}
