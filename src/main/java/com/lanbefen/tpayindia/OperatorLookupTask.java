/*
 * Looks up the operator for the number in DthRechargeFragment.lastNumber over HTTP off the UI
 * thread, then shows the result in the fragment's network field. onPreExecute finds the field,
 * doInBackground hands off to fetchOperator, and onPostExecute passes the string to applyOperator
 * on the UI thread. A null result resets the field to its hint. A matched name also sets the
 * shared static pageFlag.
 */
package com.lanbefen.tpayindia;

import android.os.AsyncTask;
import android.os.Build;
import android.os.StrictMode;
import android.widget.EditText;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

class OperatorLookupTask extends AsyncTask {
	final DthRechargeFragment fragment;
	/**
	 * Assigned only in onPreExecute, so applyOperator depends on the task having been started
	 * through execute.
	 */
	private EditText networkField;

	OperatorLookupTask(DthRechargeFragment fragment) {
		this.fragment = fragment;
	}

	protected String fetchOperator(String... args) {
		String result = null;
		// Without a network, result stays null, which applyOperator treats as no operator found.
		if (fragment.isNetworkAvailable()) {
			if (Build.VERSION.SDK_INT > 9) {
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(policy);
			}
			// Either caught exception leaves result null, the same outcome as no network.
			try {
				HttpResponse response = new DefaultHttpClient().execute(new HttpGet("https://m.paygate.example/find_operator.aspx?phone=" + DthRechargeFragment.lastNumber));
				HttpEntity entity = response.getEntity();
				result = EntityUtils.toString(entity);
			} catch (ClientProtocolException e) {
			} catch (IOException e) {
			}
			if (result != null) {
				// the operator name is the part before the first comma
				int index = 0;
				int secondIndex = 0;
				char[] chars = result.toCharArray();
				for (int i = 0; i < result.length(); i++) {
					if (chars[i] == ',') {
						index = i;
						break;
					}
				}
				for (int i = 0; i < result.length(); i++) {
					if (chars[i] == ' ') {
						secondIndex = i;
						break;
					}
				}
				// If the response has no comma, index stays 0 and the result becomes the empty
				// string; "Airtel,Delhi" gives "Airtel".
				result = result.substring(0, index);
			}
		}
		return result;
	}

	protected void applyOperator(String result) {
		if (result == null) {
			networkField.setText("");
			networkField.setHint("Select Network");
		} else {
			DthOperator operator = new DthOperator(result);
			// A name equal to the literal text "null" is handled like a missing result.
			if (operator.getName().equals("null")) {
				networkField.setText("");
				networkField.setHint("Select Network");
			} else {
				networkField.setText(operator.getName());
				// The loop never breaks, so if circleNames repeats a name, the last matching index
				// ends up in pageFlag.
				for (int i = 0; i < fragment.circleNames.size(); i++)
					if (networkField.getText().toString().equals(fragment.circleNames.get(i))) {
						DthRechargeFragment.pageFlag = i;
					}
			}
		}
		// Runs whether or not the lookup succeeded.
		if (DthRechargeFragment.rechargeNumber != null) {
			fragment.showOperatorDialog();
		}
	}

	@Override
	protected Object doInBackground(Object[] objParams) {
		return fetchOperator((String[]) objParams);
	}

	@Override
	protected void onPostExecute(Object obj) {
		applyOperator((String) obj);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		networkField = (EditText) fragment.rootView.findViewById(R.id.networkprovider);
	}
}
