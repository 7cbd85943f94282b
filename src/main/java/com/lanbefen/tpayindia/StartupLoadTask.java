/*
 * Builds the home menu for TpayIndiaPage and prepares its database cursors. All the work happens
 * in onPreExecute on the UI thread: it opens the Game database, reads the checklogin, customer2,
 * mobile and reference tables, asks the server for the account type of the stored number when a
 * login row exists, and fills page.plans with MenuItem2 entries for one of four menus. The
 * background step does no work, and processResult ignores its result.
 */
package com.lanbefen.tpayindia;

import android.content.Context;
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

@SuppressWarnings("unchecked")
class StartupLoadTask  extends AsyncTask<String, String, String>
{
	/**
	 * Every cursor, the database handle and the plans and transactions lists used here live on
	 * this page and are replaced or cleared by the task.
	 */
	final TpayIndiaPage page;
	StartupLoadTask(TpayIndiaPage page)
	{
		this.page=page;
	}
	/**
	 * Returns a fixed string; nothing else runs off the UI thread.
	 */
	protected String runInBackground(String... Linfo)
	{
		String  result = "dfdfads";
		return result;
	}
	protected void processResult(String result)
	{
	}
	@Override
	protected String doInBackground(String... Linfo)
	{
		return runInBackground(Linfo);
	}
	@Override
	protected void onPostExecute(String result)
	{
		processResult(result);
	}
	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		// Opened with write-ahead logging, and the handle is stored on the page so that later code
		// shares it.
		page.database=page.openOrCreateDatabase("Game",Context.MODE_ENABLE_WRITE_AHEAD_LOGGING,null);
		// planCursor holds the stored mobile number whose first column is sent to the server
		// below.
		page.planCursor=page.database.query("mobile",new	String []{"MobileNumber"},null,null, null, null, null);
		// accountCursor decides the menu: any row in checklogin counts as logged in.
		page.accountCursor=page.database.query("checklogin",new	String []{"logincheck"},null,null, null, null, null);
		page.accountCursor.moveToFirst();
		// A row in customer2 selects the customer menu when there is no login row.
		page.userCursor=page.database.query("customer2",new	String []{"serviceoption"},null,null, null, null, null);
		page.userCursor.moveToFirst();
		page.extraCursor=page.database.query("reference",new	String []{"Reference"},null,null, null, null, null);
		page.extraCursor.moveToFirst();
		// Both lists are cleared first so that running the task again does not append a second
		// copy of the menu.
		page.plans.clear();
		page.transactions.clear();
		page.accountCursor.moveToFirst();
		page.planCursor.moveToFirst();
		// Offline, the login row is dropped and the cursor re-queried, so the menu falls through
		// to the customer or guest branch, neither of which needs a server call.
		if(page.isNetworkConnected()==false)
		{
			page.database.delete("checklogin", null, null);
			page.database.execSQL(
					"create table if not exists checklogin(logincheck varchar);");
			page.accountCursor=page.database.query("checklogin",new	String []{"logincheck"},null,null, null, null, null);
			page.accountCursor.moveToFirst();
		}
		// Menu choice: a login row gives the account menu, extended when the server says Admin;
		// otherwise a customer2 row gives the customer menu; otherwise the guest menu with Login
		// and Sign Up is built.
		if(page.accountCursor.getCount()!=0)
		{
			// permitAll clears the thread policy so that the blocking request below can run on
			// this UI thread; the step is skipped on API level 9 and below.
			if (Build.VERSION.SDK_INT > 9)
			{
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(policy);
			}
			String usertype=null;
			// Protocol and I/O failures are swallowed and leave usertype null, which becomes an
			// empty string below and so gives the non-Admin menu.
			try
			{
				HttpClient httpclient = new DefaultHttpClient();
				page.planCursor.moveToFirst();
				// Sends the first column of the first mobile row as the phno query parameter, so
				// the mobile table must hold a row here.
				HttpGet httpget = new HttpGet("https://m.paymentportal.example/API/check_usertype.aspx?phno="+page.planCursor.getString(0));
				HttpResponse response = httpclient.execute(httpget);
				// The whole response body becomes usertype.
				usertype=EntityUtils.toString(response.getEntity());
			}catch(ClientProtocolException e)
			{
			}catch(IOException e)
			{
			}
			if(usertype==null)
				usertype="";
			char abc[]=usertype.toCharArray();
			// account type is the text before the first comma; without a comma it is empty
			int i;
			// After this loop i is the index of the first comma, or the length when there is none.
			for(i=0;i<usertype.length();i++)
			{
				if(abc[i]==',')
					break;
			}
			if(i>=usertype.length())
				i=0;
			for(int j=0;j<usertype.length();j++)
			{
				if(abc[j]==' ')
					break;
			}
			// For example, the body Admin,1 leaves i at 5 and type Admin, while the body Admin
			// with no comma resets i to 0, so type is empty and the non-Admin menu is built.
			String type=usertype.substring(0,i);
			// The match is exact and case-sensitive, so any other text, including an empty reply,
			// takes the shorter menu.
			if(type.equals("Admin"))
			{
				// Admin menu: thirteen entries in the order they are added, ending with Sign Out
				// and Exit.
				MenuItem2 myItem = new MenuItem2();
				myItem.setLabel("Route Selection");
				myItem.setCode(R.drawable.instantsms);
				page.plans.add(myItem);
				myItem = new MenuItem2();
				myItem.setLabel("Payment Request");
				myItem.setCode(R.drawable.paymentrequests);
				page.plans.add(myItem);
				MenuItem2 myItem1 = new MenuItem2();
				myItem1.setLabel("Payment Transfer");
				myItem1.setCode(R.drawable.paymenttransfer);
				page.plans.add(myItem1);
				MenuItem2 myItem2 = new MenuItem2();
				myItem2.setLabel("Payment Reverse");
				myItem2.setCode(R.drawable.paymentreverse);
				page.plans.add(myItem2);
				MenuItem2 myItem3 = new MenuItem2();
				myItem3.setLabel("Create Customer");
				myItem3.setCode(R.drawable.customercreation);
				page.plans.add(myItem3);
				MenuItem2 myItem4 = new MenuItem2();
				myItem4.setLabel("Customer Balance");
				myItem4.setCode(R.drawable.customerbalance);
				page.plans.add(myItem4);
				MenuItem2 myItem51 = new MenuItem2();
				myItem51.setLabel("EB Bill");
				myItem51.setCode(R.drawable.ebbill);
				page.plans.add(myItem51);
				MenuItem2 myItem5 = new MenuItem2();
				myItem5.setLabel("Support");
				myItem5.setCode(R.drawable.support);
				page.plans.add(myItem5);
				MenuItem2 myItem6 = new MenuItem2();
				myItem6.setLabel("Our Services");
				myItem6.setCode(R.drawable.ourservices);
				page.plans.add(myItem6);
				MenuItem2 myItem7 = new MenuItem2();
				myItem7.setLabel("Contact Us");
				myItem7.setCode(R.drawable.contactus);
				page.plans.add(myItem7);
				MenuItem2 myItem8 = new MenuItem2();
				myItem8.setLabel("Our Banks");
				myItem8.setCode(R.drawable.ourbanks);
				page.plans.add(myItem8);
				MenuItem2 myItem9 = new MenuItem2();
				myItem9.setLabel("Sign Out");
				myItem9.setCode(R.drawable.signout);
				page.plans.add(myItem9);
				MenuItem2 myItem10 = new MenuItem2();
				myItem10.setLabel("Exit");
				myItem10.setCode(R.drawable.exit);
				page.plans.add(myItem10);
			}
			else
			{
				// Logged-in non-Admin menu: nine entries, without the payment transfer, payment
				// reverse and customer items.
				MenuItem2 myItem = new MenuItem2();
				myItem.setLabel("Route Selection");
				myItem.setCode(R.drawable.instantsms);
	            page.plans.add(myItem);
	            MenuItem2 myItem11 = new MenuItem2();
				myItem11.setLabel("Payment Request");
				myItem11.setCode(R.drawable.paymentrequests);
				page.plans.add(myItem11);
				MenuItem2 myItem51 = new MenuItem2();
				myItem51.setLabel("EB Bill");
				myItem51.setCode(R.drawable.ebbill);
				page.plans.add(myItem51);
				MenuItem2 myItem5 = new MenuItem2();
				myItem5.setLabel("Support");
				myItem5.setCode(R.drawable.support);
				page.plans.add(myItem5);
				MenuItem2 myItem6 = new MenuItem2();
				myItem6.setLabel("Our Services");
				myItem6.setCode(R.drawable.ourservices);
				page.plans.add(myItem6);
				MenuItem2 myItem7 = new MenuItem2();
				myItem7.setLabel("Contact Us");
				myItem7.setCode(R.drawable.contactus);
				page.plans.add(myItem7);
				MenuItem2 myItem8 = new MenuItem2();
				myItem8.setLabel("Our Banks");
				myItem8.setCode(R.drawable.ourbanks);
				page.plans.add(myItem8);
				MenuItem2 myItem9 = new MenuItem2();
				myItem9.setLabel("Sign Out");
				myItem9.setCode(R.drawable.signout);
				page.plans.add(myItem9);
				MenuItem2 myItem10 = new MenuItem2();
				myItem10.setLabel("Exit");
				myItem10.setCode(R.drawable.exit);
				page.plans.add(myItem10);
			}
		}
		else if(page.userCursor.getCount()!=0)
		{
			// Customer menu: the Admin items except Sign Out, twelve entries in all, and its Exit
			// uses the exitss drawable instead of exit.
			MenuItem2 myItem12 = new MenuItem2();
			myItem12.setLabel("Route Selection");
			myItem12.setCode(R.drawable.instantsms);
            page.plans.add(myItem12);
            MenuItem2 myItem13 = new MenuItem2();
			myItem13.setLabel("Payment Request");
			myItem13.setCode(R.drawable.paymentrequests);
			page.plans.add(myItem13);
			MenuItem2 myItem18 = new MenuItem2();
			myItem18.setLabel("Payment Transfer");
			myItem18.setCode(R.drawable.paymenttransfer);
			page.plans.add(myItem18);
			MenuItem2 myItem19 = new MenuItem2();
			myItem19.setLabel("Payment Reverse");
			myItem19.setCode(R.drawable.paymentreverse);
			page.plans.add(myItem19);
			MenuItem2 myItem20 = new MenuItem2();
			myItem20.setLabel("Create Customer");
			myItem20.setCode(R.drawable.customercreation);
			page.plans.add(myItem20);
			MenuItem2 myItem21 = new MenuItem2();
			myItem21.setLabel("Customer Balance");
			myItem21.setCode(R.drawable.customerbalance);
			page.plans.add(myItem21);
			MenuItem2 myItem511 = new MenuItem2();
			myItem511.setLabel("EB Bill");
			myItem511.setCode(R.drawable.ebbill);
			page.plans.add(myItem511);
			MenuItem2 myItem17 = new MenuItem2();
			myItem17.setLabel("Support");
			myItem17.setCode(R.drawable.support);
			page.plans.add(myItem17);
			MenuItem2 myItem14 = new MenuItem2();
			myItem14.setLabel("Our Services");
			myItem14.setCode(R.drawable.ourservices);
			page.plans.add(myItem14);
			MenuItem2 myItem15 = new MenuItem2();
			myItem15.setLabel("Contact Us");
			myItem15.setCode(R.drawable.contactus);
			page.plans.add(myItem15);
			MenuItem2 myItem16 = new MenuItem2();
			myItem16.setLabel("Our Banks");
			myItem16.setCode(R.drawable.ourbanks);
			page.plans.add(myItem16);
			MenuItem2 myItem22 = new MenuItem2();
			myItem22.setLabel("Exit");
			myItem22.setCode(R.drawable.exitss);
			page.plans.add(myItem22);
		}
		else
		{
			// Guest menu: eight entries, with Login and Sign Up in place of the account items.
			MenuItem2 myItem23 = new MenuItem2();
			myItem23.setLabel("Route Selection");
			myItem23.setCode(R.drawable.instantsms);
            page.plans.add(myItem23);
            MenuItem2 myItem24 = new MenuItem2();
            myItem24.setLabel("Login");
            myItem24.setCode(R.drawable.loginbutton);
            page.plans.add(myItem24);
            MenuItem2 myItem25 = new MenuItem2();
            myItem25.setLabel("Sign Up");
            myItem25.setCode(R.drawable.signup);
            page.plans.add(myItem25);
            MenuItem2 myItem26 = new MenuItem2();
			myItem26.setLabel("Support");
			myItem26.setCode(R.drawable.support);
			page.plans.add(myItem26);
			MenuItem2 myItem27 = new MenuItem2();
			myItem27.setLabel("Our Services");
			myItem27.setCode(R.drawable.ourservices);
			page.plans.add(myItem27);
			MenuItem2 myItem28 = new MenuItem2();
			myItem28.setLabel("Contact Us");
			myItem28.setCode(R.drawable.contactus);
			page.plans.add(myItem28);
			MenuItem2 myItem29 = new MenuItem2();
			myItem29.setLabel("Our Banks");
			myItem29.setCode(R.drawable.ourbanks);
			page.plans.add(myItem29);
			MenuItem2 myItem30 = new MenuItem2();
			myItem30.setLabel("Exit");
			myItem30.setCode(R.drawable.exitss);
			page.plans.add(myItem30);
		}
		page.accountCursor.moveToFirst();
		page.planCursor.moveToFirst();
		// The database is opened again and the handle replaced; the tables below are created only
		// if absent, so repeated runs keep existing rows.
		page.database=page.openOrCreateDatabase("Game",Context.MODE_ENABLE_WRITE_AHEAD_LOGGING,null);
		page.database.execSQL(
				"create table if not exists mobile(MobileNumber varchar);");
		page.database.execSQL(
				"create table if not exists amount(Amount varchar);");
		page.database.execSQL(
				"create table if not exists number(Number varchar);");
		page.database.execSQL(
				"create table if not exists amount1(Amount varchar);");
		page.database.execSQL(
				"create table if not exists number1(Number varchar);");
		page.database.execSQL(
				"create table if not exists amount2(Amount varchar);");
		page.database.execSQL(
				"create table if not exists number2(Number varchar);");
		// The cursors are re-queried after the table setup so the page sees the current contents
		// of checklogin and mobile, including a login row removed in the offline step.
		page.accountCursor=page.database.query("checklogin",new	String []{"logincheck"},null,null, null, null, null);
		page.accountCursor.moveToFirst();
		page.planCursor=page.database.query("mobile",new	String []{"MobileNumber"},null,null, null, null, null);
		page.planCursor.moveToFirst();
		// transactionCursor reads MobileNumber from mobile1, a separate table from the mobile
		// table behind planCursor.
		page.transactionCursor=page.database.query("mobile1",new	String []{"MobileNumber"},null,null, null, null, null);
		page.transactionCursor.moveToFirst();
	}
}
