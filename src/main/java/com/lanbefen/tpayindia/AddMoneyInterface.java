/*
 * Runs the add-money screen: onCreate wires its buttons to listener objects and prebuilds one Add
 * Money dialog that two of those listeners share. When the contact picker returns,
 * onActivityResult normalises the chosen phone number and sends it to a PageHelper screen chosen
 * by the request code. onCreateOptionsMenu fetches a user record and then a balance over HTTP on
 * the calling thread, storing them in static fields. The home menu item passes those statics to
 * the slide-out menu. Per-key tracker objects are cached in a map and created on demand.
 */
package com.lanbefen.tpayindia;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.os.StrictMode.ThreadPolicy;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Most state is static, so values such as setId, userId and balance are shared by every instance
 * of this activity and outlive any one of them.
 */
public class AddMoneyInterface extends Activity {

	/**
	 * 1 when loginCursor held rows at the last onCreateOptionsMenu call, else 0; it gates the
	 * network lookups there.
	 */
	static int hasRecords = 0;
	/**
	 * Compared with "Admin" when menu1 is chosen to decide whether AuthorSplash opens.
	 */
	static String userRole;
	/**
	 * Mode string from the launching intent, defaulting to "2"; it is forwarded to AuthorSplash
	 * and Login and mapped to a menu index on the home item.
	 */
	static String setId;
	/* Variable Declarations */
	public ArrayList transactionList = new ArrayList();
	static String queryText;
	/**
	 * Text of the user response before its first comma, set in onCreateOptionsMenu.
	 */
	static String userId;
	/**
	 * Balance text cut from the balance response in onCreateOptionsMenu, then passed to
	 * slideMenuIn.
	 */
	static String balance;
	static String statusText;
	static String paymentText;
	/**
	 * Last number produced by onActivityResult after stripping separators and any leading plus
	 * prefix.
	 */
	static String phoneNumber;
	static String[] params;
	static int initialState = 1;
	public ArrayList contactList = new ArrayList();
	String selectedNumber = null;
	String selectedCode = null;
	SQLiteDatabase sampleDB = null;
	Cursor phoneCursor = null;
	Cursor loginCursor = null;
	Cursor contactCursor = null;
	Cursor userCursor = null;
	Cursor resultCursor = null;
	PageHelper pageHelper;
	/**
	 * Maps each TrackerType to the single object getTracker built for it.
	 */
	HashMap trackers = new HashMap();

