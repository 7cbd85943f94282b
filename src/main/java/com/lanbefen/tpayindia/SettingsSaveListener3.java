/*
 * Handles the settings dialog's save button in one of two modes chosen at construction. Mode 1
 * checks the typed PIN against the verification screen's lastResult and, on a match, stores the
 * mobile number and PIN in the local mobile and pin tables before starting
 * PostSaveNavigationThread. Mode 2 sends the edited name, mobile number and password to a remote
 * update endpoint and shows the parsed reply in a response dialog. On success it rewrites the
 * stored number and starts SendMailRetryTask. Both modes first require verification.isConnected()
 * and a non-empty PIN field.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.StrictMode;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

class SettingsSaveListener3 implements View.OnClickListener{
	/**
	 * The Verfication screen is the context for toasts and dialogs and holds shared state:
	 * lastResult (the expected PIN), userName, contactsCursor, and the static fields this class
	 * fills in before starting the mail task.
	 */
	final Verfication verification;
	final EditText pinInput;
	/**
	 * 1 verifies and saves the settings, and 2 submits changes; any other value means a click does
	 * nothing beyond the connectivity and empty-PIN checks.
	 */
	final int mode;
	final Dialog dialog;
	final EditText mobileInput;
	final EditText nameInput;
	final SQLiteDatabase database;
	/**
	 * Must be positioned on a row whose first column is the currently stored mobile number; mode 2
	 * reads it both to detect a change and to pick the rows to update.
	 */
	final Cursor cursor;
	/**
	 * The parameter order differs from the field order: e is the mobile field, ed the PIN field
	 * and edit the name field.
	 */
	SettingsSaveListener3(Verfication v, EditText ed, int m, Dialog d, EditText e, SQLiteDatabase db, Cursor c, EditText edit){
			this.mobileInput = e;
			this.verification = v;
			this.pinInput = ed;
			this.mode = m;
			this.dialog = d;
			this.database = db;
			this.cursor = c;
			this.nameInput = edit;
	}

	public void onClick(View view) {
		if (verification.isConnected()) {
			if (pinInput.getText().toString().equals("")) {
				Toast.makeText(verification, "Enter your Pin Number!!", Toast.LENGTH_SHORT).show();
			} else {
				if (mode == 1) {
					// A matching PIN is the only path that persists anything in mode 1; on a
					// mismatch the dialog stays open so the user can try again.
					if (pinInput.getText().toString().equals(verification.lastResult)) {
						dialog.cancel();
						ContentValues cv;
						cv = new ContentValues();
						cv.put("MobileNumber", mobileInput.getText().toString());
						database.insert("mobile", null, cv);
						cv = new ContentValues();
						cv.put("PinNumber", verification.lastResult);
						database.insert("pin", null, cv);
						Toast.makeText(verification,
								"Settings Saved!!", 0).show();
						
						new PostSaveNavigationThread(this).start();
					} else {
						Toast.makeText(verification,
								"Enter Correct Pin Number !!", 1).show();
					}
				}
				if (mode == 2) {
					dialog.cancel();
					// The request is sent only when the mobile number differs from the stored one
					// or the name differs from verification.userName; otherwise the dialog just
					// closes with no message.
					if (!mobileInput.getText().toString().equals(cursor.getString(0)) || !verification.userName.equals(nameInput.getText().toString())) {

								String strResponse = "";
								String sResponse;
								// Both this progress dialog and the result dialog b are handed to
								// ResponseOkListener10, which the OK button triggers.
								final ProgressDialog progress = new ProgressDialog(
										verification);
								progress.setMessage("Processing..");
								
								Dialog b = new Dialog(verification);
								b.getWindow().setBackgroundDrawable(
										new ColorDrawable(Color
												.parseColor("#F5F5F5")));
								b.setTitle(Html.fromHtml("<font color='#00AEEF'>Action Response</font>"));
								b.setContentView(R.layout.memberresponse);
								Button memberResponseOk = (Button) b
										.findViewById(R.id.memberresponseok);
								memberResponseOk
										.setOnClickListener(new ResponseOkListener10(this, progress,b));
								TextView fundsResponse = (TextView) b
										.findViewById(R.id.membermessage);
								try {
									// Relaxing the thread policy lets the blocking HTTP call below
									// run on the thread that handles the click, which on Android
									// is the main thread; API levels up to 9 skip this step.
									if (Build.VERSION.SDK_INT > 9) {
										StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
												.permitAll().build();
										StrictMode.setThreadPolicy(policy);
									}

									HttpClient httpClient = new DefaultHttpClient();
									// Each query value is URL-encoded with the default-charset
									// overload, and the pass parameter is the content of the PIN
									// field.
									HttpGet httpGet = new HttpGet("https://m.quicktopup.example/api/update_usr.aspx?user="
											+ URLEncoder.encode(nameInput
													.getText().toString())
											+ "&phno="
											+ URLEncoder.encode(mobileInput.getText().toString())+ "&pass="+URLEncoder.encode(pinInput.getText().toString())
													);
									HttpResponse response = httpClient
											.execute(httpGet);
									HttpEntity responseEntity = response
											.getEntity();
									strResponse = EntityUtils
											.toString(responseEntity);
									sResponse = strResponse;
									
									// The status text ends four characters before the first '<'
									int finSRes = sResponse.length();
									char singleCharacter;
									int actualLength = 0;
									char[] responseStringArray = sResponse
											.toCharArray();
									for (int i = 0; i < finSRes; i++) {
										singleCharacter = responseStringArray[i];
										if (singleCharacter == '<') {
											actualLength = i;
											break;
										}
									}
									sResponse = sResponse.substring(0,
											Math.max(0, actualLength - 4));
									// SUCCESS is tested on the trimmed text, while FAILURE below
									// is tested as a prefix of the full body.
									if(sResponse.equals("SUCCESS")){
										fundsResponse.setText("Details Updated !!");
										// The mail step runs only when contactsCursor has a row;
										// the first column of that row becomes the only entry of
										// selectedNumbers.
										verification.contactsCursor.moveToFirst();
										if(verification.contactsCursor.getCount()!=0){
											verification.selectedNumbers = new String[]{verification.contactsCursor.getString(0)};
											Verfication.sessionToken = "Your QUICKTOPUP Mobile Number Changed";
											// sessionToken must be assigned first because its
											// value is concatenated into this page, which also
											// embeds the name and the old and new numbers, with
											// the user-entered values HTML-escaped.
											Verfication.pendingPin = "<HTML>"+
								 							"\t\t\t\t<head>\n<style>\n\ntable#t01 {\n\n" +
								 							"      border: 1px solid black;\n    background-color: #fffff;\n"+
								 							"padding: 5px;\n    text-align: left;\n}\n</style>\n</head><body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n"+

								 							"\n<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n"+
								 							"\t<tr>\n\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n"+
								 							"\t\t\t<img src=\"http://quicktopup.example/images/quicktopuplogo.jpg\" alt=\"QUICKTOPUP LOGO\" style=\"max-width: 400px;\"/>\n"+
								 							"\t\t</td>\n\t</tr>\n"+
								 							"\t<tr>\n\t\t<td style=\" padding: 5px 0;\"><img src=\"http://quicktopup.example/images/12.png\"  alt=\"QUICKTOPUP\" width=\"650\"/></td>\n"+
								 							"\t</tr>\n"+
								 							"\t<tr>\n\t\t<td style=\"padding: 10px;\">\n\t\t<div>\n                       <font color='#FF3600'> <h2 align=\"center\" >YOUR QUICKTOPUP MOBILE NUMBER CHANGED</h2></font>\n\t\t\t<b>"+"Hi "+"<font color='#82C422'><b>"+TextUtils.htmlEncode(nameInput.getText().toString())+"</b></font>,<br />\n"+
								 							"\t\t\t<br />\n\t\t  <font>"+"        <b>    "+"Our QUICKTOPUP has been accepted the Mobile Number Change Request of you. Your details mentioned below.</font><br />\n"+
								 							"\t\t\t<br />\n\n<table id=\"t01\" align=\"center\">\n  <tr>\n    <td><b>User Name<b></td>\n"+
								 										"    <td>: <font color='#177CC7'><b>"+TextUtils.htmlEncode(nameInput.getText().toString())+"</b></font></td>\t\t\n    \n  </tr>\n"+
								 										"  <tr>\n    <td><b>Old Mobile Number<b></td>\n"+
								 										"    <td>: <font color='#177CC7'><b>"+cursor.getString(0)+"</b></font></td>\t\t\n  \n  </tr>\n  <tr>\n    "+
								 										"<td><b>New Mobile Number<b></td>\n    <td>: <font color='#177CC7'><b>"+TextUtils.htmlEncode(mobileInput.getText().toString())+"</b></font></td>\t\t\n  \n  </tr>\n\n "+
								 											"<tr>\n    <td><b>Message<b></td>\n    <td>: <font color='#177CC7'><b>"+Verfication.sessionToken+"</b></font></td>\t\t\n  \n  </tr>\n  \n</table>\n\n"+
								 							"\n\t\t\t<br />\n\t\t\t<br />\n\t\n\t\t\t\n"+
								 							"\t\t</div>\n  <font color='#FF3600'> <h4 align=\"center\" >If you have any doubts, Contact via support@quicktopup.example & +91-9000000001</h4></font>\n"+
								 							"\t\t<div>\n<font color='#177CC7'> <h3 align=\"center\" ><b> About QUICKTOPUP<b></h3></font>\n\t\t\t<ul>\n"+
								 							"\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n"+
								 							"\t\t\t\t<li>Bill Payment Website/API</li>\n"+
								 							"\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n\n"+
								 							"<li>White labled B2B and B2C  websites</li>\n\t\t"+
								 							"\t</ul>\n\t\t\t\n\t\t\t<br />\n\t\t\t"+
								 							"<a href=\"http://www.quicktopup.example/\" ><font text-align=\"center\">Connect to QUICKTOPUP</font></a>\n\t\t</div>\n\t\t\t\t\n"+
								 							"\t\t</td>\n\t</tr>\n\t\n</table>\n\n</body>"+
								 							"\t\t\t</HTML>";
									 					
											new SendMailRetryTask(verification).execute();
									 						
										}
										// Both the mobile and mobile1 tables are updated even when
										// contactsCursor is empty; the where clause matches rows
										// whose MobileNumber equals the old number read from
										// cursor.
										ContentValues cv = new ContentValues();
										cv.put("MobileNumber", mobileInput.getText().toString());
										database.update("mobile", cv, "MobileNumber="+cursor.getString(0), null);
										cv = new ContentValues();
										cv.put("MobileNumber", mobileInput.getText().toString());
										database.update("mobile1", cv, "MobileNumber="+cursor.getString(0), null);
										cv = new ContentValues();
									}else if(strResponse.startsWith("FAILURE")){
										fundsResponse.setText("Updation Failed");
									}else{
										// Any other reply is shown as the trimmed text, which is
										// empty when the body had no '<'.
										fundsResponse
										.setText(sResponse
												.substring(0,
														Math.max(0, actualLength - 4)));
									}
									// The result dialog is shown and the PIN field cleared only
									// when the request completed; after a caught exception only
									// the progress dialog is cancelled.
									b.show();
									pinInput.setText("");
									pinInput.setHint("Enter your Password");
								} catch (ClientProtocolException e) {
									e.printStackTrace();
								} catch (IOException e) {
									e.printStackTrace();
								}

								// Reached on every path through the change branch, including after
								// a caught exception.
								progress.cancel();
					 }
				}

			}
		} else {
			// Shown when isConnected() is false; no input fields are read in that case.
			Toast.makeText(verification,
					"Internet Connection does not exist!!", 0).show();
		}

		
	}

}
