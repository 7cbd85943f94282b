/*
 * Builds the activity's main menu before a background task runs. It picks one of four fixed lists
 * of MenuItem2 entries from local SQLite state and, when a login row exists, from a server lookup
 * of the user type. onPreExecute does all of this on the UI thread: it opens the Game database,
 * points the activity's cursors at the mobile, checklogin, reference and customer2 tables, clears
 * the menu lists and refills menuItems. Afterwards it reopens the database, creates the mobile,
 * amount and number tables if needed and leaves fresh cursors on the activity. doInBackground and
 * onPostExecute only forward to fetchInBackground and onResult.
 */
package com.lanbefen.tpayindia;

import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Build;
import android.os.StrictMode;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

class PlanLoadTask extends AsyncTask<String, Void, String> {

	/**
	 * The host activity; this task writes its database handle, its cursor fields and its menuItems
	 * list directly, and they hold the new values only once onPreExecute returns.
	 */
	final MyActivity activity;

	PlanLoadTask(MyActivity plansHost) {
		super();
		this.activity = plansHost;
	}

	/**
	 * Runs on the worker thread through doInBackground; its return value is what onPostExecute
	 * later hands to onResult.
	 */
	protected String fetchInBackground(String... param) {

		String line = "dfdfads";
		return line;

	}

	protected void onResult(String s) {
	}

	/**
	 * AsyncTask calls this on a worker thread; the arguments given to execute arrive as urls and
	 * are passed on unchanged.
	 */
	@Override
	protected String doInBackground(String... urls) {
		return fetchInBackground(urls);
	}

	/**
	 * Runs on the UI thread with the string doInBackground returned.
	 */
	@Override
	protected void onPostExecute(String param) {
		onResult(param);
	}

