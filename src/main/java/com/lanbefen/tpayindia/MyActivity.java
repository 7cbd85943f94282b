package com.lanbefen.tpayindia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

/* The plan list of one operator and circle, with a tab per plan category */
public class MyActivity extends Activity {

	static String way;
	static String rechargeSlot;
	static int backPressCount;
	static String memberKeyA;
	static String memberKeyB;
	PageHelper memberPanel;
	String planUrl;
	SQLiteDatabase database;
	Cursor mobileCursor;
	Cursor mobile1Cursor;
	Cursor checkLoginCursor;
	Cursor referenceCursor;
	Cursor serviceOptionCursor;
	ArrayList menuItems = new ArrayList();
	ArrayList otherItems = new ArrayList();
	JSONArray planData;
	ArrayList<HashMap<String, String>> plansList = new ArrayList<HashMap<String, String>>();
	ArrayList<HashMap<String, String>> tariffPlans = new ArrayList<HashMap<String, String>>();
	ArrayList<HashMap<String, String>> planListPrimary = new ArrayList<HashMap<String, String>>();
	ArrayList<HashMap<String, String>> planList3G = new ArrayList<HashMap<String, String>>();
	ArrayList<HashMap<String, String>> planListSms = new ArrayList<HashMap<String, String>>();
	ArrayList<HashMap<String, String>> planListIsd = new ArrayList<HashMap<String, String>>();
	ArrayList<HashMap<String, String>> planListCombo = new ArrayList<HashMap<String, String>>();
	ArrayList<HashMap<String, String>> pager = new ArrayList<HashMap<String, String>>();
	ListView listView;
	TextView versionText;
	TextView nameText;
	TextView apiText;
	TextView amountText;
	HashMap trackers = new HashMap();

	final boolean isNetworkAvailable() {
		ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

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
		startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), requestCode);
		overridePendingTransition(R.anim.animation1, R.anim.animation2);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plans);
		memberPanel = new PageHelper(this);
		memberKeyA = PlanDetails.userName;
		memberKeyB = PlanDetails.balance;
		planUrl = getIntent().getStringExtra("url");
		rechargeSlot = getIntent().getStringExtra("id");
		way = getIntent().getStringExtra("way");
		int on = Color.parseColor("#00AEEF");
		int off = Color.parseColor("#D3D3D3");
		Button all = (Button) findViewById(R.id.allplans);
		Button tariff = (Button) findViewById(R.id.tariffplans);
		Button twoG = (Button) findViewById(R.id.twogplans);
		Button threeG = (Button) findViewById(R.id.threegplans);
		Button sms = (Button) findViewById(R.id.smsplans);
		Button isd = (Button) findViewById(R.id.isdplans);
		Button fullTt = (Button) findViewById(R.id.fullttplans);
		Button combo = (Button) findViewById(R.id.comboplans);
		TextView empty = (TextView) findViewById(R.id.noplans);
		((ListView) findViewById(R.id.list)).setEmptyView(empty);
		all.setOnClickListener(new AllPlansTabClickListener(this, all, on, tariff, off, twoG, threeG, sms, isd, fullTt, combo));
		tariff.setOnClickListener(new TariffPlansTabClickListener(this, all, off, tariff, on, twoG, threeG, sms, isd, fullTt, combo, empty));
		twoG.setOnClickListener(new PlansClickListener(this, all, off, tariff, twoG, on, threeG, sms, isd, fullTt, combo, empty));
		threeG.setOnClickListener(new ThreeGPlansButtonListener(this, all, off, tariff, twoG, threeG, on, sms, isd, fullTt, combo, empty));
		sms.setOnClickListener(new SmsPlansButtonListener(this, all, off, tariff, twoG, threeG, sms, on, isd, fullTt, combo, empty));
		isd.setOnClickListener(new IsdPlansButtonListener(this, all, off, tariff, twoG, threeG, sms, isd, on, fullTt, combo, empty));
		fullTt.setOnClickListener(new FullTtPlansButtonListener(this, all, off, tariff, twoG, threeG, sms, isd, fullTt, on, combo, empty));
		combo.setOnClickListener(new ComboPlansButtonListener(this, all, off, tariff, twoG, threeG, sms, isd, fullTt, combo, on, empty));
		new PlanLoadTask(this).execute();
		new PlanListTask(this).execute();
		findViewById(R.id.plansaltered).setOnClickListener(new PlansClickListener2(this));
		findViewById(R.id.home123).setOnClickListener(new MainClickListener2(this));
		findViewById(R.id.addnumbers).setOnClickListener(new MyConnectionsClickListener4(this));
		findViewById(R.id.addmoney).setOnClickListener(new AddMoneyClickListener9(this));
		findViewById(R.id.rechargetransactions).setOnClickListener(new TransactionsClickListener2(this));
		findViewById(R.id.account).setOnClickListener(new MyPlansClickListener2(this));
		findViewById(R.id.slideclick).setOnClickListener(new MemberPanelClickListener4(this));
	}
}
