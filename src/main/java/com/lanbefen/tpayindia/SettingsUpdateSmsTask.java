/*
 * Runs on the thread that PinConfirmClickListener starts after a mode-2 PIN match, and sends one
 * HTTP POST to an SMS gateway. The message reports the newly typed mobile number and the PIN from
 * the Settings activity's phoneNumber field. It is addressed to the number in the parent's
 * mobileCursor, after which the progress dialog is closed.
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

class SettingsUpdateSmsTask implements Runnable {
    final PinConfirmClickListener parent;
    final ProgressDialog smsFinishDialog;

    SettingsUpdateSmsTask(PinConfirmClickListener pinConfirmClickListener, ProgressDialog progressDialog) {
        this.parent = pinConfirmClickListener;
        this.smsFinishDialog = progressDialog;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            final HttpClient httpClient = new DefaultHttpClient();

            // mobnum is the value read from the parent's mobileCursor, while the message text
            // names the mobile number currently typed in the field.
            final HttpPost httpPost = new HttpPost("https://login.smsportal.example/member/sms/api/sendTransactionalHigh.php?login=YOUR_SMS_LOGIN&pword=YOUR_SMS_PASSWORD&msg=The%20QuickTop%20settings%20updated%20for%20mobile%20number%20" + urlEncode(this.parent.mobileInput.getText().toString()) + "Updated%20pin%20Number%20is%20" + urlEncode(this.parent.activity.phoneNumber) + "&sender=APPSMS&mobnum=" + urlEncode(this.parent.mobileCursor.getString(0)) + "&route_id=8");
            httpClient.execute(httpPost);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        // This runs after the try, so the dialog closes on success and after either caught
        // failure.
        this.smsFinishDialog.cancel();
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