	@Override
	protected void onPreExecute() {
		// Runs on the UI thread before the background work starts.
		super.onPreExecute();

		// Opens the Game database, creating the file if it is absent; the four queries that follow
		// need their tables to exist already, since query throws SQLiteException for an unknown
		// table.
		activity.database = activity.openOrCreateDatabase("Game",
				SQLiteDatabase.CREATE_IF_NECESSARY, null);
		activity.mobileCursor = activity.database.query(
				"mobile",
				new String[] { "MobileNumber"},
				null, null, null, null, null);
		activity.checkLoginCursor = activity.database
				.query("checklogin",
						new String[] { "logincheck" },
						null, null, null, null, null);
		activity.checkLoginCursor.moveToFirst();
		activity.referenceCursor = activity.database
				.query("reference",
						new String[] { "Reference" },
						null, null, null, null, null);
		activity.referenceCursor.moveToFirst();
		activity.serviceOptionCursor = activity.database
				.query("customer2",
						new String[] { "serviceoption" },
						null, null, null, null, null);
		activity.serviceOptionCursor.moveToFirst();
		// Both lists are emptied first so that running the task again does not append a second
		// copy of the menu; otherItems is not refilled here.
		activity.menuItems.clear();
		activity.otherItems.clear();
		activity.checkLoginCursor.moveToFirst();
		activity.mobileCursor.moveToFirst();
		
		// When offline, every checklogin row is deleted and the cursor is requeried, so its count
		// is zero and the else branch below builds the menu from customer2 alone.
		if (!activity.isNetworkAvailable()) {
			activity.database.delete("checklogin", null, null);
			// Creates the table only if it is missing; the delete above removes rows, not the
			// table.
			activity.database.execSQL("create table if not exists checklogin(logincheck varchar);");
			activity.checkLoginCursor = activity.database
					.query("checklogin",
							new String[] { "logincheck" },
							null, null, null, null, null);
			activity.checkLoginCursor.moveToFirst();
		}
		

		// A row in checklogin marks a logged-in user, and only then is the server asked for the
		// user type.
		if (activity.checkLoginCursor.getCount() != 0) {

			// onPreExecute runs on the UI thread, and from API level 11 Android throws
			// NetworkOnMainThreadException for network calls there; permitting all lets the
			// request below run.
			if (Build.VERSION.SDK_INT > 9) {
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
						.permitAll().build();
				StrictMode.setThreadPolicy(policy);
			}

			int index = 0;
			String y = null;
			try {
				HttpClient httpclient = new DefaultHttpClient();
				
				// getString needs a current row, so the mobile table must hold at least one number
				// at this point.
				activity.mobileCursor.moveToFirst();
				
				final HttpGet httppost2 = new HttpGet(
						"https://m.rechargeportal.example/API/check_usertype.aspx?phno="
								+ activity.mobileCursor.getString(0));
				final HttpResponse x2 = httpclient
						.execute(httppost2);
				y = EntityUtils.toString(x2.getEntity());

			} catch (final ClientProtocolException e) {

			} catch (final IOException e) {

			}

			// A failed request leaves y null; turning it into an empty string sends the flow to
			// the non-Retailer menu.
			if (y == null) {
				y = "";
			}
			int j = y.length();

			final char[] charArray = y.toCharArray();
			int m = 0;

			// The user type is the text before the first comma; without a comma it is empty.
			while (m < j && charArray[m] != ',') {
				m++;
			}
			// Worked example: "Retailer,5" stops at m = 8 and gives the prefix "Retailer", while
			// "Retailer" with no comma runs m up to j = 8, resets it to 0 and gives an empty
			// prefix.
			if (m >= j) {
				m = 0;
			}

			while (index < j && charArray[index] != ' ') {
				index++;
			}

			// Retailers get ten entries with no payment transfer, reverse or customer tools; the
			// order of the add calls is the order of entries in menuItems.
			if (y.substring(0, m).equals("Retailer")) {
				MenuItem2 instantSMSRecharge = new MenuItem2();
				instantSMSRecharge.setLabel("Route Selection");
				instantSMSRecharge.setCode(R.drawable.instantsms);
				activity.menuItems.add(instantSMSRecharge);
				MenuItem2 PaymentRequest = new MenuItem2();
				PaymentRequest.setLabel("Payment Request");
				PaymentRequest.setCode(R.drawable.paymentrequests);
				activity.menuItems.add(PaymentRequest);
				MenuItem2 ReferFriends = new MenuItem2();
				ReferFriends.setLabel("Invite Friends");
				ReferFriends.setCode(R.drawable.refer);
				activity.menuItems.add(ReferFriends);
				MenuItem2 feedback = new MenuItem2();
				feedback.setLabel("Support");
				feedback.setCode(R.drawable.support);
				activity.menuItems.add(feedback);
				MenuItem2 ourServices = new MenuItem2();
				ourServices.setLabel("Our Services");
				ourServices.setCode(R.drawable.ourservices);
				activity.menuItems.add(ourServices);
				MenuItem2 callUs = new MenuItem2();
				callUs.setLabel("Contact Us");
				callUs.setCode(R.drawable.contactus);
				activity.menuItems.add(callUs);
				MenuItem2 otherwise = new MenuItem2();
				otherwise.setLabel("Our Banks");
				otherwise.setCode(R.drawable.ourbanks);
				activity.menuItems.add(otherwise);
				MenuItem2 lock = new MenuItem2();
				lock.setLabel("Lock My App");
				lock.setCode(R.drawable.lockmode);
				activity.menuItems.add(lock);
				MenuItem2 logout = new MenuItem2();
				logout.setLabel("Sign Out");
				logout.setCode(R.drawable.signout);
				activity.menuItems.add(logout);
				MenuItem2 exit = new MenuItem2();
				exit.setLabel("Exit");
				exit.setCode(R.drawable.exit);
				activity.menuItems.add(exit);

			} else {

				// Any other user type, including an empty one, gets fourteen entries, adding
				// Payment Transfer, Payment Reverse, Create Customer and Customer Balance.
				MenuItem2 instantSMSRecharge = new MenuItem2();
				instantSMSRecharge.setLabel("Route Selection");
				instantSMSRecharge.setCode(R.drawable.instantsms);
				activity.menuItems.add(instantSMSRecharge);
				MenuItem2 PaymentRequest = new MenuItem2();
				PaymentRequest.setLabel("Payment Request");

				PaymentRequest.setCode(R.drawable.paymentrequests);
				activity.menuItems.add(PaymentRequest);
				MenuItem2 PaymentTransfer = new MenuItem2();
				PaymentTransfer.setLabel("Payment Transfer");
				PaymentTransfer.setCode(R.drawable.paymenttransfer);
				activity.menuItems.add(PaymentTransfer);
				MenuItem2 PaymentReverse = new MenuItem2();
				PaymentReverse.setLabel("Payment Reverse");

				PaymentReverse.setCode(R.drawable.paymentreverse);
				activity.menuItems.add(PaymentReverse);
				MenuItem2 customerCreation = new MenuItem2();
				customerCreation.setLabel("Create Customer");

				customerCreation.setCode(R.drawable.customercreation);
				activity.menuItems.add(customerCreation);
				MenuItem2 customerBalance = new MenuItem2();
				customerBalance.setLabel("Customer Balance");

				customerBalance.setCode(R.drawable.customerbalance);
				activity.menuItems.add(customerBalance);
				MenuItem2 ReferFriends = new MenuItem2();
				ReferFriends.setLabel("Invite Friends");
				ReferFriends.setCode(R.drawable.refer);
				activity.menuItems.add(ReferFriends);
				MenuItem2 feedback = new MenuItem2();
				feedback.setLabel("Support");
				feedback.setCode(R.drawable.support);
				activity.menuItems.add(feedback);
				MenuItem2 about = new MenuItem2();
				about.setLabel("Our Services");
				about.setCode(R.drawable.ourservices);
				activity.menuItems.add(about);
				MenuItem2 callUs = new MenuItem2();
				callUs.setLabel("Contact Us");
				callUs.setCode(R.drawable.contactus);
				activity.menuItems.add(callUs);
				MenuItem2 otherwise = new MenuItem2();
				otherwise.setLabel("Our Banks");
				otherwise.setCode(R.drawable.ourbanks);
				activity.menuItems.add(otherwise);
				MenuItem2 lock = new MenuItem2();
				lock.setLabel("Lock My App");
				lock.setCode(R.drawable.lockmode);
				activity.menuItems.add(lock);
				MenuItem2 logout = new MenuItem2();
				logout.setLabel("Sign Out");
				logout.setCode(R.drawable.signout);
				activity.menuItems.add(logout);
				MenuItem2 exit = new MenuItem2();
				exit.setLabel("Exit");
				exit.setCode(R.drawable.exit);
				activity.menuItems.add(exit);
			}
		} else {

			// Not logged in but with a customer2 row: thirteen entries with My Balance and without
			// Invite Friends or Sign Out, and Exit uses the exitss drawable instead of exit.
			if (activity.serviceOptionCursor.getCount() != 0) {

				MenuItem2 instantSMSRecharge = new MenuItem2();
				instantSMSRecharge.setLabel("Route Selection");
				instantSMSRecharge.setCode(R.drawable.instantsms);
				activity.menuItems.add(instantSMSRecharge);
				MenuItem2 PaymentRequest = new MenuItem2();
				PaymentRequest.setLabel("Payment Request");

				PaymentRequest.setCode(R.drawable.paymentrequests);
				activity.menuItems.add(PaymentRequest);
				MenuItem2 PaymentTransfer = new MenuItem2();
				PaymentTransfer.setLabel("Payment Transfer");
				PaymentTransfer.setCode(R.drawable.paymenttransfer);
				activity.menuItems.add(PaymentTransfer);
				MenuItem2 PaymentReverse = new MenuItem2();
				PaymentReverse.setLabel("Payment Reverse");

				PaymentReverse.setCode(R.drawable.paymentreverse);
				activity.menuItems.add(PaymentReverse);
				MenuItem2 customerCreation = new MenuItem2();
				customerCreation.setLabel("Create Customer");

				customerCreation.setCode(R.drawable.customercreation);
				activity.menuItems.add(customerCreation);
				MenuItem2 distributerBalance = new MenuItem2();
				distributerBalance.setLabel("My Balance");
				distributerBalance.setCode(R.drawable.distributerbalance);
				activity.menuItems.add(distributerBalance);
				MenuItem2 customerBalance = new MenuItem2();
				customerBalance.setLabel("Customer Balance");

				customerBalance.setCode(R.drawable.customerbalance);
				activity.menuItems.add(customerBalance);
				MenuItem2 feedback = new MenuItem2();
				feedback.setLabel("Support");
				feedback.setCode(R.drawable.support);
				activity.menuItems.add(feedback);
				MenuItem2 about = new MenuItem2();
				about.setLabel("Our Services");
				about.setCode(R.drawable.ourservices);
				activity.menuItems.add(about);
				MenuItem2 callUs = new MenuItem2();
				callUs.setLabel("Contact Us");
				callUs.setCode(R.drawable.contactus);
				activity.menuItems.add(callUs);
				MenuItem2 otherwise = new MenuItem2();
				otherwise.setLabel("Our Banks");
				otherwise.setCode(R.drawable.ourbanks);
				activity.menuItems.add(otherwise);
				MenuItem2 lock = new MenuItem2();
				lock.setLabel("Lock My App");
				lock.setCode(R.drawable.lockmode);
				activity.menuItems.add(lock);
				MenuItem2 exit = new MenuItem2();
				exit.setLabel("Exit");
				exit.setCode(R.drawable.exitss);
				activity.menuItems.add(exit);
			} else {
				// With no customer2 row, the eleven-entry menu offers Login, Sign Up and Forgot
				// Password in place of the payment tools.
				MenuItem2 instantSMSRecharge = new MenuItem2();
				instantSMSRecharge.setLabel("Route Selection");
				instantSMSRecharge.setCode(R.drawable.instantsms);
				activity.menuItems.add(instantSMSRecharge);
				MenuItem2 Login = new MenuItem2();
				Login.setLabel("Login");
				Login.setCode(R.drawable.loginbutton);
				activity.menuItems.add(Login);
				MenuItem2 SignUp = new MenuItem2();
				SignUp.setLabel("Sign Up");
				SignUp.setCode(R.drawable.signup);
				activity.menuItems.add(SignUp);
				MenuItem2 ForgotPassword = new MenuItem2();
				ForgotPassword.setLabel("Forgot Password");
				ForgotPassword.setCode(R.drawable.forgotpassword);
				activity.menuItems.add(ForgotPassword);
				MenuItem2 ReferFriends = new MenuItem2();
				ReferFriends.setLabel("Invite Friends");
				ReferFriends.setCode(R.drawable.refer);
				activity.menuItems.add(ReferFriends);
				MenuItem2 feedback = new MenuItem2();
				feedback.setLabel("Support");
				feedback.setCode(R.drawable.support);
				activity.menuItems.add(feedback);
				MenuItem2 about = new MenuItem2();
				about.setLabel("Our Services");
				about.setCode(R.drawable.ourservices);
				activity.menuItems.add(about);
				MenuItem2 callUs = new MenuItem2();
				callUs.setLabel("Contact Us");
				callUs.setCode(R.drawable.contactus);
				activity.menuItems.add(callUs);
				MenuItem2 otherwise = new MenuItem2();
				otherwise.setLabel("Our Banks");
				otherwise.setCode(R.drawable.ourbanks);
				activity.menuItems.add(otherwise);
				MenuItem2 lock = new MenuItem2();
				lock.setLabel("Lock My App");
				lock.setCode(R.drawable.lockmode);
				activity.menuItems.add(lock);
				MenuItem2 exit = new MenuItem2();
				exit.setLabel("Exit");
				exit.setCode(R.drawable.exitss);
				activity.menuItems.add(exit);
			}

		}
		activity.checkLoginCursor.moveToFirst();
		activity.mobileCursor.moveToFirst();
		// Reopens the database and creates the mobile, amount and number tables and their numbered
		// copies if they are missing, so later queries on them find a table.
		activity.database = activity.openOrCreateDatabase("Game",
				SQLiteDatabase.CREATE_IF_NECESSARY, null);
		activity.database.execSQL("create table if not exists mobile(MobileNumber varchar);");
		activity.database.execSQL("create table if not exists amount(Amount varchar);");
		activity.database.execSQL("create table if not exists number(Number varchar);");
		activity.database.execSQL("create table if not exists amount1(Amount varchar);");
		activity.database.execSQL("create table if not exists number1(Number varchar);");
        activity.database.execSQL("create table if not exists amount2(Amount varchar);");
        activity.database.execSQL("create table if not exists number2(Number varchar);");
		
		// The cursors are replaced by fresh queries on the reopened handle and each is moved to
		// its first row; on an empty table moveToFirst returns false and reads from that cursor
		// fail.
		activity.checkLoginCursor = activity.database
				.query("checklogin",
						new String[] { "logincheck" },
						null, null, null, null, null);
		activity.checkLoginCursor.moveToFirst();
		activity.mobileCursor = activity.database
				.query("mobile",
						new String[] { "MobileNumber" },
						null, null, null, null, null);
		activity.mobileCursor.moveToFirst();
		// mobile1 is not among the tables created above, so it must already exist for this query
		// to succeed.
		activity.mobile1Cursor = activity.database
				.query("mobile1",
						new String[] { "MobileNumber" },
						null, null, null, null, null);
		activity.mobile1Cursor.moveToFirst();
		

	}
}
