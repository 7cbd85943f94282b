/*
 * Turns picked or named phone contacts into bare local numbers, wires the screen's buttons to
 * listener objects, and starts two background tasks when the screen is created. A contact picked
 * through pickContact comes back in onActivityResult, where the request code decides which
 * PageHelper method receives the cleaned number. saveDeletedNumbers instead matches a list of
 * names against the address book and rewrites the numberdeleted table. When the options menu is
 * built, two blocking HTTP requests fetch the user name and balance, which the home button later
 * passes to PageHelper.slideMenuIn along with menuItems. Static fields such as setId, userName,
 * balance and the contact scratch values are shared by every instance of the activity.
 */
package com.lanbefen.tpayindia;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.ContactsContract;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class RemoveChoiceConnections extends Activity {

	// Instance variables
	PageHelper pageHelper;
	/**
	 * Database handle used by saveDeletedNumbers; nothing here assigns it, so it must be set
	 * before that method runs.
	 */
	SQLiteDatabase database;
	ListView connectionsList;
	/**
	 * Passed unchanged to PageHelper.slideMenuIn when the home button is pressed.
	 */
	public ArrayList menuItems = new ArrayList();
	public ArrayList selectedItems = new ArrayList();
	/**
	 * Static, so these values carry over between instances; setId comes from the launching intent,
	 * userName and balance from onCreateOptionsMenu, and userRole is compared against "Admin" for
	 * menu1.
	 */
	static String setId, userName, balance, userRole;
	public RemoveChoiceConnections activity = null;
	/**
	 * loginCursor and phoneCursor are read in onCreateOptionsMenu, so both must be set, and
	 * phoneCursor positioned on a row, before the menu is created.
	 */
	Cursor referenceCursor, loginCursor, connectionsCursor, phoneCursor,
			pendingCursor, serviceCursor;
	public ArrayList guestItems = new ArrayList();
	/**
	 * selectedNumber is set by onActivityResult and the other three by saveDeletedNumbers; each
	 * call overwrites them, so they hold only the last contact processed.
	 */
	static String selectedNumber, contactNumber, contactName, deletedNumber;
	/**
	 * connectionFlag is 0 when loginCursor is empty and 1 otherwise; matchState is used by
	 * saveDeletedNumbers, with 1 meaning a name matched, 0 meaning none did, and 2 meaning the
	 * result was already stored.
	 */
	static int connectionFlag = 0, matchState = 2;
	/**
	 * Holds one Tracker per TrackerId3 key, filled lazily by getTracker.
	 */
	HashMap trackerMap = new HashMap();
	ProfileData removeAdapter;
	static String condensedTitle;

	// Check Internet Connection
	final boolean isNetworkAvailable() {
		// Looks at every network the connectivity service reports and returns true if at least one
		// WIFI or MOBILE entry is connected; other network types are ignored.
		boolean DataAvailable = false, WifiAvailable = false;
		NetworkInfo[] AllNetworkTypes = ((ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getAllNetworkInfo();
		for (NetworkInfo networks : AllNetworkTypes) {
			if ((networks.getTypeName()).equalsIgnoreCase("WIFI")) {
				if (networks.isConnected())
					WifiAvailable = true;
			}
			if ((networks.getTypeName()).equalsIgnoreCase("MOBILE")) {
				if (networks.isConnected())
					DataAvailable = true;
			}
		}
		// Either type is enough, so a connected mobile link with Wi-Fi off still counts as
		// available.
		return (DataAvailable || WifiAvailable);
	}

	// Analytics Call
	synchronized Tracker getTracker(TrackerId3 id) {
		// The tracker is created only on the first request for a given id, so later calls return
		// the same Tracker; synchronized keeps two threads from both creating one for the same id.
		if (!trackerMap.containsKey(id)) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			Tracker tracker = analytics.newTracker(R.xml.global_tracker);
			trackerMap.put(id, tracker);
			// Applied once, right after creation, to the tracker that is then cached.
			tracker.c(true);
		}
		return (Tracker) trackerMap.get(id);
	}

	// Pick Contacts
	public void pickContact(int v) {
		// Opens the system contact picker; the request code v comes back to onActivityResult,
		// where the values 1 to 7 each pick a different follow-up and any other value is ignored.
		Intent intent = new Intent(Intent.ACTION_PICK,
				ContactsContract.Contacts.CONTENT_URI);
		startActivityForResult(intent, v);
		overridePendingTransition(R.anim.animation1, R.anim.animation2);
	}

	// Save Deleted Numbers With Name To DB
	public void saveDeletedNumbers(ArrayList v) {
		// Every call starts from an empty numberdeleted table and inserts one row for each entry
		// of v.
		database.delete("numberdeleted", null, null);
		database.execSQL("create table if not exists numberdeleted(Number varchar);");
		// For each name in v, scans the address book until a phone row's display name equals it;
		// on a match the cleaned number is saved, otherwise the name itself becomes the row.
		for (int f = 0; f < v.size(); f++) {
			ContentResolver cr = this.getContentResolver();
			Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null,
					null, null, null);
			// Reset for each entry so a match from the previous name cannot carry over into this
			// one.
			contactNumber = null;
			matchState = 0;
			if (cur.getCount() > 0) {
				while (cur.moveToNext()) {
					String id = cur.getString(cur
							.getColumnIndex(ContactsContract.Contacts._ID));
					contactName = cur
							.getString(cur
									.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

					// HAS_PHONE_NUMBER is read as text and parsed; contacts without a phone are
					// skipped without querying the phone table.
					if (Integer
							.parseInt(cur
									.getString(cur
											.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
						Cursor pCur = cr
								.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
										null,
										ContactsContract.CommonDataKinds.Phone.CONTACT_ID
												+ " = ?", new String[] { id },
										null);
						while (pCur.moveToNext()) {
							contactName = pCur
									.getString(pCur
											.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
							// Compared with equals, so the match is exact and case-sensitive
							// against the phone row's display name.
							if (contactName.equals(v.get(f))) {
								contactNumber = pCur
										.getString(pCur
												.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
								// The leading "a" is a placeholder character; the substring calls
								// below drop it again after spaces, dashes and parentheses are
								// stripped.
								String sn = "a";
								for (char ch : contactNumber.toCharArray()) {
									if (ch != ' ' && ch != '-' && ch != ')'
											&& ch != '(')
										sn += ch;
								}
								// A number starting with '+' loses the placeholder, the '+' and
								// the next two characters, so "+91 98765-43210" becomes
								// "a+919876543210" and then "9876543210"; without '+' only the
								// placeholder is dropped.
								if (sn.substring(1).toCharArray()[0] == '+')
									deletedNumber = sn.toString()
											.substring(4);
								else
									deletedNumber = sn.toString()
											.substring(1);
								matchState = 1;
								// Stops at the first matching phone row; pCur is still closed, and
								// the contact loop then breaks because matchState is 1.
								break;
							} else {
								matchState = 0;
								continue;
							}
						}
						pCur.close();
					}
					// Ends the contact scan early once a number has been found.
					if (matchState == 1)
						break;
				}
			}
			// matchState goes back to 2 before the insert to mark this entry as handled; the next
			// iteration resets it to 0.
			if (matchState == 1) {
				matchState = 2;
				ContentValues values = new ContentValues();
				values.put("Number", deletedNumber);
				database.insert("numberdeleted", null, values);
			}
			// Reached when no contact matched or the address book was empty, so the entry is
			// stored exactly as given.
			if (matchState == 0) {
				matchState = 2;
				ContentValues values = new ContentValues();
				values.put("Number", (String) v.get(f));
				database.insert("numberdeleted", null, values);
			}
		}
	}

	// Returning from pickContact
	protected void onActivityResult(int reqCode, int resultCode, Intent data) {
		super.onActivityResult(reqCode, resultCode, data);
		// Cancelled picks and results without data are ignored.
		if (resultCode != RESULT_OK || data == null)
			return;

		// All seven cases run the same lookup and cleanup and differ only in which PageHelper
		// method receives selectedNumber; each passes 1 as the second argument.
		switch (reqCode) {
		case 1:
			try {
				// The picked contact's URI is queried for its _ID and HAS_PHONE_NUMBER; only a
				// flag reading "1" goes on, otherwise nothing is shown.
				Uri contactData = data.getData();
				Cursor pd = managedQuery(contactData, null, null, null, null);
				if (pd.moveToFirst()) {
					String contactId = pd.getString(pd
							.getColumnIndexOrThrow(ContactsContract.Contacts._ID));

					String hasPhone = pd
							.getString(pd
									.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

					if (hasPhone.equalsIgnoreCase("1")) {
						Cursor phones = getContentResolver().query(
								ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
								null,
								ContactsContract.CommonDataKinds.Phone.CONTACT_ID
										+ " = ?", new String[] { contactId }, null);
						// Only the contact's first phone row is used when it has several.
						phones.moveToFirst();
						String contactNumber = phones
								.getString(phones
										.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
						String sn = "a";
						for (char ch : contactNumber.toCharArray()) {
							if (ch != ' ' && ch != '-' && ch != ')' && ch != '(')
								sn += ch;
						}
						// Same cleanup as in saveDeletedNumbers: "+91 98765-43210" yields
						// "9876543210", while "09876543210" keeps its leading zero and stays
						// "09876543210".
						if (sn.substring(1).toCharArray()[0] == '+')
							selectedNumber = sn.toString().substring(4);
						else
							selectedNumber = sn.toString().substring(1);
						pageHelper.showCustomerSupport(selectedNumber, 1);
					}
				}
			} catch (Exception e) {
				// Any exception during the lookup, such as a missing column or a contact with no
				// phone rows, closes the activity instead of showing the dialog.
				finish();
			}
			break;

		// Request code 2 hands the cleaned number to showAddCustomer.
		case 2:
			try {
				Uri contactData = data.getData();
				Cursor pd = managedQuery(contactData, null, null, null, null);
				if (pd.moveToFirst()) {
					String contactId = pd.getString(pd
							.getColumnIndexOrThrow(ContactsContract.Contacts._ID));

					String hasPhone = pd
							.getString(pd
									.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

					if (hasPhone.equalsIgnoreCase("1")) {
						Cursor phones = getContentResolver().query(
								ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
								null,
								ContactsContract.CommonDataKinds.Phone.CONTACT_ID
										+ " = ?", new String[] { contactId }, null);
						phones.moveToFirst();
						String contactNumber = phones
								.getString(phones
										.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
						String sn = "a";
						for (char ch : contactNumber.toCharArray()) {
							if (ch != ' ' && ch != '-' && ch != ')' && ch != '(')
								sn += ch;
						}
						if (sn.substring(1).toCharArray()[0] == '+')
							selectedNumber = sn.toString().substring(4);
						else
							selectedNumber = sn.toString().substring(1);

						pageHelper.showAddCustomer(selectedNumber, 1);
					}
				}
			} catch (Exception e) {
				finish();
			}
			break;

		// Request code 3 hands the cleaned number to showPaymentTransfer.
		case 3:
			try {
				Uri contactData = data.getData();
				Cursor pd = managedQuery(contactData, null, null, null, null);
				if (pd.moveToFirst()) {
					String contactId = pd.getString(pd
							.getColumnIndexOrThrow(ContactsContract.Contacts._ID));

					String hasPhone = pd
							.getString(pd
									.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

					if (hasPhone.equalsIgnoreCase("1")) {
						Cursor phones = getContentResolver().query(
								ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
								null,
								ContactsContract.CommonDataKinds.Phone.CONTACT_ID
										+ " = ?", new String[] { contactId }, null);
						phones.moveToFirst();
						String contactNumber = phones
								.getString(phones
										.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

						String sn = "a";
						for (char ch : contactNumber.toCharArray()) {
							if (ch != ' ' && ch != '-' && ch != ')' && ch != '(')
								sn += ch;
						}
						if (sn.substring(1).toCharArray()[0] == '+')
							selectedNumber = sn.toString().substring(4);
						else
							selectedNumber = sn.toString().substring(1);
						pageHelper.showPaymentTransfer(selectedNumber, 1);
					}
				}
			} catch (Exception e) {
				finish();
			}
			break;

		// Request code 4 hands the cleaned number to showPaymentReverse.
		case 4:
			try {
				Uri contactData = data.getData();
				Cursor pd = managedQuery(contactData, null, null, null, null);
				if (pd.moveToFirst()) {
					String contactId = pd.getString(pd
							.getColumnIndexOrThrow(ContactsContract.Contacts._ID));

					String hasPhone = pd
							.getString(pd
									.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

					if (hasPhone.equalsIgnoreCase("1")) {
						Cursor phones = getContentResolver().query(
								ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
								null,
								ContactsContract.CommonDataKinds.Phone.CONTACT_ID
										+ " = ?", new String[] { contactId }, null);
						phones.moveToFirst();
						String contactNumber = phones
								.getString(phones
										.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

						String sn = "a";
						for (char ch : contactNumber.toCharArray()) {
							if (ch != ' ' && ch != '-' && ch != ')' && ch != '(')
								sn += ch;
						}
						if (sn.substring(1).toCharArray()[0] == '+')
							selectedNumber = sn.toString().substring(4);
						else
							selectedNumber = sn.toString().substring(1);

						pageHelper.showPaymentReverse(selectedNumber, 1);
					}
				}
			} catch (Exception e) {
				finish();
			}
			break;

		// Request code 5 hands the cleaned number to showCustomerBalance.
		case 5:
			try {
				Uri contactData = data.getData();
				Cursor pd = managedQuery(contactData, null, null, null, null);
				if (pd.moveToFirst()) {
					String contactId = pd.getString(pd
							.getColumnIndexOrThrow(ContactsContract.Contacts._ID));

					String hasPhone = pd
							.getString(pd
									.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

					if (hasPhone.equalsIgnoreCase("1")) {
						Cursor phones = getContentResolver().query(
								ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
								null,
								ContactsContract.CommonDataKinds.Phone.CONTACT_ID
										+ " = ?", new String[] { contactId }, null);
						phones.moveToFirst();
						String contactNumber = phones
								.getString(phones
										.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

						String sn = "a";
						for (char ch : contactNumber.toCharArray()) {
							if (ch != ' ' && ch != '-' && ch != ')' && ch != '(')
								sn += ch;
						}
						if (sn.substring(1).toCharArray()[0] == '+')
							selectedNumber = sn.toString().substring(4);
						else
							selectedNumber = sn.toString().substring(1);

						pageHelper.showCustomerBalance(selectedNumber, 1);
					}
				}
			} catch (Exception e) {
				finish();
			}
			break;

		// Request code 6 hands the cleaned number to showCustomerValidation.
		case 6:
			try {
				Uri contactData = data.getData();
				Cursor pd = managedQuery(contactData, null, null, null, null);
				if (pd.moveToFirst()) {
					String contactId = pd.getString(pd
							.getColumnIndexOrThrow(ContactsContract.Contacts._ID));

					String hasPhone = pd
							.getString(pd
									.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

					if (hasPhone.equalsIgnoreCase("1")) {
						Cursor phones = getContentResolver().query(
								ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
								null,
								ContactsContract.CommonDataKinds.Phone.CONTACT_ID
										+ " = ?", new String[] { contactId }, null);
						phones.moveToFirst();
						String contactNumber = phones
								.getString(phones
										.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

						String sn = "a";
						for (char ch : contactNumber.toCharArray()) {
							if (ch != ' ' && ch != '-' && ch != ')' && ch != '(')
								sn += ch;
						}
						if (sn.substring(1).toCharArray()[0] == '+')
							selectedNumber = sn.toString().substring(4);
						else
							selectedNumber = sn.toString().substring(1);
						pageHelper.showCustomerValidation(selectedNumber, 1);
					}
				}
			} catch (Exception e) {
				finish();
			}
			break;

		// Request code 7 hands the cleaned number to showCheckRechargeTransactions.
		case 7:
			try {
				Uri contactData = data.getData();
				Cursor pd = managedQuery(contactData, null, null, null, null);
				if (pd.moveToFirst()) {
					String contactId = pd.getString(pd
							.getColumnIndexOrThrow(ContactsContract.Contacts._ID));

					String hasPhone = pd
							.getString(pd
									.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

					if (hasPhone.equalsIgnoreCase("1")) {
						Cursor phones = getContentResolver().query(
								ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
								null,
								ContactsContract.CommonDataKinds.Phone.CONTACT_ID
										+ " = ?", new String[] { contactId }, null);
						phones.moveToFirst();
						String contactNumber = phones
								.getString(phones
										.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
						String sn = "a";
						for (char ch : contactNumber.toCharArray()) {
							if (ch != ' ' && ch != '-' && ch != ')' && ch != '(')
								sn += ch;
						}
						if (sn.substring(1).toCharArray()[0] == '+')
							selectedNumber = sn.toString().substring(4);
						else
							selectedNumber = sn.toString().substring(1);
						pageHelper.showCheckRechargeTransactions(selectedNumber, 1);
					}
				}
			} catch (Exception e) {
				finish();
			}
			break;
		}
	}

	// On Create
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created first because the contact callbacks and the home menu item call into pageHelper.
		pageHelper = new PageHelper(this);

		// Make Transparent Application Title
		ActionBar actionBar = getActionBar();
		actionBar.setBackgroundDrawable(this.getResources().getDrawable(
				R.drawable.tpayaltered));
		setTitle(" ");
		actionBar
				.setLogo(this.getResources().getDrawable(R.drawable.ic_drawer));
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);

		// Register Layout
		setContentView(R.layout.removelayout);

		MenuLoadTask3 pr = (MenuLoadTask3) new MenuLoadTask3(this);
		pr.execute();

		// Receive Values From Earlier Intent
		Intent i = getIntent();
		// getStringExtra gives null when the extra is absent, and setId then holds null.
		try {
			setId = i.getStringExtra("setId");
		} catch (NullPointerException e) {
		}

		// Button and Layout Mapping
		Button backtoconnection = (Button) findViewById(R.id.backtoconnection);
		// Each listener is given this activity so it can act on the screen when clicked.
		backtoconnection.setOnClickListener(new ChoiceProgressClickListener(this));

		Button slideclick = (Button) findViewById(R.id.slideclick);
		slideclick.setOnClickListener(new MemberPanelClickListener8(this));

		ImageButton addnumbers = (ImageButton) findViewById(R.id.addnumbers);
		addnumbers.setOnClickListener(new ConnectionsClickListener2(this));

		ImageButton rechargetransactions = (ImageButton) findViewById(R.id.rechargetransactions);
		ImageButton plans = (ImageButton) findViewById(R.id.plansaltered);
		ImageButton exit = (ImageButton) findViewById(R.id.exit1235);
		ImageButton addmoney = (ImageButton) findViewById(R.id.addmoney);

		rechargetransactions
				.setOnClickListener(new RechargeClickListener4(this));
		plans.setOnClickListener(new DataConnectionClickListener(this));
		exit.setOnClickListener(new PlanClickListener2(this));
		addmoney.setOnClickListener(new AddMoneyClickListener13(this));

		ImageButton home = (ImageButton) findViewById(R.id.home);
		home.setOnClickListener(new MainClickListener5(this));

		Button removeconnectionsprocess = (Button) findViewById(R.id.removeconnectionsprocess);
		removeconnectionsprocess.setOnClickListener(new ConnectionsRemoveClickListener(this));

		guestItems.clear();


		// Assigned before ContactsLoadTask starts, so the field already points at this instance
		// while the task runs.
		activity = this;
		ContactsLoadTask sc = (ContactsLoadTask) new ContactsLoadTask(this);
		sc.execute();
	}

	// Initialize Menu Items
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		// With no login row, the menu is shown without fetching anything, and connectionFlag
		// records this.
		if (loginCursor.getCount() == 0) {
			connectionFlag = 0;
			return true;
		}

		connectionFlag = 1;
		// permitAll removes StrictMode's checks on the calling thread, so the two blocking HTTP
		// requests below can run on the UI thread during menu creation.
		if (android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		HttpResponse response = null;
		HttpClient client = new DefaultHttpClient();
		// The first request looks up the user by the value in the first column of phoneCursor's
		// current row.
		HttpGet request = new HttpGet(
				"https://m.mobilepay.example/api/get_user.aspx?phno="
						+ phoneCursor.getString(0));
		String val = null, val2 = null;

		// A network or protocol error leaves val null, which ends the method below with the menu
		// still shown.
		try {
			response = client.execute(request);
			val = EntityUtils.toString(response.getEntity());
		} catch (ClientProtocolException e) {
		} catch (IOException e) {
		}

		if (val == null)
			return true;
		// The user name is the text before the first comma of the reply, so "abc,123" gives "abc";
		// with no comma length1 stays 0 and the name is empty.
		int length1 = 0;
		char[] c = val.toCharArray();
		for (int x = 0; x < val.length(); x++) {
			if (c[x] == ',') {
				length1 = x;
				break;
			}
		}
		for (int x = 0; x < val.length(); x++) {
			if (c[x] == ' ') {
				break;
			}
		}

		client = new DefaultHttpClient();
		// The user name is URL-encoded with the single-argument URLEncoder.encode, which uses the
		// platform default charset.
		request = new HttpGet(
				"https://m.mobilepay.example/API/balance.aspx?user="
						+ URLEncoder.encode(val.substring(0, length1)));
		try {
			response = client.execute(request);
			val2 = EntityUtils.toString(response.getEntity());
		} catch (ClientProtocolException e) {
		} catch (IOException e) {
		}
		// userName is stored even when the balance request returned nothing.
		userName = val.substring(0, length1);
		if (val2 == null)
			return true;

		// Remove Balance Tags
		int balanceLength = 0;
		int r = val2.length();
		char[] z = val2.toCharArray();
		for (int x = 0; x < r; x++) {
			if (z[x] == '<') {
				balanceLength = x;
				break;
			}
		}
		int newLength = balanceLength - 4;
		balance = val2.substring(0, newLength);

		return true;
	}

	// Selecting Option Item
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent i;
		switch (item.getItemId()) {
		// Action Bar Handling
		case android.R.id.home:
			getTracker(TrackerId3.APP_TRACKER)
					.send(new HitBuilders.EventBuilder()
							.a("Member Panel Button")
							.b("Member Panel Button Click")
							.c("Member Panel Button Click Event").build());
			// setId "1" maps to roleId 0, "2" to 1 and "3" to 2, and any other value to 1; for "3"
			// the first test sets 1 and the last one replaces it with 2.
			int roleId = 0;
			if (!setId.equals("1"))
				roleId = 1;
			if (setId.equals("2"))
				roleId = 1;
			if (setId.equals("3"))
				roleId = 2;
			// After the menu slides in, the break leads to the final return true.
			pageHelper.slideMenuIn(roleId, userName, balance, menuItems);
			break;

		case R.id.menu1:
			// Only the "Admin" role opens AuthorSplash; other roles get a click logged with code 2
			// and stay on this screen.
			if (userRole.equals("Admin")) {
				ClickLogger e = new ClickLogger(1);
				e.trackAccountClick();

				// The condensed title is taken from condensedTitle and then set again to its own
				// string form.
				item.setTitleCondensed(condensedTitle);
				item.setTitleCondensed(item.getTitleCondensed().toString());
				// The dialog is shown just before startActivity and finish, and nothing here
				// dismisses it.
				ProgressDialog dialog = new ProgressDialog(this);
				dialog.setIndeterminate(false);
				dialog.setCancelable(true);
				dialog.setMessage("Processing..");
				dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				dialog.show();
				i = new Intent(RemoveChoiceConnections.this, AuthorSplash.class);
				i.putExtra("setId", setId);
				startActivity(i);
				overridePendingTransition(R.anim.animation1, R.anim.animation2);
				// finish() after startActivity removes this screen from the back stack, so Back
				// does not return to it.
				finish();
			} else {
				ClickLogger c = new ClickLogger(2);
				c.trackAccountClick();
			}
			return true;

		case R.id.action_settings1:
			// Settings logs click code 3, then opens Login with setId and closes this screen.
			ClickLogger c = new ClickLogger(3);
			c.trackAccountClick();
			ProgressDialog dialog = new ProgressDialog(this);
			dialog.setIndeterminate(false);
			dialog.setCancelable(true);
			dialog.setMessage("Processing..");
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dialog.show();
			i = new Intent(RemoveChoiceConnections.this, Login.class);
			i.putExtra("setId", setId);
			startActivity(i);
			overridePendingTransition(R.anim.animation1, R.anim.animation2);
			finish();
			return true;

		default:
			// Items not handled here go to the Activity's default handling.
			return super.onOptionsItemSelected(item);

		}
		return true;
	}

	// Toogle Analytics
	public void onStart() {
		super.onStart();
		// Paired with reportActivityStop in onStop, so analytics records when this screen becomes
		// visible and when it stops.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	public void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}
}
