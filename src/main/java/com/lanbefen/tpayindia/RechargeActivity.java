/*
 * Recharge screen that copies a URL and a setId from its intent into statics, wires six image
 * buttons to their own listeners, and starts MenuLoaderTask and WebViewLoadTask with this
 * activity. onStart and onStop report visibility to Google Analytics, so the tracked session
 * follows what the user sees.
 */
package com.lanbefen.tpayindia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageButton;

import com.google.android.gms.analytics.GoogleAnalytics;

import java.util.ArrayList;

public class RechargeActivity extends Activity {

	ArrayList<Selection> operatorNames = new ArrayList<Selection>();
	ArrayList circleNames = new ArrayList();
	Cursor dataCursor, balanceCursor, transactionCursor, contactCursor, historyCursor;
	/**
	 * Static, so each launch overwrites them; RechargeSubmitClickListener2 sends a payment URL
	 * here with setId "1".
	 */
	static String rechargeUrl;
	static String planSetId;
	SQLiteDatabase database;

	/**
	 * A null active network counts as offline; otherwise the connected flag decides.
	 */
	final boolean isNetworkConnected() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be called before setContentView; the platform rejects window feature requests made
		// after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.recharglayout);

		new MenuLoaderTask(this).execute();
		Intent intent = getIntent();
		// Both stay null when the launching intent lacks these extras.
		rechargeUrl = intent.getStringExtra("Url");
		planSetId = intent.getStringExtra("setId");

		((ImageButton) findViewById(R.id.rechargetransactions)).setOnClickListener(new TransactionClickListener3(this));
		((ImageButton) findViewById(R.id.plansaltered)).setOnClickListener(new PlanClickListener(this));
		((ImageButton) findViewById(R.id.exit1235)).setOnClickListener(new PlansClickListener4(this));
		((ImageButton) findViewById(R.id.addmoney)).setOnClickListener(new AddMoneyClickListener11(this));
		((ImageButton) findViewById(R.id.addnumbers)).setOnClickListener(new MyConnectionsClickListener5(this));
		((ImageButton) findViewById(R.id.home)).setOnClickListener(new MainClickListener4(this));

		// Started after rechargeUrl has been set from this launch's intent.
		new WebViewLoadTask(this).execute();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Paired with reportActivityStop in onStop, so every start has a matching stop.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}
}
