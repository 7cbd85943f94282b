/*
 * Requests the user type in the background for a fixed phone-number query and stores only whether
 * a response body was read in the static settingsaltered.userType.
 */
package com.lanbefen.tpayindia;

import android.os.AsyncTask;
import android.os.Build;
import android.os.StrictMode;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

class UserTypeTask extends AsyncTask<String, Void, String> {

	final settingsaltered activity;
	
	UserTypeTask(settingsaltered aThis) {
		activity = aThis;
	}

	protected String fetchUserType(String... voids) {
		String userType = null;

		if (Build.VERSION.SDK_INT > 9) {
			StrictMode
			.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
					.permitAll().build());
		}
		try {
			HttpClient httpClient = new DefaultHttpClient();
			HttpGet get = new HttpGet("https://m.topup-portal.example/API/check_usertype.aspx?phno=9566");
			HttpResponse response = httpClient.execute(get);
			// Protocol and I/O failures are swallowed, leaving userType null as the failure
			// signal.
			userType = EntityUtils.toString(response.getEntity());
		} catch (ClientProtocolException e) {
		} catch (IOException e) {
		}

		return userType;

	}


	protected void applyUserType(String result) {
		try {
			// For null, calling equals throws and the catch sets 1; for any non-null string,
			// equals(null) is false, so the value becomes 0 whatever the body says.
			if (result.equals(null)) {
				settingsaltered.userType = 1;
			} else {
				settingsaltered.userType = 0;
			}
		} catch (NullPointerException e) {
			settingsaltered.userType = 1;
		}
	}

	@Override
	protected String doInBackground(String... params) {
		return fetchUserType(params);
	}
	
	@Override
	protected void onPostExecute(String result) {
		applyUserType(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

}
