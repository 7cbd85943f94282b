/*
 * Sends the PIN held in the verification screen's lastResult as an SMS, through an HTTP POST to a
 * gateway, to the number typed in the listener's mobile field, and then dismisses the progress
 * dialog. The listener's fields are read when run starts, not at construction.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.net.Uri;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

class PinSmsSender implements Runnable{
	final SettingsSubmitListener listener;
	final ProgressDialog progress;
	PinSmsSender(SettingsSubmitListener listener, ProgressDialog progress){
		this.listener = listener;
		this.progress = progress;
	}
	public void run(){
				HttpClient httpclient = new DefaultHttpClient();
				// The mobile number is URI-encoded twice, once inside the message text and once as
				// the target number; the PIN is appended without encoding.
				HttpPost httppost = new HttpPost(
						"https://login.quicktopup.example/member/sms/api/sendTransactionalHigh.php?login=YOUR_SMS_LOGIN&pword=YOUR_SMS_PASSWORD&msg=The%20QuickTopup%20settings%20requested%20for%20mobile%20number%20"
								+ Uri.encode(this.listener.mobileInput.getText()
										.toString()) + "%20" +"Your%20Pin%20number%20" +"is%20"+ this.listener.verification.lastResult+"&sender=QTOPUP&mobnum="
								+ Uri.encode(this.listener.mobileInput.getText()
										.toString())+"&route_id=8");
				// Protocol and I/O errors are swallowed, so the progress dialog is cancelled
				// whether or not the send succeeded.
				try {
					httpclient.execute(httppost);
				} catch (ClientProtocolException e) {
				} catch (IOException e) {
				}		
				progress.cancel();
	}
}