	/**
	 * The result is true if any reported network whose type name is WIFI or MOBILE is connected;
	 * other types, such as ethernet, are ignored.
	 */
	final boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] netInfo = cm.getAllNetworkInfo();
		boolean isOnline = false;
		boolean mobile = false;
		// Both flags stay false on an empty array, so the method then returns false.
		for (NetworkInfo ni : netInfo) {
			if (ni.getTypeName().equalsIgnoreCase("WIFI"))
				if (ni.isConnected())
					isOnline = true;
			if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
				if (ni.isConnected())
					mobile = true;
		}
		return isOnline || mobile;
	}

	/**
	 * Returns the tracker for the given type, creating it on first use.
	 */
	synchronized com.google.android.gms.b.m getTracker(TrackerType trackerId) {
		// Builds only on the first request for a key; every later call returns the cached object,
		// and the synchronized modifier keeps two threads from both creating one.
		if (!trackers.containsKey(trackerId)) {

			com.google.android.gms.b.m t = com.google.android.gms.b.c.a((Context) this)
					.a(R.xml.global_tracker);
			trackers.put(trackerId, t);
			t.c(true);
		}

		return (com.google.android.gms.b.m) trackers.get(trackerId);
	}

	/* Contacts Manager Initiator */
	public void pickContact(int cedit) {
		// The picker lists phone rows, so the returned URI points at a single phone entry, and
		// cedit comes back as requestCode in onActivityResult.
		Intent i = new Intent(Intent.ACTION_PICK,
				ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
		// cedit is one of 1 to 7, and it picks which PageHelper screen gets the number.
		startActivityForResult(i, cedit);
		overridePendingTransition(R.anim.animation1, R.anim.animation2);

	}

	/* On Activity Results for Contacts Manager */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both lists are fresh and empty for each result; only request code 1 fills them.
		super.onActivityResult(requestCode, resultCode, data);
		List<String> ele = new ArrayList<String>();
		ele.clear();
		List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
		aList.clear();
		// A cancelled pick or a missing intent leaves the screen unchanged.
		if (resultCode != RESULT_OK || data == null)
			return;
		// Each code runs the same lookup: read CONTACT_ID and HAS_PHONE_NUMBER from the picked
		// row, query all phone rows for that contact, clean a number, and hand it to the matching
		// PageHelper method with 1 as the second argument.
		switch (requestCode) {
		case (1):
			try {
				Uri con = data.getData();
				Cursor cursor = managedQuery(con, null, null, null, null);
				if (cursor.moveToFirst()) {
					String contactId = cursor.getString(cursor
							.getColumnIndexOrThrow(Phone.CONTACT_ID));
					String hasPhone = cursor
							.getString(
									cursor.getColumnIndex(Contacts.HAS_PHONE_NUMBER))
							.toString();
					// HAS_PHONE_NUMBER holds "1" when the contact has numbers, and it is rewritten
					// to "true" so that parseBoolean accepts it; any other value skips the lookup.
					if (hasPhone.equalsIgnoreCase("1"))
						hasPhone = "true";
					else
						hasPhone = "false";
					if (Boolean.parseBoolean(hasPhone)) {
						Cursor phones = getContentResolver()
								.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
										null,
										Phone.CONTACT_ID + " = " + contactId,
										null, null);
						phones.moveToFirst();
						// Code 1 splits three ways: no rows shows a toast, several rows open a
						// chooser, and one row is cleaned and sent straight to
						// showCustomerSupport.
						if (phones.getCount() == 0) 

							Toast.makeText(this, (CharSequence)"Contacts Not Available !!",
									Toast.LENGTH_SHORT).show();
						else if (phones.getCount() > 1) {
							// Collects every number of the contact in cursor order, so list
							// position i matches ele.get(i).
							while (!phones.isAfterLast()) {
								String phonesNumber = phones
										.getString(phones
												.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
								ele.add(phonesNumber);
								phones.moveToNext();
							}
							final Dialog dialog2;
							dialog2 = new Dialog(AddMoneyInterface.this);
							dialog2.getWindow().setBackgroundDrawable(
									new ColorDrawable(Color
											.parseColor("#F5F5F5")));
							dialog2.setTitle(Html
									.fromHtml("<font color='#00AEEF'>Choose Your Number</font>"));
							dialog2.setContentView(R.layout.opratorslist);
							ListView osList2;
							osList2 = (ListView) dialog2
									.findViewById(R.id.operatorList);
							// A new adapter is built on each pass, so only the last one, holding
							// all entries, stays on the list.
							for (int i = 0; i < ele.size(); i++) {
								HashMap<String, String> hm = new HashMap<String, String>();
								hm.put("circles", ele.get(i));
								aList.add(hm);
								SimpleAdapter sAdapter = new SimpleAdapter(
										AddMoneyInterface.this, aList,
										R.layout.circlelist,
										new String[] { "circles" },
										new int[] { R.id.circlelist123 });
								osList2.setAdapter(sAdapter);
							}
							dialog2.show();
							// The listener gets the same ele list, so a tapped position resolves
							// to its raw number text.
							osList2.setOnItemClickListener(new ContactNumberItemClickListener(
									AddMoneyInterface.this, dialog2, ele));

						} else {

							// A single row is already current because moveToFirst ran before the
							// count check.
							String st = phones
									.getString(phones
											.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
							// The "a" guard keeps the string non-empty so that
							// substring(1).toCharArray()[0] reads the first real character.
							// Example: "+91 98765-43210" becomes "a+919876543210".
							String number = "a";
							char[] ch = st.toCharArray();
							for (char c : ch) {
								if (c != ' ' && c != '-' && c != ')'
										&& c != '(')
									number += c ;
							}
							// A leading plus drops the guard and the first three characters, so
							// "a+919876543210" gives "9876543210". Otherwise only the guard is
							// dropped, so "a09876543210" gives "09876543210".
							if (number.substring(1).toCharArray()[0] == '+')
								phoneNumber = number.toString().substring(4);
							else
								phoneNumber = number.toString().substring(1);
							// The 1 passed here is passed the same way by every request code.
							pageHelper.showCustomerSupport(phoneNumber, 1);

						}
					}
				}

			} catch (Exception ex) {

				// Any failure while reading cursors or cleaning the number ends the activity
				// instead of showing an error; this applies to every case.
				finish();
			}
			break;

		// Codes 2 to 7 do not check the row count and always take the first phone row. A contact
		// with no rows makes getString throw, which the catch turns into finish().
		case (2):
			try {
				Uri con = data.getData();
				Cursor cursor = managedQuery(con, null, null, null, null);

				if (cursor.moveToFirst()) {
					String contactId = cursor.getString(cursor
							.getColumnIndexOrThrow(Phone.CONTACT_ID));
					String hasPhone = cursor
							.getString(
									cursor.getColumnIndex(Contacts.HAS_PHONE_NUMBER))
							.toString();
					if (hasPhone.equalsIgnoreCase("1"))
						hasPhone = "true";
					else
						hasPhone = "false";

					if (Boolean.parseBoolean(hasPhone)) {
						Cursor phones = getContentResolver()
								.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
										null,
										Phone.CONTACT_ID + " = " + contactId,
										null, null);
						phones.moveToFirst();
						String st = phones
								.getString(phones
										.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
						String number = "a";
						char[] ch = st.toCharArray();
						for (char c : ch) {
							if (c != ' ' && c != '-' && c != ')' && c != '(')
								number += c ;
						}
						if (number.substring(1).toCharArray()[0] == '+')
							phoneNumber = number.toString().substring(4);
						else
							phoneNumber = number.toString().substring(1);
						// Code 2 sends the number to showAddCustomer.
						pageHelper.showAddCustomer(phoneNumber, 1);

					}
				}

			} catch (Exception ex) {

				finish();
			}
			break;

		case (3):
			try {
				Uri con = data.getData();

				Cursor cursor = managedQuery(con, null, null, null, null);

				if (cursor.moveToFirst()) {
					String contactId = cursor.getString(cursor
							.getColumnIndexOrThrow(Phone.CONTACT_ID));
					String hasPhone = cursor
							.getString(
									cursor.getColumnIndex(Contacts.HAS_PHONE_NUMBER))
							.toString();
					if (hasPhone.equalsIgnoreCase("1"))
						hasPhone = "true";
					else
						hasPhone = "false";

					if (Boolean.parseBoolean(hasPhone)) {
						Cursor phones = getContentResolver()
								.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
										null,
										Phone.CONTACT_ID + " = " + contactId,
										null, null);
						phones.moveToFirst();
						String st = phones
								.getString(phones
										.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
						String number = "a";
						char[] ch = st.toCharArray();
						for (char c : ch) {
							if (c != ' ' && c != '-' && c != ')' && c != '(')
								number += c ;
						}

						if (number.substring(1).toCharArray()[0] == '+')
							phoneNumber = number.toString().substring(4);
						else
							phoneNumber = number.toString().substring(1);
						// Code 3 sends the number to showPaymentTransfer.
						pageHelper.showPaymentTransfer(phoneNumber, 1);

					}
				}

			} catch (Exception ex) {

				finish();
			}
			break;

		case (4):
			try {
				Uri con = data.getData();
				Cursor cursor = managedQuery(con, null, null, null, null);
				if (cursor.moveToFirst()) {
					String contactId = cursor.getString(cursor
							.getColumnIndexOrThrow(Phone.CONTACT_ID));
					String hasPhone = cursor
							.getString(
									cursor.getColumnIndex(Contacts.HAS_PHONE_NUMBER))
							.toString();
					if (hasPhone.equalsIgnoreCase("1"))
						hasPhone = "true";
					else
						hasPhone = "false";
					if (Boolean.parseBoolean(hasPhone)) {
						Cursor phones = getContentResolver()
								.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
										null,
										Phone.CONTACT_ID + " = " + contactId,
										null, null);
						phones.moveToFirst();
						String st = phones
								.getString(phones
										.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
						String number = "a";
						char[] ch = st.toCharArray();
						for (char c : ch) {
							if (c != ' ' && c != '-' && c != ')' && c != '(')
								number += c ;
						}
						if (number.substring(1).toCharArray()[0] == '+')
							phoneNumber = number.toString().substring(4);
						else
							phoneNumber = number.toString().substring(1);
						// Code 4 sends the number to showPaymentReverse.
						pageHelper.showPaymentReverse(phoneNumber, 1);

					}
				}

			} catch (Exception ex) {

				finish();
			}
			break;

		case (5):
			try {
				Uri con = data.getData();
				Cursor cursor = managedQuery(con, null, null, null, null);
				if (cursor.moveToFirst()) {
					String contactId = cursor.getString(cursor
							.getColumnIndexOrThrow(Phone.CONTACT_ID));
					String hasPhone = cursor
							.getString(
									cursor.getColumnIndex(Contacts.HAS_PHONE_NUMBER))
							.toString();
					if (hasPhone.equalsIgnoreCase("1"))
						hasPhone = "true";
					else
						hasPhone = "false";
					if (Boolean.parseBoolean(hasPhone)) {
						Cursor phones = getContentResolver()
								.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
										null,
										Phone.CONTACT_ID + " = " + contactId,
										null, null);
						phones.moveToFirst();

						String st = phones
								.getString(phones
										.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

						String number = "a";
						char[] ch = st.toCharArray();
						for (char c : ch) {
							if (c != ' ' && c != '-' && c != ')' && c != '(')
								number += c ;
						}
						if (number.substring(1).toCharArray()[0] == '+')
							phoneNumber = number.toString().substring(4);
						else
							phoneNumber = number.toString().substring(1);

						// Code 5 sends the number to showCustomerBalance.
						pageHelper.showCustomerBalance(phoneNumber, 1);

					}
				}
			} catch (Exception ex) {

				finish();
			}

			break;

		case (6):
			try {
				Uri con = data.getData();
				Cursor cursor = managedQuery(con, null, null, null, null);

				if (cursor.moveToFirst()) {
					String contactId = cursor.getString(cursor
							.getColumnIndexOrThrow(Phone.CONTACT_ID));
					String hasPhone = cursor
							.getString(
									cursor.getColumnIndex(Contacts.HAS_PHONE_NUMBER))
							.toString();
					if (hasPhone.equalsIgnoreCase("1"))
						hasPhone = "true";
					else
						hasPhone = "false";

					if (Boolean.parseBoolean(hasPhone)) {
						Cursor phones = getContentResolver()
								.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
										null,
										Phone.CONTACT_ID + " = " + contactId,
										null, null);
						phones.moveToFirst();
						String st = phones
								.getString(phones
										.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
						String number = "a";
						char[] ch = st.toCharArray();
						for (char c : ch) {
							if (c != ' ' && c != '-' && c != ')' && c != '(')
								number += c ;
						}
						if (number.substring(1).toCharArray()[0] == '+')
							phoneNumber = number.toString().substring(4);
						else
							phoneNumber = number.toString().substring(1);
						// Code 6 sends the number to showCustomerValidation.
						pageHelper.showCustomerValidation(phoneNumber, 1);
					}
				}

			} catch (Exception ex) {

				finish();
			}
			break;

		case (7):
			try {
				Uri con = data.getData();
				Cursor cursor = managedQuery(con, null, null, null, null);

				if (cursor.moveToFirst()) {
					String contactId = cursor.getString(cursor
							.getColumnIndexOrThrow(Phone.CONTACT_ID));
					String hasPhone = cursor
							.getString(
									cursor.getColumnIndex(Contacts.HAS_PHONE_NUMBER))
							.toString();
					if (hasPhone.equalsIgnoreCase("1"))
						hasPhone = "true";
					else
						hasPhone = "false";

					if (Boolean.parseBoolean(hasPhone)) {
						Cursor phones = getContentResolver()
								.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
										null,
										Phone.CONTACT_ID + " = " + contactId,
										null, null);
						phones.moveToFirst();
						String st = phones
								.getString(phones
										.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
						String number = "a";
						char[] ch = st.toCharArray();
						for (char c : ch) {
							if (c != ' ' && c != '-' && c != ')' && c != '(')
								number += c ;
						}
						if (number.substring(1).toCharArray()[0] == '+')
							phoneNumber = number.toString().substring(4);
						else
							phoneNumber = number.toString().substring(1);

						// Code 7 sends the number to showCheckRechargeTransactions.
						pageHelper.showCheckRechargeTransactions(phoneNumber,
								1);

					}
				}

			} catch (Exception ex) {

				finish();
			}
			break;
		}

	}

	/* OnCreate Method */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The font is loaded and pageHelper is created before any listener can fire, since the
		// handlers above call pageHelper.
		super.onCreate(savedInstanceState);
		FontUtil.loadFont(this, "MONOSPACE", "DroidSans.ttf");
		pageHelper = new PageHelper(this);
		ActionBar ab = getActionBar();
		ab.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.tpayaltered));
		setTitle(" ");
		ab.setLogo(getResources().getDrawable(
				R.drawable.ic_drawer));
		ab.setDisplayHomeAsUpEnabled(true);
		ab.setDisplayShowTitleEnabled(false);
		setContentView(R.layout.addmoneyinterface);
		// Both tasks start before setId is read from the intent, so they run with setId as it
		// stood at that moment.
		new TelecomDataTask(this).execute(new String[0]);
		new HomeLoadTask2(this).execute();
		// getStringExtra returns null when the extra is absent. Calling equals on null then throws
		// NullPointerException, and the catch sets "2". So an absent extra and a null one both
		// yield "2".
		AddMoneyInterface.setId = getIntent().getStringExtra("setId");
		try {
			if (AddMoneyInterface.setId.equals(null))
				AddMoneyInterface.setId = "2";
		} catch (NullPointerException ne) {
			AddMoneyInterface.setId = "2";
		}

		Dialog dialog2;
		TableRow naf;
		EditText cardamount;
		Button addproceed;
		Button cancel22;
		Button commproceed;
		TextView requestedamount;
		TextView commisionper;
		TextView totalamount;

		// One dialog is built here and given to the cancel, proceed and addmoney12345 listeners,
		// so they all open, read and close the same instance.
		dialog2 = new Dialog(AddMoneyInterface.this);
		dialog2.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#F5F5F5")));
		dialog2.setTitle(Html
				.fromHtml("<font color='#00AEEF'>Add Money</font>"));
		dialog2.setContentView(R.layout.addmoney);
		naf = (TableRow) dialog2.findViewById(R.id.naf);
		cardamount = (EditText) dialog2.findViewById(R.id.cardamount);
		addproceed = (Button) dialog2.findViewById(R.id.addproceed);
		cancel22 = (Button) dialog2.findViewById(R.id.commcancel);
		cancel22.setOnClickListener(new AddMoneyConfirmListener(
				AddMoneyInterface.this, dialog2));
		commproceed = (Button) dialog2.findViewById(R.id.commproceed);
		requestedamount = (TextView) dialog2
				.findViewById(R.id.requestedamount);
		commisionper = (TextView) dialog2.findViewById(R.id.commisionper);
		totalamount = (TextView) dialog2.findViewById(R.id.totalamount);
		// The proceed listener gets the amount EditText directly, so it reads whatever is typed
		// when it is clicked.
		addproceed.setOnClickListener(new AddMoneyClickListener4(
				AddMoneyInterface.this, cardamount, dialog2));
		// The remaining lookups use the activity layout, not the dialog, because these buttons
		// live on the main screen.
		Button addcheck = (Button) findViewById(R.id.addmoney12345);
		addcheck.setOnClickListener(new AddMoneyCheckClickListener(
				AddMoneyInterface.this, dialog2));

		ImageButton planss = (ImageButton) findViewById(R.id.plansaltered);
		planss.setOnClickListener(new AddMoneyClickListener6(
				AddMoneyInterface.this));

		Button slideupco = (Button) findViewById(R.id.slideclick);
		slideupco.setOnClickListener(new AddMoneyMemberPanelListener(
				AddMoneyInterface.this));

		ImageButton myno = (ImageButton) findViewById(R.id.addnumbers);
		myno.setOnClickListener(new MyNumbersButtonListener(
				AddMoneyInterface.this));

		ImageButton mytran = (ImageButton) findViewById(R.id.rechargetransactions);
		mytran.setOnClickListener(new TransactionsClickListener3(
				AddMoneyInterface.this));

		ImageButton plansButton = (ImageButton) findViewById(R.id.home123);

		ImageButton settingsButton = (ImageButton) findViewById(R.id.exit1235);
		plansButton.setOnClickListener(new HomeButtonListener(
				AddMoneyInterface.this));
		settingsButton.setOnClickListener(new SettingsClickListener3(
				AddMoneyInterface.this));

	}

	/* Looks up the logged-in user and the balance when login records exist */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The menu is inflated first, so every early return true below still shows it.
		getMenuInflater().inflate(R.menu.main, menu);
		String userResponse = null;
		String balanceResponse = null;
		// hasRecords is recomputed on each call from loginCursor's row count.
		if (loginCursor.getCount() != 0) {
			hasRecords = 1;
		} else
			hasRecords = 0;
		if (hasRecords != 0) {
			// Both HTTP calls run on the main thread, and from API 11 the default policy throws
			// NetworkOnMainThreadException for that, so a permit-all policy is installed on API
			// levels above 9.
			if (Build.VERSION.SDK_INT > 9) {
				ThreadPolicy policy = new ThreadPolicy.Builder().permitAll()
						.build();
				StrictMode.setThreadPolicy(policy);
			}
			HttpEntity entity12 = null;
			try {
				// The first column of phoneCursor's current row supplies the phone number query
				// parameter.
				String getUserURL = "https://m.topup-service.example/api/get_user.aspx?phno="
						+ phoneCursor.getString(0);
				HttpClient httpClient = new DefaultHttpClient();
				HttpGet httpGet = new HttpGet(getUserURL);
				HttpResponse httpResponse = httpClient.execute(httpGet);
				entity12 = httpResponse.getEntity();
				userResponse = EntityUtils.toString(entity12);
			} catch (ClientProtocolException e) {
				// On any transport failure the method returns early, leaving userId and balance at
				// their previous values.
				return true;
			} catch (IOException e) {
				return true;
			}
			// forComma ends up at the first comma, or stays 0 when there is none, which makes the
			// user id below empty.
			char[] x = userResponse.toCharArray();
			int forComma = 0;
			for (int i = 0; i < userResponse.length(); i++) {
				if (x[i] == ',') {
					forComma = i;
					break;
				}
			}

			int forComma1 = 0;
			for (int i = 0; i < userResponse.length(); i++) {
				if (x[i] == ' ') {
					forComma1 = i;
					break;
				}

			}

			// Only the text before the first comma is URL-encoded into the balance request; it
			// uses the platform-default encode overload.
			try {
				String getBalanceURL = "https://m.topup-service.example/API/balance.aspx?user="
						+ URLEncoder.encode(userResponse.substring(0, forComma));
				HttpClient httpClient = new DefaultHttpClient();
				HttpGet httpGet = new HttpGet(getBalanceURL);

				HttpResponse httpResponse = httpClient.execute(httpGet);
				entity12 = httpResponse.getEntity();
				balanceResponse = EntityUtils.toString(entity12);
			} catch (ClientProtocolException e) {
				return true;
			} catch (IOException e) {
				return true;
			}

			// userId is set only after both requests succeed, so a failed balance call keeps the
			// old userId.
			userId = (String) userResponse.subSequence(0, forComma);
			char[] y = balanceResponse.toCharArray();
			int x1 = balanceResponse.length();
			int he = 0;
			// Finds the first '<' in the balance response and cuts four characters before it.
			// Example: with '<' at index 10, he becomes 6 and balance is the first 6 characters.
			for (int i = 0; i < x1; i++) {
				if (y[i] == '<') {

					he = i;
					break;
				}

			}
			he = he - 4;
			AddMoneyInterface.balance = (String) balanceResponse.substring(0, he);
		}

		return true;
	}

	/* On Options Item Selected */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean bl = true;

		// The item id picks one of three actions; anything else goes to the superclass.
		switch (item.getItemId()) {
		case android.R.id.home:
			// Maps setId to a menu index: "1" gives 0, "2" gives 1, "3" gives 2, and any other
			// value gives 1, because the first check sets 1 for everything but "1".
			int setId3 = 0;
			com.google.android.gms.b.m panelTracker = getTracker(TrackerType.APP_TRACKER);
			if (!AddMoneyInterface.setId.equals("1"))
				setId3 = 1;
			if (AddMoneyInterface.setId.equals("2"))
				setId3 = 1;
			if (AddMoneyInterface.setId.equals("3"))
				setId3 = 2;
			// Records a Member Panel event before the menu slides in.
			panelTracker.a(new com.google.android.gms.b.h().a("Member Panel Button")
					.b("Member Panel Button Click")
					.c("Member Panel Button Click Event").a());
			// Passes the static userId and balance from onCreateOptionsMenu; both are still null
			// if that lookup never finished.
			pageHelper.slideMenuIn(setId3, AddMoneyInterface.userId,
					AddMoneyInterface.balance, transactionList);
			break;

		case R.id.menu1:
			// Only the "Admin" role opens AuthorSplash and finishes this screen; other roles just
			// record an event and stay.
			if (AddMoneyInterface.userRole.equals("Admin")) {
				com.google.android.gms.b.m accountTracker = getTracker(TrackerType.APP_TRACKER);
				accountTracker.a(new com.google.android.gms.b.h().a("Distributer Account Click")
						.b("Distributer Account")
						.c("Distributer Account Event").a());
				ProgressDialog barProgressDialog = new ProgressDialog(
						AddMoneyInterface.this);
				barProgressDialog.setIndeterminate(false);
				barProgressDialog.setCancelable(true);
				barProgressDialog.setMessage("Processing..");
				barProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				Intent intent55 = new Intent(AddMoneyInterface.this,
						AuthorSplash.class);
				intent55.putExtra("setId", setId);
				startActivity(intent55);
				overridePendingTransition(R.anim.animation1, R.anim.animation2);
				finish();
			} else {
				com.google.android.gms.b.m accountTracker = getTracker(TrackerType.APP_TRACKER);
				accountTracker.a(new com.google.android.gms.b.h().a("Retailer Account Click")
						.b("Retailer Account").c("Retailer Account Event")
						.a());
			}
			break;

		// Shows a spinner, opens Login with the current setId, and finishes this activity so that
		// it is not left on the back stack.
		case R.id.action_settings1:
			com.google.android.gms.b.m loginTracker = getTracker(TrackerType.APP_TRACKER);
			loginTracker.a(new com.google.android.gms.b.h().a("Login Button").b("Login Button Click")
					.c("Login Button Click Event").a());
			ProgressDialog barProgressDialog = new ProgressDialog(
					AddMoneyInterface.this);
			barProgressDialog.setIndeterminate(false);
			barProgressDialog.setCancelable(true);
			barProgressDialog.setMessage("Processing..");
			barProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			barProgressDialog.show();
			Intent intent45 = new Intent(AddMoneyInterface.this, Login.class);
			intent45.putExtra("setId", AddMoneyInterface.setId);
			startActivity(intent45);
			overridePendingTransition(R.anim.animation1, R.anim.animation2);
			finish();

			break;

		// Unhandled ids use the superclass result, while the three ids above always return true.
		default:
			bl = super.onOptionsItemSelected(item);
		}

		return bl;

	}

	@Override
	public void onStart() {
		super.onStart();
		// Pairs with the call in onStop, so each visible period of this activity is bracketed by
		// matching calls on the same object.
		com.google.android.gms.b.c.a((Context) this).a(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		// Must run on every stop to match the call made in onStart.
		com.google.android.gms.b.c.a((Context) this).c(this);
	}

}
