/*
 * Loads the home screen of MainActivity in three steps that AsyncTask runs in order. onPreExecute
 * runs on the UI thread. It opens the local SQLite database, makes sure its tables exist, stores
 * fresh cursors in the activity's fields, and fills activity.entries with menu items chosen by
 * login state and, when logged in, by a user type fetched over HTTP. doInBackground then uses the
 * mobile and checklogin cursors assigned there to fetch the account id, balance and an
 * announcement, and writes them to static MainActivity fields; onPostExecute shows the
 * announcement text and, when a login row exists, the balance.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * An AsyncTask instance can be executed only once, so each home load needs a new HomeLoadTask, and
 * each one repeats the table setup and menu rebuild.
 */
class HomeLoadTask extends AsyncTask<String, Object, String>
{
	/**
	 * Both views are looked up in onPreExecute and written in onPostExecute: balanceView shows the
	 * fetched balance, and updateView shows the announcement line.
	 */
	TextView balanceView;
	TextView updateView;
	private ProgressDialog progressDialog;
	/**
	 * Host activity whose database, cursors, menu lists and network check all three callbacks read
	 * and write.
	 */
	final MainActivity activity;

	HomeLoadTask(MainActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Runs off the UI thread, and the arguments passed to execute are not read. The first block
	 * runs only when both a stored mobile number and a login row exist, and the second only when
	 * the activity reports a network connection. The result is the static accountName, which
	 * onPostExecute puts in the balance label.
	 */
	@Override
	protected String doInBackground(String... url)
	{
		String responseText = null;
		String responseText1 = null;
		// These counts are the rows present when onPreExecute queried the tables, so the offline
		// wipe of checklogin there makes this condition false.
		if(activity.contactCursor.getCount() != 0 && activity.hackCheckCursor.getCount() != 0)
		{
			String status=null;
			// Relaxes StrictMode for the current thread on API levels above 9 before the blocking
			// HTTP calls.
			if(android.os.Build.VERSION.SDK_INT>9)
			{
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(policy); 
			}
			try
			{
				HttpClient clients = new DefaultHttpClient();
				HttpGet get =
						new HttpGet("https://m.payments.example/api/get_user.aspx?phno="+activity.contactCursor.getString(0));
				HttpResponse response = clients.execute(get);
				HttpEntity entity = response.getEntity();
				// EntityUtils reads the whole response body into a string in the default charset.
				responseText = EntityUtils.toString(entity);
			}
			catch (ClientProtocolException e)
			{
			} 
			catch (IOException e)
			{
			}
			// Network and protocol errors are swallowed above and leave null; turning it into ""
			// lets the parsing below run and yield an empty user id instead of throwing.
			if(responseText == null) responseText = "";
			// The user id is the part of the reply before the first comma.
			char a[]=responseText.toCharArray();
			int j=0,key=0;
			for(int i=0;i<responseText.length();i++)
			{
				if(a[i]==',')
				{
					key=i;
					break;
				}
			}
			// key stays 0 when no comma is found, so substring(0, 0) gives "". Example: a reply
			// "10452,Name" has its comma at index 5, giving "10452".
			String responseText2 = responseText.substring(0, key);
			for(j=0;j<responseText.length();j++)
			{
				if(a[j]==' ')
				{
					break;
				}
			}
			try
			{
				HttpClient clients = new DefaultHttpClient();
				HttpGet get =
						new HttpGet("https://m.payments.example/API/balance.aspx?user="+URLEncoder.encode(responseText2));
				HttpResponse response = clients.execute(get);
				HttpEntity entity = response.getEntity();
				status = EntityUtils.toString(entity);
			}
			catch (ClientProtocolException e)
			{
			} 
			catch (IOException e)
			{
			}
			// Set even when the first request failed, in which case the id is "".
			MainActivity.accountId=responseText2;
			if(status == null) status = "";
			int j1=status.length();
			char a1[]=status.toCharArray();
			key=0;
			for(int i1=0;i1<j1;i1++)
			{
				if(a1[i1]=='<')
				{
					key=i1;
					break;
				}
			}
			// Keeps the text up to four characters before the first '<'. Example: a '<' at index
			// 10 gives substring(0, 6). With no '<', or a '<' at index 4 or earlier, key minus 4
			// is at most 0 and the balance becomes "".
			status=status.substring(0,Math.max(key-4,0));
			// accountName is the value returned at the end of this method and shown as the
			// balance.
			MainActivity.accountName=status;
		}
		// Runs whether or not the account block ran, so the announcement is fetched for logged-out
		// users too.
		if(activity.hasNetworkConnection())
		{
			if(android.os.Build.VERSION.SDK_INT>9)
			{
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(policy); 
			}
			try
			{
				HttpClient client = new DefaultHttpClient();
				HttpGet get =
						new HttpGet("http://m.payments.example/announcement.aspx");
				HttpResponse response1 = client.execute(get);
				HttpEntity entity1 = response1.getEntity();
				responseText1 = EntityUtils.toString(entity1);
			}
			catch (ClientProtocolException e)
			{
			}
			catch (IOException e)
			{
			}
			if(responseText1 == null) responseText1 = "";
			int j=responseText1.length();
			char a[]=responseText1.toCharArray();
			int key=0;
			for(int i=0;i<j;i++)
			{
				if(a[i]=='<')
				{
					key=i;
					break;
				}
			}
			// Uses the same trimming as the balance: the announcement keeps the text up to four
			// characters before its first '<', or becomes "" when none is found.
			responseText1 = responseText1.substring(0,Math.max(key-4,0));

			// Stored for onPostExecute: the announcement is followed by a fixed cash-back line and
			// padded with long runs of spaces on both sides.
			MainActivity.lastKey = "                                                                 "+responseText1 + " "+"Get 1% Cash Back for Every Recharge!!"+"                                                                                                        ";
		}
		else
		{
			// Without a connection, a fixed prompt to connect replaces the announcement, with the
			// same kind of padding and cash-back line.
			MainActivity.lastKey = "                                                                 "+"Ensure Internet Connection available to see update on QUICKPAY !!" + " "+"Get 1% Cash Back for Every Recharge!!"+"                                                                                                ";
		}
		// When the account block was skipped, this returns whatever accountName held before,
		// possibly a value from an earlier run.
		return MainActivity.accountName;
	}

	/**
	 * Runs on the UI thread with the value that doInBackground returned.
	 */
	@Override
	protected void onPostExecute(String result1)
	{
		// Set outside the try below, so the catch there covers only the balance update.
		updateView.setText(MainActivity.lastKey);
		try
		{
			activity.hackCheckCursor.moveToFirst();
			// An empty checklogin table, which onPreExecute forces when offline, hides the balance
			// label. Otherwise the label shows "Balance", the rupee sign and the returned value; a
			// result of "250.00" shows as the rupee amount 250.00.
			if(activity.hackCheckCursor.getCount() == 0)
			{
				balanceView.setVisibility(View.GONE);
			}
			else
			{
				balanceView.setVisibility(View.VISIBLE);
				balanceView.setText("Balance "+"\u20B9 " + result1);
			}
		}
		catch(NullPointerException ss)
		{
		}
	}

	/**
	 * Runs on the UI thread before doInBackground, including the user-type HTTP request further
	 * down, which is why StrictMode is relaxed there as well.
	 */
	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();

		// Send a hit to the app tracker.
		activity.getTracker(TrackerType6.APP_TRACKER).a(
				((com.google.android.gms.b.g) new com.google.android.gms.b.g().b()).a());

		// Looked up here because onPostExecute writes to these views, and doInBackground runs off
		// the UI thread.
		updateView = (TextView)activity.findViewById(R.id.updateinfo);
		progressDialog = new ProgressDialog(activity);
		balanceView = (TextView)activity.findViewById(R.id.balanceusername);

		// The database handle is kept on the activity, so every cursor below, and any activity
		// code using activity.database, share it.
		activity.database=activity.openOrCreateDatabase("Game",SQLiteDatabase.CREATE_IF_NECESSARY,null);
		activity.database.execSQL("create table if not exists customer5(serviceset varchar);");
		// Deleting all rows and then inserting one leaves customer5 holding exactly one row,
		// serviceset "1", after every run.
		activity.database.delete("customer5",null,null);
		activity.database.execSQL("create table if not exists customer5(serviceset varchar);");

		ContentValues values1 = new ContentValues();
		values1.put("serviceset", "1");
		activity.database.insert("customer5", null, values1);

		// Each "if not exists" statement creates its table only when it is missing and leaves
		// existing tables and their rows as they are.
		activity.database.execSQL("create table if not exists mobile(MobileNumber varchar);");
		activity.database.execSQL("create table if not exists mail(Email varchar);");
		activity.database.execSQL("create table if not exists mobile1(MobileNumber varchar);");
		activity.database.execSQL("create table if not exists pin(PinNumber varchar);");
		activity.database.execSQL("create table if not exists balance(Balance varchar);");
		activity.database.execSQL("create table if not exists showconfirmation(Show varchar);");
		activity.database.execSQL("create table if not exists refer(Refer varchar);");
		activity.database.execSQL("create table if not exists number16(Number varchar);");
		activity.database.execSQL("create table if not exists networkdetails(Network varchar);");
		activity.database.execSQL("create table if not exists networkdetails1(Operator varchar);");
		activity.database.execSQL("create table if not exists networkdetails2(Service varchar);");
		activity.database.execSQL("create table if not exists networkdetails3(Max varchar,Min varchar);");
		activity.database.execSQL("create table if not exists networkdetails4(Min varchar);");
		activity.database.execSQL("create table if not exists networkdetailsdata(Network varchar);");
		activity.database.execSQL("create table if not exists networkdetailsdata1(Operator varchar);");
		activity.database.execSQL("create table if not exists networkdetailsdata2(Service varchar);");
		activity.database.execSQL("create table if not exists networkdetailsdata3(Max varchar,Min varchar);");
		activity.database.execSQL("create table if not exists networkdetailsdata4(Min varchar);");
		activity.database.execSQL("create table if not exists amount16(Amount varchar);");
		activity.database.execSQL("create table if not exists number16(Number varchar);");
		activity.database.execSQL("create table if not exists number115(Number1 varchar);");
		activity.database.execSQL("create table if not exists name115(Name1 varchar);");
		activity.database.execSQL("create table if not exists state115(State1 varchar);");
		activity.database.execSQL("create table if not exists circle11(Circle varchar);");
		activity.database.execSQL("create table if not exists circlenew(CircleNew varchar);");

		activity.database.execSQL("create table if not exists chooseoption(ChooseOption varchar);");
		activity.database.execSQL("create table if not exists networkdetailsdth(Network varchar);");
		activity.database.execSQL("create table if not exists networkdetailsdth1(Operator varchar);");
		activity.database.execSQL("create table if not exists networkdetailsdth2(Service varchar);");
		activity.database.execSQL("create table if not exists networkdetailsdth3(Max varchar,Min varchar);");
		activity.database.execSQL("create table if not exists networkdetailsdth4(Min varchar);");
		activity.database.execSQL("create table if not exists chooseoption(ChooseOption varchar);");
		activity.database.execSQL("create table if not exists connectionslist(Number varchar,Network varchar);");
		activity.database.execSQL("create table if not exists username(MobileNumber varchar);");
		activity.database.execSQL("create table if not exists amount(Amount varchar);");
		activity.database.execSQL("create table if not exists reference(Reference varchar);");
		activity.database.execSQL("create table if not exists reference1(Reference varchar);");
		activity.database.execSQL("create table if not exists number(Number varchar);");
		activity.database.execSQL("create table if not exists amount1(Amount varchar);");
		activity.database.execSQL("create table if not exists number1(Number varchar);");
		activity.database.execSQL("create table if not exists number11(Number1 varchar);");
		activity.database.execSQL("create table if not exists number12(Number12 varchar);");
		activity.database.execSQL("create table if not exists number21(Number21 varchar);");

		activity.database.execSQL("create table if not exists circle(Circle varchar);");
		activity.database.execSQL("create table if not exists circle2(Circle varchar);");
		activity.database.execSQL("create table if not exists circle1(Circle varchar);");
		activity.database.execSQL("create table if not exists sms(SMSShow varchar);");
		activity.extraCursorX = activity.database.query("sms", new String[] {"SMSShow"}, null, null, null, null, null);
		activity.extraCursorX.moveToFirst();
		activity.database.execSQL("create table if not exists amount2(Amount varchar);");
		activity.database.execSQL("create table if not exists number2(Number varchar);");
		activity.database.execSQL("create table if not exists numberdeleted(Number varchar);");
		activity.database.execSQL("create table if not exists customer2(serviceoption varchar);");
		activity.database.execSQL("create table if not exists checklogin(logincheck varchar);");

		// contactCursor, on the stored mobile number, and hackCheckCursor, on checklogin, decide
		// which menu is built below and whether doInBackground fetches account data.
		activity.contactCursor =  activity.database.query("mobile", new String[] {"MobileNumber"}, null , null, null, null, null);
		activity.extraCursorY =  activity.database.query("mobile1", new String[] {"MobileNumber"}, null , null, null, null, null);
		activity.extraCursorY.moveToFirst();
		activity.recentCursorJ =  activity.database.query("balance", new String[] {"Balance"}, null , null, null, null, null);
		activity.recentCursorJ.moveToFirst();
		activity. recentCursorA =  activity.database.query("pin", new String[] {"PinNumber"}, null , null, null, null, null);
		activity.contactCursor.moveToFirst();
		activity.tabCursor =  activity.database.query("customer2", new String[] {"serviceoption"}, null , null, null, null, null);
		activity.recentCursorB =  activity.database.query("customer5", new String[] {"serviceset"}, null , null, null, null, null);
		activity.recentCursorO =  activity.database.query("chooseoption", new String[] {"ChooseOption"}, null , null, null, null, null);
		activity.hackCheckCursor = activity.database.query("checklogin", new String[] {"logincheck"}, null , null, null, null, null);
		activity.hackCheckCursor.moveToFirst();
		activity.recentCursorI =  activity.database.query("reference", new String[] {"Reference"}, null , null, null, null, null);

		activity.recentCursorI.moveToFirst();

		activity.recentCursorD =  activity.database.query("reference1", new String[] {"Reference"}, null , null, null, null, null);

		activity.recentCursorD.moveToFirst();

		activity.recentCursorO.moveToFirst();
		// An empty chooseoption table gets a default row "0". The insert changes the table, not
		// recentCursorO, which was queried before it.
		if(activity.recentCursorO.getCount()==0)
		{
			ContentValues values = new ContentValues();
			values.put("ChooseOption", "0");
			activity.database.insert("chooseoption", null, values);
		}
		else
		{
			activity.recentCursorO.moveToFirst();
		}
		// Both lists are emptied first, so a repeated run rebuilds the menu instead of appending a
		// second copy.
		activity.entries.clear();
		activity.secondaryEntries.clear();
		activity.hackCheckCursor.moveToFirst();
		activity.contactCursor.moveToFirst();
		// When offline, the login rows are wiped and hackCheckCursor is queried again, so its
		// count becomes 0. The logged-out menus are then built below, doInBackground skips the
		// account fetch, and onPostExecute hides the balance.
		if(activity.hasNetworkConnection() == false)
		{
			activity.database.delete("checklogin",null,null);
			activity.database.execSQL("create table if not exists checklogin(logincheck varchar);");
			activity.hackCheckCursor = activity.database.query("checklogin", new String[] {"logincheck"}, null , null, null, null, null);
			activity.hackCheckCursor.moveToFirst();
		}
		// A login row exists, so the user type is fetched with the stored mobile number and
		// selects one of the two logged-in menus.
		if(activity.hackCheckCursor.getCount() != 0)
		{
			String status=null;
			if(android.os.Build.VERSION.SDK_INT>9)
			{
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(policy); 
			}
			try
			{
				HttpClient client = new DefaultHttpClient();
				// Moves back to the first row before reading column 0, which needs at least one
				// row in the mobile table.
				activity.contactCursor.moveToFirst();
				HttpGet get =
						new HttpGet("https://m.payments.example/API/check_usertype.aspx?phno="+activity.contactCursor.getString(0));
				HttpResponse response = client.execute(get);
				HttpEntity entity = response.getEntity();
				status = EntityUtils.toString(entity);
			}
			catch (ClientProtocolException e)
			{
			} 
			catch (IOException e)
			{
			}
			// A failed request leaves null; "" keeps the parse below from throwing and leads to an
			// empty user type.
			if(status == null) status = "";
			// The user type is the part of the reply before the first comma.
			char a[]=status.toCharArray();
			int j=0,key=0;
			for(int i=0;i<status.length();i++)
			{
				if(a[i]==',')
				{
					key=i;
					break;
				}
			}
			// Uses the same comma parse as the user id: "Retailer,..." gives "Retailer", while an
			// empty or comma-less reply gives "" and so the non-Retailer menu.
			String status2 = status.substring(0, key);
			// Saved on the activity whatever the reply, including "" after a failed request.
			activity.userType = status2;
			for(j=0;j<status.length();j++)
			{
				if(a[j]==' ')
				{
					break;
				}
			}
			// Retailers get a 10-item menu. The other logged-in menu has 16 items and adds Payment
			// Transfer, Payment Reverse, Create Customer, Customer Balance, EB Bill and Check
			// Transactions.
			if(status2.equals("Retailer"))
			{
				// Each MenuItem2 gets its label and drawable code before it is added, so the order
				// of entries follows the order of these statements.
				MenuItem2 photo = new MenuItem2();
				photo.setLabel("Route Selection");
				photo.setCode(R.drawable.instantsms);
				activity.entries.add(photo);
				MenuItem2 photo2 = new MenuItem2();
				photo2.setLabel("Payment Request");
				photo2.setCode(R.drawable.paymentrequests);
				activity.entries.add(photo2);
				MenuItem2 photo33 = new MenuItem2();
				photo33.setLabel("Invite Friends");
				photo33.setCode(R.drawable.refer);
				activity.entries.add(photo33);

				MenuItem2 photo4 = new MenuItem2();
				photo4.setLabel("Support");
				photo4.setCode(R.drawable.support);
				activity.entries.add(photo4);

				MenuItem2 photo6 = new MenuItem2();
				photo6.setLabel("Our Services");
				photo6.setCode(R.drawable.ourservices);
				activity.entries.add(photo6);
				MenuItem2 photo7 = new MenuItem2();
				photo7.setLabel("Contact Us");
				photo7.setCode(R.drawable.contactus);
				activity.entries.add(photo7);
				
				MenuItem2 photo77 = new MenuItem2();
				photo77.setLabel("Our Banks");
				photo77.setCode(R.drawable.ourbanks);
				activity.entries.add(photo77);
				
				MenuItem2 photo8 = new MenuItem2();
				photo8.setLabel("Lock My App");
				photo8.setCode(R.drawable.lockmode);
				activity.entries.add(photo8);

				MenuItem2 photo9 = new MenuItem2();
				photo9.setLabel("Sign Out");
				photo9.setCode(R.drawable.signout);
				activity.entries.add(photo9);

				MenuItem2 photo999 = new MenuItem2();
				photo999.setLabel("Exit");
				photo999.setCode(R.drawable.exit);
				activity.entries.add(photo999);
			}
			else
			{
				MenuItem2 photo = new MenuItem2();
				photo.setLabel("Route Selection");
				photo.setCode(R.drawable.instantsms);
				activity.entries.add(photo);
				MenuItem2 photo2 = new MenuItem2();
				photo2.setLabel("Payment Request");
				photo2.setCode(R.drawable.paymentrequests);
				activity.entries.add(photo2);
				MenuItem2 photo3 = new MenuItem2();
				photo3.setLabel("Payment Transfer");
				photo3.setCode(R.drawable.paymenttransfer);
				activity.entries.add(photo3);	    
				MenuItem2 photo11 = new MenuItem2();
				photo11.setLabel("Payment Reverse");
				photo11.setCode(R.drawable.paymentreverse);
				activity.entries.add(photo11);
				MenuItem2 photo12 = new MenuItem2();
				photo12.setLabel("Create Customer");
				photo12.setCode(R.drawable.customercreation);
				activity.entries.add(photo12);
				MenuItem2 photo13 = new MenuItem2();
				photo13.setLabel("Customer Balance");
				photo13.setCode(R.drawable.customerbalance);
				activity.entries.add(photo13);
				MenuItem2 photo13e = new MenuItem2();
				photo13e.setLabel("EB Bill");
				photo13e.setCode(R.drawable.ebbill);
				activity.entries.add(photo13e);
				MenuItem2 photo13t = new MenuItem2();
				photo13t.setLabel("Check Transactions");
				photo13t.setCode(R.drawable.customerbalance);
				activity.entries.add(photo13t);
				MenuItem2 photo3344 = new MenuItem2();
				photo3344.setLabel("Invite Friends");
				photo3344.setCode(R.drawable.refer);
				activity.entries.add(photo3344);
				MenuItem2 photo44 = new MenuItem2();
				photo44.setLabel("Support");
				photo44.setCode(R.drawable.support);
				activity.entries.add(photo44);
				MenuItem2 photo9911 = new MenuItem2();
				photo9911.setLabel("Our Services");
				photo9911.setCode(R.drawable.ourservices);
				activity.entries.add(photo9911);
				MenuItem2 photo77 = new MenuItem2();
				photo77.setLabel("Contact Us");
				photo77.setCode(R.drawable.contactus);
				activity.entries.add(photo77);
				MenuItem2 photo7722 = new MenuItem2();
				photo7722.setLabel("Our Banks");
				photo7722.setCode(R.drawable.ourbanks);
				activity.entries.add(photo7722);
				MenuItem2 photo88 = new MenuItem2();
				photo88.setLabel("Lock My App");
				photo88.setCode(R.drawable.lockmode);
				activity.entries.add(photo88);

				MenuItem2 photo99 = new MenuItem2();
				photo99.setLabel("Sign Out");
				photo99.setCode(R.drawable.signout);
				activity.entries.add(photo99);

				MenuItem2 photo98 = new MenuItem2();
				photo98.setLabel("Exit");
				photo98.setCode(R.drawable.exit);
				activity.entries.add(photo98);
			}
		}
		else
		{
			// With no login row, a row in customer2 selects a 15-item menu that has "My Balance"
			// and no Sign Out. Otherwise the 12-item menu offers Login, Sign Up and Forgot
			// Password.
			if(activity.tabCursor.getCount()!=0)
			{
				MenuItem2 photo = new MenuItem2();
				photo.setLabel("Route Selection");
				photo.setCode(R.drawable.instantsms);
				activity.entries.add(photo);
				MenuItem2 photo2 = new MenuItem2();
				photo2.setLabel("Payment Request");
				photo2.setCode(R.drawable.paymentrequests);
				activity.entries.add(photo2);
				MenuItem2 photo3 = new MenuItem2();
				photo3.setLabel("Payment Transfer");
				photo3.setCode(R.drawable.paymenttransfer);
				activity.entries.add(photo3);
				MenuItem2 photo11 = new MenuItem2();
				photo11.setLabel("Payment Reverse");
				photo11.setCode(R.drawable.paymentreverse);
				activity.entries.add(photo11);
				MenuItem2 photo12 = new MenuItem2();
				photo12.setLabel("Create Customer");
				photo12.setCode(R.drawable.customercreation);
				activity.entries.add(photo12);
				MenuItem2 photo22 = new MenuItem2();
				photo22.setLabel("My Balance");
				photo22.setCode(R.drawable.distributerbalance);
				activity.entries.add(photo22);
				MenuItem2 photo23 = new MenuItem2();
				photo23.setLabel("Customer Balance");
				photo23.setCode(R.drawable.customerbalance);
				activity.entries.add(photo23);
				MenuItem2 photo23e = new MenuItem2();
				photo23e.setLabel("EB Bill");
				photo23e.setCode(R.drawable.ebbill);
				activity.entries.add(photo23e);
				MenuItem2 photo23t = new MenuItem2();
				photo23t.setLabel("Check Transactions");
				photo23t.setCode(R.drawable.customerbalance);
				activity.entries.add(photo23t);
				MenuItem2 photo44 = new MenuItem2();
				photo44.setLabel("Support");
				photo44.setCode(R.drawable.support);
				activity.entries.add(photo44);
				MenuItem2 photo991 = new MenuItem2();
				photo991.setLabel("Our Services");
				photo991.setCode(R.drawable.ourservices);
				activity.entries.add(photo991);
				MenuItem2 photo74 = new MenuItem2();
				photo74.setLabel("Contact Us");
				photo74.setCode(R.drawable.contactus);
				activity.entries.add(photo74);
				
				MenuItem2 photo7455 = new MenuItem2();
				photo7455.setLabel("Our Banks");
				photo7455.setCode(R.drawable.ourbanks);
				activity.entries.add(photo7455);
				
				MenuItem2 photo5344 = new MenuItem2();
				photo5344.setLabel("Lock My App");
				photo5344.setCode(R.drawable.lockmode);
				activity.entries.add(photo5344);
				MenuItem2 photo6644 = new MenuItem2();
				photo6644.setLabel("Exit");
				// Both logged-out menus use the exitss drawable for Exit, while the logged-in
				// menus use exit.
				photo6644.setCode(R.drawable.exitss);
				activity.entries.add(photo6644);
			}
			else
			{
				MenuItem2 photo = new MenuItem2();
				photo.setLabel("Route Selection");
				photo.setCode(R.drawable.instantsms);
				activity.entries.add(photo);
				MenuItem2 photoWhy = new MenuItem2();
				photoWhy.setLabel("Why TPAYINDIA ?");
				photoWhy.setCode(R.drawable.ourservices);
				activity.entries.add(photoWhy);
				MenuItem2 photo21 = new MenuItem2();
				photo21.setLabel("Login");
				photo21.setCode(R.drawable.loginbutton);
				activity.entries.add(photo21);
				MenuItem2 photo1 = new MenuItem2();
				photo1.setLabel("Sign Up");
				photo1.setCode(R.drawable.signup);
				activity.entries.add(photo1);
				MenuItem2 photo331 = new MenuItem2();
				photo331.setLabel("Invite Friends");
				photo331.setCode(R.drawable.refer);
				activity.entries.add(photo331);
				MenuItem2 photo3 = new MenuItem2();
				photo3.setLabel("Forgot Password");
				photo3.setCode(R.drawable.forgotpassword);
				activity.entries.add(photo3);
				MenuItem2 photo4 = new MenuItem2();
				photo4.setLabel("Support");
				photo4.setCode(R.drawable.support);
				activity.entries.add(photo4);
				MenuItem2 photo992 = new MenuItem2();
				photo992.setLabel("Our Services");
				photo992.setCode(R.drawable.ourservices);
				activity.entries.add(photo992);
				MenuItem2 photo7 = new MenuItem2();
				photo7.setLabel("Contact Us");
				photo7.setCode(R.drawable.contactus);
				activity.entries.add(photo7);
				
				MenuItem2 photo78 = new MenuItem2();
				photo78.setLabel("Our Banks");
				photo78.setCode(R.drawable.ourbanks);
				activity.entries.add(photo78);
				
				MenuItem2 photo99 = new MenuItem2();
				photo99.setLabel("Lock My App");
				photo99.setCode(R.drawable.lockmode);
				activity.entries.add(photo99);
				MenuItem2 photo6 = new MenuItem2();
				photo6.setLabel("Exit");
				photo6.setCode(R.drawable.exitss);
				activity.entries.add(photo6);
			}
		}
	}
}
