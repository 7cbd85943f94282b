/*
 * Shows the recharge transactions screen, lets the user pick a phone contact for one of eight
 * follow-up actions, and hands recharge requests to MainActivity by writing their number, subtype
 * and amount into small SQLite tables. pickContact starts the contact picker with a request code,
 * and onActivityResult reads the chosen contact's phone rows. A single number is cleaned into the
 * static rechargeNumber and passed on by code, while several numbers open a chooser dialog whose
 * listener takes over. saveRechargeDetails and handleRechargeAction empty the same ten tables,
 * insert one row set chosen by the subtype string, then start MainActivity with a setId extra.
 * onCreateOptionsMenu fills the static userName and balance over HTTP, and onOptionsItemSelected
 * later hands them to the slide menu.
 */
package com.lanbefen.tpayindia;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.ContactsContract;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.SimpleAdapter;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * onCreate must run before any contact result, menu tap or recharge call reaches this activity,
 * because it creates rechargeManager, which those paths use.
 */
public class RechargeTransaction extends Activity {
	
	TextView operatorNumberText;
    TextView operatorIdText;
	TextView amountVolumeText;
	TextView rechargeStatusText;
	TextView rechargeDetails1Text;
	TextView rechargeDetails2Text;
	TextView rechargeDetails3Text;
	TextView rechargeDetails4Text;
	TextView rechargeDetailsText;
	TextView orderIdText;
	TextView rechargeDetails5Text;
	TextView rechargeDetails6Text;
	TextView cashBackText;
	TextView rechargeDetails7Text;
	TextView balanceText;  
	TextView additional1Text;
	TextView additional2Text;
	TextView headerText;
	
	/**
	 * Created in onCreate, then called by onActivityResult cases 1 to 7 with the cleaned number
	 * and by the home menu item with the page index, user name and balance.
	 */
	PageHelper rechargeManager;
	/**
	 * Must be non-null before saveRechargeDetails or handleRechargeAction runs, since both begin
	 * by deleting rows through it and a null reference throws there.
	 */
	SQLiteDatabase database;
	/**
	 * Only its row count is read, in handleRechargeAction: zero rows leaves the ticket form's name
	 * and email editable, and any rows lock name, email and mobile with filled-in values.
	 */
	Cursor contactsCursor;
	Cursor userCursor;
	Cursor historyCursor;
	Cursor debitCursor;
	Cursor creditCursor;
	/**
	 * When contactsCursor has rows, column 0 of this cursor's first row pre-fills the ticket
	 * email, and an empty cursor leaves the email field editable instead.
	 */
	Cursor emailCursor;
	Cursor rechargeCursor;
	Cursor planCursor;
	/**
	 * Assigned to this as the very last step of onCreate, so it stays null until every listener
	 * and the history task have been set up.
	 */
	public RechargeTransaction instance = null;
	/**
	 * Emptied together with historyList before every RechargeHistoryTask run, both in onCreate and
	 * in the refresh menu item.
	 */
	public ArrayList nameList = new ArrayList();
	static String[] operators;
	ListView operatorListView;
	/**
	 * Static, so one value is shared by every instance of the class; onCreateOptionsMenu sets it
	 * to the user response text before its first comma, and it is shown in the slide menu and as
	 * the ticket name.
	 */
	static String userName;
	int selectedIndex = -1;
	ArrayList numberList = new ArrayList();
	ArrayList amountList = new ArrayList();
	/**
	 * Passed unchanged to rechargeManager.slideMenuIn when the home item is tapped.
	 */
	public ArrayList menuItems = new ArrayList();
	TransactionsAdapter transactionAdapter;
	public ArrayList selectedCircles = new ArrayList();
	ArrayList historyList = new ArrayList();
	/**
	 * Static and shared across instances; holds the balance response text cut four characters
	 * before its first '<', as computed in onCreateOptionsMenu.
	 */
	static String balance;
	Intent launchIntent = null;
	static String pendingAction = null;
	static String status = "no";
	/**
	 * Static copy of the launching intent's setId extra; onOptionsItemSelected compares it with
	 * "1", "2" and "3" to choose the slide menu page.
	 */
	static String setId;
	/**
	 * Static; sent as the phno query value of the user request and written into the ticket form's
	 * mobile field.
	 */
	static String phoneNumber;
	/**
	 * Static; holds the most recent single contact number cleaned by onActivityResult, which cases
	 * 1 to 7 pass to rechargeManager and case 8 puts into its check-transactions dialog.
	 */
	static String rechargeNumber;
	/**
	 * Cache for getTracker, holding one entry per TrackerId2 key once that key has been requested.
	 */
	HashMap trackers = new HashMap();
	String lastNumber;
	String lastAmount;
	
	
	/**
	 * Returns true when at least one network whose type name is WIFI or MOBILE (compared ignoring
	 * case) reports itself connected; other network types never count, and an empty list gives
	 * false.
	 */
	final boolean isNetworkAvailable(){
		
		boolean wifiStatus = false;
		boolean mobileStatus = false;
		boolean networkStatus;
		ConnectivityManager updateManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		
		NetworkInfo[] networkInfo = updateManager.getAllNetworkInfo();
		
		// Both flags can only change from false to true, so a disconnected entry that comes after
		// a connected one of the same type does not clear it.
		for(NetworkInfo connectionInfo : networkInfo){
			
			 if( connectionInfo.getTypeName().equalsIgnoreCase("WIFI") ){
				if (connectionInfo.isConnected()){
					
					wifiStatus = true;
				}
			 }
		
			if( connectionInfo.getTypeName().equalsIgnoreCase("MOBILE") ){
				if (connectionInfo.isConnected()){
					
					mobileStatus = true;
				}
			}
		}
		
		// Either transport is enough: with Wi-Fi connected and mobile data off, wifiStatus alone
		// makes the result true.
		if( wifiStatus || mobileStatus ) {
			
			networkStatus = true;
		}
		else {
			networkStatus = false;
		}
		
		return networkStatus;
	}

	/**
	 * Lazily builds one object per TrackerId2 and reuses it on later calls; the method is
	 * synchronized so two threads asking for the same key cannot both create and store one.
	 */
	synchronized com.google.android.gms.b.m getTracker(TrackerId2 trackerId) {
		
		// Creation and the t.c(true) call happen only on the first request for a key; later calls
		// skip straight to the map lookup.
		if (!trackers.containsKey(trackerId)){

			com.google.android.gms.b.m t = com.google.android.gms.b.c.a((Context) this).a(
					R.xml.global_tracker);
			trackers.put(trackerId, t);
		
	    t.c(true);
		}
		return (com.google.android.gms.b.m) trackers.get(trackerId);
			
	 }
	
