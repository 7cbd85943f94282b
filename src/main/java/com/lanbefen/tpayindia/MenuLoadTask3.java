/*
 * Prepares the RemoveChoiceConnections activity's shared state before its screen is used. The work
 * happens in onPreExecute on the UI thread: it opens the Game database, sets the login, phone,
 * reference, service, connections and pending cursors that the click listeners, the delete thread
 * and ContactsLoadTask read, and fills menuItems. The menu depends on login state and, when signed
 * in, on a role fetched over HTTP for the stored phone number. doInBackground and onPostExecute
 * only pass a fixed string along.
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

/**
 * The connections field is the activity whose shared fields this task writes; its menuItems and
 * guestItems lists must already exist, as they are cleared here.
 */
class MenuLoadTask3 extends AsyncTask<String, String, String>
{
	RemoveChoiceConnections connections;

	MenuLoadTask3(RemoveChoiceConnections connections)
	{
		this.connections=connections;
	}
	@Override
	protected String doInBackground(String... params)
	{
		return loadInBackground(params);
	}
	protected String loadInBackground(String... params) 
	{
		// The background step does no work; the value it returns reaches showResult unchanged.
		return "Dfdfd";
	}
	@Override
	protected void onPostExecute(String result) 
	{
		showResult(result);
	}
	protected void showResult(String result)
	{

	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Cursors are left on their first row so later getString(0) calls, such as the phone
		// number sent with the user-type request, read the first stored value.
		connections.database=connections.openOrCreateDatabase("Game", SQLiteDatabase.CREATE_IF_NECESSARY, null);
		// The checklogin row count is the login flag used throughout: zero rows means signed out.
		connections.loginCursor=connections.database.query("checklogin", new String[]{"logincheck"}, null,null, null, null, null);
		connections.loginCursor.moveToFirst();
		connections.phoneCursor=connections.database.query("mobile", new String[]{"MobileNumber"}, null,null, null, null, null);
		connections.referenceCursor=connections.database.query("reference", new String[]{"Reference"}, null,null, null, null, null);
		connections.referenceCursor.moveToFirst();
		// Both lists are cleared first so running the task again rebuilds the menu rather than
		// appending a second copy.
		connections.menuItems.clear();
		connections.guestItems.clear();
		// The serviceCursor count picks, for signed-out users, between the fourteen-entry menu and
		// the guest menu, and together with loginCursor it drives the Access Denied check in the
		// add-money and plan listeners.
		connections.serviceCursor=connections.database.query("customer2", new String[]{"serviceoption"}, null,null, null, null, null);
		connections.serviceCursor.moveToFirst();
		connections.loginCursor.moveToFirst();
		connections.phoneCursor.moveToFirst();
		
		// With no network the checklogin rows are wiped, so the user is treated as signed out and
		// gets one of the signed-out menus; the table is recreated if missing and the cursor
		// requeried, since the earlier cursor was opened before the delete.
		if(!connections.isNetworkAvailable())
		{
			connections.database.delete("checklogin",null, null);
			connections.database.execSQL("create table if not exists checklogin(logincheck varchar);");
			connections.loginCursor=connections.database.query("checklogin", new String[]{"logincheck"}, null,null, null, null, null);
			connections.loginCursor.moveToFirst();
		}
			// Reset before branching, so a signed-out user or a failed lookup leaves an empty role
			// rather than one from a previous run.
			RemoveChoiceConnections.userRole = "";
			// A non-empty checklogin table means signed in, so the role is fetched from the
			// server; otherwise the menu depends only on customer2.
			if(connections.loginCursor.getCount()!=0)
			{
				// Stays empty when the request fails
				String s1="";
				// Lifts the StrictMode thread policy on API levels above 9 so the blocking HTTP
				// call below can run here on the main thread.
				if (android.os.Build.VERSION.SDK_INT > 9) 
				{
					StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
					StrictMode.setThreadPolicy(policy);
				} 
				try
				{
					HttpClient client = new DefaultHttpClient();
					connections.phoneCursor.moveToFirst();
					// The first MobileNumber row is sent as the phno query parameter; the whole
					// response body becomes s1, and any protocol or I/O failure leaves s1 empty.
					HttpGet post = new HttpGet("https://m.recharge-service.example/API/check_usertype.aspx?phno="+connections.phoneCursor.getString(0));
					HttpResponse response = client.execute(post);
					s1=EntityUtils.toString(response.getEntity());
				} 
				catch (ClientProtocolException e) 
				{
				} 
				catch (IOException e) 
				{
				}	
				 char[] chars = s1.toCharArray();
				 int index1=0;
			        // index1 becomes the position of the first comma, or stays 0 when there is
			        // none.
			        for(int k=0;k<s1.length();k++){
			        	
			            if(chars[k]==','){
			                    index1=k;
			                break;
			            }
			            
			        }
			        int index2=0;
			        for(int k=0;k<s1.length();k++){
			        	
			            if(chars[k]==' '){
			                    index2=k;
			                break;
			            }
			            
			        }
			        // The role is the text before the first comma: Retailer,5 gives Retailer,
			        // while a reply without a comma or an empty reply gives an empty role.
			        String substring1 = s1.substring(0,index1);
			        RemoveChoiceConnections.userRole = substring1;
			        // Retailers get an eleven-entry menu with Sign Out but without the payment
			        // transfer, payment reverse, customer creation and customer balance entries;
			        // any other role, including the empty one from a failed request, gets the
			        // fifteen-entry menu in the else branch.
			        if(substring1.equals("Retailer"))
			        {
			        	// Each entry pairs a label with a drawable id through setCode, and the
			        	// menu shows entries in the order they are added, from Route Selection to
			        	// Exit.
			        	Selection selection=new Selection();
						selection.setLabel("Route Selection");
						selection.setCode(R.drawable.instantsms);
						connections.menuItems.add(selection);
						Selection selection1=new Selection();
						selection1.setLabel("Payment Request");
						selection1.setCode(R.drawable.paymentrequests);
						connections.menuItems.add(selection1);
						Selection selection8=new Selection();
						selection8.setLabel("Invite Friends");
						selection8.setCode(R.drawable.refer);
						connections.menuItems.add(selection8);
						Selection selection3=new Selection();
						selection3.setLabel("Support");
						selection3.setCode(R.drawable.support);
						connections.menuItems.add(selection3);
						Selection selection4=new Selection();
						selection4.setLabel("Our Services");
						selection4.setCode(R.drawable.ourservices);
						connections.menuItems.add(selection4);
						Selection selection5=new Selection();
						selection5.setLabel("Contact Us");
						selection5.setCode(R.drawable.contactus);
						connections.menuItems.add(selection5);
						
				        Selection selectiono=new Selection();
				    	selectiono.setLabel("Our Banks");
				    	selectiono.setCode(R.drawable.ourbanks);
				    	connections.menuItems.add(selectiono);
						
						Selection selection2=new Selection();
						selection2.setLabel("Share on Facebook");
						selection2.setCode(R.drawable.facebookicon);
						connections.menuItems.add(selection2);
						Selection selectionp=new Selection();
						selectionp.setLabel("Lock My App");
						selectionp.setCode(R.drawable.lockmode);
						connections.menuItems.add(selectionp);
						Selection selection7=new Selection();
						selection7.setLabel("Sign Out");
						selection7.setCode(R.drawable.signout);
						connections.menuItems.add(selection7);		
						Selection selection6=new Selection();
						selection6.setLabel("Exit");
						selection6.setCode(R.drawable.exit);
						connections.menuItems.add(selection6);
						
			        }
			        else
			        {
			        	// Same entries as the retailer menu plus four, Payment Transfer through
			        	// Customer Balance, inserted after Payment Request.
			        	Selection selection=new Selection();
						selection.setLabel("Route Selection");
						selection.setCode(R.drawable.instantsms);
						connections.menuItems.add(selection);
						Selection selection1=new Selection();
						selection1.setLabel("Payment Request");
						selection1.setCode(R.drawable.paymentrequests);
						connections.menuItems.add(selection1);
						Selection selection9=new Selection();
						selection9.setLabel("Payment Transfer");
						selection9.setCode(R.drawable.paymenttransfer);
						connections.menuItems.add(selection9);
						Selection selection10=new Selection();
						selection10.setLabel("Payment Reverse");
						selection10.setCode(R.drawable.paymentreverse);
						connections.menuItems.add(selection10);
						Selection selection11=new Selection();
						selection11.setLabel("Create Customer");
						selection11.setCode(R.drawable.customercreation);
						connections.menuItems.add(selection11);
						Selection selection12=new Selection();
						selection12.setLabel("Customer Balance");
						selection12.setCode(R.drawable.customerbalance);
						connections.menuItems.add(selection12);
						Selection selection8=new Selection();
						selection8.setLabel("Invite Friends");
						selection8.setCode(R.drawable.refer);
						connections.menuItems.add(selection8);
						Selection selection3=new Selection();
						selection3.setLabel("Support");
						selection3.setCode(R.drawable.support);
						connections.menuItems.add(selection3);
						Selection selection4=new Selection();
						selection4.setLabel("Our Services");
						selection4.setCode(R.drawable.ourservices);
						connections.menuItems.add(selection4);
						Selection selection5=new Selection();
						selection5.setLabel("Contact Us");
						selection5.setCode(R.drawable.contactus);
						connections.menuItems.add(selection5);
						
				        Selection selectioni=new Selection();
				    	selectioni.setLabel("Our Banks");
				    	selectioni.setCode(R.drawable.ourbanks);
				    	connections.menuItems.add(selectioni);
						
						Selection selection2=new Selection();
						selection2.setLabel("Share on Facebook");
						selection2.setCode(R.drawable.facebookicon);
						connections.menuItems.add(selection2);
						Selection selectionp=new Selection();
						selectionp.setLabel("Lock My App");
						selectionp.setCode(R.drawable.lockmode);
						connections.menuItems.add(selectionp);
						Selection selection7=new Selection();
						selection7.setLabel("Sign Out");
						selection7.setCode(R.drawable.signout);
						connections.menuItems.add(selection7);		
						Selection selection6=new Selection();
						selection6.setLabel("Exit");
						selection6.setCode(R.drawable.exit);
						connections.menuItems.add(selection6);
			        	
			        }
			        
			}
			else
			{
				// Signed out but with rows in customer2: fourteen entries, including My Balance
				// but no Sign Out or Invite Friends.
				if(connections.serviceCursor.getCount()!=0)
				{
					Selection selection=new Selection();
					selection.setLabel("Route Selection");
					selection.setCode(R.drawable.instantsms);
					connections.menuItems.add(selection);
					Selection selection1=new Selection();
					selection1.setLabel("Payment Request");
					selection1.setCode(R.drawable.paymentrequests);
					connections.menuItems.add(selection1);
					Selection selection9=new Selection();
					selection9.setLabel("Payment Transfer");
					selection9.setCode(R.drawable.paymenttransfer);
					connections.menuItems.add(selection9);
					Selection selection10=new Selection();
					selection10.setLabel("Payment Reverse");
					selection10.setCode(R.drawable.paymentreverse);
					connections.menuItems.add(selection10);
					Selection selection11=new Selection();
					selection11.setLabel("Create Customer");
					selection11.setCode(R.drawable.customercreation);
					connections.menuItems.add(selection11);
					Selection selection12=new Selection();
					selection12.setLabel("My Balance");
					selection12.setCode(R.drawable.distributerbalance);
					connections.menuItems.add(selection12);
					Selection selection13=new Selection();
					selection13.setLabel("Customer Balance");
					selection13.setCode(R.drawable.customerbalance);
					connections.menuItems.add(selection13);
					Selection selection3=new Selection();
					selection3.setLabel("Support");
					selection3.setCode(R.drawable.support);
					connections.menuItems.add(selection3);
					Selection selection4=new Selection();
					selection4.setLabel("Our Services");
					selection4.setCode(R.drawable.ourservices);
					connections.menuItems.add(selection4);
					Selection selection5=new Selection();
					selection5.setLabel("Contact Us");
					selection5.setCode(R.drawable.contactus);
					connections.menuItems.add(selection5);
					
			        Selection selectioni=new Selection();
			    	selectioni.setLabel("Our Banks");
			    	selectioni.setCode(R.drawable.ourbanks);
			    	connections.menuItems.add(selectioni);
					
					Selection selection2=new Selection();
					selection2.setLabel("Share on Facebook");
					selection2.setCode(R.drawable.facebookicon);
					connections.menuItems.add(selection2);

					Selection selectionp=new Selection();
					selectionp.setLabel("Lock My App");
					selectionp.setCode(R.drawable.lockmode);
					connections.menuItems.add(selectionp);
					
					Selection selection6=new Selection();
					selection6.setLabel("Exit");
					selection6.setCode(R.drawable.exitss);
					connections.menuItems.add(selection6);	
					
					
				}
				else
				{
					// Guest menu for users with neither a login nor customer2 rows: twelve
					// entries, with Login, Sign Up and Forgot Password right after Route
					// Selection.
					Selection selection=new Selection();
					selection.setLabel("Route Selection");
					selection.setCode(R.drawable.instantsms);
					connections.menuItems.add(selection);
					Selection selection9=new Selection();
					selection9.setLabel("Login");
					selection9.setCode(R.drawable.loginbutton);
					connections.menuItems.add(selection9);
					Selection selection10=new Selection();
					selection10.setLabel("Sign Up");
					selection10.setCode(R.drawable.signup);
					connections.menuItems.add(selection10);
					Selection selection11=new Selection();
					selection11.setLabel("Forgot Password");
					selection11.setCode(R.drawable.forgotpassword);
					connections.menuItems.add(selection11);
					
					Selection selection8=new Selection();
					selection8.setLabel("Invite Friends");
					selection8.setCode(R.drawable.refer);
					connections.menuItems.add(selection8);
					Selection selection3=new Selection();
					selection3.setLabel("Support");
					selection3.setCode(R.drawable.support);
					connections.menuItems.add(selection3);
					Selection selection4=new Selection();
					selection4.setLabel("Our Services");
					selection4.setCode(R.drawable.ourservices);
					connections.menuItems.add(selection4);
					Selection selection5=new Selection();
					selection5.setLabel("Contact Us");
					selection5.setCode(R.drawable.contactus);
					connections.menuItems.add(selection5);
					
			        Selection selectiono=new Selection();
			    	selectiono.setLabel("Our Banks");
			    	selectiono.setCode(R.drawable.ourbanks);
			    	connections.menuItems.add(selectiono);
					
					Selection selection2=new Selection();
					selection2.setLabel("Share on Facebook");
					selection2.setCode(R.drawable.facebookicon);
					connections.menuItems.add(selection2);
					Selection selectionp=new Selection();		
					selectionp.setLabel("Lock My App");
					selectionp.setCode(R.drawable.lockmode);
					connections.menuItems.add(selectionp);
					Selection selection6=new Selection();
					selection6.setLabel("Exit");
					selection6.setCode(R.drawable.exitss);
					connections.menuItems.add(selection6);					
				}
			}

			// Cursors are moved back to their first row after the menu is built, so later reads
			// start from the first stored value.
			connections.loginCursor.moveToFirst();
			connections.phoneCursor.moveToFirst();
			// The database is opened again and connectionsCursor set to the full connectionslist,
			// Number then Network, which ContactsLoadTask reads as columns 0 and 1.
			connections.database=connections.openOrCreateDatabase("Game",SQLiteDatabase.CREATE_IF_NECESSARY, null);
			connections.connectionsCursor = connections.database.query("connectionslist", new String[]{"Number","Network"}, null, null, null, null, null);
			connections.connectionsCursor.moveToFirst();
			
			// Created here so that ConnectionsRemoveClickListener can query it even before
			// anything is marked for deletion; a selection from an earlier visit is dropped.
			connections.database.execSQL("create table if not exists numberdeleted(Number varchar);");
			// pendingCursor is opened on the emptied table; ConnectionsRemoveClickListener
			// replaces it with a fresh query before deleting.
			connections.database.delete("numberdeleted", null, null);
			connections.pendingCursor=connections.database.query("numberdeleted", new String[]{"Number"}, null, null, null, null, null);
			connections.pendingCursor.moveToFirst();
	}
}
