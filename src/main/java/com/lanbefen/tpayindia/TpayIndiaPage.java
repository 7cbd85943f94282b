/*
 * Sets up the recharge page. onCreate shows the title-less recharge layout and starts a
 * StartupLoadTask. It then reads the Url and setId extras of the launching intent into static
 * fields, wires six image buttons to listener classes that receive this activity, and finally
 * starts a SecondaryLoadTask. onStart and onStop report the activity's start and stop to Google
 * Analytics.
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
import java.util.HashMap;

public class TpayIndiaPage extends Activity {

	public ArrayList plans = new ArrayList();
	Cursor accountCursor;
	Cursor userCursor;
	Cursor planCursor;
	Cursor transactionCursor;
	Cursor extraCursor;
	/**
	 * Static, so every new instance overwrites them with the extras of its own launching intent; a
	 * missing extra stores null.
	 */
	static String setId;
	static String url;
	SQLiteDatabase database;
	PageHelper helper;

	/**
	 * Uses the same rule as Settings.isNetworkConnected: true only for a connected WIFI or MOBILE
	 * network.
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

	public ArrayList transactions = new ArrayList();
	HashMap params = new HashMap();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		helper = new PageHelper(this);

		// requestWindowFeature must be called before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.recharglayout);

		new StartupLoadTask(this).execute();
		Intent intent = getIntent();
		url = intent.getStringExtra("Url");
		setId = intent.getStringExtra("setId");

		ImageButton transaction = (ImageButton) findViewById(R.id.rechargetransactions);
		ImageButton plan = (ImageButton) findViewById(R.id.plansaltered);
		ImageButton exit = (ImageButton) findViewById(R.id.exit1235);
		ImageButton addmoney = (ImageButton) findViewById(R.id.addmoney);

		transaction.setOnClickListener(new PageTransactionsListener(this));
		plan.setOnClickListener(new PagePlansListener(this));
		exit.setOnClickListener(new ExitButtonListener(this));
		addmoney.setOnClickListener(new PageAddMoneyListener(this));

		final ImageButton add = (ImageButton) findViewById(R.id.addnumbers);
		add.setOnClickListener(new AddNumbersClickListener(this));

		final ImageButton home = (ImageButton) findViewById(R.id.home);
		home.setOnClickListener(new PageHomeClickListener(this));

		new SecondaryLoadTask(this).execute();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Paired with reportActivityStop in onStop, so analytics covers the span while this
		// activity is started.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

}
