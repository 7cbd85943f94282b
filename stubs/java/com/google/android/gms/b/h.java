// Stand-in for the Google Analytics event builder: keeps the fields it is given.
package com.google.android.gms.b;

import java.util.HashMap;
import java.util.Map;

public class h {
	private final Map<String, String> fields = new HashMap<String, String>();

	public h a(String category) {
		fields.put("category", category);
		return this;
	}

	public h b(String action) {
		fields.put("action", action);
		return this;
	}

	public h c(String label) {
		fields.put("label", label);
		return this;
	}

	public Map<String, String> a() {
		return fields;
	}
}
