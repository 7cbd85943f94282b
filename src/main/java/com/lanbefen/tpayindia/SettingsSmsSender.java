/*
 * Sends one SMS through an HTTP POST to an SMS gateway, reporting a settings update request for
 * the number typed in the listener's mobile field to the number in column 0 of the activity's
 * mobile cursor, then cancels the progress dialog.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;

import java.io.IOException;
import java.net.URLEncoder;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

 class SettingsSmsSender implements Runnable {
  final SettingsSaveListener holder;
  final ProgressDialog dialog;

  SettingsSmsSender(SettingsSaveListener SettingsSaveListener1, ProgressDialog progressdialog) {
    super();
    holder = SettingsSaveListener1;
    dialog = progressdialog;
  }

  public void run() {
    try {
      DefaultHttpClient defaulthttpclient = new DefaultHttpClient();
      HttpPost object = new HttpPost((new StringBuilder("https://login.rechargeapp.example/member/sms/api/sendTransactionalHigh.php?login=YOUR_SMS_LOGIN&pword=YOUR_SMS_PASSWORD&msg=The%20Recharge%20App%20settings%20updation%20request%20for%20mobile%20number%20")).append(URLEncoder.encode(holder.mobileField.getText().toString(), "UTF-8")).append("&sender=RCHAPP&mobnum=").append(holder.activity.mobileCursor.getString(0)).append("&route_id=8").toString());
      // The response is never read, so only transport and protocol errors show up, as exceptions.
      defaulthttpclient.execute(object);
    }
    catch(ClientProtocolException clientprotocolexception) {
      clientprotocolexception.printStackTrace();
    }
    catch(IOException ioexception) {
      ioexception.printStackTrace();
    }
    // Runs after success or after either caught exception, closing the dialog in both cases.
    dialog.cancel();
  }
}
