/*
 * Runs a login against a remote HTTP API off the UI thread and then opens the next screen of the
 * app. onPreExecute reads the Login activity's fields, opens the "Game" database and shows a
 * progress dialog. login() then chains four GET requests, each feeding text parsed from the
 * previous response into the next: login, account status, user lookup and balance. It returns a
 * state code that showResult turns into a toast or an activation dialog. On an active account it
 * also stores the mobile number, starts the widget service and chooses a destination activity from
 * static Login fields and the launching intent's extras.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.StrictMode;
import android.text.Html;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.IOException;
import java.net.URLEncoder;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Raw AsyncTask: doInBackground receives the execute() arguments and returns an Integer state
 * code, which is handed to onPostExecute.
 */
class LoginTask extends AsyncTask {
	/**
	 * The intent that started the Login activity. Its "position1", "setId" and "pageid" extras
	 * decide which setId the next screen gets.
	 */
	Intent intent;
	EditText emailField;
	EditText passwordField;
	EditText usernameField;
	/**
	 * The owning activity. It supplies the views, databases and static routing state, and it
	 * launches and finishes the next screen.
	 */
	final Login login;
	private ProgressDialog progressDialog;
	/**
	 * Opened in onPreExecute, so it is null until the task is executed.
	 */
	SQLiteDatabase database;
	LoginTask(Login paramLogin) {
		login=paramLogin;
	}
	/**
	 * Runs on the background thread and returns 0 (active account), 1 (login rejected or no
	 * response) or 2 (account not active). It also writes the same value into Login.initialState.
	 * Every field it reads must already be set by onPreExecute.
	 */
	protected Integer login(String... paramArrayOfString) {
		// An email is stored only when the field is non-empty. The "mail" table is emptied first,
		// so it holds at most the latest address.
		if(!emailField.getText().toString().equals("")) {
			login.backupDatabase.delete("mail", null, null);
			login.backupDatabase.execSQL("create table if not exists mail(Email varchar);");
			ContentValues localContentValues = new ContentValues();
			localContentValues.put("Email", emailField.getText().toString());
			login.backupDatabase.insert("mail", null, localContentValues);
		}
		// permitAll lifts the StrictMode thread policy for the current thread, so the blocking
		// HTTP calls below are not flagged by it.
		if(Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy localThreadPolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(localThreadPolicy);
		}

		// Both credentials are URL-encoded so that characters such as '&', '=' or spaces cannot
		// break the query string.
		String str1 = URLEncoder.encode(usernameField.getText().toString());
		String str2 = URLEncoder.encode(passwordField.getText().toString());
		String str3 = "";
		try {

			HttpClient httpclient1 = new DefaultHttpClient();
			HttpGet httpget1 = new HttpGet("https://m.quicktopup.example/api/login.aspx?user=" + str1 + "&pass=" + str2);
			// A ClientProtocolException or IOException is swallowed, leaving str3 empty. That
			// fails the SUCCESS test below, and the method returns 1.
			str3 = EntityUtils.toString(httpclient1.execute(httpget1).getEntity());
		} catch (ClientProtocolException localClientProtocolException1) {
		} catch (IOException localIOException1) {
		}
		char[] arrayOfChar2 = str3.toCharArray();
		// position of the first comma, or 0 when there is none
		int i;
		for (i = 0; (i < str3.length()) && (arrayOfChar2[i] != ','); i++) {
		}
		if (i >= str3.length()) {
			i = 0;
		}
		// Scans to the first space. k is scoped to the loop, and nothing after it reads the
		// result.
		for (int k = 0; (k < str3.length()) && (arrayOfChar2[k] != ' '); k++) {
		}
		// Expects the form "<number>,SUCCESS...". For "12345,SUCCESS" i is 5, so the test starts
		// at offset 6 and passes. For a bare "SUCCESS" i is 0, the test starts at offset 1, sees
		// "UCCESS" and fails.
		if (str3.startsWith("SUCCESS", i + 1)) {
			if (Build.VERSION.SDK_INT > 9) {
				StrictMode.ThreadPolicy localThreadPolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(localThreadPolicy);
			}
			String str4 = "";
			try {
				HttpClient localHttpClient2 = new DefaultHttpClient();
				// str3.substring(0, i) is the text before the first comma, taken as the mobile
				// number. It is URL-encoded for the status lookup and is empty when the response
				// had no comma.
				HttpGet localHttpGet2 = new HttpGet("https://m.quicktopup.example/API/check_usertype.aspx?phno=" + URLEncoder.encode(str3.substring(0, i)));
				// The raw (unencoded) number is kept in a static field on Login for use elsewhere.
				Login.lastQuery = str3.substring(0, i);
				str4 = EntityUtils.toString(localHttpClient2.execute(localHttpGet2).getEntity());
			} catch (ClientProtocolException localClientProtocolException2) {
			} catch (IOException localIOException2) {
			}
			char[] arrayOfChar3 = str4.toCharArray();
			int m;
			// Same comma parse as for the login response. m is 0 when the status response has no
			// comma.
			for (m = 0; (m < str4.length()) && (arrayOfChar3[m] != ','); m++) {
			}
			if (m >= str4.length()) {
				m = 0;
			}
			for (int n = 0; (n < str4.length()) && (arrayOfChar3[n] != ' '); n++) {
			}
			Object localObject3 = null;
			// "Active" and "Deactive" differ at their first character, so at most one of these
			// matches. Any other status, including an empty response from a failed request, leaves
			// localObject3 null and ends in state 2.
			if (str4.startsWith("Active", m + 1)) {
				localObject3 = "Active";
			}
			if (str4.startsWith("Deactive", m + 1)) {
				localObject3 = "Inactive";
			}
			if ("Active".equals(localObject3)) {
				// Set before any routing, so every return in this branch yields 0 unless a later
				// assignment changes it.
				Login.initialState = 0;
				ContentValues localContentValues = new ContentValues();
				// Records a logged-in flag row in the "checklogin" table of the "Game" database.
				localContentValues.put("logincheck", "1");
				database.insert("checklogin", null, localContentValues);
				// Both number tables are cleared before the insert, so each holds exactly one row
				// with the current number.
				database.delete("mobile", null, null);
				database.delete("mobile1", null, null);
				ContentValues localContentValues2 = new ContentValues();
				localContentValues2.put("MobileNumber", str3.substring(0, i));
				database.insert("mobile", null, localContentValues2);
				ContentValues localContentValues3 = new ContentValues();
				localContentValues3.put("MobileNumber", str3.substring(0, i));
				database.insert("mobile1", null, localContentValues2);
				// Reads back the number just stored. moveToFirst positions the cursor on that
				// single row for getString(0) below.
				Cursor localCursor = database.query("mobile", new String[] {"MobileNumber"}, null, null, null, null, null);
				localCursor.moveToFirst();
				// The widget update service is started with two separate intents.
				Intent localIntent = new Intent(login, UpdateWidgetService.class);
				login.startService(localIntent);
				Intent localIntent2 = new Intent(login, UpdateWidgetService.class);
				login.startService(localIntent2);
				String str6 = "";
				try {
					HttpClient localHttpClient3 = new DefaultHttpClient();
					// The number from the cursor is sent as stored, without URL encoding.
					HttpGet localHttpGet3 = new HttpGet("https://m.quicktopup.example/api/get_user.aspx?phno=" + localCursor.getString(0));
					str6 = EntityUtils.toString(localHttpClient3.execute(localHttpGet3).getEntity());
				} catch (ClientProtocolException localClientProtocolException3) {
				} catch (IOException localIOException3) {
				}
				char[] arrayOfChar4 = str6.toCharArray();
				int i1;
				// The text before the first comma of the user response becomes the user id for the
				// balance query. A failed request leaves str6 empty, so i1 is 0 and the id is
				// empty.
				for (i1 = 0; (i1 < str6.length()) && (arrayOfChar4[i1] != ','); i1++) {
				}
				if (i1 >= str6.length()) {
					i1 = 0;
				}
				for (int i2 = 0; (i2 < str6.length()) && (arrayOfChar4[i2] != ' '); i2++) {
				}
				String balanceResponse = null;
				try {
					HttpClient localHttpClient4 = new DefaultHttpClient();
					// balanceResponse stays null if this request fails, and that null is handled
					// by the routing below.
					HttpGet localHttpGet4 = new HttpGet("https://m.quicktopup.example/API/balance.aspx?user=" + URLEncoder.encode(str6.substring(0, i1)));
					balanceResponse = EntityUtils.toString(localHttpClient4.execute(localHttpGet4).getEntity());
				} catch (ClientProtocolException localClientProtocolException4) {
				} catch (IOException localIOException4) {
				}
				try {
					// Calling equals on a null planId throws a NullPointerException, which the
					// catch turns into "ad". From here on planId is never null, so none of the
					// named routes match a missing value.
					if (Login.planId.equals(null)) {
						Login.planId = "ad";
					}
				} catch (NullPointerException localNullPointerException1) {
					Login.planId = "ad";
				}

				try  {
					// The checks run in order, and the first match launches its activity, finishes
					// Login and returns 0. plandetails and MyPlans..MyPlans3 go to Verfication,
					// plandetails1 and AddMoney1..4 to AddMoneyInterface, plandetails6 to
					// PlanDetails (extra "id"), and Transactions, MyConnections,
					// ExtraConnectionsAdd, RemoveChoiceConnections and plandetails3 to
					// RechargeTransaction.
					if (Login.planId.equals("plandetails")) {
						Intent localIntent3 = new Intent(login, Verfication.class);
						// Only the values "1", "2" and "3" are copied into setId; any other value
						// launches without the extra. If the extra is absent, getStringExtra gives
						// null and equals throws, which jumps to the outer NullPointerException
						// fallback before anything is launched.
						if (this.intent.getStringExtra("position1").equals("1")) {
							localIntent3.putExtra("setId", "1");
						}
						if (this.intent.getStringExtra("position1").equals("2")) {
							localIntent3.putExtra("setId", "2");
						}
						if (this.intent.getStringExtra("position1").equals("3")) {
							localIntent3.putExtra("setId", "3");
						}
						login.startActivity(localIntent3);
						login.overridePendingTransition(R.anim.animation1, R.anim.animation2);
						login.finish();
						return login.initialState;
					}
					if (Login.planId.equals("MyPlans")) {
						Intent localIntent1 = new Intent(login, Verfication.class);
						if (this.intent.getStringExtra("position1").equals("1")) {
							localIntent1.putExtra("setId", "1");
						}
						if (this.intent.getStringExtra("position1").equals("2")) {
							localIntent1.putExtra("setId", "2");
						}
						if (this.intent.getStringExtra("position1").equals("3")) {
							localIntent1.putExtra("setId", "3");
						}
						login.startActivity(localIntent1);
						login.overridePendingTransition(R.anim.animation1, R.anim.animation2);
						login.finish();
						return login.initialState;
					}
					if (Login.planId.equals("MyPlans1")) {
						Intent localIntent1 = new Intent(login, Verfication.class);
						if (this.intent.getStringExtra("position1").equals("1")) {
							localIntent1.putExtra("setId", "1");
						}
						if (this.intent.getStringExtra("position1").equals("2")) {
							localIntent1.putExtra("setId", "2");
						}
						if (this.intent.getStringExtra("position1").equals("3")) {
							localIntent1.putExtra("setId", "3");
						}
						login.startActivity(localIntent1);
						login.overridePendingTransition(R.anim.animation1, R.anim.animation2);
						login.finish();
						return login.initialState;
					}
					if (Login.planId.equals("MyPlans2")) {
						Intent localIntent1 = new Intent(login, Verfication.class);
						if (this.intent.getStringExtra("position1").equals("1")) {
							localIntent1.putExtra("setId", "1");
						}
						if (this.intent.getStringExtra("position1").equals("2")) {
							localIntent1.putExtra("setId", "2");
						}
						if (this.intent.getStringExtra("position1").equals("3")) {
							localIntent1.putExtra("setId", "3");
						}
						login.startActivity(localIntent1);
						login.overridePendingTransition(R.anim.animation1, R.anim.animation2);
						login.finish();
						return login.initialState;
					}
					if (Login.planId.equals("MyPlans3")) {
						Intent localIntent1 = new Intent(login, Verfication.class);
						if (this.intent.getStringExtra("position1").equals("1")) {
							localIntent1.putExtra("setId", "1");
						}
						if (this.intent.getStringExtra("position1").equals("2")) {
							localIntent1.putExtra("setId", "2");
						}
						if (this.intent.getStringExtra("position1").equals("3")) {
							localIntent1.putExtra("setId", "3");
						}
						login.startActivity(localIntent1);
						login.overridePendingTransition(R.anim.animation1, R.anim.animation2);
						login.finish();
						return login.initialState;
					}
					if (Login.planId.equals("plandetails1")) {
						Intent localIntent4 = new Intent(login, AddMoneyInterface.class);
						if (this.intent.getStringExtra("position1").equals("1")) {
							localIntent4.putExtra("setId", "1");
						}
						if (this.intent.getStringExtra("position1").equals("2")) {
							localIntent4.putExtra("setId", "2");
						}
						if (this.intent.getStringExtra("position1").equals("3")) {
							localIntent4.putExtra("setId", "3");
						}
						login.startActivity(localIntent4);
						login.overridePendingTransition(R.anim.animation1, R.anim.animation2);
						login.finish();
						return login.initialState;
					}
					if (Login.planId.equals("plandetails6")) {
						Intent localIntent6 = new Intent(login, PlanDetails.class);
						if (this.intent.getStringExtra("position1").equals("1")) {
							localIntent6.putExtra("id", "1");
						}
						if (this.intent.getStringExtra("position1").equals("2")) {
							localIntent6.putExtra("id", "2");
						}
						if (this.intent.getStringExtra("position1").equals("3")) {
							localIntent6.putExtra("id", "3");
						}
						login.startActivity(localIntent6);
						login.overridePendingTransition(R.anim.animation1, R.anim.animation2);
						login.finish();
						return login.initialState;
					}
					// These routes read the intent's "setId" extra instead of "position1", with
					// the same 1–3 mapping and null behaviour.
					if (Login.planId.equals("Transactions")) {
						Intent localIntent3 = new Intent(login, RechargeTransaction.class);
						if (this.intent.getStringExtra("setId").equals("1")) {
							localIntent3.putExtra("setId", "1");
						}
						if (this.intent.getStringExtra("setId").equals("2")) {
							localIntent3.putExtra("setId", "2");
						}
						if (this.intent.getStringExtra("setId").equals("3")) {
							localIntent3.putExtra("setId", "3");
						}
						login.startActivity(localIntent3);
						login.overridePendingTransition(R.anim.animation1, R.anim.animation2);
						login.finish();
						return login.initialState;
					}
					if (Login.planId.equals("MyConnections")) {
						Intent localIntent3 = new Intent(login, RechargeTransaction.class);
						if (this.intent.getStringExtra("setId").equals("1")) {
							localIntent3.putExtra("setId", "1");
						}
						if (this.intent.getStringExtra("setId").equals("2")) {
							localIntent3.putExtra("setId", "2");
						}
						if (this.intent.getStringExtra("setId").equals("3")) {
							localIntent3.putExtra("setId", "3");
						}
						login.startActivity(localIntent3);
						login.overridePendingTransition(R.anim.animation1, R.anim.animation2);
						login.finish();
						return login.initialState;
					}
					if (Login.planId.equals("ExtraConnectionsAdd")) {
						Intent localIntent3 = new Intent(login, RechargeTransaction.class);
						if (this.intent.getStringExtra("setId").equals("1")) {
							localIntent3.putExtra("setId", "1");
						}
						if (this.intent.getStringExtra("setId").equals("2")) {
							localIntent3.putExtra("setId", "2");
						}
						if (this.intent.getStringExtra("setId").equals("3")) {
							localIntent3.putExtra("setId", "3");
						}
						login.startActivity(localIntent3);
						login.overridePendingTransition(R.anim.animation1, R.anim.animation2);
						login.finish();
						return login.initialState;
					}
					if (Login.planId.equals("RemoveChoiceConnections")) {
						Intent localIntent3 = new Intent(login, RechargeTransaction.class);
						if (this.intent.getStringExtra("setId").equals("1")) {
							localIntent3.putExtra("setId", "1");
						}
						if (this.intent.getStringExtra("setId").equals("2")) {
							localIntent3.putExtra("setId", "2");
						}
						if (this.intent.getStringExtra("setId").equals("3")) {
							localIntent3.putExtra("setId", "3");
						}
						login.startActivity(localIntent3);
						login.overridePendingTransition(R.anim.animation1, R.anim.animation2);
						login.finish();
						return login.initialState;
					}
					if (Login.planId.equals("AddMoney1")) {
						Intent localIntent5 = new Intent(login, AddMoneyInterface.class);
						if (this.intent.getStringExtra("setId").equals("1")) {
							localIntent5.putExtra("setId", "1");
						}
						if (this.intent.getStringExtra("setId").equals("2")) {
							localIntent5.putExtra("setId", "2");
						}
						if (this.intent.getStringExtra("setId").equals("3")) {
							localIntent5.putExtra("setId", "3");
						}
						login.startActivity(localIntent5);
						login.overridePendingTransition(R.anim.animation1, R.anim.animation2);
						login.finish();
						return login.initialState;
					}
					if (Login.planId.equals("AddMoney2")) {
						Intent localIntent5 = new Intent(login, AddMoneyInterface.class);
						if (this.intent.getStringExtra("setId").equals("1")) {
							localIntent5.putExtra("setId", "1");
						}
						if (this.intent.getStringExtra("setId").equals("2")) {
							localIntent5.putExtra("setId", "2");
						}
						if (this.intent.getStringExtra("setId").equals("3")) {
							localIntent5.putExtra("setId", "3");
						}
						login.startActivity(localIntent5);
						login.overridePendingTransition(R.anim.animation1, R.anim.animation2);
						login.finish();
						return login.initialState;
					}
					// Sits between AddMoney2 and AddMoney3. When loginClass is "yes", the
					// AddMoney3, AddMoney4 and plandetails3 routes are never reached, and a null
					// loginClass sends control to the fallback.
					if (Login.loginClass.equals("yes")) {
						Intent localIntent5 = new Intent(login, MainActivity.class);
						if (this.intent.getStringExtra("position1").equals("1")) {
							localIntent5.putExtra("setId", "1");
						}
						if (this.intent.getStringExtra("position1").equals("2")) {
							localIntent5.putExtra("setId", "2");
						}
						if (this.intent.getStringExtra("position1").equals("3")) {
							localIntent5.putExtra("setId", "3");
						}
						login.startActivity(localIntent5);
						login.overridePendingTransition(R.anim.animation1, R.anim.animation2);
						login.finish();
						return login.initialState;
					}
					if (Login.planId.equals("AddMoney3")) {
						Intent localIntent5 = new Intent(login, AddMoneyInterface.class);
						if (this.intent.getStringExtra("setId").equals("1")) {
							localIntent5.putExtra("setId", "1");
						}
						if (this.intent.getStringExtra("setId").equals("2")) {
							localIntent5.putExtra("setId", "2");
						}
						if (this.intent.getStringExtra("setId").equals("3")) {
							localIntent5.putExtra("setId", "3");
						}
						login.startActivity(localIntent5);
						login.overridePendingTransition(R.anim.animation1, R.anim.animation2);
						login.finish();
						return login.initialState;
					}
					if (Login.planId.equals("AddMoney4")) {
						Intent localIntent5 = new Intent(login, AddMoneyInterface.class);
						if (this.intent.getStringExtra("setId").equals("1")) {
							localIntent5.putExtra("setId", "1");
						}
						if (this.intent.getStringExtra("setId").equals("2")) {
							localIntent5.putExtra("setId", "2");
						}
						if (this.intent.getStringExtra("setId").equals("3")) {
							localIntent5.putExtra("setId", "3");
						}
						login.startActivity(localIntent5);
						login.overridePendingTransition(R.anim.animation1, R.anim.animation2);
						login.finish();
						return login.initialState;
					}
					if (Login.planId.equals("plandetails3")) {
						Intent localIntent5 = new Intent(login, RechargeTransaction.class);
						if (this.intent.getStringExtra("position1").equals("1")) {
							localIntent5.putExtra("setId", "1");
						}
						if (this.intent.getStringExtra("position1").equals("2")) {
							localIntent5.putExtra("setId", "2");
						}
						if (this.intent.getStringExtra("position1").equals("3")) {
							localIntent5.putExtra("setId", "3");
						}
						login.startActivity(localIntent5);
						login.overridePendingTransition(R.anim.animation1, R.anim.animation2);
						login.finish();
						return login.initialState;
					}
					// Reached only when planId matched no route. A balance starting with "0" sends
					// the user to AddMoneyInterface. A null balanceResponse throws here and is
					// handled by the outer fallback.
					if (balanceResponse.substring(0, 1).equals("0")) {
						Intent localIntent5 = new Intent(login, AddMoneyInterface.class);
						try {
							if (this.intent.getStringExtra("position1").equals("1")) {
								localIntent5.putExtra("setId", "1");
							}
							if (this.intent.getStringExtra("position1").equals("2")) {
								localIntent5.putExtra("setId", "2");
							}
							if (this.intent.getStringExtra("position1").equals("3")) {
								localIntent5.putExtra("setId", "3");
							}
							// The pageid checks run after the position1 checks, so a matching
							// pageid overrides setId. For example, position1 "1" with pageid "3"
							// ends with setId "3".
							if (this.intent.getStringExtra("pageid").equals("1")) {
								localIntent5.putExtra("setId", "1");
							}
							if (this.intent.getStringExtra("pageid").equals("2")) {
								localIntent5.putExtra("setId", "2");
							}
							if (this.intent.getStringExtra("pageid").equals("3")) {
								localIntent5.putExtra("setId", "3");
							}
						} catch (NullPointerException localNullPointerException3) {
							// Used when position1 or pageid is missing. A null commandType throws
							// inside this catch, so the exception propagates to the outer
							// fallback.
							if (Login.commandType.equals("1")) {
								localIntent5.putExtra("setId", "1");
							}
							if (Login.commandType.equals("2")) {
								localIntent5.putExtra("setId", "2");
							}
							if (Login.commandType.equals("3")) {
								localIntent5.putExtra("setId", "3");
							}
						}
						login.startActivity(localIntent5);
						login.overridePendingTransition(R.anim.animation1, R.anim.animation2);
						login.finish();
						return login.initialState;
					}

					try {
						// None of these blocks return, so a matching pageId launches MainActivity
						// and execution still continues into the pagePosition block. pageId "4",
						// "2", "1" and "3" give Loginafterrecharge values "yes4", "yes", "yes1"
						// and "yes2", with setId equal to pageId.
						if (Login.pageId.equals("4")) {
							Intent localIntent5 = new Intent(login, MainActivity.class);
							localIntent5.putExtra("Loginafterrecharge", "yes4");
							localIntent5.putExtra("setId", "4");
							login.startActivity(localIntent5);
							login.overridePendingTransition(R.anim.animation1, R.anim.animation2);
							login.finish();
						}
						if (Login.pageId.equals("2")) {
							Intent localIntent5 = new Intent(login, MainActivity.class);
							localIntent5.putExtra("Loginafterrecharge", "yes");
							localIntent5.putExtra("setId", "2");
							login.startActivity(localIntent5);
							login.overridePendingTransition(R.anim.animation1, R.anim.animation2);
							login.finish();
						}
						if (Login.pageId.equals("1")) {
							Intent localIntent5 = new Intent(login, MainActivity.class);
							localIntent5.putExtra("setId", "1");
							localIntent5.putExtra("Loginafterrecharge", "yes1");
							login.startActivity(localIntent5);
							login.overridePendingTransition(R.anim.animation1, R.anim.animation2);
							login.finish();
						}
						if (Login.pageId.equals("3")) {
							Intent localIntent5 = new Intent(login, MainActivity.class);
							localIntent5.putExtra("setId", "3");
							localIntent5.putExtra("Loginafterrecharge", "yes2");
							login.startActivity(localIntent5);
							login.overridePendingTransition(R.anim.animation1, R.anim.animation2);
							login.finish();
						}
					} catch (NullPointerException localNullPointerException3) {
						// A null pageId is stored as "2" without launching anything from this
						// block.
						Login.pageId = "2";
					}
					// Also does not return, so a pageId match and a pagePosition match each launch
					// MainActivity. A null pagePosition is stored as "2" by the catch.
					try {
						if (Login.pagePosition.equals("1")) {
							Intent localIntent7 = new Intent(login, MainActivity.class);
							localIntent7.putExtra("setId", "1");
							login.startActivity(localIntent7);
							login.overridePendingTransition(R.anim.animation1, R.anim.animation2);
							login.finish();
						}

						if (Login.pagePosition.equals("2")) {
							Intent localIntent7 = new Intent(login, MainActivity.class);
							localIntent7.putExtra("setId", "2");
							login.startActivity(localIntent7);
							login.overridePendingTransition(R.anim.animation1, R.anim.animation2);
							login.finish();
						}
						if (Login.pagePosition.equals("3")) {
							Intent localIntent7 = new Intent(login, MainActivity.class);
							localIntent7.putExtra("setId", "3");
							login.startActivity(localIntent7);
							login.overridePendingTransition(R.anim.animation1, R.anim.animation2);
							login.finish();
						}

						if (Login.pagePosition.equals("4")) {
							Intent localIntent7 = new Intent(login, MainActivity.class);
							localIntent7.putExtra("setId", "4");
							login.startActivity(localIntent7);
							login.overridePendingTransition(R.anim.animation1, R.anim.animation2);
							login.finish();
						}
					} catch (NullPointerException localNullPointerException4) {
						Login.pagePosition = "2";
					}
				} catch (NullPointerException localNullPointerException2) {
					try {
						// Fallback for any NullPointerException in the routing above. It maps
						// pagePosition "1"–"3" to setId; "4" or other values launch MainActivity
						// without setId.
						Intent localIntent8 = new Intent(this.login, MainActivity.class);
						if (Login.pagePosition.equals("1")) {
							localIntent8.putExtra("setId", "1");
						}
						if (Login.pagePosition.equals("2")) {
							localIntent8.putExtra("setId", "2");
						}
						if (Login.pagePosition.equals("3")) {
							localIntent8.putExtra("setId", "3");
						}
						this.login.startActivity(localIntent8);
						this.login.overridePendingTransition(R.anim.animation1, R.anim.animation2);
						this.login.finish();
						return Login.initialState;
					}
					catch (NullPointerException localNullPointerException5)
					{
						// Reached when pagePosition is also null: opens MainActivity on setId "2".
						Intent localIntent9 = new Intent(this.login, MainActivity.class);
						localIntent9.putExtra("setId", "2");
						this.login.startActivity(localIntent9);
						this.login.overridePendingTransition(R.anim.animation1, R.anim.animation2);
						this.login.finish();
						return login.initialState;
					}
				}
				// Reached when no route returned early, including when a pageId or pagePosition
				// block already started MainActivity.
				return login.initialState;
			}
			else
			{
				// Login succeeded but the account is not active. showResult shows the activation
				// dialog for state 2.
				Login.initialState = 2;
				return login.initialState;
			}

		}
		else
		{
			// No SUCCESS after the first comma, which includes an empty response from a failed
			// request.
			Login.initialState = 1;
			return login.initialState;
		}
	}

