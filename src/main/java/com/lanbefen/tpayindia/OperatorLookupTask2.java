/*
 * Looks up the mobile operator for the current contact number over HTTP and writes the result into
 * the network field of the hosting screen. The field is found in onPreExecute, the request and
 * parsing run in doInBackground through lookupOperator, and onPostExecute passes the parsed text
 * to applyOperator. It shares static state with RechargeActivity2, reading contactNumber and
 * phoneNumber and setting requestCode.
 */
package com.lanbefen.tpayindia;

import android.os.AsyncTask;
import android.os.StrictMode;
import android.widget.EditText;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Task to lookup operator details
 */
class OperatorLookupTask2 extends AsyncTask {

	// Edit Text
	private EditText networkInput;
	final RechargeActivity2 host;

	OperatorLookupTask2(RechargeActivity2 host) {
		this.host = host;
	}

	/**
	 * Returns null when the host is offline or the request throws; otherwise returns the response
	 * body up to its first comma.
	 */
	protected String lookupOperator(String... params) {
		String line1 = null;
		if (host.isOnline()) {
			// Permits network access on the calling thread so the request is not blocked by a
			// thread policy.
			if (android.os.Build.VERSION.SDK_INT > 9) {
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
						.permitAll().build();
				StrictMode.setThreadPolicy(policy);
			}
			try {
				HttpClient client = new DefaultHttpClient();
				HttpGet get = new HttpGet(
						"https://m.acmetopup.example/find_operator.aspx?phone="
								+ RechargeActivity2.contactNumber);
				HttpResponse response = client.execute(get);
				HttpEntity entity = response.getEntity();
				line1 = EntityUtils.toString(entity);
			} catch (ClientProtocolException e) {
			} catch (IOException e) {
			}
			// a failed request leaves no response to parse
			if (line1 != null) {
				char[] charline1 = line1.toCharArray();
				// Stays 0 when the body has no comma, so the substring below becomes an empty
				// string rather than the whole body; for example, "abc,def" gives "abc" and "abc"
				// gives "".
				int lastnoindex = 0;
				for (int timesindex = 0; timesindex < line1.length(); timesindex++) {
					if (charline1[timesindex] == ',') {
						lastnoindex = timesindex;
						break;
					}
				}
				int circleend = 0;
				for (int circleendindex = 0; circleendindex < line1.length(); circleendindex++) {
					if (charline1[circleendindex] == ' ') {
						circleend = circleendindex;
						break;
					}
				}
				line1 = line1.substring(0, lastnoindex);
			}
		}
		return line1;
	}

	protected void applyOperator(String result) {
		if (result == null) {
			networkInput.setText("");
			networkInput.setHint("Select Network");
		} else {
			MobileOperator operator = new MobileOperator(
					result);
			if (operator.getName().equals("null")) {
				networkInput.setText("");
				networkInput.setHint("Select Network");
			} else {
				networkInput.setText(operator.getName());
				// If more than one name matches, the highest matching index is what ends up in
				// requestCode.
				for (int i = 0; i < host.operatorNames.size(); i++) {
					if (networkInput
							.getText()
							.toString()
							.equals(host.operatorNames
									.get(i))) {
						RechargeActivity2.requestCode = i;
					}
				}
			}
		}
		// The network dialog is shown whether or not an operator was found.
		if (RechargeActivity2.phoneNumber != null) {
			host.showNetworkDialog();
		}
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return lookupOperator((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		applyOperator((String) result);

	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Runs on the UI thread before the background work, so networkInput is set by the time
		// onPostExecute calls applyOperator.
		networkInput = (EditText) host.rootView
				.findViewById(R.id.networkprovider);
	}

}
