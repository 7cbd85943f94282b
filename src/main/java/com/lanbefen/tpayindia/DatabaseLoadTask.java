/*
 * Opens the local database, makes sure its single-column tables exist and points the fragment's
 * shared cursors at their first rows, then decides how the DTH operator list gets filled. All the
 * database work runs in onPreExecute on the UI thread. doInBackground only returns a fixed string.
 * onPostExecute re-reads networkdetailsdth and starts either a download or a list load. The other
 * tasks and listeners read the fragment's database and cursor fields, so this task has to run
 * before any of them.
 */
package com.lanbefen.tpayindia;

import android.os.AsyncTask;

class DatabaseLoadTask extends AsyncTask {
	final DthRechargeFragment fragment;

	DatabaseLoadTask(DthRechargeFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Runs on the worker thread and returns a constant; checkNetworkTable gets this value but
	 * never uses it.
	 */
	protected String buildDummyResult(String... args) {
		return "ccc";
	}

	// downloads the DTH operators when none are stored yet, otherwise lists the stored ones
	protected void checkNetworkTable(String result) {
		// Queries networkdetailsdth again so the decision uses the row count at post-execute time,
		// not the count from onPreExecute.
		fragment.circleCountCursor = fragment.database.query("networkdetailsdth", new String[] { "Network" }, null, null, null, null, null);
		fragment.circleCountCursor.moveToFirst();
		fragment.circleCountCursor.moveToFirst();
		// Online with an empty table starts a download, and online or offline with stored rows
		// lists them; offline with an empty table starts no task, so the operator list stays
		// unfilled.
		if (fragment.isNetworkAvailable()) {
			if (fragment.circleCountCursor.getCount() == 0)
				new NetworkFetchTask(fragment).execute(new String[0]);
			else
				new DthCircleListTask(fragment).execute(new String[0]);
		} else if (fragment.circleCountCursor.getCount() != 0)
			new DthCircleListTask(fragment).execute(new String[0]);
	}

	@Override
	protected Object doInBackground(Object[] objParams) {
		// The cast to String[] requires String arguments passed to execute, such as the new
		// String[0] the other tasks here use.
		return buildDummyResult((String[]) objParams);
	}

	@Override
	protected void onPostExecute(Object obj) {
		checkNetworkTable((String) obj);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Opens or creates the database named Game and stores it on the fragment; every other
		// class here reaches it through fragment.database.
		fragment.database = fragment.rootView.getContext().openOrCreateDatabase("Game", 0x10000000, null);
		// Because every statement is create-if-not-exists, repeated runs leave existing tables and
		// their rows untouched.
		fragment.database.execSQL("create table if not exists mobile(MobileNumber varchar);");
		fragment.database.execSQL("create table if not exists mobile1(MobileNumber varchar);");
		fragment.database.execSQL("create table if not exists pin(PinNumber varchar);");
		fragment.database.execSQL("create table if not exists checklogin(logincheck varchar);");
		fragment.database.execSQL("create table if not exists chooseoption1(ChooseOption varchar);");
		fragment.database.execSQL("create table if not exists loginpassword(LoginPassword varchar);");
		fragment.database.execSQL("create table if not exists rechargeurl(Url varchar);");
		fragment.database.execSQL("create table if not exists rechargeurl2(Url varchar);");
		fragment.database.execSQL("create table if not exists amount2(Amount varchar);");
		fragment.database.execSQL("create table if not exists number2(Number varchar);");
		fragment.database.execSQL("create table if not exists number21(Number21 varchar);");
		fragment.database.execSQL("create table if not exists circle2(Circle varchar);");
		fragment.database.execSQL("create table if not exists circledth(Circledth varchar);");
		fragment.database.execSQL("create table if not exists noshow(NoShow varchar);");
		// Each query replaces a shared cursor field on the fragment, and moveToFirst puts it on
		// row 0 so callers can read getString(0) directly; on an empty table that read throws.
		fragment.phoneCursor = fragment.database.query("mobile", new String[] { "MobileNumber" }, null, null, null, null, null);
		fragment.planCursor = fragment.database.query("loginpassword", new String[] { "LoginPassword" }, null, null, null, null, null);
		fragment.planCursor.moveToFirst();
		fragment.rechargeUrlCursor = fragment.database.query("rechargeurl2", new String[] { "Url" }, null, null, null, null, null);
		fragment.rechargeUrlCursor.moveToFirst();
		fragment.pinCursor = fragment.database.query("pin", new String[] { "PinNumber" }, null, null, null, null, null);
		fragment.amountCursor = fragment.database.query("amount2", new String[] { "Amount" }, null, null, null, null, null);
		fragment.numberCursor2 = fragment.database.query("number2", new String[] { "Number" }, null, null, null, null, null);
		fragment.numberCursor = fragment.database.query("number21", new String[] { "Number21" }, null, null, null, null, null);
		fragment.savedNetworkCursor = fragment.database.query("circle2", new String[] { "Circle" }, null, null, null, null, null);
		fragment.circleCursor = fragment.database.query("circledth", new String[] { "Circledth" }, null, null, null, null, null);
		fragment.circleCursor.moveToFirst();
		// chooseoption2 is created here, before the query further down, so the table exists when
		// that query runs.
		fragment.database.execSQL("create table if not exists chooseoption2(ChooseOption varchar);");
		fragment.phoneCursor.moveToFirst();
		fragment.smsConfirmCursor = fragment.database.query("noshow", new String[] { "NoShow" }, null, null, null, null, null);
		fragment.smsConfirmCursor.moveToFirst();
		// connectionslist, reference and mail are not created in this method, and an SQLite query
		// on an absent table throws, so they must already exist when this runs.
		fragment.connectionsCursor = fragment.database.query("connectionslist", new String[] { "Number", "Network" }, null, null, null, null, null);
		fragment.connectionsCursor.moveToFirst();
		fragment.referenceCursor = fragment.database.query("reference", new String[] { "Reference" }, null, null, null, null, null);
		fragment.referenceCursor.moveToFirst();
		fragment.userCursor = fragment.database.query("mobile1", new String[] { "MobileNumber" }, null, null, null, null, null);
		fragment.userCursor.moveToFirst();
		fragment.loginCursor = fragment.database.query("checklogin", new String[] { "logincheck" }, null, null, null, null, null);
		fragment.loginCursor.moveToFirst();
		fragment.chooseOptionCursor = fragment.database.query("chooseoption2", new String[] { "ChooseOption" }, null, null, null, null, null);
		fragment.chooseOptionCursor.moveToFirst();
		fragment.emailCursor = fragment.database.query("mail", new String[] { "Email" }, null, null, null, null, null);
		fragment.emailCursor.moveToFirst();
		// These five cursors read parallel tables whose rows line up by position;
		// DthCircleListTask walks them together.
		fragment.circleCountCursor = fragment.database.query("networkdetailsdth", new String[] { "Network" }, null, null, null, null, null);
		fragment.circleCountCursor.moveToFirst();
		fragment.operatorCursor = fragment.database.query("networkdetailsdth1", new String[] { "Operator" }, null, null, null, null, null);
		fragment.operatorCursor.moveToFirst();
		fragment.serviceCursor = fragment.database.query("networkdetailsdth2", new String[] { "Service" }, null, null, null, null, null);
		fragment.serviceCursor.moveToFirst();
		fragment.maxCursor = fragment.database.query("networkdetailsdth3", new String[] { "Max" }, null, null, null, null, null);
		fragment.maxCursor.moveToFirst();
		fragment.minCursor = fragment.database.query("networkdetailsdth4", new String[] { "Min" }, null, null, null, null, null);
		fragment.minCursor.moveToFirst();
	}
}
