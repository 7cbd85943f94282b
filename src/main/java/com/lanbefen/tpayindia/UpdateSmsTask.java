/*
 * Started by PinSubmitListener after a correct mode 2 pin, this posts one SMS-gateway request on a
 * background thread. The message carries the typed mobile number and parent.settings.phoneNumber,
 * and it goes to column 0 of parent.primaryCursor. Either caught exception is printed, and then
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

class UpdateSmsTask implements Runnable {
	final PinSubmitListener parent;
	final ProgressDialog progressDialog;

	UpdateSmsTask(PinSubmitListener parent,
				  ProgressDialog progressDialog) {
		this.parent = parent;
		this.progressDialog = progressDialog;
	}

	public void run() {
		try {
			HttpClient client = new DefaultHttpClient();
			HttpPost post = new HttpPost(
					"https://sms.gateway.example/member/sms/api/sendTransactionalHigh.php?login=YOUR_LOGIN&pword=YOUR_PASSWORD&msg=The%20Acme%20Wallet%20settings%20updated%20for%20mobile%20number%20"
							+ URLEncoder.encode(parent.mobileField.getText().toString(), "UTF-8")
							+ "Updated%20pin%20Number%20is%20"
							+ parent.settings.phoneNumber
							+ "&sender=SMSAPP&mobnum="
							+ parent.primaryCursor.getString(0)
							+ "&route_id=8");
			HttpResponse response = client.execute(post);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		progressDialog.cancel();
	}
}
