/*
 * Looks up the account for the phone number stored in the screen's mobile cursor and shows the
 * result on that screen. onPreExecute shows a progress dialog and finds the views. doInBackground
 * hands off to doInBackground1, which makes two HTTP GET requests. The text before the first comma
 * of the first reply goes into the static Verfication.cachedBalance. The text after the first
 * comma of the second reply decides the returned status. onPostExecute dismisses the dialog and
 * fills the mobile, user and status fields, and hides the activate button only when the status is
 * "Active".
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

class AccountStatusTask extends AsyncTask<String, Integer, String> {

	private ProgressDialog progressDialog;
	Button checkButton;
	EditText userEdit;
	EditText mobileEdit;
	TextView accountEdit;
	final Verfication verification;
	
	protected String doInBackground1(String... args) {

		String userTypeResponse = null;

		// Moving to the first row makes getString(0) read the first stored number, so the mobile
		// table needs at least one row.
		verification.mobileCursor.moveToFirst();
		String valueTemp = null;
		// On API levels above 9, permitAll lifts StrictMode's thread checks for the requests that
		// follow.
		if (android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		try {
			HttpClient httpClient = new DefaultHttpClient();
			HttpGet httpGet = new HttpGet(
					"https://m.rechargehub.example/api/get_user.aspx?phno="
							+ verification.mobileCursor.getString(0));
			HttpResponse httpResponse = httpClient.execute(httpGet);
			HttpEntity httpEntity = httpResponse.getEntity();
			final String responseText = EntityUtils.toString(httpEntity);
			valueTemp = responseText;
		} catch (ClientProtocolException e) {
		} catch (IOException e) {

		}
		// If the first request failed, the task returns null, and cachedBalance keeps whatever it
		// held before.
		if (valueTemp == null) {
			return null;
		}
		char[] userChars = valueTemp.toCharArray();
		// If the reply has no comma, userComma stays 0 and the stored text is empty; for
		// "250.00,x" the comma is at 6, so "250.00" is stored.
		int userComma = 0;
		for (int i = 0; i < valueTemp.length(); i++) {
			if (userChars[i] == ',') {
				userComma = i;
				break;
			}

		}
		for (int i = 0; i < valueTemp.length(); i++) {
			if (userChars[i] == ' ') {
				break;
			}
		}
		// the part of the response before the first comma
		String substr = valueTemp.substring(0, userComma);
		Verfication.cachedBalance = substr;
		// check_usertype.aspx?phno=
		verification.mobileCursor.moveToFirst();
		verification.pinCursor.moveToFirst();
		if (android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		try {
			HttpClient httpClient = new DefaultHttpClient();
			HttpGet httpGet = new HttpGet(
					"https://m.rechargehub.example/API/check_usertype.aspx?phno="
							+ verification.mobileCursor.getString(0));
			HttpResponse httpResponse = httpClient.execute(httpGet);
			HttpEntity httpEntity = httpResponse.getEntity();
			final String responseText = EntityUtils.toString(httpEntity);
			userTypeResponse = responseText;
		} catch (ClientProtocolException e) {
		} catch (IOException e) {

		}
		// If the second request fails, the whole first reply becomes the status shown on screen.
		if (userTypeResponse == null) {
			return valueTemp;
		}
		char[] typeChars = userTypeResponse.toCharArray();
		int typeComma = 0;
		for (int i = 0; i < userTypeResponse.length(); i++) {
			if (typeChars[i] == ',') {
				typeComma = i;
				break;
			}

		}
		for (int i = 0; i < userTypeResponse.length(); i++) {
			if (typeChars[i] == ' ') {
				break;
			}
		}
		// the account state follows the first comma
		String substr1 = userTypeResponse.substring(typeComma + 1, typeComma + 7);
		String substr2 = userTypeResponse.substring(typeComma + 1,
				Math.min(typeComma + 9, userTypeResponse.length()));
		// If the reply matches neither word, the status falls back to the raw first reply.
		String finalOutput = valueTemp;
		if (substr1.equals("Active")) {
			finalOutput = "Active";
		}
		if (substr2.equals("Deactive")) {
			finalOutput = "Inactive";
		}
		return finalOutput;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		this.progressDialog = new ProgressDialog(verification);
		this.progressDialog.setMessage("Processing..");
		this.progressDialog.setIndeterminate(false);
		this.progressDialog.setCancelable(true);
		this.progressDialog.show();
		checkButton = (Button) verification
				.findViewById(R.id.accountactivate);

		userEdit = (EditText) verification
				.findViewById(R.id.username);
		mobileEdit = (EditText) verification
				.findViewById(R.id.mobilenumber);
		accountEdit = (TextView) verification
				.findViewById(R.id.accountstatus);
	}

	@Override
	protected void onPostExecute(String result) {
		progressDialog.dismiss();
		verification.mobileCursor.moveToFirst();
		mobileEdit.setText(verification.mobileCursor.getString(0));
		try {
			userEdit.setText(Verfication.cachedBalance);
			// With a null result, setText runs but equals throws; the catch ends the update, so
			// the button keeps its earlier visibility.
			accountEdit.setText(result);
			if (result.equals("Active")) {
				checkButton.setVisibility(View.GONE);
			} else {
				checkButton.setVisibility(View.VISIBLE);
			}
		} catch (NullPointerException n) {

		}

	}
	@Override
	protected String doInBackground(String... params) {
		
		return doInBackground1(params);

	}

	/**
	 * The screen passed in supplies the context for the dialog, the views and the cursors used on
	 * both threads.
	 */
	AccountStatusTask(Verfication verification) {
		super();
		this.verification = verification;
	}

}
