package com.lanbefen.tpayindia;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;

class NetworkApi {

	// The operator list the server sends, or null when it cannot be read.
	JSONArray getJsonArray(String url) {
		try {
			HttpClient client = new DefaultHttpClient();
			HttpResponse response = client.execute(new HttpGet(url));
			return new JSONArray(EntityUtils.toString(response.getEntity()));
		} catch (Exception e) {
			return null;
		}
	}
}
