package com.lanbefen.tpayindia;

import java.util.ArrayList;
import java.util.HashMap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.ContactsContract;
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
		findViewById(R.id.home).setOnClickListener(new MainClickListener3(this));
	}

	public void pickContact(int requestCode) {
		startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), requestCode);
		overridePendingTransition(R.anim.animation1, R.anim.animation2);
	}

	/** Opens the home screen on the recharge tab of the network's group, number and network filled in. */
	void processContact(String number, String network) {
		String tab = "2";
		if (network.contains("POST  PAID"))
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

	public void pickContact(int requestCode) {
		startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), requestCode);
		overridePendingTransition(R.anim.animation1, R.anim.animation2);
	}
}
