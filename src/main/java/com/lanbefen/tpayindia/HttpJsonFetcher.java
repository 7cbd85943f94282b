/*
 * Fetches a URL with a GET on the calling thread and parses the body as a JSON array. I/O errors
 * and parse errors both yield null, so callers must check the result.
 */
package com.lanbefen.tpayindia;

import java.io.IOException;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;

/** Reads a JSON array from a URL; null when the page cannot be read or parsed. */
public class HttpJsonFetcher {

	public JSONArray fetch(String url) {
		try {
			String result = EntityUtils.toString(new DefaultHttpClient().execute(new HttpGet(url)).getEntity());
			return new JSONArray(result);
		} catch (IOException e) {
			return null;
		} catch (JSONException e) {
			return null;
		}
	}

	/**
	 * Same behaviour as fetch, including the null on failure.
	 */
	public JSONArray fetchJsonArray(String url) {
		return fetch(url);
	}
}
