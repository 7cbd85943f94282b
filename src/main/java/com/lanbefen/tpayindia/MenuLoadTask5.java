/*
 * Opens or creates the "Game" SQLite database on the shared Verfication screen and makes sure its
 * one-column tables exist. It then opens cursors over several tables into that screen's fields and
 * rebuilds the navigation menu list. All of this work runs in onPreExecute. If checklogin holds
 * rows, an HTTP request fetches the user type for the stored mobile number, which picks a 10-item
 * "Retailer" menu or a 14-item menu. With no rows, a 16-item logged-out menu starting with Login
 * and Sign Up is built. Being offline empties checklogin first, which forces the logged-out menu.
 * The static Verfication.userType is set here for use elsewhere.
 */
package com.lanbefen.tpayindia;

import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.StrictMode;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

class MenuLoadTask5 extends AsyncTask<String, Integer, String> {



	@Override
	protected String doInBackground(String... params) {
		return doInBackground1(params);

	}

	protected String doInBackground1(String... args) {


		return "fdfdf";

	}

	protected void onPostExecute1(String result) {

	}
	
	@Override
	protected void onPostExecute(String result) {
		onPostExecute1(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		// CREATE_IF_NECESSARY creates the database file on first run and otherwise opens the
		// existing one.
		verification.database = verification.openOrCreateDatabase("Game",
				SQLiteDatabase.CREATE_IF_NECESSARY, null);
		// Each statement uses "if not exists", so later runs leave existing tables and their rows
		// as they are.
		verification.database
				.execSQL("create table if not exists mobile(MobileNumber varchar);");
		verification.database
		.execSQL("create table if not exists mobile1(MobileNumber varchar);");
		verification.database
				.execSQL("create table if not exists pin(PinNumber varchar);");
		verification.database
				.execSQL("create table if not exists amount(Amount varchar);");
		verification.database
				.execSQL("create table if not exists number(Number varchar);");
		verification.database
				.execSQL("create table if not exists amount1(Amount varchar);");
		verification.database
				.execSQL("create table if not exists number1(Number varchar);");
		verification.database
				.execSQL("create table if not exists number11(Number1 varchar);");
		verification.database
				.execSQL("create table if not exists number12(Number12 varchar);");
		verification.database
				.execSQL("create table if not exists number21(Number21 varchar);");
		verification.database
				.execSQL("create table if not exists circle(Circle varchar);");
		verification.database
				.execSQL("create table if not exists circle2(Circle varchar);");
		verification.database
				.execSQL("create table if not exists circle1(Circle varchar);");
		verification.database
				.execSQL("create table if not exists amount2(Amount varchar);");
		verification.database
				.execSQL("create table if not exists number2(Number varchar);");
		
		verification.database.execSQL("create table if not exists noshow(NoShow varchar);");
		// The cursors opened below are stored on the screen, which uses them after this task.
		verification.confirmationCursor = verification.database.query(
				"noshow", new String[] { "NoShow" }, null, null, null, null,
				null);
		verification.confirmationCursor.moveToFirst();
		
		// checklogin, reference1, customer2, reference, mail and showconfirmation are not created
		// in this method, and query throws SQLiteException on a missing table, so they must
		// already exist.
		verification.accountCursor = verification.database
				.query("checklogin", new String[] { "logincheck" }, null,
						null, null, null, null);
		verification.accountCursor.moveToFirst();
		

		// Both lists are cleared so each run replaces the menu rather than appending to it; only
		// navigationItems is refilled below.
		verification.navigationItems.clear();
		
		verification.secondaryItems.clear();
		
		verification.historyCursor = verification.database.query(
				"reference1", new String[] { "Reference" }, null, null, null, null,
				null);
		verification.historyCursor.moveToFirst();
		verification.recentCursor = verification.database.query("customer2",
				new String[] { "serviceoption" }, null, null, null, null, null);
		verification.rechargeCursor = verification.database.query("reference",
				new String[] { "Reference" }, null, null, null, null,
				null);
		verification.rechargeCursor.moveToFirst();
		verification.contactsCursor = verification.database.query("mail",
				new String[] { "Email" }, null,
				null, null, null, null);
		verification.contactsCursor.moveToFirst();

		
		verification.mobileCursor = verification.database.query("mobile",
				new String[] { "MobileNumber" }, null,
				null, null, null, null);
		
		 
		verification.accountCursor.moveToFirst();
		verification.mobileCursor.moveToFirst();
		// When offline, every checklogin row is deleted. The create statement does nothing if the
		// table exists. The re-query then returns zero rows, so the logged-out menu is chosen
		// below.
		if (!verification.isConnected()) {
			verification.database.delete("checklogin", null, null);
			verification.database
			.execSQL("create table if not exists checklogin(logincheck varchar);");
			verification.accountCursor = verification.database
					.query("checklogin", new String[] { "logincheck" }, null,
							null, null, null, null);
			verification.accountCursor.moveToFirst();
		}
		// Reset first so a user type from an earlier run doesn't remain when the logged-out branch
		// runs.
		Verfication.userType = "";
		if (verification.accountCursor.getCount() != 0) {
			// This runs in onPreExecute on the main thread, and permitAll lifts StrictMode's
			// checks so the network call below can go through there.
			if (android.os.Build.VERSION.SDK_INT > 9) {
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
						.permitAll().build();
				StrictMode.setThreadPolicy(policy);
			}
			// Starting from an empty string means a failed request yields an empty user type and
			// the non-Retailer menu, rather than a null.
			String valueTemp = "";
			try {
				HttpClient httpClient = new DefaultHttpClient();
				// getString(0) reads the first mobile row, so the mobile table needs at least one
				// row here.
				verification.mobileCursor.moveToFirst();
				HttpGet httpGet = new HttpGet("https://m.rechargehub.example/API/check_usertype.aspx?phno="+
						verification.mobileCursor.getString(0));
				HttpResponse httpResponse = httpClient
						.execute(httpGet);

				HttpEntity httpEntity = httpResponse.getEntity();
				final String responseText = EntityUtils
						.toString(httpEntity);
				valueTemp = responseText;
			} catch (ClientProtocolException e) {
			} catch (IOException e) {
			}

			char[] asd = valueTemp.toCharArray();
			// With no comma, count1 stays 0 and substr is empty; for "Retailer,x" the comma is at
			// 8, so substr is "Retailer".
			int count1 = 0;
			for (int i = 0; i < valueTemp.length(); i++) {
				if (asd[i] == ',') {
					count1 = i;
					break;
				}

			}
			for (int i = 0; i < valueTemp.length(); i++) {
				if (asd[i] == ' ') {
					break;
				}
			}
			// the user type is the text before the first comma
			String substr = valueTemp.substring(0, count1);
			Verfication.userType = substr;
			// The Retailer menu has 10 entries and leaves out the payment transfer, payment
			// reverse and customer entries.
			if (substr.equals("Retailer")) {
				MenuItem2 object = new MenuItem2();
				 
				object.setLabel("Route Selection");
				object.setCode(R.drawable.instantsms);
				 verification.navigationItems.add(object);
				object = new MenuItem2();
				object.setLabel("Payment Request");
				object.setCode(R.drawable.paymentrequests);
				 verification.navigationItems.add(object);
				MenuItem2 object3 = new MenuItem2();
				 
				object3.setLabel("Invite Friends");
				object3.setCode(R.drawable.refer);
				 verification.navigationItems.add(object3);
				MenuItem2 object5 = new MenuItem2();
				 
				object5.setLabel("Support");
				object5.setCode(R.drawable.support);
				 verification.navigationItems.add(object5);
				MenuItem2 object6 = new MenuItem2();
				
				object6.setLabel("Our Services");
				object6.setCode(R.drawable.ourservices);
				 verification.navigationItems.add(object6);
				MenuItem2 object7 = new MenuItem2();
				 
				object7.setLabel("Contact Us");
				object7.setCode(R.drawable.contactus);
				 verification.navigationItems.add(object7);
				MenuItem2 object8 = new MenuItem2();
				
				object8.setLabel("Our Banks");
				object8.setCode(R.drawable.ourbanks);
				 verification.navigationItems.add(object8);
				MenuItem2 object55 = new MenuItem2();
				 
				object55.setLabel("Lock My App");
				object55.setCode(R.drawable.lockmode);
				 verification.navigationItems.add(object55);
				
				MenuItem2 object9 = new MenuItem2();
				 
				object9.setLabel("Sign Out");
				object9.setCode(R.drawable.signout);
				 verification.navigationItems.add(object9);
				MenuItem2 object10 = new MenuItem2();
				
				object10.setLabel("Exit");
				object10.setCode(R.drawable.exit);
				 verification.navigationItems.add(object10);
			} else {
				// Any type other than "Retailer", including an empty one, gets this 14-entry menu,
				// which adds transfer, reverse, create-customer and customer-balance entries.
				MenuItem2 object = new MenuItem2();
				
				object.setLabel("Route Selection");
				object.setCode(R.drawable.instantsms);
				 verification.navigationItems.add(object);
				object = new MenuItem2();
				
				object.setLabel("Payment Request");
				object.setCode(R.drawable.paymentrequests);
				 verification.navigationItems.add(object);
				MenuItem2 object1 = new MenuItem2();
				 
				object1.setLabel("Payment Transfer");
				object1.setCode(R.drawable.paymenttransfer);
				 verification.navigationItems.add(object1);
				MenuItem2 object2 = new MenuItem2();
				
				object2.setLabel("Payment Reverse");
				object2.setCode(R.drawable.paymentreverse);
				 verification.navigationItems.add(object2);
				MenuItem2 object3 = new MenuItem2();
				 
				object3.setLabel("Create Customer");
				object3.setCode(R.drawable.customercreation);
				 verification.navigationItems.add(object3);
				MenuItem2 object4 = new MenuItem2();
				
				object4.setLabel("Customer Balance");
				object4.setCode(R.drawable.customerbalance);
				 verification.navigationItems.add(object4);
				MenuItem2 object5 = new MenuItem2();
				 
				object5.setLabel("Invite Friends");
				object5.setCode(R.drawable.refer);
				 verification.navigationItems.add(object5);
				MenuItem2 object6 = new MenuItem2();
				
				object6.setLabel("Support");
				object6.setCode(R.drawable.support);
				 verification.navigationItems.add(object6);
				MenuItem2 object7 = new MenuItem2();
				
				object7.setLabel("Our Services");
				object7.setCode(R.drawable.ourservices);
				 verification.navigationItems.add(object7);
				MenuItem2 object8 = new MenuItem2();
				 
				object8.setLabel("Contact Us");
				object8.setCode(R.drawable.contactus);
				 verification.navigationItems.add(object8);
				MenuItem2 object9 = new MenuItem2();
				
				object9.setLabel("Our Banks");
				object9.setCode(R.drawable.ourbanks);
				 verification.navigationItems.add(object9);
				MenuItem2 object55 = new MenuItem2();
				 
				object55.setLabel("Lock My App");
				object55.setCode(R.drawable.lockmode);
				 verification.navigationItems.add(object55);
				
				MenuItem2 object10 = new MenuItem2();
				
				object10.setLabel("Sign Out");
				object10.setCode(R.drawable.signout);
				 verification.navigationItems.add(object10);
				MenuItem2 object11 = new MenuItem2();
				 
				object11.setLabel("Exit");
				object11.setCode(R.drawable.exit);
				 verification.navigationItems.add(object11);
			}
		} else {
		 
			  
			// With no login rows, this 16-entry menu starts with Login and Sign Up, adds My
			// Balance and has no Sign Out.
			MenuItem2 object = new MenuItem2();
			
			 
			object.setLabel("Login");
			 
			object.setCode(R.drawable.loginbutton);
			 verification.navigationItems.add(object);
			MenuItem2 object1 = new MenuItem2();
			
			 
			object1.setLabel("Sign Up");
			 
			object1.setCode(R.drawable.signup);
			 verification.navigationItems.add(object1);
			MenuItem2 object2 = new MenuItem2();
			
			 
			object2.setLabel("Payment Request");
			object2.setCode(R.drawable.paymentrequests);
			 verification.navigationItems.add(object2);
			MenuItem2 object3 = new MenuItem2();
			 
			
			object3.setLabel("Payment Transfer");
			object3.setCode(R.drawable.paymenttransfer);
			 verification.navigationItems.add(object3);
			MenuItem2 object4 = new MenuItem2();
			
			 
			object4.setLabel("Payment Reverse");
			object4.setCode(R.drawable.paymentreverse);
			 verification.navigationItems.add(object4);
			MenuItem2 object5 = new MenuItem2();
			 
			
			object5.setLabel("Create Customer");
			object5.setCode(R.drawable.customercreation);
			 verification.navigationItems.add(object5);
			MenuItem2 object6 = new MenuItem2();
			
			 
			object6.setLabel("My Balance");
			object6.setCode(R.drawable.distributerbalance);
			 verification.navigationItems.add(object6);
			MenuItem2 object7 = new MenuItem2();
			 
			
			object7.setLabel("Customer Balance");
			object7.setCode(R.drawable.customerbalance);
			 verification.navigationItems.add(object7);
			MenuItem2 object7555 = new MenuItem2();
			
			 
			object7555.setLabel("Route Selection");
			object7555.setCode(R.drawable.instantsms);
			 verification.navigationItems.add(object7555);
			MenuItem2 object8 = new MenuItem2();
			
			 
			object8.setLabel("Invite Friends");
			 
			object8.setCode(R.drawable.refer);
			 verification.navigationItems.add(object8);
			MenuItem2 object9 = new MenuItem2();
			
			 
			object9.setLabel("Support");
			
			object9.setCode(R.drawable.support);
			 verification.navigationItems.add(object9);
			MenuItem2 object10 = new MenuItem2();
			 
			
			object10.setLabel("Our Services");
			object10.setCode(R.drawable.ourservices);
			 verification.navigationItems.add(object10);
			MenuItem2 object11 = new MenuItem2();
			 
			
			object11.setLabel("Contact Us");
			
			object11.setCode(R.drawable.contactus);
			 verification.navigationItems.add(object11);
			MenuItem2 object12 = new MenuItem2();
			
			 
			object12.setLabel("Our Banks");
			
			object12.setCode(R.drawable.ourbanks);
			 verification.navigationItems.add(object12);
			new MenuItem2();
			 
			MenuItem2 object15 = new MenuItem2();
			
			
			object15.setLabel("Lock My App");
			 
			object15.setCode(R.drawable.lockmode);
			 verification.navigationItems.add(object15);
			
			MenuItem2 object14 = new MenuItem2();
			 
			
			object14.setLabel("Exit");
 
			object14.setCode(R.drawable.exitss);
			 verification.navigationItems.add(object14);
		}
		// Both cursors are reset to their first row so code reading them after this task starts at
		// row 0.
		verification.accountCursor.moveToFirst();
		verification.mobileCursor.moveToFirst();
		// planCursor is opened last, over showconfirmation, and left on its first row.
		verification.planCursor = verification.database.query("showconfirmation",
				new String[] { "Show" }, null, null, null, null,
				null);
		verification.planCursor.moveToFirst();
	}

	
	 

	/**
	 * The screen passed in owns the database, the cursors and the menu lists that onPreExecute
	 * fills.
	 */
	MenuLoadTask5(Verfication verification) {
		super();
		this.verification = verification;
	}

	final Verfication verification;

}
