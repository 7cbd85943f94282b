/*
 * Builds the activity's main menu from the stored login state and, when a login row exists, from
 * the user type the server reports for the saved mobile number. All of this runs in onPreExecute
 * on the UI thread. It opens the local "Game" database, points the activity's cursors at it,
 * clears the menu lists and appends Selection entries. It then reopens the database, creates the
 * tables the rest of the screen reads and leaves fresh cursors on the activity. doInBackground
 * only passes its arguments to computeResult, whose string reaches showResult in onPostExecute.
 */
package com.lanbefen.tpayindia;

import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Build;
import android.os.StrictMode;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

class MenuLoaderTask extends AsyncTask <String, Void, String>{
	
	/**
	 * Every step reads and replaces this activity's database, cursor and list fields directly, so
	 * the activity sees the new menu and cursors as soon as onPreExecute returns.
	 */
	final RechargeActivity activity;
	
	protected void showResult(String str) {

		
	}
	
	protected String computeResult(String... strings) {

		return "dfdfads";
	}
	
	MenuLoaderTask(RechargeActivity ac) {
		activity = ac;
	}
	
	@Override
	protected String doInBackground(String...urls) {
		return  computeResult(urls);
	}
	
	@Override
	protected void onPostExecute(String result) {
		showResult(result);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		// The row count of balanceCursor (checklogin) and then of contactCursor (customer2)
		// decides below which of the four menus is built.
		activity.database = activity.openOrCreateDatabase("Game", SQLiteDatabase.CREATE_IF_NECESSARY, null);
		activity.dataCursor = activity.database.query("mobile", new String[] { "MobileNumber" }, null, null, null, null, null);
		activity.balanceCursor = activity.database.query("checklogin", new String[] { "logincheck" }, null, null, null, null, null);
		activity.balanceCursor.moveToFirst();
		activity.transactionCursor = activity.database.query("reference", new String[] { "Reference" }, null, null, null, null, null);
		activity.transactionCursor.moveToFirst();
		activity.contactCursor = activity.database.query("customer2", new String[] { "serviceoption" }, null, null, null, null, null);
		activity.contactCursor.moveToFirst();
		// Clearing first means a second run of the task replaces the menu instead of appending a
		// duplicate of every entry.
		activity.operatorNames.clear();
		activity.circleNames.clear();
		activity.balanceCursor.moveToFirst();
		activity.dataCursor.moveToFirst();
		
	    // When offline, all checklogin rows are deleted and the cursor is re-queried, so its count
	    // becomes 0 and the server lookup below is skipped in favour of the customer2 or guest
	    // menu.
	    if (!activity.isNetworkConnected()) {
	    		activity.database.delete("checklogin", null, null);
	    		activity.database.execSQL("create table if not exists checklogin(logincheck varchar);");      
	    		activity.balanceCursor = activity.database.query("checklogin", new String[] {"logincheck"}, null, null, null, null, null);
	    		activity.balanceCursor.moveToFirst();
    	}
	    
	    /***************************************************************************************
			When Select Recharge it checks whether it is retailer or customer
		 ***************************************************************************************/
	    String ans = null;
		// Branches by stored state: a login row leads to the server check, a customer2 row without
		// a login row gives the 12-entry menu, and neither gives the 8-entry guest menu.
		if(activity.balanceCursor.getCount()!=0) {
			// The request below runs on the UI thread, and permitting everything in the thread
			// policy keeps StrictMode from rejecting network access there on newer API levels.
			if (Build.VERSION.SDK_INT > 9) {
			    StrictMode.ThreadPolicy policy = 
		                 new StrictMode.ThreadPolicy.Builder().permitAll().build();
		    StrictMode.setThreadPolicy(policy);
		    }
			HttpClient httpclient = new DefaultHttpClient();
			try {
				activity.dataCursor.moveToFirst();
			// Sends the first stored mobile number as the phno query parameter; the body is read
			// whole as a string.
			HttpResponse response = httpclient.execute(new HttpGet("https://m.rechargeportal.example/API/check_usertype.aspx?phno="+activity.dataCursor.getString(0)));
			HttpEntity entity = response.getEntity();
			ans = EntityUtils.toString(entity);
			} catch (ClientProtocolException e) {
			} catch (IOException e) {
			}
			// Protocol or I/O failures are swallowed and leave ans null, which becomes empty here,
			// so a failed lookup produces the non-Retailer menu.
			if (ans == null)
				ans = "";
			char[] chararr = ans.toCharArray();
			int i=0;
			// Finds the index of the first comma, e.g. "Retailer,500" gives i = 8, so the
			// substring below is "Retailer".
			while(i<ans.length()){
				if(chararr[i]==',')
					break;
				i++;
			}
			// no comma found: the user type is taken as empty
			if(i>=ans.length())
				i=0;
			int j=0;
			while(j<ans.length()){
				if(chararr[j]==' ')
					break;
				j++;
			}
			ans = ans.substring(0, i);			
			// Only an exact, case-sensitive "Retailer" before the comma selects this 8-entry menu
			// without transfer, reverse or customer items.
			if(ans.equals("Retailer")){
				Selection op=new Selection();
				op.setLabel("Route Selection");
				op.setCode(R.drawable.instantsms);
				activity.operatorNames.add(op);
			
				op=new Selection();
				op.setLabel("Payment Request");
				op.setCode(R.drawable.paymentrequests);
				activity.operatorNames.add(op);
			
				op=new Selection();
				op.setLabel("Support");
				op.setCode(R.drawable.support);
				activity.operatorNames.add(op);
				
				op=new Selection();
				op.setLabel("Our Services");
				op.setCode(R.drawable.ourservices);
				activity.operatorNames.add(op);
				
				op=new Selection();
				op.setLabel("Contact Us");
				op.setCode(R.drawable.contactus);
				activity.operatorNames.add(op);
				
				op=new Selection();
				op.setLabel("Our Banks");
				op.setCode(R.drawable.ourbanks);
				activity.operatorNames.add(op);
				
				op=new Selection();
				op.setLabel("Sign Out");
				op.setCode(R.drawable.signout);
				activity.operatorNames.add(op);
				
				op=new Selection();
				op.setLabel("Exit");
				op.setCode(R.drawable.exit);
				activity.operatorNames.add(op);
			}
			else {
				// Any other answer, including an empty one, builds 12 entries that add Payment
				// Transfer, Payment Reverse, Create Customer and Customer Balance.
				Selection op=new Selection();
				op.setLabel("Route Selection");
				op.setCode(R.drawable.instantsms);
				activity.operatorNames.add(op);
			
				op=new Selection();
				op.setLabel("Payment Request");
				op.setCode(R.drawable.paymentrequests);
				activity.operatorNames.add(op);
				
				op=new Selection();
				op.setLabel("Payment Transfer");
				op.setCode(R.drawable.paymenttransfer);
				activity.operatorNames.add(op);
				
				op=new Selection();
				op.setLabel("Payment Reverse");
				op.setCode(R.drawable.paymentreverse);
				activity.operatorNames.add(op);
				
				op=new Selection();
				op.setLabel("Create Customer");
				op.setCode(R.drawable.customercreation);
				activity.operatorNames.add(op);
				
				op=new Selection();
				op.setLabel("Customer Balance");
				op.setCode(R.drawable.customerbalance);
				activity.operatorNames.add(op);
			
				op=new Selection();
				op.setLabel("Support");
				op.setCode(R.drawable.support);
				activity.operatorNames.add(op);
				
				op=new Selection();
				op.setLabel("Our Services");
				op.setCode(R.drawable.ourservices);
				activity.operatorNames.add(op);
				
				op=new Selection();
				op.setLabel("Contact Us");
				op.setCode(R.drawable.contactus);
				activity.operatorNames.add(op);
				
				op=new Selection();
				op.setLabel("Our Banks");
				op.setCode(R.drawable.ourbanks);
				activity.operatorNames.add(op);
				
				op=new Selection();
				op.setLabel("Sign Out");
				op.setCode(R.drawable.signout);
				activity.operatorNames.add(op);
				
				op=new Selection();
				op.setLabel("Exit");
				op.setCode(R.drawable.exit);
				activity.operatorNames.add(op);
			}
		} 
		else if(activity.contactCursor.getCount()!=0) {
			
			// No login row but a customer2 row: 12 entries that include My Balance and end with
			// Exit using the exitss drawable, with no Sign Out.
			Selection op=new Selection();
			op.setLabel("Route Selection");
			op.setCode(R.drawable.instantsms);
			activity.operatorNames.add(op);
		
			op=new Selection();
			op.setLabel("Payment Request");
			op.setCode(R.drawable.paymentrequests);
			activity.operatorNames.add(op);
			
			op=new Selection();
			op.setLabel("Payment Transfer");
			op.setCode(R.drawable.paymenttransfer);
			activity.operatorNames.add(op);
			
			op=new Selection();
			op.setLabel("Payment Reverse");
			op.setCode(R.drawable.paymentreverse);
			activity.operatorNames.add(op);
			
			op=new Selection();
			op.setLabel("Create Customer");
			op.setCode(R.drawable.customercreation);
			activity.operatorNames.add(op);
			
			op=new Selection();
			op.setLabel("My Balance");
			op.setCode(R.drawable.distributerbalance);
			activity.operatorNames.add(op);
			
			op=new Selection();
			op.setLabel("Customer Balance");
			op.setCode(R.drawable.customerbalance);
			activity.operatorNames.add(op);
		
			op=new Selection();
			op.setLabel("Support");
			op.setCode(R.drawable.support);
			activity.operatorNames.add(op);
			
			
			op=new Selection();
			op.setLabel("Our Services");
			op.setCode(R.drawable.ourservices);
			activity.operatorNames.add(op);
			
			op=new Selection();
			op.setLabel("Contact Us");
			op.setCode(R.drawable.contactus);
			activity.operatorNames.add(op);
			
			op=new Selection();
			op.setLabel("Our Banks");
			op.setCode(R.drawable.ourbanks);
			activity.operatorNames.add(op);
			
			op=new Selection();
			op.setLabel("Exit");
			op.setCode(R.drawable.exitss);
			activity.operatorNames.add(op);
		}
		else{
			
			// Neither table has rows: 8 guest entries offering Login and Sign Up.
			Selection op=new Selection();
			op.setLabel("Route Selection");
			op.setCode(R.drawable.instantsms);
			activity.operatorNames.add(op);
			
			
			op=new Selection();
			op.setLabel("Login");
			op.setCode(R.drawable.loginbutton);
			activity.operatorNames.add(op);
		
			op=new Selection();
			op.setLabel("Sign Up");
			op.setCode(R.drawable.signup);
			activity.operatorNames.add(op);
			
			op=new Selection();
			op.setLabel("Support");
			op.setCode(R.drawable.support);
			activity.operatorNames.add(op);
			
			
			op=new Selection();
			op.setLabel("Our Services");
			op.setCode(R.drawable.ourservices);
			activity.operatorNames.add(op);
			
			op=new Selection();
			op.setLabel("Contact Us");
			op.setCode(R.drawable.contactus);
			activity.operatorNames.add(op);
			
			op=new Selection();
			op.setLabel("Our Banks");
			op.setCode(R.drawable.ourbanks);
			activity.operatorNames.add(op);
			
			op=new Selection();
			op.setLabel("Exit");
			op.setCode(R.drawable.exitss);
			activity.operatorNames.add(op);			
		}
		
		/***************************************************************************************
			When Select Recharge it checks whether it is retailer or customer end closing here			
			 ***************************************************************************************/
		

		activity.balanceCursor.moveToFirst();
		activity.dataCursor.moveToFirst();

		// Reopens the database and creates the mobile, amount and number tables if absent, so
		// later screens can query them.
		activity.database = activity.openOrCreateDatabase("Game", SQLiteDatabase.CREATE_IF_NECESSARY, null);
		activity.database.execSQL("create table if not exists mobile(MobileNumber varchar);"); 
		activity.database.execSQL("create table if not exists amount(Amount varchar);");
		activity.database.execSQL("create table if not exists number(Number varchar);");
		activity.database.execSQL("create table if not exists amount1(Amount varchar);");
		activity.database.execSQL("create table if not exists number1(Number varchar);");
		activity.database.execSQL("create table if not exists amount2(Amount varchar);");
		activity.database.execSQL("create table if not exists number2(Number varchar);");
		// The cursors are re-queried after the tables exist and moved to their first row,
		// replacing the ones used above.
		activity.balanceCursor = activity.database.query("checklogin", new String[] { "logincheck" },null, null, null, null, null);
		activity.balanceCursor.moveToFirst();
		activity.dataCursor = activity.database.query("mobile", new String[] { "MobileNumber" }, null, null, null, null, null);
		activity.dataCursor.moveToFirst();
		
		// historyCursor is set only here, from the mobile1 table.
		activity.historyCursor = activity.database.query("mobile1", new String[] { "MobileNumber" }, null, null, null, null, null);
		activity.historyCursor.moveToFirst();
		
		
		
	}
}
