// Stand-in for the Google Analytics hit builders: keeps the fields it is given.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
	public static class EventBuilder {
		private final Map<String, String> fields = new HashMap<String, String>();

		public EventBuilder setCategory(String category) {
			// Stores the value under the key category; the real builder uses the hit parameter
			// &ec.
			fields.put("category", category);
			return this;
		}

		public EventBuilder setAction(String action) {
			fields.put("action", action);
			return this;
		}

		public EventBuilder setLabel(String label) {
			fields.put("label", label);
			return this;
		}

		public EventBuilder a(String category) {
			return setCategory(category);
		}

		public EventBuilder b(String action) {
			return setAction(action);
		}

		public EventBuilder c(String label) {
			return setLabel(label);
		}

		public Map<String, String> build() {
			return fields;
		}

		public Map<String, String> a() {
			return build();
		}
	}
}