	/**
	 * Runs on the UI thread with the state code from login(). Unboxing relies on login() never
	 * returning null.
	 */
	protected void showResult(Integer paramInteger) {
		// The dialog created in onPreExecute is dismissed before any result UI is shown.
		this.progressDialog.dismiss();
		if (paramInteger == 1)
		{

			// The shared state is reset to 0 after a rejected login, so it does not stay at 1
			// afterwards.
			Login.initialState = 0;
			Toast.makeText(this.login, "Incorrect Authentication !!", Toast.LENGTH_SHORT).show();

		} else if (paramInteger == 2)
		{
			// A second "Processing.." dialog is shown and handed to the activation click listener
			// together with the confirmation dialog.
			ProgressDialog localObject2 = new ProgressDialog(login);
			((ProgressDialog) localObject2).setMessage("Processing..");
			((ProgressDialog) localObject2).show();
			Dialog localDialog1 = new Dialog(this.login);
			localDialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
			localDialog1.setTitle(Html.fromHtml("<font color='#00AEEF'>Confirmation</font>"));
			localDialog1.setContentView(R.layout.activationaltered);
			// Non-cancelable, so it can only be closed through its own controls.
			localDialog1.setCancelable(false);
			localDialog1.show();
			EditText localObject12 = (EditText)localDialog1.findViewById(R.id.activationemail);
			((EditText)localObject12).setOnTouchListener(new EmailFieldTouchListener2(this, (EditText)localObject12));
			// moveToFirst returns false on an empty cursor. The count check keeps getString from
			// running in that case.
			login.contactCursor.moveToFirst();
			if (login.contactCursor.getCount() != 0)
			{
				((EditText)localObject12).setText(login.contactCursor.getString(0));
				((EditText)localObject12).setFocusable(false);
			}
			((Button)localDialog1.findViewById(R.id.clickhere)).setOnClickListener(new LoginActivationClickListener(this, (EditText)localObject12, localDialog1, (ProgressDialog)localObject2));
		}
		else
		{
			// Any code other than 1 or 2, which here means 0 for an active account.
			Toast.makeText(this.login, "Welcome to QuickTopUp!!", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Bridges the raw AsyncTask signature to login(). The arguments array must actually be a
	 * String[], or the cast throws.
	 */
	@Override
	protected Object doInBackground( Object[] arguments) {
		return login((String[])arguments);
	}

	/**
	 * Runs on the UI thread after doInBackground and forwards its Integer result.
	 */
	@Override
	protected void onPostExecute( Object object) {
		showResult((Integer)object);
	}
	/**
	 * Runs on the UI thread before doInBackground. It captures the intent, database and views that
	 * login() reads, so it must complete first, which AsyncTask guarantees.
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		intent = login.getIntent();
		// Opens, or creates if needed, the "Game" database that holds the checklogin, mobile and
		// mobile1 tables written after an active login.
		database = login.openOrCreateDatabase("Game", SQLiteDatabase.CREATE_IF_NECESSARY, null);
		usernameField=(EditText)login.findViewById(R.id.username1);
		passwordField=(EditText)login.findViewById(R.id.password1);
		emailField=(EditText)login.findViewById(R.id.emails);
		progressDialog = new ProgressDialog(login);
		progressDialog.setIndeterminate(false);
		// Cancelable: the user can dismiss the dialog, but the background work keeps running.
		progressDialog.setCancelable(true);
		progressDialog.setMessage("Processing..");
		progressDialog.show();
	}
}
