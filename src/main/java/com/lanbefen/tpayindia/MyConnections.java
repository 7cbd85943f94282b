/*
 * Lists the saved connections and sends the user's choices on to other screens. onCreate stores
 * the incoming setId extra in a static, builds the PageHelper that owns the member-panel dialogs,
 * starts two loader tasks and attaches a listener to each of eight buttons. A contact picked for
 * one of those dialogs comes back through onActivityResult, which cleans the number and passes it
 * to PageHelper according to the request code. processContact turns a connection's network name
 * into a home-screen tab.
 */
package com.lanbefen.tpayindia;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.Menu;
import android.widget.ListView;

/** "My Numbers": the saved connections; a tap opens the recharge tab for the number's network. */
public class MyConnections extends Activity {

	SQLiteDatabase database;
	Cursor connectionsCursor, userCursor, phoneCursor, numberCursor, pendingCursor;
	ArrayList transactions = new ArrayList();
	ArrayList entries = new ArrayList();
	ArrayList pendingItems = new ArrayList();
	ListView connectionsList;
	ConnectionsAdapter store;
	Activity activity = this;
	PageHelper rechargeSender;
	HashMap trackers = new HashMap();

	static String setId, userId, balance, rawPhone, displayName;
	static int pickState;

	final boolean isNetworkAvailable() {
		NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * Creates a tracker object from R.xml.global_tracker only the first time a key is requested,
	 * then returns the cached object. synchronized keeps two callers from creating two trackers
	 * for the same key.
	 */
	synchronized com.google.android.gms.b.m getTracker(TrackerType trackerId) {
		if (!trackers.containsKey(trackerId)) {
			com.google.android.gms.b.m t = com.google.android.gms.b.c.a((Context) this).a(R.xml.global_tracker);
			trackers.put(trackerId, t);
			t.c(true);
		}
		return (com.google.android.gms.b.m) trackers.get(trackerId);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myconnections);
		setId = getIntent().getStringExtra("setId");
		rechargeSender = new PageHelper(this);
		new LoadDataTask(this).execute();
		new ContactLoadTask(this).execute();
		findViewById(R.id.addconnections).setOnClickListener(new ConnectionsAddClickListener(this));
		findViewById(R.id.removeconnections).setOnClickListener(new RemoveConnectionsClickListener(this));
		findViewById(R.id.slideclick).setOnClickListener(new MemberPanelClickListener5(this));
		findViewById(R.id.rechargetransactions).setOnClickListener(new LastTransactionsClickListener2(this));
		findViewById(R.id.plansaltered).setOnClickListener(new PlanDetailsClickListener5(this));
		findViewById(R.id.exit1235).setOnClickListener(new PlansClickListener3(this));
		findViewById(R.id.addmoney).setOnClickListener(new AddMoneyClickListener10(this));
		findViewById(R.id.home).setOnClickListener(new MainClickListener3(this));
	}

	/** The member panel's name and balance, as the other screens fetch them. */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (userCursor.getCount() != 0) {
			try {
				// This runs only when a user row exists. userId becomes the reply text before the
				// first comma, or an empty string when the reply has no comma.
				String user = EntityUtils.toString(new DefaultHttpClient().execute(new HttpGet("https://m.rechargehub.example/api/get_user.aspx?phno=" + phoneCursor.getString(0))).getEntity());
				userId = user.substring(0, Math.max(user.indexOf(','), 0));
				// The two-argument encode declares UnsupportedEncodingException, a subclass of
				// IOException, so the catch below also covers it.
				String bal = EntityUtils.toString(new DefaultHttpClient().execute(new HttpGet("https://m.rechargehub.example/API/balance.aspx?user=" + URLEncoder.encode(userId, "UTF-8"))).getEntity());
				// The balance is the text that ends four characters before the first '<'. For
				// example, a '<' at index 11 gives characters 0 to 6. If the '<' is missing or
				// falls within the first four characters, the result is empty.
				balance = bal.substring(0, Math.max(bal.indexOf('<') - 4, 0));
			} catch (IOException e) {
			}
		}
		return true;
	}

	/** A member-panel dialog asks for a contact; its number comes back to that dialog (codes 1-7). */
	public void pickContact(int code) {
		startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), code);
		overridePendingTransition(R.anim.animation1, R.anim.animation2);
	}

	@Override
	protected void onActivityResult(int reqCode, int resultCode, Intent data) {
		super.onActivityResult(reqCode, resultCode, data);
		try {
			// resultCode is not checked. A cancelled pick, or a contact with no phone row, ends in
			// an exception that the empty catch swallows, so no dialog opens.
			Cursor contact = getContentResolver().query(data.getData(), null, null, null, null);
			contact.moveToFirst();
			// The picked URI identifies a contact, not a phone, so the contact's _ID is used to
			// find its phone rows, and only the first row is read.
			Cursor phones = getContentResolver().query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + " = ?",
					new String[] { contact.getString(contact.getColumnIndex(ContactsContract.Contacts._ID)) }, null);
			phones.moveToFirst();
			// Spaces, parentheses and hyphens are removed, so "(987) 654-3210" becomes
			// "9876543210".
			String number = phones.getString(phones.getColumnIndex(Phone.NUMBER)).replaceAll("[ ()-]", "");
			// A leading plus drops three characters, so "+919876543210" becomes "9876543210".
			if (number.startsWith("+"))
				number = number.substring(3);
			// Each code from 1 to 7 reopens one PageHelper dialog with the number; any other code
			// does nothing.
			if (reqCode == 1)
				rechargeSender.showCustomerSupport(number, 1);
			if (reqCode == 2)
				rechargeSender.showAddCustomer(number, 1);
			if (reqCode == 3)
				rechargeSender.showPaymentTransfer(number, 1);
			if (reqCode == 4)
				rechargeSender.showPaymentReverse(number, 1);
			if (reqCode == 5)
				rechargeSender.showCustomerBalance(number, 1);
			if (reqCode == 6)
				rechargeSender.showCustomerValidation(number, 1);
			if (reqCode == 7)
				rechargeSender.showCheckRechargeTransactions(number, 1);
		} catch (Exception e) {
		}
	}

	/** Opens the home screen on the recharge tab of the network's group, number and network filled in. */
	void processContact(String number, String network) {
		// Tab 2 is the default, and the checks run in order, so a later match overrides an earlier
		// one. For example, "AIRTEL POST  PAID" (two spaces) gives 1, "SUN DTH" gives 3, "EB"
		// gives 4, and "AIRTEL" stays at 2.
		String tab = "2";
		if (network.contains("POST  PAID") || network.contains("LANDLINE"))
			tab = "1";
		if (network.contains("DTH") || network.equals("BIG TV") || network.equals("TATA SKY"))
			tab = "3";
		if (network.equals("EB"))
			tab = "4";
		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra("setId", tab);
		intent.putExtra("Connections", "yes");
		intent.putExtra("ConnectionsNumber", number);
		intent.putExtra("ConnectionsNetwork", network);
		startActivity(intent);
		overridePendingTransition(R.anim.animation1, R.anim.animation2);
	}
}
