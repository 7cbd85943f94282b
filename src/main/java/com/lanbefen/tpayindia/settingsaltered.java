/*
 * Builds the sign-up screen. It reads setId and pageid from the launching intent into static
 * fields, starts MenuLoadTask and UserTypeTask, wires the bottom bar and member panel buttons, and
 * prepares a special offer enquiry dialog and a PIN dialog. The form's mode comes from pinCursor:
 * 1 when it has no rows, otherwise 2 with the mobile field prefilled from mobileCursor.
 * SettingsSaveListener and PinVerifyClickListener both receive that mode and share the PIN dialog.
 */
package com.lanbefen.tpayindia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * Sign-up screen with the phone settings (PIN) part, bottom bar and side menu.
 */
public class settingsaltered extends Activity {

	/**
	 * Static fields are shared by every instance and outlive it, so each launch of the screen
	 * overwrites them.
	 */
	static String[] recipients;
	static String subject;
	static String body;
	static String pageId;
	/**
	 * onCreate sets setId, selectedPlan and position to the same value; pageId falls back to it.
	 */
	static String setId;
	static String selectedPlan;
	static String position;
	static String menuPrimary;
	static String menuSecondary;
	static int attemptCount;
	static int userType;

	SQLiteDatabase database;
	Cursor checkLoginCursor;
	Cursor mobileCursor;
	/**
	 * onCreate reads pinCursor and mobileCursor without opening them, so both must already be
	 * usable by the time it reaches the PIN setup.
	 */
	Cursor pinCursor;
	Cursor referenceCursor;
	Cursor mailCursor;
	Cursor cursor;
	Cursor phoneNumber;
	PageHelper menuHelper;
	String generatedPin;
	public ArrayList menuItems = new ArrayList();
	public ArrayList otherItems = new ArrayList();
	/**
	 * Raw map with one Tracker per TrackerType4 key; in this class it is used only inside the
	 * synchronized getTracker.
	 */
	HashMap trackerMap = new HashMap();

