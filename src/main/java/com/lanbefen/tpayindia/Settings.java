/*
 * Gates a settings screen behind PIN entry, using the single-column mobile and pin tables of the
 * local "Game" SQLite database. onCreate opens the database, makes sure both tables exist, opens
 * one cursor on each and then shows the PIN dialog. Separate listener classes handle the dialog's
 * buttons and are handed this activity and the dialog. The screen methods reuse the shared
 * cursors, so those must be opened first. generateCode turns a digit string and the current clock
 * into a numeric string.
 */
package com.lanbefen.tpayindia;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Calendar;

public class Settings extends Activity {
	static int state;
	static String selectedSet;
	String phoneNumber;
	/**
	 * Opened in onCreate and read by the screen methods, which rewind the cursors with moveToFirst
	 * before each read.
	 */
	SQLiteDatabase database;
	Cursor mobileCursor;
	Cursor pinCursor;

	/**
	 * True when any listed network whose type name is WIFI or MOBILE is connected. Other types are
	 * ignored, and an empty list gives false.
	 */
	final boolean isNetworkConnected() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();

		boolean isWIFIConnected = false;
		boolean isMobileDataConnected = false;

		for (NetworkInfo info : networkInfo) {
			if (info.getTypeName().equalsIgnoreCase("WIFI") && info.isConnected()) {
				isWIFIConnected = true;

			}

			if (info.getTypeName().equalsIgnoreCase("MOBILE") && info.isConnected()) {
				isMobileDataConnected = true;

			}
		}

