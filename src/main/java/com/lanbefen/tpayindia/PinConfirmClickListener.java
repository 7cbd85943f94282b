/*
 * Handles confirmation of a PIN dialog in the Settings activity, in one of two modes fixed at
 * construction. Mode 1 accepts the PIN only if it equals the activity's phoneNumber field. It then
 * stores that PIN and the entered mobile number in the pin and mobile1 tables, and opens the next
 * screen chosen by the static Settings.selectedSet. Mode 2 checks the PIN against the stored one
 * in pinCursor, updates the stored mobile number if it changed, and starts a SettingsUpdateSmsTask
 * thread. Repeated wrong PINs, counted in the static Settings.state, end in an alert SMS and the
 * deletion of both tables.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.StrictMode;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

class PinConfirmClickListener implements View.OnClickListener {
    final Dialog dialog;
    final EditText pinInput;
    final EditText mobileInput;
    final int mode;
    final Cursor mobileCursor;
    final Cursor pinCursor;
    final Settings activity;
    final SQLiteDatabase database;

    /**
     * The arguments arrive in a different order from the fields: editText is the PIN field,
     * editText2 is the mobile field, cursor holds the stored mobile number and cursor2 holds the
     * stored PIN.
     */
    PinConfirmClickListener(Settings settings, EditText editText, int mode, Dialog dialog, SQLiteDatabase database, EditText editText2, Cursor cursor, Cursor cursor2) {
        this.activity = settings;
        this.pinInput = editText;
        this.mode = mode;
        this.dialog = dialog;
        this.database = database;
        this.mobileInput = editText2;
        this.mobileCursor = cursor;
        this.pinCursor = cursor2;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Network availability is checked first, so with no connection nothing else runs, even in
        // mode 1, which only writes locally.
        if (!this.activity.isNetworkConnected()) {
            Toast.makeText(this.activity, "Internet Connection does not exist!!", Toast.LENGTH_SHORT).show();
        } else if (this.pinInput.getText().toString().equals("")) {
            Toast.makeText(this.activity, "Enter your Pin Number!!", Toast.LENGTH_SHORT).show();
        } else {
            // mode 1: save new settings
            if (this.mode == 1) {
                // The entered PIN is compared with the activity's phoneNumber field, and that same
                // field is what gets stored, so the saved PIN always equals it.
                if (this.pinInput.getText().toString().equals(this.activity.phoneNumber)) {
                    this.dialog.cancel();
                    ContentValues values = new ContentValues();
                    values.put("PinNumber", this.activity.phoneNumber);
                    this.database.insert("pin", null, values);
                    ContentValues values1 = new ContentValues();
                    values1.put("MobileNumber", this.mobileInput.getText().toString());
                    this.database.insert("mobile1", null, values1);
                    // Repositions the shared mobile cursor on its first row so that later
                    // getString(0) calls have a row to read.
                    this.mobileCursor.moveToFirst();
                    Toast.makeText(this.activity, "Settings Saved!!", Toast.LENGTH_SHORT).show();
                    // selectedSet picks the destination. "4" opens PlanDetails, "5" opens
                    // MainActivity with setId "2", and any other value opens MainActivity. Each
                    // branch finishes Settings, so Back does not return to it.
                    if (Settings.selectedSet.equals("4")) {
                        Intent intent = new Intent(this.activity, PlanDetails.class);
                        this.activity.startActivity(intent);
                        this.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
                        this.activity.finish();
                    } else if (Settings.selectedSet.equals("5")) {
                        Intent intent2 = new Intent(this.activity, MainActivity.class);
                        intent2.putExtra("setId", "2");
                        this.activity.startActivity(intent2);
                        this.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
                        this.activity.finish();
                    } else {
                        Intent intent3 = new Intent(this.activity, MainActivity.class);
                        // The three checks each forward selectedSet unchanged, so "2" gives the
                        // extra "2". Values other than 1 to 3 leave setId absent.
                        if (Settings.selectedSet.equals("1")) {
                            intent3.putExtra("setId", Settings.selectedSet);
                        }
                        if (Settings.selectedSet.equals("2")) {
                            intent3.putExtra("setId", Settings.selectedSet);
                        }
                        if (Settings.selectedSet.equals("3")) {
                            intent3.putExtra("setId", Settings.selectedSet);
                        }
                        this.activity.startActivity(intent3);
                        this.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
                        this.activity.finish();
                    }
                } else {
                    Toast.makeText(this.activity, "Enter Correct Pin Number !!", Toast.LENGTH_LONG).show();
                }
            }
            // mode 2: update existing settings against the stored pin
            if (this.mode == 2) {
                // Mode 2 needs pinCursor to be on a row. A mismatch falls through to the attempt
                // counter below.
                if (this.pinInput.getText().toString().equals(this.pinCursor.getString(0))) {
                    this.dialog.cancel();
                    // The update matches on the old number, so every mobile1 row holding it is
                    // rewritten. An unchanged number skips the write entirely.
                    if (!this.mobileInput.getText().toString().equals(this.mobileCursor.getString(0))) {
                        ContentValues values2 = new ContentValues();
                        values2.put("MobileNumber", this.mobileInput.getText().toString());
                        this.database.update("mobile1", values2, "MobileNumber=?", new String[]{this.mobileCursor.getString(0)});
                        ContentValues values22 = new ContentValues();
                    }
                    if (Build.VERSION.SDK_INT > 9) {
                        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                        StrictMode.setThreadPolicy(policy);
                    }
                    final ProgressDialog smsFinishDialog = new ProgressDialog(this.activity);
                    smsFinishDialog.setMessage("Processing..");
                    // The SMS goes out on a new thread. The toast, the new screen and finish()
                    // proceed at once without waiting for it.
                    new Thread(new SettingsUpdateSmsTask(this, smsFinishDialog)).start();
                    Toast.makeText(this.activity, "Settings Updated!!", Toast.LENGTH_SHORT).show();
                    Intent intent4 = new Intent(this.activity, MainActivity.class);
                    this.activity.startActivity(intent4);
                    this.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
                    this.activity.finish();
                } else if (Settings.state > 2) {
                    Toast.makeText(this.activity, "Sorry Incorrect Authentication!!", Toast.LENGTH_SHORT).show();
                    try {
                        // permitAll stops StrictMode from blocking the HTTP request below, which
                        // runs on the click-handling thread.
                        if (Build.VERSION.SDK_INT > 9) {
                            StrictMode.ThreadPolicy policy2 = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                            StrictMode.setThreadPolicy(policy2);
                        }
                        HttpClient httpClient = new DefaultHttpClient();
                        // The alert names the entered mobile number and is sent to the number
                        // stored in mobileCursor, with both values URL-encoded.
                        HttpPost httpPost = new HttpPost("https://login.smsportal.example/member/sms/api/sendTransactionalHigh.php?login=YOUR_SMS_LOGIN&pword=YOUR_SMS_PASSWORD&msg=Incorrect%20Pin%20number%20authentication%20attempt%20for%20number%20" + urlEncode(this.mobileInput.getText().toString()) + "%20Check%20this%20user%20!!%20&sender=APPSMS&mobnum=" + urlEncode(this.mobileCursor.getString(0)) + "&route_id=8");
                        httpClient.execute(httpPost);
                    } catch (ClientProtocolException e) {
                        e.printStackTrace();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    } finally {
                        // The finally block clears both tables whether the alert succeeded or
                        // failed, so the pin and mobile1 tables are empty afterwards.
                        this.database.delete("pin", null, null);
                        this.database.delete("mobile1", null, null);
                    }
                    Settings.state = 0;
                    this.activity.finish();
                } else {
                    // A wrong PIN below the limit only raises the shared counter, and the dialog
                    // stays open for another try.
                    Settings.state++;
                    Toast.makeText(this.activity, "Enter correct Pin Number !!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Every Java platform must support UTF-8, so the IllegalStateException marks a case that
     * cannot occur rather than bad input.
     */
    private static String urlEncode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