	/**
	 * Walks every network the system reports and returns true at the first connected WIFI or
	 * MOBILE one; other types are ignored even when connected.
	 */
	final boolean isNetworkConnected() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		for (NetworkInfo info : connectivityManager.getAllNetworkInfo()) {
			if ((info.getTypeName().equalsIgnoreCase("WIFI") || info.getTypeName().equalsIgnoreCase("MOBILE")) && info.isConnected())
				return true;
		}
		return false;
	}

	/**
	 * Builds a tracker from the same global_tracker config the first time a key is requested and
	 * reuses it after that. Synchronization keeps two threads from creating two trackers for the
	 * same key.
	 */
	synchronized Tracker getTracker(TrackerType4 trackerId) {
		if (!trackerMap.containsKey(trackerId)) {
			Tracker t = GoogleAnalytics.getInstance(this).newTracker(R.xml.global_tracker);
			trackerMap.put(trackerId, t);
			t.c(true);
		}
		return (Tracker) trackerMap.get(trackerId);
	}

	String generateCode(String number) {
		// Uses the PageHelper made in onCreate, so calling this before onCreate would fail on a
		// null helper.
		return menuHelper.generateCode(number);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FontUtil.loadFont(this, "MONOSPACE", "DroidSans.ttf");
		menuHelper = new PageHelper(this);
		// A missing setId gives "2". An intent with setId "3" and no pageid gives pageId "3".
		setId = getIntent().getStringExtra("setId") == null ? "2" : getIntent().getStringExtra("setId");
		pageId = getIntent().getStringExtra("pageid") == null ? setId : getIntent().getStringExtra("pageid");
		selectedPlan = setId;
		position = setId;
		// The layout must be set before the findViewById calls below, or they would return null.
		setContentView(R.layout.settingsaltered);
		// Both tasks run asynchronously, and onCreate carries on without waiting for them.
		new MenuLoadTask(this).execute();
		new UserTypeTask(this).execute();

		((Button) findViewById(R.id.slideclick)).setOnClickListener(new AnalyticsMemberPanelListener(this));
		((ImageButton) findViewById(R.id.home)).setOnClickListener(new MainActivityClickListener(this));
		((ImageButton) findViewById(R.id.rechargetransactions)).setOnClickListener(new LastTransactionClickListener(this));
		((ImageButton) findViewById(R.id.plansaltered)).setOnClickListener(new WebRouteClickListener(this));
		((ImageButton) findViewById(R.id.exit1235)).setOnClickListener(new WebRouteClickListener2(this));
		((ImageButton) findViewById(R.id.addmoney)).setOnClickListener(new AddMoneyClickListener2(this));
		((ImageButton) findViewById(R.id.addnumbers)).setOnClickListener(new MyConnectionsClickListener(this));
		((Button) findViewById(R.id.loginsignup)).setOnClickListener(new LoginRedirectListener(this));

		// The enquiry dialog is built now but not shown here; DistributorRequestListener on the
		// morecashoffers view receives it.
		final Dialog dialog = new Dialog(this);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
		dialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Special Offer Enquiry</font>"));
		dialog.setContentView(R.layout.morecashofferenquiry);
		// These lookups go through the dialog. The sign-up form below looks up the same username
		// and mobilenumber ids again, on the activity.
		EditText name = (EditText) dialog.findViewById(R.id.username);
		EditText mobile = (EditText) dialog.findViewById(R.id.mobilenumber);
		EditText email = (EditText) dialog.findViewById(R.id.email);
		name.setOnTouchListener(new ThreeFieldFocusableTouchListener(this, name, mobile, email));
		name.setOnFocusChangeListener(new NameHintFocusListener(this, name));
		mobile.setOnFocusChangeListener(new MobileHintFocusListener(this, mobile));
		email.setOnFocusChangeListener(new EmailHintFocusListener(this, email));
		((Button) dialog.findViewById(R.id.morecashcancel)).setOnClickListener(new DialogCancelListener5(this, dialog));
		((Button) dialog.findViewById(R.id.morecashofferproceed)).setOnClickListener(new DistributorConfirmListener(this, name, mobile, email, dialog));
		findViewById(R.id.morecashoffers).setOnClickListener(new DistributorRequestListener(this, dialog));

		pinCursor.moveToFirst();
		// moveToFirst does not affect the count, so mode is 1 for zero PIN rows and 2 for one or
		// more.
		int mode = pinCursor.getCount() == 0 ? 1 : 2;
		EditText userName = (EditText) findViewById(R.id.username);
		EditText mobileNumber = (EditText) findViewById(R.id.mobilenumber);
		EditText password = (EditText) findViewById(R.id.password);
		EditText emailId = (EditText) findViewById(R.id.emailcreation);
		// Reads column 0 of mobileCursor's current row, so in mode 2 that cursor must sit on a
		// row.
		if (mode == 2)
			mobileNumber.setText(mobileCursor.getString(0));
		userName.setOnTouchListener(new FourFieldFocusableTouchListener(this, userName, mobileNumber, password, emailId));
		userName.setOnFocusChangeListener(new NameHintFocusListener2(this, userName));
		mobileNumber.setOnFocusChangeListener(new MobileHintFocusListener2(this, mobileNumber));
		password.setOnFocusChangeListener(new PasswordHintFocusListener(this, password));
		emailId.setOnFocusChangeListener(new EmailAddressHintFocusListener(this, emailId));

		// The PIN dialog is not shown here. It goes to SettingsSaveListener, and its OK button
		// goes to PinVerifyClickListener along with the database and the mobile field.
		final Dialog pinDialog = new Dialog(this);
		pinDialog.setTitle("Authentication");
		pinDialog.setContentView(R.layout.pinnumber);
		EditText pin = (EditText) pinDialog.findViewById(R.id.pinnumber);
		((Button) pinDialog.findViewById(R.id.pinnumberok)).setOnClickListener(new PinVerifyClickListener(this, pin, mode, pinDialog, database, mobileNumber));
		((Button) findViewById(R.id.settingsupdate)).setOnClickListener(new SettingsSaveListener(this, mode, userName, mobileNumber, password, emailId, pinDialog));
	}

	@Override
	public void onStart() {
		super.onStart();
		// Mirrors onStop: both pass this activity to the shared GoogleAnalytics instance after the
		// superclass call.
		GoogleAnalytics.getInstance(this).a(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).c(this);
	}
}
