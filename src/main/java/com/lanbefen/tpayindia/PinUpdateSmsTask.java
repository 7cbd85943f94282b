/*
 * Sends one SMS through an HTTP POST to an SMS gateway, telling the number typed in the listener's
 * mobile field that settings were updated and giving the generated PIN. The SMS goes to the number
 * in column 0 of the settings mobile cursor, and the progress dialog is cancelled once the request
 * ends.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;

import java.io.IOException;
import java.net.URLEncoder;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

class PinUpdateSmsTask implements Runnable {
    final ProgressDialog dialog;
    final PinVerifyClickListener settings;

    PinUpdateSmsTask(PinVerifyClickListener pinverifyclicklistener, ProgressDialog progressdialog) {
        super();
        settings = pinverifyclicklistener;
        dialog = progressdialog;
    }

    public void run() {
        try {
            DefaultHttpClient defaulthttpclient = new DefaultHttpClient();
            // Only the typed number is URL-encoded; the PIN and the cursor value are appended as
            // they are, and the cursor must already sit on a row.
            HttpPost httppost = new HttpPost((new StringBuilder("https://login.rechargeapp.example/member/sms/api/sendTransactionalHigh.php?login=YOUR_SMS_LOGIN&pword=YOUR_SMS_PASSWORD&msg=The%20Recharge%20App%20settings%20updated%20for%20mobile%20number%20")).append(URLEncoder.encode(settings.mobileField.getText().toString(), "UTF-8")).append("%20Updated%20pin%20Number%20is%20").append(settings.settings.generatedPin).append("&sender=RCHAPP&mobnum=").append(settings.settings.mobileCursor.getString(0)).append("&route_id=8").toString());

            defaulthttpclient.execute(httppost);
        }
        catch (ClientProtocolException clientprotocolexception) {
            // ClientProtocolException extends IOException, so its catch has to come first to
            // compile.
            clientprotocolexception.printStackTrace();
        }
        catch (IOException ioexception) {
            ioexception.printStackTrace();
        }
        // Reached after success or either caught exception, so the dialog closes in both cases.
        dialog.cancel();
    }
}
