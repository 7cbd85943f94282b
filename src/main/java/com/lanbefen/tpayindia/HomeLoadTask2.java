/*
 * Prepares the local SQLite state that an AddMoneyInterface screen reads, then asks the server off
 * the UI thread for the member's account type and rebuilds that screen's menu entries from it.
 * onPreExecute runs first on the UI thread and leaves four cursors on the activity, which
 * doInBackground then reads. doInBackground's string result goes to onPostExecute, which writes
 * the shared static userRole and refills transactionList.
 */
package com.lanbefen.tpayindia;

import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import java.io.IOException;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/** Opens the add-money screen's tables and, for a logged-in member, reads the account type and fills the member panel. */
class HomeLoadTask2 extends AsyncTask<String, Object, String>
{
	final AddMoneyInterface activity;

	HomeLoadTask2(AddMoneyInterface activity)
	{
		this.activity = activity;
	}

	@Override
	protected void onPreExecute()
	{
		activity.sampleDB = activity.openOrCreateDatabase("Game", SQLiteDatabase.CREATE_IF_NECESSARY, null);
		activity.sampleDB.execSQL("create table if not exists mobile(MobileNumber varchar);");
		activity.sampleDB.execSQL("create table if not exists checklogin(logincheck varchar);");
		activity.sampleDB.execSQL("create table if not exists customer2(serviceoption varchar);");
		// phoneCursor and userCursor both read the mobile table; moveToFirst puts each cursor on
		// its first row, so getString(0) returns the stored number.
		activity.phoneCursor = activity.sampleDB.query("mobile", new String[] {"MobileNumber"}, null, null, null, null, null);
		activity.phoneCursor.moveToFirst();
		activity.userCursor = activity.sampleDB.query("mobile", new String[] {"MobileNumber"}, null, null, null, null, null);
		activity.userCursor.moveToFirst();
		activity.loginCursor = activity.sampleDB.query("checklogin", new String[] {"logincheck"}, null, null, null, null, null);
		activity.loginCursor.moveToFirst();
		activity.contactCursor = activity.sampleDB.query("customer2", new String[] {"serviceoption"}, null, null, null, null, null);
		activity.contactCursor.moveToFirst();
	}

	@Override
	protected String doInBackground(String... params)
	{
		// With no login row or no stored number the task ends with null, and onPostExecute then
		// leaves the menu alone.
		if(activity.loginCursor.getCount() == 0 || activity.phoneCursor.getCount() == 0)
			return null;
		try
		{
			// A reply with no comma gives an empty type instead of an exception, because indexOf
			// returns -1 and Math.max raises it to 0.
			String type = EntityUtils.toString(new DefaultHttpClient().execute(new HttpGet(
					"https://m.payments.example/API/check_usertype.aspx?phno=" + activity.phoneCursor.getString(0))).getEntity());
			// The user type is the part of the reply before the first comma.
			return type.substring(0, Math.max(type.indexOf(','), 0));
		}
		catch (IOException e)
		{
			return null;
		}
	}

	@Override
	protected void onPostExecute(String type)
	{
		// userRole is written even when type is null, which clears any earlier role.
		AddMoneyInterface.userRole = type;
		if(type == null)
			return;
		// Only the exact reply "Retailer" selects the ten-entry menu; any other reply, an empty
		// one included, gets the fourteen-entry menu.
		String[] labels = type.equals("Retailer")
				? new String[] {"Route Selection", "Payment Request", "Invite Friends", "Support", "Our Services", "Contact Us", "Our Banks", "Lock My App", "Sign Out", "Exit"}
				: new String[] {"Route Selection", "Payment Request", "Payment Transfer", "Payment Reverse", "Create Customer", "Customer Balance", "Invite Friends", "Support", "Our Services", "Contact Us", "Our Banks", "Lock My App", "Sign Out", "Exit"};
		int[] codes = type.equals("Retailer")
				? new int[] {R.drawable.instantsms, R.drawable.paymentrequests, R.drawable.refer, R.drawable.support, R.drawable.ourservices, R.drawable.contactus, R.drawable.ourbanks, R.drawable.lockmode, R.drawable.signout, R.drawable.exit}
				: new int[] {R.drawable.instantsms, R.drawable.paymentrequests, R.drawable.paymenttransfer, R.drawable.paymentreverse, R.drawable.customercreation, R.drawable.customerbalance, R.drawable.refer, R.drawable.support, R.drawable.ourservices, R.drawable.contactus, R.drawable.ourbanks, R.drawable.lockmode, R.drawable.signout, R.drawable.exit};
		// Clearing the list first means a rerun replaces the entries instead of adding a second
		// set; labels and codes match up by position.
		activity.transactionList.clear();
		for(int i = 0; i < labels.length; i++)
		{
			MenuItem2 item = new MenuItem2();
			item.setLabel(labels[i]);
			item.setCode(codes[i]);
			activity.transactionList.add(item);
		}
	}
}
