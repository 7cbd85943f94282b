/*
 * Handles the submit button of a PIN dialog shown by the Settings activity. Mode 1 is first-time
 * setup: the entered pin must equal settings.phoneNumber, then a pin row and a mobile row are
 * inserted and MainActivity is opened. Mode 2 checks the pin against pinCursor, updates the stored
 * mobile number if it changed, and sends a notice SMS on a background thread. Repeated wrong pins
 * in mode 2 are counted in the static Settings.state; past the limit, an alert SMS is sent and
 * both tables are emptied.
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
import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

class PinSubmitListener implements View.OnClickListener {
	final Settings settings;
	final EditText pinField;
	/**
	 * 1 selects first-time setup and 2 selects verifying an existing pin; any other value does
	 * nothing once the input checks pass.
	 */
	final int mode;
	final Dialog dialog;
	final SQLiteDatabase database;
	final EditText mobileField;
	/**
	 * Column 0 of primaryCursor is read as the stored mobile number and column 0 of pinCursor as
	 * the stored pin, so both must already sit on a row before a mode 2 click.
	 */
	final Cursor primaryCursor, pinCursor;

	PinSubmitListener(Settings settings, EditText pinField,
					  int mode, Dialog dialog, SQLiteDatabase database,
					  EditText mobileField, Cursor primaryCursor,
					  Cursor pinCursor) {
		this.settings = settings;
		this.pinField = pinField;
		this.mode = mode;
		this.dialog = dialog;
		this.database = database;
		this.mobileField = mobileField;
		this.primaryCursor = primaryCursor;
		this.pinCursor = pinCursor;
	}

	public void onClick(View v) {
		// Connectivity is checked first, so an empty pin is reported as a missing connection while
		// offline.
		if (!settings.isNetworkConnected())
			Toast.makeText(settings,
					"Internet Connection does not exist!!",
					Toast.LENGTH_SHORT).show();
		else if (pinField.getText().toString().equals("")) {
			Toast.makeText(settings, "Enter your Pin Number!!",
					Toast.LENGTH_SHORT).show();
		} else {
			if (mode == 1) {
				// In setup mode the entered value must equal settings.phoneNumber, and that same
				// value is what gets saved as PinNumber.
				if (pinField.getText().toString()
						.equals(settings.phoneNumber)) {
					dialog.cancel();
					// store the pin and mobile number in the settings tables
					ContentValues cv = new ContentValues();
					cv.put("PinNumber", settings.phoneNumber);
					// inserting into the Table
					database.insert("pin", null, cv);
					ContentValues cv2 = new ContentValues();
					cv2.put("MobileNumber", mobileField.getText()
							.toString());
					database.insert("mobile", null, cv2);
					primaryCursor.moveToFirst();
					// Code for Launching Dashboard
					Toast.makeText(settings, "Settings Saved!!",
							Toast.LENGTH_SHORT).show();
					// Starting Main Activity
					Intent intent = new Intent(settings,
							MainActivity.class);
					settings.startActivity(intent);
					settings.overridePendingTransition(
							R.anim.animation1, R.anim.animation2);
					settings.finish();
				} else {
					Toast.makeText(settings,
							"Enter Correct Pin Number !!",
							Toast.LENGTH_LONG).show();
				}
			}
			if (mode == 2) {
				if (pinField.getText().toString()
						.equals(pinCursor.getString(0))) {
					dialog.cancel();
					// The update runs only when the typed number differs, and its where clause
					// matches rows holding the old number from primaryCursor.
					if (!mobileField.getText().toString()
							.equals(primaryCursor.getString(0))) {
						ContentValues cv = new ContentValues();
						cv.put("MobileNumber", mobileField.getText()
								.toString());
						database.update("mobile", cv, "MobileNumber=?",
								new String[] { primaryCursor.getString(0) });
						ContentValues cv2 = new ContentValues();
					}
					// Requesting for Update in Sms in a Dialog box
					if (Build.VERSION.SDK_INT > 9) {
						StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
								.permitAll().build();
						StrictMode.setThreadPolicy(policy);
					}
					final ProgressDialog processDialog = new ProgressDialog(
							settings);
					processDialog.setMessage("Processing..");
					// The SMS request runs on its own thread while the activity finishes below,
					// and the task reads mobileField and primaryCursor back through this listener.
					Thread background = new Thread(new UpdateSmsTask(this,
							processDialog));
					background.start();
					// Code for Launching Dashboard
					Toast.makeText(settings, "Settings Updated!!",
							Toast.LENGTH_SHORT).show();
					// Starting Main Activity
					Intent intent = new Intent(settings,
							MainActivity.class);
					settings.startActivity(intent);
					settings.overridePendingTransition(
							R.anim.animation1, R.anim.animation2);
					settings.finish();
				} else {
					// Settings.state is static, so the count of wrong entries is shared by every
					// listener; starting from 0, three wrong entries raise it to 3, and the fourth
					// wrong entry takes this branch.
					if (Settings.state > 2) {
						Toast.makeText(
								settings,
								"Sorry Incorrect Authentication!!",
								Toast.LENGTH_SHORT).show();
						try {
							// The POST below runs on the calling thread, and on API levels above 9
							// this policy lets network access happen there.
							if (Build.VERSION.SDK_INT > 9) {
								StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
										.permitAll().build();
								StrictMode.setThreadPolicy(policy);
							}
							HttpClient client = new DefaultHttpClient();
							HttpPost post = new HttpPost(
									"https://sms.gateway.example/member/sms/api/sendTransactionalHigh.php?login=YOUR_LOGIN&pword=YOUR_PASSWORD&msg=Incorrect%20Pin%20number%20authentication%20attempt%20for%20number%20"
											+ URLEncoder.encode(mobileField.getText()
											.toString(), "UTF-8")
											+ "%20"
											+ "Check%20this%20user%20"
											+ "!!%20&sender=SMSAPP&mobnum="
											+ primaryCursor
											.getString(0)
											+ "&route_id=8");
							HttpResponse response = client.execute(post);
						} catch (ClientProtocolException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						} finally {
							// Both tables are emptied in finally, whether the request succeeded or
							// threw, so neither a stored pin nor a mobile number remains.
							database.delete("pin", null, null);
							database.delete("mobile", null, null);
						}
						// The counter restarts at 0 and the activity closes without opening
						// MainActivity.
						Settings.state = 0;
						settings.finish();
					} else {
						Settings.state++;
						Toast.makeText(settings,
								"Enter correct Pin Number !!",
								Toast.LENGTH_SHORT).show();
					}
				}
			}
		}
	}
}