		if (isWIFIConnected || isMobileDataConnected) {

			return true;
		} else {
			return false;
		}

	}

	// Derives a time-dependent numeric code from the digits of the given number.
	String generateCode(String pinNumber) {
		String code = "";
		char[] pinNumArray = pinNumber.toCharArray();
		int pinLength = pinNumber.length();
		int sum = 0;

		// Each character must be a digit, because Integer.parseInt throws NumberFormatException
		// otherwise; an empty string leaves sum at 0.
		for (int i = 0; i < pinLength; i++) {
			Character c = pinNumArray[i];
			int digit = (Integer.parseInt(c.toString()));
			sum += digit;

		}

		int sum2 = sum;
		int altSum = 0;

		// Sums the digits of sum in one pass only, without repeating: sum 28 gives altSum 10.
		while (sum2 > 0) {

			altSum = altSum + sum2 % 10;
			sum2 = sum2 / 10;
		}

		Calendar calendar = Calendar.getInstance();

		int date = calendar.get(Calendar.DATE);
		int month = calendar.get(Calendar.MONTH);
		int year = calendar.get(Calendar.YEAR);
		int hour = calendar.get(Calendar.HOUR);
		int minute = calendar.get(Calendar.MINUTE);

		int first = date * altSum;
		int second = altSum * month;

		// Joins the two products as text: altSum 2 with DATE 15 and MONTH 3 (months count from 0)
		// gives "30" and "6", so 306.
		String final1 = Integer.valueOf(first).toString() + Integer.valueOf(second).toString();

		int hook = Integer.parseInt(final1) - year;

		// Runs only while hour, the 12-hour field from 0 to 11, exceeds minute, so each step adds
		// a positive amount and the loop ends; Math.abs covers every other negative result.
		while (hook < 0 && hour > minute) {
			hook = hook + hour - minute;
		}
		hook = Math.abs(hook);

		String number = "1";
		int j = 0;

		// Appends the five lowest digits of hook in reverse after a leading "1", which is stripped
		// below so zeros keep their place: hook 1987 gives "178910", which parses as 78910.
		while (j <= 4) {
			number = number + ((Integer) (hook % 10)).toString();
			hook = hook / 10;
			j++;
		}

		int intCode = Integer.parseInt(number.substring(1)) + 1000 + hour + minute + year;
		code = ((Integer) (intCode)).toString();
		return code;
	}

	/**
	 * Blanks the action bar and title, shows the PIN dialog over the background layout and leaves
	 * its three buttons to listener classes.
	 */
	void showPinAuthentication() {
		mobileCursor.moveToFirst();
		ActionBar actionBar = getActionBar();
		actionBar.setBackgroundDrawable(getResources().getDrawable(android.R.color.white));
		setTitle(" ");
		actionBar.setLogo(android.R.color.white);
		setContentView(R.layout.background);

		Toast.makeText(Settings.this, "Pin Number Verification Required!!", Toast.LENGTH_SHORT);
		final Dialog dialog = new Dialog(Settings.this);

		dialog.setTitle("Authentication");
		dialog.setContentView(R.layout.pinauthentication);
		dialog.show();

		pinCursor.moveToFirst();

		final EditText enterPinNumber = (EditText) dialog.findViewById(R.id.pinnumberauthenticationpinnumber);
		final Button ok = (Button) dialog.findViewById(R.id.pinnumberauthenticationok);
		final Button forgotPassword = (Button) dialog.findViewById(R.id.pinnumberauthenticationforgetpassword);
		final Button exit = (Button) dialog.findViewById(R.id.pinnumberauthenticationexit);

		forgotPassword.setOnClickListener(new ForgotPasswordClickListener(this, dialog));
		exit.setOnClickListener(new PinAuthExitListener(this));
		ok.setOnClickListener(new PinAuthOkListener(this, enterPinNumber, dialog));

	}

	/**
	 * State 1 shows the initial layout with an empty number field. State 2 shows the altered
	 * layout and prefills the number from the first mobile row, which must then exist or getString
	 * throws. The PIN dialog is built here but only handed to the listeners. The parameters shadow
	 * the fields of the same names.
	 */
	void showSettingsScreen(int state, SQLiteDatabase database, Cursor mobileCursor, Cursor pinCursor) {
		mobileCursor.moveToFirst();
		pinCursor.moveToFirst();

		if (state == 1) {
			setContentView(R.layout.background);
			setContentView(R.layout.settingsinitial);
		}

		if (state == 2) {
			setContentView(R.layout.settingsaltered);
		}

		final EditText mobileNumber = (EditText) findViewById(R.id.mobilenumber);
		if (state != 1) {
			mobileNumber.setText(mobileCursor.getString(0));
		}
		final Button exit = (Button) findViewById(R.id.settingsexit);

		final Dialog dialog = new Dialog(this);
		dialog.setTitle("Authentication");
		dialog.setContentView(R.layout.pinnumber);

		final EditText enterPinNumber = (EditText) dialog.findViewById(R.id.pinnumber);
		final Button ok = (Button) dialog.findViewById(R.id.pinnumberok);

		ok.setOnClickListener(new PinSubmitListener(this, enterPinNumber, state, dialog, database, mobileNumber, mobileCursor, pinCursor));
		exit.setOnClickListener(new SettingsExitListener(this, state, mobileCursor));

		final Button updateSettings = (Button) findViewById(R.id.settingsupdate);

		updateSettings.setOnClickListener(new SettingsUpdateListener(this, state, mobileNumber, dialog, mobileCursor));
	}

	/**
	 * Uses the same blank action bar as showPinAuthentication and passes the given cursor
	 * unchanged to the reset listener.
	 */
	void showForgotPasswordDialog(Cursor mobile) {
		ActionBar actionBar = getActionBar();
		actionBar.setBackgroundDrawable(getResources().getDrawable(android.R.color.white));
		setTitle(" ");
		actionBar.setLogo(android.R.color.white);

		setContentView(R.layout.background);
		final Dialog dialog = new Dialog(Settings.this);

		dialog.setTitle("Reset Password");
		dialog.setContentView(R.layout.forgotpassword);
		dialog.show();

		final EditText enterMobileNumber = (EditText) dialog.findViewById(R.id.forgotpasswordmobilenumber);
		final Button exit = (Button) dialog.findViewById(R.id.forgotpasswordexit);
		final Button reset = (Button) dialog.findViewById(R.id.forgotpasswordreset);

		exit.setOnClickListener(new ForgotPasswordExitListener(this));
		reset.setOnClickListener(new ResetPasswordListener(this, enterMobileNumber, mobile, dialog));

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		database = openOrCreateDatabase("Game", SQLiteDatabase.CREATE_IF_NECESSARY, null);

		database.execSQL("create table if not exists mobile(MobileNumber varchar);");
		database.execSQL("create table if not exists pin(PinNumber varchar);");

		// Both cursors are opened here, before showPinAuthentication calls moveToFirst on them; a
		// null cursor would throw there.
		mobileCursor = database.query("mobile", new String[] { "MobileNumber" }, null, null, null, null, null);
		pinCursor = database.query("pin", new String[] { "PinNumber" }, null, null, null, null, null);

		showPinAuthentication();

	}
}
