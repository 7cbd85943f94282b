/*
 * Runs the plans screen. onCreate saves the "id" and "way" extras in statics, creates the
 * PageHelper behind the member-panel dialogs and starts PlanDetailsLoader. It then builds one
 * circle-choice dialog and gives that same dialog, list view and circle-name list to each of nine
 * operator listeners. The options-menu method fills the static user name and balance from two
 * server replies. The activity-result method returns a picked contact's number to a PageHelper
 * dialog.
 */
package com.lanbefen.tpayindia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Html;
import android.view.Menu;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/* The plans screen: pick an operator, then a circle, to list that operator's plans */
public class PlanDetails extends Activity {

	static String planId;
	static String way;
	static String userName;
	static String balance;
	SQLiteDatabase database;
	Cursor rechargeCursor;
	Cursor phoneCursor;
	Cursor operatorCursor;
	Cursor planCursor;
	Cursor userCursor;
	Cursor circleCursor;
	ArrayList plans = new ArrayList();
	PageHelper rechargeHelper;
	ArrayList recentNumbers = new ArrayList();
	HashMap trackers = new HashMap();

	final boolean isNetworkConnected() {
		ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * Creates one tracker per enum key from R.xml.global_tracker and caches it. synchronized keeps
	 * concurrent callers from creating two trackers for the same key.
	 */
	synchronized com.google.android.gms.b.m getTracker(Enum trackerId) {
		if (!trackers.containsKey(trackerId)) {
			com.google.android.gms.b.m t = com.google.android.gms.b.c.a((Context) this).a(R.xml.global_tracker);
			trackers.put(trackerId, t);
			t.c(true);
		}
		return (com.google.android.gms.b.m) trackers.get(trackerId);
	}

	/* Contacts Manager Initiator */
	public void pickContact(int requestCode) {
		// Picking from the phone-number URI returns a phone row directly, so onActivityResult
		// needs only one query.
		startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), requestCode);
		overridePendingTransition(R.anim.animation1, R.anim.animation2);
	}

	/* Looks up the logged-in user's name and balance for the member panel */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// userCursor and phoneCursor are not assigned in onCreate, so they must already be open
		// when the menu is created.
		if (userCursor.getCount() != 0) {
			try {
				String user = EntityUtils.toString(new DefaultHttpClient().execute(new HttpGet(
						"https://m.paymentsite.example/api/get_user.aspx?phno=" + phoneCursor.getString(0))).getEntity());
				int comma = user.indexOf(',');
				// A reply with no comma leaves userName and balance unchanged.
				if (comma < 0)
					return true;
				userName = user.substring(0, comma);
				String result = EntityUtils.toString(new DefaultHttpClient().execute(new HttpGet(
						"https://m.paymentsite.example/API/balance.aspx?user=" + URLEncoder.encode(userName))).getEntity());
				// The balance ends four characters before the first '<'; with the '<' at index 11,
				// it is characters 0 to 6.
				balance = result.substring(0, result.indexOf('<') - 4);
			} catch (IOException e) {
			}
		}
		return true;
	}

	/* A contact picked for a side-menu dialog fills its number */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			// The result URI already points to a phone row, so the NUMBER column is read from it.
			// A cancelled pick or an empty result ends in an exception that the empty catch
			// swallows.
			Cursor phone = managedQuery(data.getData(), null, null, null, null);
			phone.moveToFirst();
			// Spaces, parentheses and hyphens are removed, and a leading plus then drops three
			// characters, so "+91 98765-43210" becomes "9876543210".
			String number = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
					.replaceAll("[ ()-]", "");
			if (number.startsWith("+"))
				number = number.substring(3);
			// Only request codes 1, 5 and 6 open a dialog here; any other code is ignored.
			if (requestCode == 1)
				rechargeHelper.showCustomerSupport(number, 1);
			if (requestCode == 5)
				rechargeHelper.showCustomerBalance(number, 1);
			if (requestCode == 6)
				rechargeHelper.showCustomerValidation(number, 1);
		} catch (Exception ex) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plandetails);
		rechargeHelper = new PageHelper(this);
		planId = getIntent().getStringExtra("id");
		way = getIntent().getStringExtra("way");
		new PlanDetailsLoader(this).execute();

		Dialog dialog = new Dialog(this);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
		dialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Select Circle</font>"));
		dialog.setContentView(R.layout.rechargecircles);
		ListView circleList = (ListView) dialog.findViewById(R.id.circlelist1);
		ArrayList<String> circles = new ArrayList<String>();
		ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		// The 23 circle names fill two lists in the same order. circles holds the plain names, and
		// rows holds one map per name under the key "circles", so list position i matches
		// circles.get(i).
		for (String circle : new String[] { "Tamil Nadu", "Karnataka", "Uttar Pradesh - East", "Chennai",
				"Maharastra & Goa (except Mumbai)", "Andra Pradesh", "Madhya Pradesh & Chhattissgarh", "Assam",
				"Bihar & JharKhand", "Jammu & Kashmir", "Kerala", "North East", "Orissa", "Mumbai", "Kolkata",
				"Madhya Pradesh", "Haryana", "Himmachal Pradesh", "Uttar Pradesh - West", "West Bengal", "Punjab",
				"Gujarat", "Rajastan" }) {
			circles.add(circle);
			HashMap<String, String> row = new HashMap<String, String>();
			row.put("circles", circle);
			rows.add(row);
		}
		// SimpleAdapter copies each row's "circles" value into the R.id.circlelist1234 view of a
		// list_w row.
		circleList.setAdapter(new SimpleAdapter(this, rows, R.layout.list_w, new String[] { "circles" },
				new int[] { R.id.circlelist1234 }));

		findViewById(R.id.airtel).setOnClickListener(new AirtelPlanDialogClickListener(this, dialog, circleList, circles));
		findViewById(R.id.idea).setOnClickListener(new IdeaPlanDialogClickListener(this, dialog, circleList, circles));
		findViewById(R.id.vodafone).setOnClickListener(new VodafonePlanDialogClickListener(this, dialog, circleList, circles));
		findViewById(R.id.aircel).setOnClickListener(new AircelOpenListener(this, dialog, circleList, circles));
		findViewById(R.id.bsnl).setOnClickListener(new BsnlOpenListener(this, dialog, circleList, circles));
		findViewById(R.id.uninor).setOnClickListener(new UninorOpenListener(this, dialog, circleList, circles));
		findViewById(R.id.tatadocomo).setOnClickListener(new TataDocomoOpenListener(this, dialog, circleList, circles));
		findViewById(R.id.reliancecdma).setOnClickListener(new RelianceCdmaOpenListener(this, dialog, circleList, circles));
		findViewById(R.id.reliancegsm).setOnClickListener(new RelianceGsmOpenListener(this, dialog, circleList, circles));

		findViewById(R.id.home123).setOnClickListener(new MainActivityButtonClickListener(this));
		findViewById(R.id.slideclick).setOnClickListener(new MemberPanelClickListener6(this));
		findViewById(R.id.account).setOnClickListener(new VerificationButtonClickListener(this));
		findViewById(R.id.rechargetransactions).setOnClickListener(new TransactionsButtonClickListener(this));
		findViewById(R.id.addmoney).setOnClickListener(new PlanButtonClickListener(this));
		findViewById(R.id.addnumbers).setOnClickListener(new ConnectionsClickListener(this));
	}
}
