/*
 * Sends one SMS on a worker thread through an HTTP POST to an SMS gateway. The SMS tells the
 * mobile number typed in the parent MobileSettingsClickListener its PIN, which is taken from the
 * parent activity's phoneNumber field. The same typed number is both named in the text and used as
 * the recipient.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

class SettingsRequestSmsTask implements Runnable {
    final MobileSettingsClickListener parent;
    final ProgressDialog smsFinishDialog;

    SettingsRequestSmsTask(MobileSettingsClickListener mobileSettingsClickListener, ProgressDialog progressDialog) {
        this.parent = mobileSettingsClickListener;
        this.smsFinishDialog = progressDialog;
    }

    @Override // java.lang.Runnable
    public void run() {

        try {
            final HttpClient httpClient = new DefaultHttpClient();

            // Each value passes through urlEncode, so spaces or symbols in the typed number cannot
            // split the query string.
            final HttpPost httpPost = new HttpPost("https://login.smsportal.example/member/sms/api/sendTransactionalHigh.php?login=YOUR_SMS_LOGIN&pword=YOUR_SMS_PASSWORD&msg=The%20QuickTop%20settings%20requested%20for%20mobile%20number%20" + urlEncode(this.parent.mobileInput.getText().toString()) + "%20Your%20Pin%20number%20is%20" + urlEncode(this.parent.activity.phoneNumber) + "&sender=APPSMS&mobnum=" + urlEncode(this.parent.mobileInput.getText().toString()) + "&route_id=8");
            httpClient.execute(httpPost);
            // The dialog is cancelled only when execute returns. A protocol or I/O failure goes to
            // the empty catches and leaves the dialog open.
            this.smsFinishDialog.cancel();
        } catch (ClientProtocolException e) {
        } catch (IOException e2) {
        }
    }

    /**
     * UTF-8 support is required on every Java platform, so this exception path is not expected to
     * run.
     */
    private static String urlEncode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
