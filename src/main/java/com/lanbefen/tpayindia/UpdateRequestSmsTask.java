/*
 * Posts one SMS-gateway request from a background thread, reporting a settings-update request for
 * the mobile number typed into the parent's field. The recipient is column 0 of parent.cursor, so
 * that cursor must be positioned on a row. Failures of either caught kind are printed, and then
 * the progress dialog is cancelled.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;

import java.io.IOException;
import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

class UpdateRequestSmsTask implements Runnable {
	final SettingsUpdateListener parent;
	final ProgressDialog progressDialog;

	UpdateRequestSmsTask(SettingsUpdateListener parent,
						 ProgressDialog progressDialog) {
		this.parent = parent;
		this.progressDialog = progressDialog;
	}

	public void run() {
		try {
			HttpClient client = new DefaultHttpClient();
			HttpPost post = new HttpPost(
					"https://sms.gateway.example/member/sms/api/sendTransactionalHigh.php?login=YOUR_LOGIN&pword=YOUR_PASSWORD&msg=The%20Acme%20Wallet%20settings%20updation%20request%20for%20mobile%20number%20"
							+ URLEncoder.encode(parent.mobileField.getText().toString(), "UTF-8")
							+ "&sender=SMSAPP&mobnum="
							+ parent.cursor.getString(0)
							+ "&route_id=8");
			HttpResponse response = client.execute(post);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// This is reached after success or after either caught exception, because the cancel sits
		// after the catch blocks and not in a finally.
		progressDialog.cancel();
	}
}
