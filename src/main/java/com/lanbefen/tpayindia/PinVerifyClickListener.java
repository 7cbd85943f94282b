/*
 * Handles the confirm button of a pin dialog shown by settingsaltered, reading the typed pin and
 * mobile number from two EditText fields. In mode 1, a pin matching the activity's generatedPin is
 * saved with the mobile number into the pin and mobile tables, and the screen moves on according
 * to settingsaltered.setId. In mode 2, the pin is checked against the activity's pinCursor. A
 * match updates the mobile number and starts PinUpdateSmsTask. Repeated misses, counted in the
 * static settingsaltered.attemptCount, send an SMS request and clear both tables.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.StrictMode;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.IOException;
import java.net.URLEncoder;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

class PinVerifyClickListener implements View.OnClickListener {
    final settingsaltered settings;
    final EditText pinField;
    /**
     * Selects the branch in onClick: 1 sets a new pin and 2 verifies the stored one. Any other
     * value gets past the empty check and then does nothing.
     */
    final int mode;
    final Dialog dialog;
    /**
     * Database owned by the caller. This listener inserts, updates and deletes rows in its pin and
     * mobile tables but never closes it.
     */
    final SQLiteDatabase database;
    final EditText mobileField;


    PinVerifyClickListener(settingsaltered settings, EditText pinField, int mode,
                           Dialog dialog, SQLiteDatabase database, EditText mobileField){
        this.settings = settings;
        this.pinField = pinField;
        this.mode = mode;
        this.dialog = dialog;
        this.database = database;
        this.mobileField = mobileField;


    }




    // mode 1 stores a new pin; mode 2 checks the stored pin and updates the mobile number.
    @Override
    public void onClick(View v) {
        // When userType is 1, the click only reports a missing internet connection, so neither
        // mode touches the database.
        if (settingsaltered.userType != 1) {
            // An empty pin is rejected before either mode runs, so the comparisons below never see
            // an empty string.
            if (this.pinField.getText().toString().equals("")) {
                Toast.makeText(this.settings, "Enter your Pin Number!!", Toast.LENGTH_SHORT).show();
            } else {
                int i = mode;

                if (i == 1) {
                    if (this.pinField.getText().toString().equals(this.settings.generatedPin)) {
                        this.dialog.cancel();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("PinNumber", this.settings.generatedPin);
                        // There are two separate inserts with no transaction, so each table gains
                        // one row per successful click.
                        database.insert("pin", null, contentValues);
                        contentValues = new ContentValues();
                        contentValues.put("MobileNumber", this.mobileField.getText().toString());
                        database.insert("mobile", null, contentValues);
                        this.settings.mobileCursor.moveToFirst();
                        Toast.makeText(this.settings, "Settings Saved!!", Toast.LENGTH_SHORT).show();
                        Intent intent;
                        // setId picks the next screen. "4" opens PlanDetails and "5" opens
                        // MainActivity with setId "2". Any other value opens MainActivity,
                        // forwarding setId only when it is "1", "2" or "3"; for example, setId "7"
                        // starts MainActivity with no extra.
                        if (settingsaltered.setId.equals("4")) {
                            intent = new Intent(this.settings, PlanDetails.class);
                            this.settings.startActivity(intent);
                            this.settings.overridePendingTransition(R.anim.animation1, R.anim.animation2);
                            this.settings.finish();
                        } else if (settingsaltered.setId.equals("5")) {
                            intent = new Intent(this.settings, MainActivity.class);
                            intent.putExtra("setId", "2");
                            this.settings.startActivity(intent);
                            this.settings.overridePendingTransition(R.anim.animation1, R.anim.animation2);
                            this.settings.finish();
                        } else {
                            intent = new Intent(this.settings, MainActivity.class);
                            if (settingsaltered.setId.equals("1")) {
                                intent.putExtra("setId", settingsaltered.setId);
                            }
                            if (settingsaltered.setId.equals("2")) {
                                intent.putExtra("setId", settingsaltered.setId);
                            }
                            if (settingsaltered.setId.equals("3")) {
                                intent.putExtra("setId", settingsaltered.setId);
                            }
                            this.settings.startActivity(intent);
                            this.settings.overridePendingTransition(R.anim.animation1, R.anim.animation2);
                            this.settings.finish();
                        }
                    } else {
                        Toast.makeText(this.settings, "Enter Correct Pin Number !!", Toast.LENGTH_LONG).show();
                    }
                }
                if (mode == 2) {
                    // pinCursor must already be positioned on a row, because getString(0) reads
                    // its first column as the stored pin.
                    if (this.pinField.getText().toString().equals(this.settings.pinCursor.getString(0))) {
                        this.dialog.cancel();
                        // Only a changed number is written. The update matches rows holding the
                        // old number from mobileCursor and replaces it with the typed one.
                        if (!this.mobileField.getText().toString().equals(this.settings.mobileCursor.getString(0))) {
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("MobileNumber", this.mobileField.getText().toString());
                            database.update("mobile", contentValues, "MobileNumber=?", new String[]{this.settings.mobileCursor.getString(0)});
                            new ContentValues();
                        }
                        // Relaxing the thread policy lets network calls on the current thread run
                        // without StrictMode objecting. It is applied before the worker thread
                        // starts.
                        if (Build.VERSION.SDK_INT > 9) {
                            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
                        }
                        ProgressDialog pd = new ProgressDialog(this.settings);
                        pd.setMessage("Processing..");
                        // The task receives this listener and the progress dialog. The activity
                        // finishes right after starting it, without waiting for the thread.
                        new Thread(new PinUpdateSmsTask(this, pd)).start();
                        Toast.makeText(this.settings, "Settings Updated!!", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(this.settings, MainActivity.class);
                        this.settings.startActivity(intent);
                        this.settings.overridePendingTransition(R.anim.animation1, R.anim.animation2);
                        this.settings.finish();
                    } else if (settingsaltered.attemptCount > 2) {
                        // Too many wrong pins: alert the stored number by SMS and wipe the saved pin and mobile.
                        Toast.makeText(this.settings, "Sorry Incorrect Authentication!!", Toast.LENGTH_SHORT).show();
                        HttpPost httpPost;
                        try {
                            if (Build.VERSION.SDK_INT > 9) {
                                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
                            }
                            // The message text carries the typed mobile number URL-encoded, while
                            // the recipient is the stored number from mobileCursor, inserted
                            // without encoding.
                            httpPost = new HttpPost("https://login.rechargeportal.example/member/sms/api/sendTransactionalHigh.php?login=YOUR_SMS_LOGIN&pword=YOUR_SMS_PASSWORD&msg=Incorrect%20Pin%20number%20authentication%20attempt%20for%20number%20" + URLEncoder.encode(this.mobileField.getText().toString(), "UTF-8") + "%20Check%20this%20user%20!!%20&sender=RCHPRT&mobnum=" + this.settings.mobileCursor.getString(0) + "&route_id=" + 8);
                            new DefaultHttpClient().execute(httpPost);
                        } catch (ClientProtocolException e2) {
                            e2.printStackTrace();
                        } catch (IOException e3) {
                            e3.printStackTrace();
                        } finally {
                            // Because these deletes are in finally, both tables are cleared
                            // whether the request succeeds or throws. Any exception other than the
                            // two caught still propagates after the deletes.
                            database.delete("pin", null, null);
                            database.delete("mobile", null, null);
                        }
                        settingsaltered.attemptCount = 0;
                        this.settings.finish();
                    } else {
                        // Misses are counted across clicks in a static field. Starting from 0,
                        // three wrong pins raise it to 3, so the fourth wrong pin takes the branch
                        // above, which resets it to 0.
                        settingsaltered.attemptCount++;
                        Toast.makeText(this.settings, "Enter correct Pin Number !!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else {
            Toast.makeText(this.settings, "Internet Connection does not exist!!", Toast.LENGTH_SHORT).show();
        }
    }


}