	/**
	 * Opens the system picker over phone-number rows; the requestCode given here comes back to
	 * onActivityResult, where 1 to 8 select the follow-up and any other code is ignored.
	 */
	public void pickContact(int requestCode){

		Intent intentContact = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
		startActivityForResult(intentContact,requestCode);
		// Applies the app's own enter and exit animations to the picker transition instead of the
		// default ones.
		overridePendingTransition( R.anim.animation1, R.anim.animation2);
		
	}
	
	
	/**
	 * For each request code the steps are the same: read the picked row's contact id and
	 * has-number flag, query every phone row of that contact, then show a chooser when there are
	 * several numbers or clean and dispatch the only one. The codes differ only in the chooser
	 * listener class and in the rechargeManager method, or for code 8 the dialog built in place,
	 * that receives the number.
	 */
	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent intent){
		
		super.onActivityResult(requestCode, resultCode, intent);
		// A cancelled pick or a missing result intent ends here, leaving rechargeNumber and the
		// screen unchanged.
		if (resultCode != RESULT_OK || intent == null)
			return;
		// Fresh lists per call, so numbers from an earlier pick never reach this chooser dialog.
		List list = new ArrayList();
		list.clear();
		List fillMaps = new ArrayList();
		fillMaps.clear();
	
		// Any request code outside 1 to 8 matches no case and the method returns without effect.
		switch(requestCode){
		
		case 1 : 
						
			try { 
				
				String contactNo = null;
				
			    Uri contactData = intent.getData();
			    // The picker returns a single phone row, so only the first row of this cursor is
			    // read.
			    Cursor c =  managedQuery(contactData, null, null, null, null);
			    if (c.moveToFirst()) {
			      // The contact id is taken from the picked phone row and used below to fetch
			      // every number of the same contact, not just the tapped one.
			      String id =c.getString(c.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
			      
			      String hasPhone =c.getString(c.getColumnIndex( ContactsContract.Contacts.HAS_PHONE_NUMBER));
			      
			      // Only the exact flag "1" (case ignored) continues; any other value skips this
			      // code and leaves rechargeNumber as it was.
			      if (hasPhone.equalsIgnoreCase("1")) {
					   Cursor phones = getContentResolver().query( 
							    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
							    ContactsContract.CommonDataKinds.Phone.CONTACT_ID +" = ?", new String[]{id}, null);
			    	   
			    	      phones.moveToFirst();

			    	      // Zero rows shows the "Contacts Not Available" toast, more than one
			    	      // opens the chooser, and exactly one is cleaned and dispatched straight
			    	      // away.
			    	      if(phones.getCount() != 0){
			    	      
			    	      	if (phones.getCount() > 1) {
			    	      		
			    	      		while(phones.isAfterLast() == false){
			    	      		
			    	      		// Reads the raw number text from the data1 column; these raw
			    	      		// strings, with spaces and punctuation kept, are what the chooser
			    	      		// lists and what its listener receives.
			    	      		contactNo = phones.getString(phones
			    	      				.getColumnIndex("data1"));
			    	      		list.add(contactNo);
			    	      		
			    	      		phones.moveToNext();
			    	      		
			    	      		}
			    	      		
			    	      		// Chooser dialog reusing the operator list layout; each entry is
			    	      		// one raw number from list.
			    	      		Dialog phonenumbers = new Dialog(this);
			    	      		phonenumbers.getWindow().setBackgroundDrawable(
			    	      				new ColorDrawable(Color.parseColor("#F5F5F5")));
			    	      		phonenumbers.setTitle(Html.fromHtml("<font color='#00AEEF'>Choose Your Number</font>"));
			    	      		
			    	      		phonenumbers.setContentView(R.layout.opratorslist);
			    	      		
			    	      		ListView phonenumbersList = (ListView)phonenumbers.findViewById(R.id.operatorList);
			    	      		
			    	      		// fillMaps gains one map per number under the key "circles", which
			    	      		// the adapter binds to the circlelist123 text view, so once the
			    	      		// loop ends the list shows every number in cursor order.
			    	      		for(int i =0; i < list.size();i++){
			    	      			
			    	      			HashMap map = new HashMap();
			    	    			map.put("circles", list.get(i));
			    	    			fillMaps.add(map);
			    	    			phonenumbersList.setAdapter(new SimpleAdapter( this, fillMaps , R.layout.circlelist ,
												new String[]{"circles"},new int[]{R.id.circlelist123}));
			    	      		
			    	      		}
			    	      		
			    	      		phonenumbers.show();
			    	      		
			    	      		// The listener receives the dialog and the same raw list, so it
			    	      		// can close the dialog and look up the tapped number by position.
			    	      		OnItemClickListener numberSelectListener = new ContactSelectListener( this, phonenumbers , list);
					   			phonenumbersList.setOnItemClickListener(numberSelectListener);
			    	      		
			    	      	}
			    	      	else{
			    	      		
			    	      		contactNo = phones.getString(phones
		    	      				.getColumnIndex("data1"));
			    	      	
			    	      	char contact[] = contactNo.toCharArray();	
			    	      	
			    	      	// Starts with one placeholder character so the kept characters always
			    	      	// begin at index 1; substring(1) below strips it again.
			    	      	String contact1 = "a";
			    	      	
			    	      	for(char c1 : contact){
			    	      		
			    	      		// Spaces, hyphens and both parentheses are dropped and every other
			    	      		// character is kept, so "(123) 456-7890" becomes "a1234567890".
			    	      		if(c1 != ' ' && c1 != '-' && c1 != ')' && c1 != '('){
			    	      			
			    	      			contact1 += c1;
			    	      		}
			    	      	}
			    	      	
			    	      	// numbers starting with '+' lose the country code
			    	      	char l[] = contact1.substring(1).toCharArray();
			    	      	// Trace: "+12 3456-7890" cleans to "a+1234567890", whose substring(4)
			    	      	// is "34567890", dropping the placeholder, the '+' and the next two
			    	      	// characters; without a '+', "a1234567890" gives "1234567890". A
			    	      	// number made only of removed characters leaves l empty, so l[0]
			    	      	// throws and the catch finishes the activity.
			    	      	if(l[0] == '+'){
			    	      		
			    	      		this.rechargeNumber = contact1.toString().substring(4);
			    	      	}
		    	      		else{
		    	
		    	      			this.rechargeNumber = contact1.toString().substring(1);
		    	      		}

		    	      		// Case 1 hands the cleaned number to showCustomerSupport with the
		    	      		// constant 1 as its second argument.
		    	      		rechargeManager.showCustomerSupport(rechargeNumber,
		    	      				1);
		    	      		
			    	      		}
			    	      }
			    	      else{
			    	      	
			    	      	Toast.makeText(this, "Contacts Not Available !!", Toast.LENGTH_SHORT).show();
			    	      }
			    	      
			      // Leaves the switch early after a contact that has a phone number has been
			      // handled; the break after the catch covers the other paths.
			      break;  
			     }
			    }
			    
			  } catch (Exception e) {    
				// Any failure while reading the contact, such as a missing column or an empty
				// number, closes this activity rather than leaving a half-built dialog.
				this.finish();  
				  }
			
			break;
			
		// Same flow as case 1; the chooser listener is ContactSelectListener2 and a single number
		// goes to showAddCustomer.
		case 2:
			
			try { 
				
				String contactNo = null;
				
			    Uri contactData = intent.getData();
			    Cursor c =  managedQuery(contactData, null, null, null, null);
			    if (c.moveToFirst()) {
			      String id =c.getString(c.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
			      
			      String hasPhone =c.getString(c.getColumnIndex( ContactsContract.Contacts.HAS_PHONE_NUMBER));
			      
			      if (hasPhone.equalsIgnoreCase("1")) {
					   Cursor phones = getContentResolver().query( 
							    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
							    ContactsContract.CommonDataKinds.Phone.CONTACT_ID +" = ?", new String[]{id}, null);
			    	   
			    	      phones.moveToFirst();
			    	      if(phones.getCount() != 0){	      
			    	      	if (phones.getCount() > 1) {
			    		    	      		
			    	      		while(phones.isAfterLast() == false){
			    	      		
			    	      			contactNo = phones.getString(phones
			    	      				.getColumnIndex("data1"));
			    	      			list.add(contactNo);
			    	      		
			    	      			phones.moveToNext();
			    	      		
			    	      		}
			    	      		
			    	      		Dialog phonenumbers = new Dialog(this);
			    	      		phonenumbers.getWindow().setBackgroundDrawable(
			    	      				new ColorDrawable(Color.parseColor("#F5F5F5")));
			    	      		phonenumbers.setTitle(Html.fromHtml("<font color='#00AEEF'>Choose Your Number</font>"));
			    	      		
			    	      		phonenumbers.setContentView(R.layout.opratorslist);
			    	      		
			    	      		ListView phonenumbersList = (ListView)phonenumbers.findViewById(R.id.operatorList);
			    	      		
			    	      		for(int i =0; i < list.size();i++){
			    	      			
			    	      			HashMap map = new HashMap();
			    	    			map.put("circles", list.get(i));
			    	    			fillMaps.add(map);
			    	    			phonenumbersList.setAdapter(new SimpleAdapter( this, fillMaps , R.layout.circlelist ,
												new String[]{"circles"},new int[]{R.id.circlelist123}));
			    	      		
			    	      		}
			    	      		
			    	      		phonenumbers.show();
			    	      		
			    	      		// This listener class is the only part of the multi-number path
			    	      		// that differs from case 1.
			    	      		OnItemClickListener numberSelectListener = new ContactSelectListener2( this, phonenumbers , list);
					   			phonenumbersList.setOnItemClickListener(numberSelectListener);
			    	      		
			    	      	}
			    	      	else{
			    	      		
			    	      		contactNo = phones.getString(phones
		    	      				.getColumnIndex("data1"));
			    	      	
			    	      	char contact[] = contactNo.toCharArray();	
			    	      	
			    	      	String contact1 = "a";
			    	      	
			    	      	for(char c1 : contact){
			    	      		
			    	      		if(c1 != ' ' && c1 != '-' && c1 != ')' && c1 != '('){
			    	      			
			    	      			contact1 += c1;
			    	      		}
			    	      	}
			    	      	
			    	      	char l[] = contact1.substring(1).toCharArray();
			    	      	if(l[0] == '+'){
			    	      		
			    	      		this.rechargeNumber = contact1.toString().substring(4);
			    	      	}
		    	      		else{
		    	
		    	      			this.rechargeNumber = contact1.toString().substring(1);
		    	      		}

		    	      		// Case 2 passes the cleaned number and the constant 1 to
		    	      		// showAddCustomer.
		    	      		rechargeManager.showAddCustomer(rechargeNumber,
		    	      				1);
		    	      		
			    	      		}
			    	      }
			    	      else{
			    	      	
			    	      	Toast.makeText(this, "Contacts Not Available !!", Toast.LENGTH_SHORT).show();
			    	      }
			    	      
			      break;  
			     }
			    }
			    
			  } catch (Exception e) {    
			    
				  this.finish();
				  
				  }
			
			break;
			
			// Same flow as case 1; the chooser uses SelectNumberListener1 and a single number goes
			// to showPaymentTransfer.
			case 3:
				
				try { 
					
					String contactNo = null;
					
				    Uri contactData = intent.getData();
				    Cursor c =  managedQuery(contactData, null, null, null, null);
				    if (c.moveToFirst()) {
				      String id =c.getString(c.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
				      
				      String hasPhone =c.getString(c.getColumnIndex( ContactsContract.Contacts.HAS_PHONE_NUMBER));
				      
				      if (hasPhone.equalsIgnoreCase("1")) {
						   Cursor phones = getContentResolver().query( 
								    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
								    ContactsContract.CommonDataKinds.Phone.CONTACT_ID +" = ?", new String[]{id}, null);
				    	   
				    	      phones.moveToFirst();
				    	      if(phones.getCount() != 0){
				    	      
				    	      	if (phones.getCount() > 1) {
				    		    	      		
				    	      		while(phones.isAfterLast() == false){
				    	      		
				    	      			contactNo = phones.getString(phones
				    	      				.getColumnIndex("data1"));
				    	      			list.add(contactNo);
				    	      		
				    	      			phones.moveToNext();
				    	      		
				    	      		}
				    	      		
				    	      		Dialog phonenumbers = new Dialog(this);
				    	      		phonenumbers.getWindow().setBackgroundDrawable(
				    	      				new ColorDrawable(Color.parseColor("#F5F5F5")));
				    	      		phonenumbers.setTitle(Html.fromHtml("<font color='#00AEEF'>Choose Your Number</font>"));
				    	      		
				    	      		phonenumbers.setContentView(R.layout.opratorslist);
				    	      		
				    	      		ListView phonenumbersList = (ListView)phonenumbers.findViewById(R.id.operatorList);
				    	      		
				    	      		for(int i =0; i < list.size();i++){
				    	      			
				    	      			HashMap map = new HashMap();
				    	    			map.put("circles", list.get(i));
				    	    			fillMaps.add(map);
				    	    			phonenumbersList.setAdapter(new SimpleAdapter( this, fillMaps , R.layout.circlelist ,
													new String[]{"circles"},new int[]{R.id.circlelist123}));
				    	      		
				    	      		}
				    	      		
				    	      		phonenumbers.show();
				    	      		
				    	      		// Receives the dialog and the raw number list, as in the other
				    	      		// cases.
				    	      		OnItemClickListener numberSelectListener = new SelectNumberListener1( this, phonenumbers , list);
						   			phonenumbersList.setOnItemClickListener(numberSelectListener);
				    	      		
				    	      	}
				    	      	else{
				    	      		
				    	      		contactNo = phones.getString(phones
			    	      				.getColumnIndex("data1"));
				    	      	
				    	      	char contact[] = contactNo.toCharArray();	
				    	      	
				    	      	String contact1 = "a";
				    	      	
				    	      	for(char c1 : contact){
				    	      		
				    	      		if(c1 != ' ' && c1 != '-' && c1 != ')' && c1 != '('){
				    	      			
				    	      			contact1 += c1;
				    	      		}
				    	      	}
				    	      	
				    	      	char l[] = contact1.substring(1).toCharArray();
				    	      	if(l[0] == '+'){
				    	      		
				    	      		this.rechargeNumber = contact1.toString().substring(4);
				    	      	}
			    	      		else{
			    	
			    	      			this.rechargeNumber = contact1.toString().substring(1);
			    	      		}

			    	      		// Case 3 passes the cleaned number and the constant 1 to
			    	      		// showPaymentTransfer.
			    	      		rechargeManager.showPaymentTransfer(rechargeNumber, 1);
			    	      		
				    	      		}
				    	      }
				    	      else{
				    	      	
				    	      	Toast.makeText(this, "Contacts Not Available !!", Toast.LENGTH_SHORT).show();
				    	      }
				    	      
				      break;  
				     }
				    }
				    
				  } catch (Exception e) {    
					    
					this.finish();
					  }
				
				break;
				
			// Same flow as case 1; the chooser uses SelectNumberListener2 and a single number goes
			// to showPaymentReverse.
			case 4 : 	
				
				try { 
					
					String contactNo = null;
					
				    Uri contactData = intent.getData();
				    Cursor c =  managedQuery(contactData, null, null, null, null);
				    if (c.moveToFirst()) {
				      String id =c.getString(c.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
				      
				      String hasPhone =c.getString(c.getColumnIndex( ContactsContract.Contacts.HAS_PHONE_NUMBER));
				      
				      if (hasPhone.equalsIgnoreCase("1")) {
						   Cursor phones = getContentResolver().query( 
								    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
								    ContactsContract.CommonDataKinds.Phone.CONTACT_ID +" = ?", new String[]{id}, null);
				    	   
				    	      phones.moveToFirst();
				    	      if(phones.getCount() != 0){
				    	      
				    	      	if (phones.getCount() > 1) {
				    		    	      		
				    	      		while(phones.isAfterLast() == false){
				    	      		
				    	      			contactNo = phones.getString(phones
				    	      				.getColumnIndex("data1"));
				    	      			list.add(contactNo);
				    	      		
				    	      			phones.moveToNext();
				    	      		
				    	      		}
				    	      		
				    	      		Dialog phonenumbers = new Dialog(this);
				    	      		phonenumbers.getWindow().setBackgroundDrawable(
				    	      				new ColorDrawable(Color.parseColor("#F5F5F5")));
				    	      		phonenumbers.setTitle(Html.fromHtml("<font color='#00AEEF'>Choose Your Number</font>"));
				    	      		
				    	      		phonenumbers.setContentView(R.layout.opratorslist);
				    	      		
				    	      		ListView phonenumbersList = (ListView)phonenumbers.findViewById(R.id.operatorList);
				    	      		
				    	      		for(int i =0; i < list.size();i++){
				    	      			
				    	      			HashMap map = new HashMap();
				    	    			map.put("circles", list.get(i));
				    	    			fillMaps.add(map);
				    	    			phonenumbersList.setAdapter(new SimpleAdapter( this, fillMaps , R.layout.circlelist ,
													new String[]{"circles"},new int[]{R.id.circlelist123}));
				    	      		
				    	      		}
				    	      		
				    	      		phonenumbers.show();
				    	      		
				    	      		// Receives the dialog and the raw number list, as in the other
				    	      		// cases.
				    	      		OnItemClickListener numberSelectListener = new SelectNumberListener2( this, phonenumbers , list);
						   			phonenumbersList.setOnItemClickListener(numberSelectListener);
				    	      		
				    	      	}
				    	      	else{
				    	      		
				    	      		contactNo = phones.getString(phones
			    	      				.getColumnIndex("data1"));
				    	      	
				    	      	char contact[] = contactNo.toCharArray();	
				    	      	
				    	      	String contact1 = "a";
				    	      	
				    	      	for(char c1 : contact){
				    	      		
				    	      		if(c1 != ' ' && c1 != '-' && c1 != ')' && c1 != '('){
				    	      			
				    	      			contact1 += c1;
				    	      		}
				    	      	}
				    	      	
				    	      	char l[] = contact1.substring(1).toCharArray();
				    	      	if(l[0] == '+'){
				    	      		
				    	      		this.rechargeNumber = contact1.toString().substring(4);
				    	      	}
			    	      		else{
			    	
			    	      			this.rechargeNumber = contact1.toString().substring(1);
			    	      		}

			    	      		// Case 4 passes the cleaned number and the constant 1 to
			    	      		// showPaymentReverse.
			    	      		rechargeManager.showPaymentReverse(rechargeNumber, 1);
			    	      		
				    	      		}
				    	      }
				    	      else{
				    	      	
				    	      	Toast.makeText(this, "Contacts Not Available !!", Toast.LENGTH_SHORT).show();
				    	      }
				    	      
				      break;  
				     }
				    }
				    
				  } catch (Exception e) {    
					  this.finish();
					  }
				
				break;
			
			// Same flow as case 1; the chooser uses SelectNumberListener3 and a single number goes
			// to showCustomerBalance.
			case 5 : 

				try { 
					
					String contactNo = null;
					
				    Uri contactData = intent.getData();
				    Cursor c =  managedQuery(contactData, null, null, null, null);
				    if (c.moveToFirst()) {
				      String id =c.getString(c.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
				      
				      String hasPhone =c.getString(c.getColumnIndex( ContactsContract.Contacts.HAS_PHONE_NUMBER));
				      
				      if (hasPhone.equalsIgnoreCase("1")) {
						   Cursor phones = getContentResolver().query( 
								    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
								    ContactsContract.CommonDataKinds.Phone.CONTACT_ID +" = ?", new String[]{id}, null);
				    	   
				    	      phones.moveToFirst();
				    	      if(phones.getCount() != 0){
				    	      
				    	      	if (phones.getCount() > 1) {
				    		    	      		
				    	      		while(phones.isAfterLast() == false){
				    	      		
				    	      			contactNo = phones.getString(phones
				    	      				.getColumnIndex("data1"));
				    	      			list.add(contactNo);
				    	      		
				    	      			phones.moveToNext();
				    	      		
				    	      		}
				    	      		
				    	      		Dialog phonenumbers = new Dialog(this);
				    	      		phonenumbers.getWindow().setBackgroundDrawable(
				    	      				new ColorDrawable(Color.parseColor("#F5F5F5")));
				    	      		phonenumbers.setTitle(Html.fromHtml("<font color='#00AEEF'>Choose Your Number</font>"));
				    	      		
				    	      		phonenumbers.setContentView(R.layout.opratorslist);
				    	      		
				    	      		ListView phonenumbersList = (ListView)phonenumbers.findViewById(R.id.operatorList);
				    	      		
				    	      		for(int i =0; i < list.size();i++){
				    	      			
				    	      			HashMap map = new HashMap();
				    	    			map.put("circles", list.get(i));
				    	    			fillMaps.add(map);
				    	    			phonenumbersList.setAdapter(new SimpleAdapter( this, fillMaps , R.layout.circlelist ,
													new String[]{"circles"},new int[]{R.id.circlelist123}));
				    	      		
				    	      		}
				    	      		
				    	      		phonenumbers.show();
				    	      		
				    	      		// Receives the dialog and the raw number list, as in the other
				    	      		// cases.
				    	      		OnItemClickListener numberSelectListener = new SelectNumberListener3( this, phonenumbers , list);
						   			phonenumbersList.setOnItemClickListener(numberSelectListener);
				    	      		
				    	      	}
				    	      	else{
				    	      		
				    	      		contactNo = phones.getString(phones
			    	      				.getColumnIndex("data1"));
				    	      	
				    	      	char contact[] = contactNo.toCharArray();	
				    	      	
				    	      	String contact1 = "a";
				    	      	
				    	      	for(char c1 : contact){
				    	      		
				    	      		if(c1 != ' ' && c1 != '-' && c1 != ')' && c1 != '('){
				    	      			
				    	      			contact1 += c1;
				    	      		}
				    	      	}
				    	      	
				    	      	char l[] = contact1.substring(1).toCharArray();
				    	      	if(l[0] == '+'){
				    	      		
				    	      		this.rechargeNumber = contact1.toString().substring(4);
				    	      	}
			    	      		else{
			    	
			    	      			this.rechargeNumber = contact1.toString().substring(1);
			    	      		}

			    	      		// Case 5 passes the cleaned number and the constant 1 to
			    	      		// showCustomerBalance.
			    	      		rechargeManager.showCustomerBalance(rechargeNumber, 1);
			    	      		
				    	      		}
				    	      }
				    	      else{
				    	      	
				    	      	Toast.makeText(this, "Contacts Not Available !!", Toast.LENGTH_SHORT).show();
				    	      }
				    	      
				      break;  
				     }
				    }
				    
				  } catch (Exception e) {    
					  this.finish();
					  }
				
				break;
				
			// Same flow as case 1; the chooser uses SelectNumberListener4 and a single number goes
			// to showCustomerValidation.
			case 6 : 
				
				try { 
					
					String contactNo = null;
					
				    Uri contactData = intent.getData();
				    Cursor c =  managedQuery(contactData, null, null, null, null);
				    if (c.moveToFirst()) {
				      String id =c.getString(c.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
				      
				      String hasPhone =c.getString(c.getColumnIndex( ContactsContract.Contacts.HAS_PHONE_NUMBER));
				      
				      if (hasPhone.equalsIgnoreCase("1")) {
						   Cursor phones = getContentResolver().query( 
								    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
								    ContactsContract.CommonDataKinds.Phone.CONTACT_ID +" = ?", new String[]{id}, null);
				    	   
				    	      phones.moveToFirst();
				    	      if(phones.getCount() != 0){
				    	      
				    	      	if (phones.getCount() > 1) {
				    		    	      		
				    	      		while(phones.isAfterLast() == false){
				    	      		
				    	      			contactNo = phones.getString(phones
				    	      				.getColumnIndex("data1"));
				    	      			list.add(contactNo);
				    	      		
				    	      			phones.moveToNext();
				    	      		
				    	      		}
				    	      		
				    	      		Dialog phonenumbers = new Dialog(this);
				    	      		phonenumbers.getWindow().setBackgroundDrawable(
				    	      				new ColorDrawable(Color.parseColor("#F5F5F5")));
				    	      		phonenumbers.setTitle(Html.fromHtml("<font color='#00AEEF'>Choose Your Number</font>"));
				    	      		
				    	      		phonenumbers.setContentView(R.layout.opratorslist);
				    	      		
				    	      		ListView phonenumbersList = (ListView)phonenumbers.findViewById(R.id.operatorList);
				    	      		
				    	      		for(int i =0; i < list.size();i++){
				    	      			
				    	      			HashMap map = new HashMap();
				    	    			map.put("circles", list.get(i));
				    	    			fillMaps.add(map);
				    	    			phonenumbersList.setAdapter(new SimpleAdapter( this, fillMaps , R.layout.circlelist ,
													new String[]{"circles"},new int[]{R.id.circlelist123}));
				    	      		
				    	      		}
				    	      		
				    	      		phonenumbers.show();
				    	      		
				    	      		// Receives the dialog and the raw number list, as in the other
				    	      		// cases.
				    	      		OnItemClickListener numberSelectListener = new SelectNumberListener4( this, phonenumbers , list);
						   			phonenumbersList.setOnItemClickListener(numberSelectListener);
				    	      		
				    	      	}
				    	      	else{
				    	      		
				    	      		contactNo = phones.getString(phones
			    	      				.getColumnIndex("data1"));
				    	      	
				    	      	char contact[] = contactNo.toCharArray();	
				    	      	
				    	      	String contact1 = "a";
				    	      	
				    	      	for(char c1 : contact){
				    	      		
				    	      		if(c1 != ' ' && c1 != '-' && c1 != ')' && c1 != '('){
				    	      			
				    	      			contact1 += c1;
				    	      		}
				    	      	}
				    	      	
				    	      	char l[] = contact1.substring(1).toCharArray();
				    	      	if(l[0] == '+'){
				    	      		
				    	      		this.rechargeNumber = contact1.toString().substring(4);
				    	      	}
			    	      		else{
			    	
			    	      			this.rechargeNumber = contact1.toString().substring(1);
			    	      		}

			    	      		// Case 6 passes the cleaned number and the constant 1 to
			    	      		// showCustomerValidation.
			    	      		rechargeManager.showCustomerValidation(rechargeNumber, 1);
			    	      		
				    	      		}
				    	      }
				    	      else{
				    	      	
				    	      	Toast.makeText(this, "Contacts Not Available !!", Toast.LENGTH_SHORT).show();
				    	      }
				    	      
				      break;  
				     }
				    }
				    
				  } catch (Exception e) {    
					 this.finish();
					  }
				
				break;
				
			// Same flow as case 1; the chooser uses SelectNumberListener5 and a single number goes
			// to showCheckRechargeTransactions.
			case 7:

				try { 
					
					String contactNo = null;
					
				    Uri contactData = intent.getData();
				    Cursor c =  managedQuery(contactData, null, null, null, null);
				    if (c.moveToFirst()) {
				      String id =c.getString(c.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
				      
				      String hasPhone =c.getString(c.getColumnIndex( ContactsContract.Contacts.HAS_PHONE_NUMBER));
				      
				      if (hasPhone.equalsIgnoreCase("1")) {
						   Cursor phones = getContentResolver().query( 
								    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
								    ContactsContract.CommonDataKinds.Phone.CONTACT_ID +" = ?", new String[]{id}, null);
				    	   
				    	      phones.moveToFirst();
				    	      if(phones.getCount() != 0){
				    	      
				    	      	if (phones.getCount() > 1) {
				    		    	      		
				    	      		while(phones.isAfterLast() == false){
				    	      		
				    	      			contactNo = phones.getString(phones
				    	      				.getColumnIndex("data1"));
				    	      			list.add(contactNo);
				    	      		
				    	      			phones.moveToNext();
				    	      		
				    	      		}
				    	      		
				    	      		Dialog phonenumbers = new Dialog(this);
				    	      		phonenumbers.getWindow().setBackgroundDrawable(
				    	      				new ColorDrawable(Color.parseColor("#F5F5F5")));
				    	      		phonenumbers.setTitle(Html.fromHtml("<font color='#00AEEF'>Choose Your Number</font>"));
				    	      		
				    	      		phonenumbers.setContentView(R.layout.opratorslist);
				    	      		
				    	      		ListView phonenumbersList = (ListView)phonenumbers.findViewById(R.id.operatorList);
				    	      		
				    	      		for(int i =0; i < list.size();i++){
				    	      			
				    	      			HashMap map = new HashMap();
				    	    			map.put("circles", list.get(i));
				    	    			fillMaps.add(map);
				    	    			phonenumbersList.setAdapter(new SimpleAdapter( this, fillMaps , R.layout.circlelist ,
													new String[]{"circles"},new int[]{R.id.circlelist123}));
				    	      		
				    	      		}
				    	      		
				    	      		phonenumbers.show();
				    	      		
				    	      		// Receives the dialog and the raw number list, as in the other
				    	      		// cases.
				    	      		OnItemClickListener numberSelectListener = new SelectNumberListener5( this, phonenumbers , list);
						   			phonenumbersList.setOnItemClickListener(numberSelectListener);
				    	      		
				    	      	}
				    	      	else{
				    	      		
				    	      		contactNo = phones.getString(phones
			    	      				.getColumnIndex("data1"));
				    	      	
				    	      	char contact[] = contactNo.toCharArray();	
				    	      	
				    	      	String contact1 = "a";
				    	      	
				    	      	for(char c1 : contact){
				    	      		
				    	      		if(c1 != ' ' && c1 != '-' && c1 != ')' && c1 != '('){
				    	      			
				    	      			contact1 += c1;
				    	      		}
				    	      	}
				    	      	
				    	      	char l[] = contact1.substring(1).toCharArray();
				    	      	if(l[0] == '+'){
				    	      		
				    	      		this.rechargeNumber = contact1.toString().substring(4);
				    	      	}
			    	      		else{
			    	
			    	      			this.rechargeNumber = contact1.toString().substring(1);
			    	      		}

			    	      		// Case 7 passes the cleaned number and the constant 1 to
			    	      		// showCheckRechargeTransactions.
			    	      		rechargeManager.showCheckRechargeTransactions(rechargeNumber, 1);
			    	      		
				    	      		}
				    	      }
				    	      else{
				    	      	
				    	      	Toast.makeText(this, "Contacts Not Available !!", Toast.LENGTH_SHORT).show();
				    	      }
				    	      
				      break;  
				     }
				    }
				    
				  } catch (Exception e) {    
					  this.finish();
					  }
				
				break;
				
			// Same contact reading as case 1, but a single number opens the check-transactions
			// dialog directly with the number filled in, instead of calling rechargeManager;
			// several numbers go to RechargeHistoryDialogListener.
			case 8:
				
					try { 
						
						String contactNo = null;
						
					    Uri contactData = intent.getData();
					    Cursor c =  managedQuery(contactData, null, null, null, null);
					    if (c.moveToFirst()) {
					      String id =c.getString(c.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
					      
					      String hasPhone =c.getString(c.getColumnIndex( ContactsContract.Contacts.HAS_PHONE_NUMBER));
					      
					      if (hasPhone.equalsIgnoreCase("1")) {
							   Cursor phones = getContentResolver().query( 
									    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
									    ContactsContract.CommonDataKinds.Phone.CONTACT_ID +" = ?", new String[]{id}, null);
					    	   
					    	      phones.moveToFirst();
					    	      if(phones.getCount() != 0){
					    	      
					    	      	if (phones.getCount() > 1) {
					    		    	      		
					    	      		while(phones.isAfterLast() == false){
					    	      		
					    	      			contactNo = phones.getString(phones
					    	      				.getColumnIndex("data1"));
					    	      			list.add(contactNo);
					    	      		
					    	      			phones.moveToNext();
					    	      		
					    	      		}
					    	      		
					    	      		Dialog phonenumbers = new Dialog(this);
					    	      		phonenumbers.getWindow().setBackgroundDrawable(
					    	      				new ColorDrawable(Color.parseColor("#F5F5F5")));
					    	      		phonenumbers.setTitle(Html.fromHtml("<font color='#00AEEF'>Choose Your Number</font>"));
					    	      		
					    	      		phonenumbers.setContentView(R.layout.opratorslist);
					    	      		
					    	      		ListView phonenumbersList = (ListView)phonenumbers.findViewById(R.id.operatorList);
					    	      		
					    	      		for(int i =0; i < list.size();i++){
					    	      			
					    	      			HashMap map = new HashMap();
					    	    			map.put("circles", list.get(i));
					    	    			fillMaps.add(map);
					    	    			phonenumbersList.setAdapter(new SimpleAdapter( this, fillMaps , R.layout.circlelist ,
														new String[]{"circles"},new int[]{R.id.circlelist123}));
					    	      		
					    	      		}
					    	      		
					    	      		phonenumbers.show();
					    	      		
					    	      		// Receives the dialog and the raw number list, as in the
					    	      		// other cases.
					    	      		OnItemClickListener numberSelectListener = new RechargeHistoryDialogListener( this, phonenumbers , list);
							   			phonenumbersList.setOnItemClickListener(numberSelectListener);
					    	      		
					    	      	}
					    	      	else{

						    	      		contactNo = phones.getString(phones
					    	      				.getColumnIndex("data1"));
						    	      		
						    	      	char contact[] = contactNo.toCharArray();	    
						    	      	
						    	      	String contact1 = "a";
						    	      	
						    	      	for(char c1 : contact){
						    	      		
						    	      		if(c1 != ' ' && c1 != '-' && c1 != ')' && c1 != '('){
						    	      			
						    	      			contact1 += c1;
						    	      		}
						    	      	}
						    	      	
						    	      	char l[] = contact1.substring(1).toCharArray();
						    	      	if(l[0] == '+'){
						    	      		
						    	      		this.rechargeNumber = contact1.toString().substring(4);
						    	      	}
					    	      		else{
					    	
					    	      			this.rechargeNumber = contact1.toString().substring(1);
					    	      		}

					    	      		// Built the same way as the action_refresh123 menu dialog,
					    	      		// except that the number field is pre-filled and the
					    	      		// radio, focus and OK listeners are the Transaction and
					    	      		// RechargeField variants.
					    	      		Dialog transactionsWindow = new Dialog(this);
										transactionsWindow.getWindow().setBackgroundDrawable(
												new ColorDrawable(Color.parseColor("#F5F5F5")));
										transactionsWindow.setTitle(Html.fromHtml("<font color='#00AEEF'>Check Recharge Transactions</font>"));
										transactionsWindow.setContentView(R.layout.rechargehistorylayout);
										transactionsWindow.show();

										RadioGroup radioCircles = (RadioGroup)transactionsWindow.findViewById(R.id.transactiongroup);
										
										final RadioButton credit = (RadioButton)transactionsWindow.findViewById(R.id.credittransactions);
										final RadioButton debit = (RadioButton)transactionsWindow.findViewById(R.id.debittransactions);
										final RadioButton history = (RadioButton)transactionsWindow.findViewById(R.id.rechargehistory);
										final EditText customerNumber = (EditText)transactionsWindow.findViewById(R.id.customernumber);
										final TableRow rechargeRow = (TableRow)transactionsWindow.findViewById(R.id.rechargerow);
										
										// Sets the recharge-number row's starting visibility from
										// whichever radio button the layout checks first; the row
										// shows only when the history option is the checked one.
										if(radioCircles.getCheckedRadioButtonId() == R.id.rechargehistory){
											
											rechargeRow.setVisibility(View.VISIBLE);
											
										}
										else{
											
											rechargeRow.setVisibility(View.GONE);
											
										}
										
										// The listener receives the row so that later changes of
										// the checked radio button can act on it; this initial
										// check covers only the starting state.
										OnCheckedChangeListener radioButtonsListener = new TransactionRowVisibilityListener(this,rechargeRow);
										radioCircles.setOnCheckedChangeListener(radioButtonsListener);
										
										customerNumber.setHint("Recharge Number");
										
										// Pre-fills the field with the number cleaned just above,
										// so the user can confirm it without typing.
										customerNumber.setText(this.rechargeNumber);
										// Made non-focusable so tapping does not start normal
										// editing; the touch and focus listeners attached next
										// receive those interactions instead.
										customerNumber.setFocusable(false);
										
										OnTouchListener customerNumberTouchListener = new RechargeFieldTouchListener(this,customerNumber);
										customerNumber.setOnTouchListener(customerNumberTouchListener);
										
										OnFocusChangeListener customerNumberFocusListener = new RechargeFieldFocusListener(this,customerNumber);
										customerNumber.setOnFocusChangeListener(customerNumberFocusListener);
										
										ImageButton contactButton8 = (ImageButton)transactionsWindow.findViewById(R.id.contactbutton8);
										
										// The contact button listener gets the dialog itself, so a
										// new pick can be started from inside it.
										OnClickListener contactButtonListener = new RechargeContactPickListener(this,transactionsWindow);
										
										contactButton8.setOnClickListener(contactButtonListener);

										Button ok = (Button)transactionsWindow.findViewById(R.id.customerok);
										
										// OK passes the radio group, the number field and the
										// dialog to the listener, which reads the chosen
										// transaction type and number when tapped.
										OnClickListener okListener = new RechargeHistoryOkListener(this,radioCircles, customerNumber, transactionsWindow);
										ok.setOnClickListener(okListener);
										
					    	      		}
					    	      }
					    	      else{
					    	      	
					    	      	Toast.makeText(this, "Contacts Not Available !!", Toast.LENGTH_SHORT).show();
					    	      }
					    	      
					      break;  
					     }
					    }
					    
					  } catch (Exception e) {    
						  this.finish();
						  }
					
					break;
		}
		
	}
	
	
	/**
	 * Routes one recharge to MainActivity: it clears the hand-off tables, writes contactNumber's
	 * recharge number, subtype and amount into the tables for the matching category, and starts
	 * MainActivity with setId 3 for the six DTH subtypes, 1 for the twelve postpaid and landline
	 * subtypes, 4 for "EB Bill" and 2 for anything else. contactNumber itself is not read.
	 */
	public void saveRechargeDetails(String contactNumber,
			String rechargeNumber,String rechargeSubType,String rechargeAmount){

		// Empties all ten hand-off tables first, so after a call each number, circle and amount
		// table written here holds only this recharge's row, and tables from other categories are
		// left empty.
		database.delete("number21", null, null);
		database.delete("circle2", null, null);

		database.delete("amount2", null, null);

		database.delete("number11", null, null);
		database.delete("circle1", null, null);

		database.delete("amount1", null, null);

		database.delete("number12", null, null);
		database.delete("amount", null, null);

		database.delete("number115", null, null);
		database.delete("amount16", null, null);

		// A NullPointerException anywhere in the routing, for example a null rechargeSubType, is
		// swallowed, and the method then returns without starting any activity.
		try{
			// Matching is exact and case-sensitive against six fixed subtype strings; any
			// variation in spelling or spacing falls through to the later branches.
			if(rechargeSubType.equals("VIDEOCON DTH") || rechargeSubType.equals("SUN DIRECT DTH") || rechargeSubType.equals("AIRTEL DTH") || rechargeSubType.equals("TATA SKY") || rechargeSubType.equals("DISH TV DTH") || rechargeSubType.equals("BIG TV")){

				Intent intentPage2DTH = new Intent(this, MainActivity.class);
				ContentValues rechargenumber2111 = new ContentValues();
				rechargenumber2111.put("Number21", rechargeNumber);

				database.insert("number21", null,rechargenumber2111);
				ContentValues circle12 = new ContentValues();
				circle12.put("Circle", rechargeSubType);
				// Only this DTH branch shows the subtype as a long toast before switching screens.
				Toast.makeText(RechargeTransaction.this, rechargeSubType, Toast.LENGTH_LONG).show();
				database.insert("circle2", null,circle12);
				ContentValues amount111 = new ContentValues();
				amount111.put("Amount", rechargeAmount);
				database.insert("amount2", null,amount111);
				// setId "3" is the DTH value of the 1 to 4 extra that each branch sends to
				// MainActivity.
				intentPage2DTH.putExtra("setId","3");
				startActivity(intentPage2DTH);
				overridePendingTransition( R.anim.animation1, R.anim.animation2);

			}

			else{
				// Each postpaid name contains two spaces between POST and PAID, so a subtype with
				// a single space does not match and falls through to the generic branch with setId
				// 2.
				if(rechargeSubType.equals("AIRTEL POST  PAID") || rechargeSubType.equals("BSNL POST  PAID") || rechargeSubType.equals("IDEA POST  PAID") || rechargeSubType.equals("RELIANCE CDMA POST  PAID") || rechargeSubType.equals("RELIANCE GSM POST  PAID") || rechargeSubType.equals("TATA DOCOMO POST  PAID") || rechargeSubType.equals("TATA INDICOM POST  PAID") || rechargeSubType.equals("VODAFONE POST  PAID") || rechargeSubType.equals("LOOP MOBILE POST  PAID") || rechargeSubType.equals("BSNL LANDLINE") || rechargeSubType.equals("AIRTEL LANDLINE") || rechargeSubType.equals("MTNL DELHI LANDLINE")){

					Intent gotoPage12api = new Intent(this, MainActivity.class);
					ContentValues rechargenumber12 = new ContentValues();
					rechargenumber12.put("Number12", rechargeNumber);

					database.insert("number12", null,rechargenumber12);
					ContentValues circle12 = new ContentValues();
					// This branch writes the subtype under the key CircleNewdata into
					// circlenewdata, unlike the DTH and generic branches, which use the Circle
					// key.
					circle12.put("CircleNewdata", rechargeSubType);
					database.insert("circlenewdata", null,circle12);
					ContentValues amount12 = new ContentValues();
					amount12.put("Amount", rechargeAmount);
					database.insert("amount", null,amount12);
					gotoPage12api.putExtra("setId","1");
					startActivity(gotoPage12api);
					overridePendingTransition( R.anim.animation1, R.anim.animation2);

				}
				else{

					// "EB Bill" stores no subtype row, only the number in number115 under key
					// Number1 and the amount in amount16.
					if(rechargeSubType.equals("EB Bill")){

						Intent intentEbBill = new Intent(this, MainActivity.class);
						ContentValues rechargenumber15 = new ContentValues();
						rechargenumber15.put("Number1", rechargeNumber);

						database.insert("number115", null,rechargenumber15);
						ContentValues amount15 = new ContentValues();
						amount15.put("Amount", rechargeAmount);
						database.insert("amount16", null,amount15);
						intentEbBill.putExtra("setId","4");
						startActivity(intentEbBill);
						overridePendingTransition( R.anim.animation1, R.anim.animation2);

					}
					else{
						// The generic route runs only when none of the number, amount and subtype
						// is exactly one space; a value such as "  " with two spaces still passes,
						// and a null number or amount throws into the catch.
						if(!rechargeNumber.equals(" ") && !rechargeAmount.equals(" ") && !rechargeSubType.equals(" ")){

							Intent gotoPage12api = new Intent(this, MainActivity.class);
							ContentValues rechargenumber12 = new ContentValues();
							rechargenumber12.put("Number1", rechargeNumber);

							database.insert("number11", null,rechargenumber12);
							ContentValues circle12 = new ContentValues();
							circle12.put("Circle", rechargeSubType);
							database.insert("circle1", null,circle12);
							ContentValues amount12 = new ContentValues();
							amount12.put("Amount", rechargeAmount);
							database.insert("amount1", null,amount12);
							// setId "2" marks the generic prepaid route, the default when no named
							// category matched.
							gotoPage12api.putExtra("setId","2");
							startActivity(gotoPage12api);
							overridePendingTransition( R.anim.animation1, R.anim.animation2);
						}
					}

				}
			}

		}

		catch(NullPointerException e){

		}

	}
	
	/**
	 * Acts on one history row according to its action label: "Create Ticket" opens a pre-filled
	 * support form, "Re Process" repeats the saveRechargeDetails routing with rechargeType used as
	 * the recharge number, and "Processing.." only shows a wait toast. The three checks are
	 * separate ifs, but the labels are distinct strings, so at most one branch runs per call. Any
	 * other label does nothing beyond the table clearing at the start.
	 */
	public void handleRechargeAction(final String rechargeAction,final String rechargeType,final String rechargeSubType,
							final String rechargeAmount, String rechargeDate, String rechargeTime, final String complaintType, String tid){
		
		// The same ten tables are cleared before any branch runs, including for "Create Ticket"
		// and "Processing..", which write nothing back.
		database.delete("number21", null, null);
		database.delete("circle2", null, null);
		database.delete("amount2", null, null);
		
		database.delete("number11", null, null);
		database.delete("circle1", null, null);
	
		database.delete("amount1", null, null);
		
		database.delete("number12", null, null);
		database.delete("amount", null, null);
		
		database.delete("number115", null, null);
		database.delete("amount16", null, null);
		
		// Final copies so they can be passed, together with the other final parameters, into
		// SupportSubmitListener.
		final String orderId = tid;
		final String date = rechargeDate;
		final String time = rechargeTime;
		
		// Builds the ticket form; contactsCursor's row count decides which fields are pre-filled
		// and locked.
		if(rechargeAction.equals("Create Ticket")){
			
			Dialog supportdialog = new Dialog(this);
			supportdialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(Color.parseColor("#F5F5F5")));
			supportdialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Ticket Generator</font>"));
			supportdialog.setContentView(R.layout.supports);
			supportdialog.show();
			
			final EditText supportname = (EditText)supportdialog.findViewById(R.id.supportname);
			// With no rows the name field is left empty and focused for typing; otherwise it shows
			// the static userName and cannot be edited.
			if(contactsCursor.getCount() == 0){
				
				supportname.requestFocus();
			}
			else{
				
			supportname.setText(RechargeTransaction.userName);
			supportname.setFocusable(false);
			}
			final EditText supportmobilenumber = (EditText)supportdialog.findViewById(R.id.supportmobilenumber);
			final EditText supportemailaddress = (EditText)supportdialog.findViewById(R.id.supportemailaddress);
			
			// Email comes from column 0 of emailCursor's first row only when contactsCursor has
			// rows and emailCursor is non-empty; in every other case the field stays editable.
			if(contactsCursor.getCount() == 0){
			
				supportemailaddress.setFocusable(true);
			}
			else{
				
			emailCursor.moveToFirst();
			
			if(emailCursor.getCount() != 0){
				
				supportemailaddress.setFocusable(false);
				supportemailaddress.setText(emailCursor.getString(0));
			}
			else{
				
				supportemailaddress.setFocusable(true);
				
			}
			}
			
			// Both paths write phoneNumber into the mobile field; only the non-empty contacts path
			// also locks it.
			if(contactsCursor.getCount() == 0){
			
			supportmobilenumber.setText(phoneNumber);
			}
			else{
			
			supportmobilenumber.setText(phoneNumber);
			supportmobilenumber.setFocusable(false);
				
			}
			final EditText supportcomplaint = (EditText)supportdialog.findViewById(R.id.supportcomplaint);
			
			// The complaint text is the same whichever way contactsCursor goes; it is always
			// locked, so the user cannot change the recharge details sent with the ticket.
			if(contactsCursor.getCount() == 0){
			
			if(complaintType.equals("Details - Recharge")){
				
				supportcomplaint.setText("Network: " + rechargeSubType + "\nRecharge Number: " + rechargeType + "\nAmount: " + rechargeAmount + "\nDate: " + rechargeDate + " " + rechargeTime + "\nOrder Id: " + tid);
				supportcomplaint.setFocusable(false);
			}
			else{
				
				// Drops the first ten characters of complaintType: for "Details - Failed",
				// substring(10) gives "Failed". A complaintType shorter than ten characters throws
				// StringIndexOutOfBoundsException here, because nothing in this method catches it.
				supportcomplaint.setText("Complaint: " + complaintType.substring(10) + "\nAmount: " + rechargeAmount + "\nDate: " + rechargeDate + " " + rechargeTime + "\nOrder Id: " + tid);
				supportcomplaint.setFocusable(false);
				
			}
			
			}
			else{
				
				if(complaintType.equals("Details - Recharge")){
					
					supportcomplaint.setText("Network: " + rechargeSubType + "\nRecharge Number: " + rechargeType + "\nAmount: " + rechargeAmount + "\nDate: " + rechargeDate + " " + rechargeTime + "\nOrder Id: " + tid);
					supportcomplaint.setFocusable(false);
				}
				else{
					
					supportcomplaint.setText("Complaint: " + complaintType.substring(10) + "\nAmount: " + rechargeAmount + "\nDate: " + rechargeDate + " " + rechargeTime + "\nOrder Id: " + tid);
					supportcomplaint.setFocusable(false);
					
				}
			
			}
				
			Button submit = (Button)supportdialog.findViewById(R.id.supportsubmit);
			
			// All form fields, the dialog and the raw recharge values go to the listener, which
			// reads the fields when submit is tapped.
			OnClickListener submitListener = new SupportSubmitListener(this,supportname,supportmobilenumber,supportcomplaint,supportemailaddress, supportdialog,
			complaintType,rechargeSubType,rechargeType,rechargeAmount, date, time, orderId); 
			
			submit.setOnClickListener(submitListener);
			
		}
		
		// Same category routing and setId values as saveRechargeDetails, but with rechargeType as
		// the number and no NullPointerException catch, so a null subtype throws to the caller.
		if(rechargeAction.equals("Re Process")){
			
			if(rechargeSubType.equals("VIDEOCON DTH") || rechargeSubType.equals("SUN DIRECT DTH") || rechargeSubType.equals("AIRTEL DTH") || rechargeSubType.equals("TATA SKY") || rechargeSubType.equals("DISH TV DTH") || rechargeSubType.equals("BIG TV")){
				
				Intent intentPage2DTH = new Intent(this, MainActivity.class);
				ContentValues rechargenumber2111 = new ContentValues();
				// rechargeType carries the recharge number here, as the ticket text also shows
				// with its "Recharge Number" label.
				rechargenumber2111.put("Number21", rechargeType);
				
				database.insert("number21", null,rechargenumber2111);
				ContentValues circle12 = new ContentValues();
				circle12.put("Circle", rechargeSubType);
				database.insert("circle2", null,circle12);
				ContentValues amount111 = new ContentValues();
				amount111.put("Amount", rechargeAmount);
				database.insert("amount2", null,amount111);
				intentPage2DTH.putExtra("setId","3");
				startActivity(intentPage2DTH);
				overridePendingTransition( R.anim.animation1, R.anim.animation2);
				
			}
			
			else{
				// Matches only the same twelve exact strings, double space included, as in
				// saveRechargeDetails.
				if(rechargeSubType.equals("AIRTEL POST  PAID") || rechargeSubType.equals("BSNL POST  PAID") || rechargeSubType.equals("IDEA POST  PAID") || rechargeSubType.equals("RELIANCE CDMA POST  PAID") || rechargeSubType.equals("RELIANCE GSM POST  PAID") || rechargeSubType.equals("TATA DOCOMO POST  PAID") || rechargeSubType.equals("TATA INDICOM POST  PAID") || rechargeSubType.equals("VODAFONE POST  PAID") || rechargeSubType.equals("LOOP MOBILE POST  PAID") || rechargeSubType.equals("BSNL LANDLINE") || rechargeSubType.equals("AIRTEL LANDLINE") || rechargeSubType.equals("MTNL DELHI LANDLINE")){
					
					Intent gotoPage12api = new Intent(this, MainActivity.class);
					ContentValues rechargenumber12 = new ContentValues();
					rechargenumber12.put("Number12", rechargeType);
					
					database.insert("number12", null,rechargenumber12);
					ContentValues circle12 = new ContentValues();
					circle12.put("CircleNewdata", rechargeSubType);
					database.insert("circlenewdata", null,circle12);
					ContentValues amount12 = new ContentValues();
					amount12.put("Amount", rechargeAmount);
					database.insert("amount", null,amount12);
					gotoPage12api.putExtra("setId","1");
					startActivity(gotoPage12api);
					overridePendingTransition( R.anim.animation1, R.anim.animation2);
					
				}
				else{
					
					if(rechargeSubType.equals("EB Bill")){
						
						Intent intentEbBill = new Intent(this, MainActivity.class);
						ContentValues rechargenumber15 = new ContentValues();
						rechargenumber15.put("Number1", rechargeType);
						
						database.insert("number115", null,rechargenumber15);
						ContentValues amount15 = new ContentValues();
						amount15.put("Amount", rechargeAmount);
						database.insert("amount16", null,amount15);
						intentEbBill.putExtra("setId","4");
						startActivity(intentEbBill);
						overridePendingTransition( R.anim.animation1, R.anim.animation2);
						
					}
					else{
					// Same single-space rule as in saveRechargeDetails, checked here on
					// rechargeType.
					if(!rechargeType.equals(" ") && !rechargeAmount.equals(" ") && !rechargeSubType.equals(" ")){
						
						Intent gotoPage12api = new Intent(this, MainActivity.class);
						ContentValues rechargenumber12 = new ContentValues();
						rechargenumber12.put("Number1", rechargeType);
						
						database.insert("number11", null,rechargenumber12);
						ContentValues circle12 = new ContentValues();
						circle12.put("Circle", rechargeSubType);
						database.insert("circle1", null,circle12);
						ContentValues amount12 = new ContentValues();
						amount12.put("Amount", rechargeAmount);
						database.insert("amount1", null,amount12);
						gotoPage12api.putExtra("setId","2");
						startActivity(gotoPage12api);
						overridePendingTransition( R.anim.animation1, R.anim.animation2);
					}
				}
					
				}
			}	
			
		}
		
		// A transaction still marked "Processing.." is neither re-sent nor ticketed; only a short
		// toast is shown.
		if(rechargeAction.equals("Processing..")){
			
			Toast.makeText(RechargeTransaction.this, "Wait for a Minute!!", Toast.LENGTH_SHORT).show();
			
		}

	}
	
	/**
	 * Sets up the screen in order: font, rechargeManager, action bar, layout, the user-info task,
	 * setId from the launching intent, button listeners, then the history task, and finally
	 * instance.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// Loaded before any view is created, so layouts inflated afterwards can use the font.
		FontUtil.loadFont(this, "MONOSPACE", "DroidSans.ttf");
		// Created before setContentView and before any listener, because the listeners and
		// onActivityResult reach it through this activity.
		rechargeManager = new PageHelper(this);
		 
		//action bar
		
		ActionBar actionBar = getActionBar();
		// The action bar title is hidden and the logo replaced, and up navigation is enabled so
		// that tapping the logo arrives as android.R.id.home in onOptionsItemSelected.
		actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.tpayaltered));
		setTitle(" ");
		actionBar.setLogo(getResources().getDrawable(R.drawable.ic_drawer));
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);
		
		//main layout view
		
		setContentView(R.layout.rechargetransactionspage);
		// Started before setId is read and the buttons are wired, so it runs alongside the rest of
		// this setup.
		new UserInfoTask(RechargeTransaction.this).execute();
		
		historyList.clear();
		nameList.clear();
		
		Intent intent = this.getIntent();   
		
		// getStringExtra returns null when the extra is absent, and that null is stored as is; the
		// fallback "2" is used only if reading the intent throws a NullPointerException.
		try{
			setId = intent.getStringExtra("setId");
		}
		catch(NullPointerException e){
			
			setId = "2";
		}
 
	  // Each toolbar button gets its own listener object that holds this activity, which the
	  // listener needs in order to reach its fields and methods.
	  ImageButton addNumbers = (ImageButton)findViewById(R.id.addnumbers);
		
	  OnClickListener addNumbersListener = new StartTransactionListener(this);
	  addNumbers.setOnClickListener(addNumbersListener);
	  
	  Button slideClick = (Button)findViewById(R.id.slideclick);
	  
	  OnClickListener slideClickListener = new SlideClickListener(this);
	  slideClick.setOnClickListener(slideClickListener);
	  
	  ImageButton plansListener = (ImageButton)findViewById(R.id.plansaltered);
	  OnClickListener plans = new PlansListener(this);
	  plansListener.setOnClickListener(plans);
	  
	  ImageButton addMoney = (ImageButton)findViewById(R.id.addmoney);
	  OnClickListener moneyListener = new TransactionsAddMoneyListener(this);
	  addMoney.setOnClickListener(moneyListener);
	
	  ImageButton home = (ImageButton)findViewById(R.id.home753);
	  OnClickListener home753Listener = new HomeListener(this);
	  home.setOnClickListener(home753Listener);
	  
	  ImageButton back = (ImageButton)findViewById(R.id.exit123);
		
		// Keeps the launching intent alongside the exit listener set up next.
		launchIntent = this.getIntent();
	  OnClickListener  exitListener = new LoginOrVerifyClickListener(this);
	  
	  back.setOnClickListener(exitListener);
	 
   // Loads the history into the lists cleared above, in the background, once all listeners are in
   // place.
   new RechargeHistoryTask(RechargeTransaction.this).execute();
	
	instance = this;
		
	}

	/**
	 * Besides inflating the refresh menu, this blocks the main thread on two HTTP requests and
	 * parses their text into the static userName and balance. A failed request is treated as empty
	 * text, so parsing still runs and yields empty strings instead of throwing.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.refresh, menu);
		
		String userResponse =null;
		
		 int usMobileNumberEndIndex = 0;
			int usUserNameEndIndex = 0;
		
		 // permitAll lifts the main-thread network restriction for this thread from here on, not
		 // only for this method; without it the requests below would throw on newer platform
		 // versions.
		 StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
         .permitAll().build();
		 if (android.os.Build.VERSION.SDK_INT > 9) {
		       StrictMode.setThreadPolicy(policy);
		     
			 }
			 
			// read user information from the api
		try {
			// The user request uses the static phoneNumber as its phno query parameter; a protocol
			// or I/O failure leaves userResponse null.
			userResponse = EntityUtils.toString(new DefaultHttpClient().execute(
				       new HttpGet("https://api.topup-service.example/api/get_user.aspx?phno=" + RechargeTransaction.phoneNumber)).getEntity());
				       
			} catch (ClientProtocolException e) {
			
		} catch (IOException e) {
			
		}
		// Treating a failed request as empty text keeps toCharArray and substring below from
		// throwing on null.
		if(userResponse == null) userResponse = "";
		
		// parse the user information from the api
	
	char userInformation[] = userResponse.toCharArray();
	
	// The text before the first comma becomes both the user name and the balance query value; with
	// no comma the index stays 0 and both become empty.
	for(int indexA = 0; indexA < userResponse.length(); indexA++){
		
		if(userInformation[indexA] == ','){
			
			usMobileNumberEndIndex = indexA;
			break;
		}
	}
	
	for(int indexB = 0; indexB < userResponse.length(); indexB++){
		
		if(userInformation[indexB] == ' '){
			
			usUserNameEndIndex = indexB;
			break;
		}
	
	}
	
	// request for the balance 
	
	String balanceResponse = null;
	
	// Sends the comma-delimited user value URL-encoded as the user parameter; for a response
	// "alice,..." the request carries user=alice.
	try {
		balanceResponse = EntityUtils.toString(new DefaultHttpClient().execute(
			       new HttpGet("https://api.topup-service.example/API/balance.aspx?user="+URLEncoder.encode(userResponse.substring(0, usMobileNumberEndIndex)))).getEntity() );
		} catch (ClientProtocolException e) {
		
	} catch (IOException e) {
		
	}
	// A failed balance request gives an empty string, which the parsing below turns into an empty
	// balance.
	if(balanceResponse == null) balanceResponse = "";
	
	// parsing the balance information
	
	int respBalanceLen = balanceResponse.length();
	
	int uaBalanceEndIndex = 0;
	
	char balanceInformation[] = balanceResponse.toCharArray();
	
	// Finds the first '<'; if there is none the index stays 0 and, after the clamp, the balance is
	// empty.
	for(int indexA = 0; indexA < respBalanceLen; indexA++){
		
		if(balanceInformation[indexA] == '<'){
			
			uaBalanceEndIndex = indexA;
			break;
		}
	}   
	
	// the four characters before the markup are not part of the balance
	uaBalanceEndIndex = Math.max(uaBalanceEndIndex - 4, 0);
	
	// Trace: for "250.00abcd<br>" the '<' is at index 10, 10 - 4 = 6, and substring(0, 6) gives
	// "250.00"; if '<' is at index 2, the clamp turns -2 into 0 instead of an invalid range.
	balance  = balanceResponse.substring(0, uaBalanceEndIndex);
	userName = userResponse.substring(0,usMobileNumberEndIndex);
		
				// Returning true makes the inflated menu visible.
				return true;

	}

	/**
	 * Handles the up button, which opens the slide menu, the refresh item, which reloads the
	 * history, and action_refresh123, which opens the check-transactions dialog without a
	 * pre-filled number; other items go to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	
		switch (item.getItemId()) {
		
				  case android.R.id.home:
					  
				// The APP_TRACKER object from getTracker receives three fixed button-label strings
				// through the one-letter builder chain before the menu opens.
				getTracker(TrackerId2.APP_TRACKER).a(
									new com.google.android.gms.b.h().a("Member Panel Button")
							.b("Member Panel Button Click")
							.c("Member Panel Button Click Event").a());
					  
				// Maps setId "1" to page 0, "2" to 1 and "3" to 2; any other value, such as "4",
				// keeps the starting value 1. A null setId throws at the first equals.
				int pageId = 1;  
				
				if(setId.equals("1")){

					pageId  = 0;
				}
				if(setId.equals("2")){
					
					pageId = 1;
					
				}
				if(setId.equals("3")){
					
					pageId = 2;
				}
							
					  // Uses the static userName and balance filled by onCreateOptionsMenu, which
					  // are empty strings if those requests failed.
					  rechargeManager.slideMenuIn(pageId, userName , balance,menuItems);
				     
				return true;
				
			// Both lists are emptied before a new RechargeHistoryTask starts, the same order
			// onCreate uses.
			case R.id.action_refresh: 
				
				RechargeTransaction.this.historyList.clear();
				RechargeTransaction.this.nameList.clear();		  
		    	new RechargeHistoryTask(RechargeTransaction.this).execute();
		    	
			return true;
			// Opens the same dialog as onActivityResult case 8, but with an empty number field and
			// the RechargeRowVisibility, NumberFieldFocus and RechargeOkClick listeners.
			case R.id.action_refresh123:   
				
				Dialog transactionsWindow = new Dialog(RechargeTransaction.this);
				transactionsWindow.getWindow().setBackgroundDrawable(
						new ColorDrawable(Color.parseColor("#F5F5F5")));
				transactionsWindow.setTitle(Html.fromHtml("<font color='#00AEEF'>Check Recharge Transactions</font>"));
				transactionsWindow.setContentView(R.layout.rechargehistorylayout);
				transactionsWindow.show();

				RadioGroup radioCircles = (RadioGroup)transactionsWindow.findViewById(R.id.transactiongroup);
				
				final RadioButton credit = (RadioButton)transactionsWindow.findViewById(R.id.credittransactions);
				final RadioButton debit = (RadioButton)transactionsWindow.findViewById(R.id.debittransactions);
				final RadioButton history = (RadioButton)transactionsWindow.findViewById(R.id.rechargehistory);
				
				final TableRow rechargeRow = (TableRow)transactionsWindow.findViewById(R.id.rechargerow);   
				
				final EditText customerNumber = (EditText)transactionsWindow.findViewById(R.id.customernumber); 
				
				// Starting visibility depends only on which radio button the layout checks; later
				// changes are handled by the listener attached next.
				if(radioCircles.getCheckedRadioButtonId() == R.id.rechargehistory){
					 
					rechargeRow.setVisibility(View.VISIBLE);
					
				}
				else{
	
					rechargeRow.setVisibility(View.GONE);
					
				}
				
				OnCheckedChangeListener radioButtonsListener = new RechargeRowVisibilityListener(this,rechargeRow); 
				radioCircles.setOnCheckedChangeListener(radioButtonsListener);				
				
				customerNumber.setHint("Recharge Number");
				// Non-focusable like the case 8 field, so input arrives through the touch and
				// focus listeners.
				customerNumber.setFocusable(false);
				
				OnTouchListener customerNumberTouchListener = new RechargeFieldTouchListener(this,customerNumber);
				customerNumber.setOnTouchListener(customerNumberTouchListener);
				
				OnFocusChangeListener customerNumberFocusListener = new NumberFieldFocusListener(this,customerNumber);
				customerNumber.setOnFocusChangeListener(customerNumberFocusListener);
				
				ImageButton contactButton8 = (ImageButton)transactionsWindow.findViewById(R.id.contactbutton8);
				
				OnClickListener contactButtonListener = new RechargeContactPickListener(this,transactionsWindow);
				
				contactButton8.setOnClickListener(contactButtonListener);
				
				Button ok = (Button)transactionsWindow.findViewById(R.id.customerok);
				
				// The OK listener gets the radio group, the number field and the dialog, the same
				// three arguments as in case 8.
				OnClickListener okListener = new RechargeOkClickListener(this,radioCircles, customerNumber, transactionsWindow);
				ok.setOnClickListener(okListener);
				
			return true;
			// Items not handled above, including unknown ids, keep the superclass behaviour.
			default:   
				return super.onOptionsItemSelected(item);  
		}
		
	}
	
	/**
	 * Passes this activity to the object returned for this context; onStop makes the matching call
	 * with c, so the two bracket the time the activity is visible.
	 */
	@Override
	public void onStart(){
		
		super.onStart();
		com.google.android.gms.b.c.a((Context) this).a(this);
	}
	
	/**
	 * Calls super.onStop first, then the c call that pairs with the a call made in onStart.
	 */
	@Override
	 public void onStop(){
		super.onStop();
		com.google.android.gms.b.c.a((Context) this).c(this);
	}
	
}
