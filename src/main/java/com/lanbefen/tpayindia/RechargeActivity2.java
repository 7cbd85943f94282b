/*
 * Builds and drives a mobile recharge form inside a support Fragment. onCreateView inflates the
 * layout, starts DatabaseLoadTask2, turns the launching intent's extras into static fields (absent
 * values become "no" or "indirect"), then hands the views to setupForm. setupForm fills number,
 * amount and network from extras and SQLite tables and attaches listener classes that each receive
 * this fragment. The static fields (operator lists, phoneNumber, amount, productCode and the
 * flags) are the state those listeners and tasks share with this class. When the intent asks for
 * it, setupForm continues straight into an account-type HTTP check, a payment page,
 * RechargeCheckTask or a recharge SMS, while showNetworkDialog restarts MainActivity to rebuild
 * the form.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.os.StrictMode.ThreadPolicy;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.telephony.SmsManager;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class RechargeActivity2 extends Fragment {

	static int requestCode;

	/**
	 * Filled from the "Operator2" and "Amount2" extras when prefillFlag is 1 or rechargeWay is
	 * "direct"; either stays null if its extra is absent.
	 */
	static String amount, selectedOperator;
	
	/**
	 * Read from the "PlansRecharge" extra and set to "no" when absent; only the value "yes1" makes
	 * setupForm validate and submit the form without a button press.
	 */
	static String plansRecharge;
	
	static int initialState=1;
	
	/**
	 * savedNumber is shown once by setupForm and then cleared when no contact was picked;
	 * phoneNumber holds the picked contact's number and is cleared after setupForm restores
	 * savedOperator. lastNumber, lastAmount and lastCircle record what the automatic submission
	 * stored.
	 */
	static String savedNumber, lastNumber, lastAmount, savedOperator, lastCircle, phoneNumber;

	/**
	 * "yes" here makes setupForm resume a recharge as soon as the form is built; the resume path
	 * sets it to null once the account check reports a deactivated account.
	 */
	static String loginAfterRecharge;

	View rootView;

	/**
	 * Shared database handle; setupForm and showNetworkDialog insert and delete rows through it,
	 * so it must be open before onCreateView reaches the chooseoption insert.
	 */
	SQLiteDatabase database;
	/**
	 * These cursors are dereferenced in onCreateView and setupForm, but only circleCursor,
	 * circleNewCursor, chooseOptionCursor, serviceOptionCursor and serviceSetCursor are queried in
	 * this class; the rest must already be open. Each is read at its first row, column 0.
	 */
	Cursor activationEmailCursor, circleCursor, circleNewCursor, accountCursor,serviceOptionCursor, guestCursor,customerPhoneCursor, numberCursor,rechargeUrlCursor, amountCursor, operatorCursor, serviceSetCursor, urlCursor, confirmNumberCursor, chooseOptionCursor,noShowCursor;
	Cursor loginCheckCursor, connectionsListCursor, referenceCursor, operatorCodeCursor, serviceCursor, maxLengthCursor, minLengthCursor, pinCursor, storedUrlCursor;

	/**
	 * Set to "Active" or "Inactive" only when the account-type response matches one of the two
	 * prefixes; otherwise it keeps its earlier value, which starts as null.
	 */
	String accountStatus=null;
	
	/**
	 * Built only from the offline fallback operator list; while it is null the operator dialog's
	 * list is made unclickable instead of receiving an adapter.
	 */
	ListAdapter circleAdapter=null;
	/**
	 * Backing rows for circleAdapter, one map per operator name under the key "circles"; it is
	 * never cleared, so each fallback build appends to any rows already present.
	 */
	ArrayList circleItems = new ArrayList();
	/**
	 * operatorNames, operatorCodes, maxLengths and minLengths are parallel lists: index i in each
	 * describes the same operator, so productCode is found by matching the network text against
	 * operatorNames and reading operatorCodes at that index. Being static, they outlive a single
	 * fragment instance.
	 */
	static ArrayList<String> operatorNames = new ArrayList<String>();
	static ArrayList<String> operatorCodes = new ArrayList<String>();
	static ArrayList<String> maxLengths = new ArrayList<String>();
	static ArrayList<String> minLengths = new ArrayList<String>();
	
	/**
	 * Taken from the "Connections", "ConnectionsNumber" and "ConnectionsNetwork" extras, each "no"
	 * when absent; when connections is "yes", setupForm overwrites the number and network fields
	 * with the other two as its last fill step.
	 */
	static String connections,connectionsNumber,connectionsNetwork;
	ListView operatorListView;
	static String tempText1;
	static String tempText2;
	
	/**
	 * productCode is the operator code sent as the pdt parameter and inside the "TP" message;
	 * rechargeWay is "direct" or, by default, "indirect", and "direct" prefills operator and
	 * amount the same way prefillFlag 1 does.
	 */
	static String productCode,rechargeWay;
	
	/**
	 * When 1, setupForm prefills amount, operator and the picked number instead of reading the
	 * "numbers1" extra.
	 */
	static int prefillFlag;
	
	
	static String[] tempArray;
	static String contactNumber;
	
	String tempString;
	/**
	 * Cache behind getTracker, holding one entry per TrackerType3 key.
	 */
	HashMap<TrackerType3,com.google.android.gms.b.m> trackerMap = new HashMap<TrackerType3,com.google.android.gms.b.m>();
	
	/**
	 * Recharge request URL built in the resume path; it replaces every earlier row of the
	 * rechargeurl table before RechargeCheckTask runs.
	 */
	static String rechargeUrl;
	
	/**
	 * One watcher instance per fragment, attached to the number field in setupForm.
	 */
	TextWatcher numberWatcher = new NumberTextWatcher(this);
	
	/**
	 * Scans every entry of getAllNetworkInfo and returns true when any WIFI- or MOBILE-typed
	 * network is connected; other types are ignored. For example, Wi-Fi present but disconnected
	 * with mobile connected gives true, while a connected link of some third type alone gives
	 * false.
	 */
	final boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo[] netInfo = cm.getAllNetworkInfo();
		boolean wifi = false;
		boolean mobile = false;
		for (NetworkInfo ni : netInfo) {

			if (ni.getTypeName().equalsIgnoreCase("WIFI")) {
				if (ni.isConnected()) {
					wifi = true;

				}
			}

			if (ni.getTypeName().equalsIgnoreCase("MOBILE")) {
				if (ni.isConnected()) {
					mobile = true;

				}
			}
		}

		if (wifi || mobile) {
			return true;
		} else {
			return false;
		}
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.mobile, container,false);
		
		// The task is only started here; the lines below read cursor fields on the UI thread
		// straight away, without waiting for it to finish.
		new DatabaseLoadTask2(this).execute(new String[0]);
	      
	      // An empty chooseoption table gets a default row "0", which the re-query further down
	      // turns into a checked member radio button.
	      if(chooseOptionCursor.getCount()==0)
	      {
	       ContentValues value2 = new ContentValues();
	       value2.put("ChooseOption", "0");
	       database.insert("chooseoption", null, value2);
	      }
	      else
	      {
	       chooseOptionCursor.moveToFirst();
	      }
	      
	      // circle1 holds the network stored by the last submission; setupForm shows its first row
	      // in the network field.
	      circleCursor = database.query("circle1",
					new String[] { "Circle" }, null, null, null, null,
					null);
			circleCursor.moveToFirst();
			
			// circlenew holds a one-shot network value written by showNetworkDialog; setupForm
			// applies it after circle1 and then empties the table.
			circleNewCursor = database.query("circlenew",
					new String[] { "CircleNew" }, null, null, null, null,
					null);
			circleNewCursor.moveToFirst();

			
			if(circleCursor.getCount()!=0)
			 {
				customerPhoneCursor.moveToFirst();
				
			 }
			
			// A "Widget" extra equal to "Yes" sends the user to the home screen and finishes the
			// activity; when the extra is absent getStringExtra returns null, the equals call
			// throws, and the catch lets the form build as usual.
			try
			{
				String value = getActivity().getIntent()
						.getStringExtra("Widget");
				
				if(value.equals("Yes"))
				 {
					Intent setIntent = new Intent(Intent.ACTION_MAIN);
					setIntent.addCategory(Intent.CATEGORY_HOME);
					setIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(setIntent);
					getActivity().overridePendingTransition(
							R.anim.animation1, R.anim.animation2);
					
					getActivity().finish();
					
				}
			}
			catch(NullPointerException ex)
			{
				ex.printStackTrace();
			}
		
			
			
			// Each of the three extras ends up as its own value or "no": getStringExtra returns
			// null for a missing key, and calling equals on that null throws the
			// NullPointerException whose catch assigns the default.
			Intent intent9 = getActivity().getIntent();
			try
			{
			 connections = intent9
					.getStringExtra("Connections");
			 connectionsNumber = intent9
					.getStringExtra("ConnectionsNumber");
			 connectionsNetwork = intent9
					.getStringExtra("ConnectionsNetwork");
			}
			catch(NullPointerException npe)
			{
				connections = "no";
				connectionsNumber = "no";
				connectionsNetwork = "no";
			}
			
			// equals(null) never returns true for a non-null string, so "no" is assigned only
			// through the catch, that is, only when the extra was missing.
			try
			{
				if(connections.equals(null))
				{
					connections = "no";
				}
			}
			catch(NullPointerException npe)
			{
				connections = "no";
			}
			
			try
			{
				if(connectionsNumber.equals(null))
				{
					connectionsNumber = "no";
				}
			}
			catch(NullPointerException npe)
			{
				connectionsNumber = "no";
			}
			try
			{
				if(connectionsNetwork.equals(null))
				{
					connectionsNetwork = "no";
				}
			}
			catch(NullPointerException npe)
			{
				connectionsNetwork = "no";
			}
			
	      // Same null-to-default pattern as the connection extras; a missing "Loginafterrecharge"
	      // extra leaves loginAfterRecharge as "no" after the second try block.
	      Intent intentPush = getActivity().getIntent();
	      try
	      {
	      loginAfterRecharge = intentPush
					.getStringExtra("Loginafterrecharge");
	      }
	      catch(NullPointerException ex)
	      {
	    	  
	      }
	      try
	      {
	      if (loginAfterRecharge.equals(null)) {
	    	  loginAfterRecharge = "no";
			}
	      }
	      catch(NullPointerException ex)
	      {
	    	  loginAfterRecharge = "no";
	      }
	      guestCursor.moveToFirst();
	      
	      // rechargeWay becomes "indirect" when the "way" extra is absent; only the exact value
	      // "direct" triggers the prefill below and in setupForm.
	      try
	      {
	      rechargeWay = intentPush
					.getStringExtra("way");
	      }
	      catch(NullPointerException ex)
	      {
	    	  rechargeWay = "indirect";
	      }
	      
	      try
	      {
	      if (rechargeWay.equals(null)) {
	    	  rechargeWay = "indirect";
			}
	      }
	      catch(NullPointerException ex)
	      {
	    	  rechargeWay = "indirect";
	      }
	      
	      
	        
	      // The prefill and direct paths read the same two extras, so when both apply the second
	      // read simply repeats the first.
	      if(prefillFlag==1)
	       {
	        Intent intent2 = getActivity().getIntent();
	        selectedOperator = intent2
	             .getStringExtra("Operator2");
	        amount = intent2
	             .getStringExtra("Amount2");
	       }
	       
	       if(rechargeWay.equals("direct"))
	       {
	        Intent intent2 = getActivity().getIntent();
	        selectedOperator = intent2
	             .getStringExtra("Operator2");
	        amount = intent2
	             .getStringExtra("Amount2");
	       }
	       
	      
	      // plansRecharge defaults to "no"; setupForm reacts only to "yes1".
	      Intent intentPlans = getActivity().getIntent();
	      try
	      {
	        plansRecharge = intentPlans
						.getStringExtra("PlansRecharge");
	      }
	      catch(NullPointerException ex)
	      {
	    	  plansRecharge = "no";
	      }
	      
	      try
	      {
	      if (plansRecharge.equals(null)) {
	    	  plansRecharge = "no";
			}
	      }
	      catch(NullPointerException ex)
	      {
	    	  plansRecharge = "no";
	      }

		//Recharge ID's
		ImageButton decrement = (ImageButton) rootView.findViewById(R.id.left);
		ImageButton increment = (ImageButton) rootView
				.findViewById(R.id.right);
		EditText rechargeProvider = (EditText) rootView.findViewById(R.id.networkprovider);
		EditText rechargeNumber = (EditText) rootView.findViewById(R.id.rechargenumber);
		EditText rechargeAmount = (EditText) rootView.findViewById(R.id.rechargeamount);
		Button rechargeProceed = (Button) rootView.findViewById(R.id.proceed);
		ImageButton contactPicker = (ImageButton) rootView.findViewById(R.id.contactbutton);
		ImageButton amountPlans = (ImageButton) rootView.findViewById(R.id.offers);

		RadioGroup rg = (RadioGroup) rootView
				.findViewById(R.id.radiobuttons);
		RadioButton guestRadio = (RadioButton) rootView
				.findViewById(R.id.guestaccount);
		RadioButton memberRadio = (RadioButton) rootView
				.findViewById(R.id.memberaccount);
		
		// Re-queried so a default row inserted above is visible: "0" checks the member button and
		// any other value checks the guest button. Because row 0 is read directly, the table must
		// hold at least one row at this point.
		chooseOptionCursor = database.query("chooseoption",
				new String[] { "ChooseOption" }, null, null, null, null, null);
		chooseOptionCursor.moveToFirst();
		
		if(chooseOptionCursor.getString(0).equals(("0")))
		 {
			memberRadio.setChecked(true);
		 }
		else
		{
			guestRadio.setChecked(true);
		}
		
		// setupForm gets the freshly looked-up views and finishes all form setup before the
		// inflated view is returned.
		setupForm(rechargeProvider, rechargeNumber, rechargeAmount,
				rechargeProceed, contactPicker, amountPlans, decrement,
				increment,rg,guestRadio,memberRadio,rootView);

		return rootView;
		
	}
	
	
	
	/**
	 * Synchronized lazy cache: the first call for a key builds an object from R.xml.global_tracker
	 * through the static c.a lookup, calls c(true) on it once and stores it; every later call for
	 * the same key returns that stored object.
	 */
	synchronized com.google.android.gms.b.m getTracker(TrackerType3 trackerId) {
	    if (!trackerMap.containsKey(trackerId)) {
	      com.google.android.gms.b.m t = com.google.android.gms.b.c.a((Context) getActivity())
	          .a(R.xml.global_tracker);
	      trackerMap.put(trackerId, t);
	      t.c(true);
	    }
	    return trackerMap.get(trackerId);
	  }
	
	/**
	 * Handles the contact picker result; a cancelled pick (null data) or any failed lookup ends in
	 * the empty catch and leaves the form untouched.
	 */
	@Override
	public void onActivityResult(int phoneNumberCode, int resultCode, Intent data) {
		super.onActivityResult(phoneNumberCode, resultCode, data);

		try {
			Uri uri = data.getData();
			Cursor cursor = getActivity().managedQuery(uri, null, null,
					null, null);
			// The picked row supplies the contact id and HAS_PHONE_NUMBER; only contacts flagged
			// "1" go on to the phone table lookup.
			if (cursor.moveToFirst()) {
			int phoneIndex = cursor
					.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.CONTACT_ID);
			String idNumber = cursor.getString(phoneIndex);
			
			String hasPhone = cursor.getString(cursor.getColumnIndex(
					ContactsContract.Contacts.HAS_PHONE_NUMBER));

			if (hasPhone.equalsIgnoreCase("1")) {
				// Takes the first phone row for that contact id; other numbers of the same contact
				// are not considered.
				Cursor phones = getActivity().getContentResolver()
						.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
								null,
								ContactsContract.CommonDataKinds.Phone.CONTACT_ID
										+ " = " + idNumber, null, null);
				phones.moveToFirst();
				String cNumber = phones
						.getString(phones
								.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
				// The leading "a" keeps index 0 outside the number, so substring(1) always removes
				// exactly that marker; spaces, dashes and parentheses are skipped while the
				// remaining characters are appended.
				String number = "a";

				for (char c : cNumber.toCharArray()) {
					if (c == ' ' || c == '-' || c == ')' || c == '(') {

					} else {
						number += c;
					}

				}

				// A number starting with '+' loses the marker plus three characters, e.g.
				// "a+XX9876543210" gives "9876543210"; any other number loses only the marker,
				// e.g. "a9876543210" gives "9876543210".
				if (number.substring(1).toCharArray()[0] == '+') {
					phoneNumber = number.toString().substring(4);
				} else {
					phoneNumber = number.toString().substring(1);
				}

				//Picked number from contact book
				contactNumber=phoneNumber;
				
				// OperatorLookupTask2 starts only after phoneNumber and contactNumber both hold
				// the cleaned number.
				new OperatorLookupTask2(this).execute(new String[0]);
				return;

			}
			}
		} catch (Exception e) {

		}

	}
	
	
	/**
	 * Fills the form in a fixed order where later steps overwrite earlier ones, attaches
	 * listeners, and, depending on loginAfterRecharge and plansRecharge, continues straight into a
	 * recharge. For the number field the order is the "numbers1" extra or prefill, then
	 * savedNumber or phoneNumber, then the confirmation-number row, then connectionsNumber; for
	 * the network field it is the prefill match, savedOperator, circle1, circlenew, then
	 * connectionsNetwork. A step whose row is missing only sets a hint.
	 */
	void setupForm(final EditText rechargeProvider, final EditText rechargeNumber, final EditText rechargeAmount,
			Button rechargeProceed, ImageButton contactPicker, ImageButton amountPlans,
			ImageButton decrement, ImageButton increment,
			final RadioGroup rg,final RadioButton guesRadio, final RadioButton memberRadio, View rootView) {

		
		
		new PageHelper(getActivity());
		
		// These first-row moves require the cursors to be open already; they are read again at
		// several points further down.
		numberCursor.moveToFirst();
		confirmNumberCursor.moveToFirst();
		amountCursor.moveToFirst();
		circleCursor.moveToFirst();
		operatorCursor.moveToFirst();
		
		
		// The built-in operator list is used only when the local operator table is empty and there
		// is no connection; every entry gets "10" as both maximum and minimum length. Example:
		// "AIRTEL" sits at index 1, so a network text of "AIRTEL" yields productCode "AT".
		if ((operatorCursor.getCount() == 0) && (isOnline() == false)) {

			operatorNames.clear();
			operatorCodes.clear();
			maxLengths.clear();
			minLengths.clear();
			
			operatorNames.add("AIRCEL");
			operatorCodes.add("AL");
			maxLengths.add("10");
			minLengths.add("10");
			
			operatorNames.add("AIRTEL");
			operatorCodes.add("AT");
			maxLengths.add("10");
			minLengths.add("10");

			operatorNames.add("BSNL");
			operatorCodes.add("BS");
			maxLengths.add("10");
			minLengths.add("10");

			operatorNames.add("BSNL SPECIAL");
			operatorCodes.add("BSS");
			maxLengths.add("10");
			minLengths.add("10");
			
			operatorNames.add("IDEA");
			operatorCodes.add("ID");
			maxLengths.add("10");
			minLengths.add("10");

			operatorNames.add("MTNL TOPUP");
			operatorCodes.add("MTNL");
			maxLengths.add("10");
			minLengths.add("10");
			
			operatorNames.add("MTNL RECHARGE");
			operatorCodes.add("MTNLM");
			maxLengths.add("10");
			minLengths.add("10");

			operatorNames.add("MTS");
			operatorCodes.add("MT");
			maxLengths.add("10");
			minLengths.add("10");

			operatorNames.add("RELIANCE CDMA");
			operatorCodes.add("RL");
			maxLengths.add("10");
			minLengths.add("10");

			operatorNames.add("RELIANCE GSM");
			operatorCodes.add("RG");
			maxLengths.add("10");
			minLengths.add("10");

			operatorNames.add("TATA INDICOM");
			operatorCodes.add("TI");
			maxLengths.add("10");
			minLengths.add("10");
			
			operatorNames.add("TATA DOCOMO");
			operatorCodes.add("TD");
			maxLengths.add("10");
			minLengths.add("10");
			
			operatorNames.add("TATA DOCOMO SPECIAL");
			operatorCodes.add("TDS");
			maxLengths.add("10");
			minLengths.add("10");

			operatorNames.add("STEL");
			operatorCodes.add("STEL");
			maxLengths.add("10");
			minLengths.add("10");

			operatorNames.add("UNINOR");
			operatorCodes.add("UN");
			maxLengths.add("10");
			minLengths.add("10");

			operatorNames.add("UNINOR SPECIAL");
			operatorCodes.add("UNS");
			maxLengths.add("10");
			minLengths.add("10");

			operatorNames.add("VIDEOCON");
			operatorCodes.add("VD");
			maxLengths.add("10");
			minLengths.add("10");

			operatorNames.add("VIDEOCON SPECIAL");
			operatorCodes.add("VDS");
			maxLengths.add("10");
			minLengths.add("10");

			operatorNames.add("VIRGIN GSM");
			operatorCodes.add("VRG");
			maxLengths.add("10");
			minLengths.add("10");

			operatorNames.add("VIRGIN CDMA");
			operatorCodes.add("VRC");
			maxLengths.add("10");
			minLengths.add("10");

			operatorNames.add("VODAFONE");
			operatorCodes.add("VF");
			maxLengths.add("10");
			minLengths.add("10");

			
			// The adapter is rebuilt on each pass over the growing row list, so the one left after
			// the loop shows every row added so far.
			for (int i = 0; i < operatorNames.size(); i++) {
				HashMap<String, String> hm = new HashMap<String, String>();
				hm.put("circles", (String) operatorNames.get(i));

				circleItems.add(hm);

				circleAdapter = new SimpleAdapter(getActivity(), circleItems, R.layout.circlelist,
						new String[] { "circles", }, new int[] {
								R.id.circlelist123, });
			}

		}

		// The number field's touch, focus and text listeners all get this fragment, through which
		// they reach the shared static state.
		rechargeNumber.setOnTouchListener(new FocusableTouchListener(this,rechargeNumber));
		rechargeNumber.setOnFocusChangeListener(new HintFocusListener(this,rechargeNumber));
		rechargeNumber.addTextChangedListener(numberWatcher);
		

		// The amount field's listeners are also given the number field, so they can act on it when
		// the amount is touched or focused.
		rechargeAmount.setOnTouchListener(new NumberFieldTouchListener(this,rechargeNumber,rechargeAmount));
		rechargeAmount.setOnFocusChangeListener(new AmountFocusListener(this,rechargeNumber,rechargeAmount));
		
		// Prefill copies the extra's amount into the field and adds it as a new amount1 row
		// without removing older rows.
		if(prefillFlag==1)
		 {
		  try
		  {
			  rechargeAmount.setText(amount);
				
				ContentValues value2 = new ContentValues();
				value2.put("Amount", amount);
				database.insert("amount1", null,
						value2);
				amountCursor.moveToFirst();
		  }
		  catch (Exception e)
			{
		  rechargeAmount
				.setText("Recharge Amount");
			}
		  
		  
		 }
		
		// The "direct" path repeats the prefill amount step; when prefillFlag is also 1 the amount
		// row is inserted twice.
		if(rechargeWay.equals("direct"))
		{
			try
			{
				rechargeAmount.setText(amount);
				
					ContentValues value2 = new ContentValues();
					value2.put("Amount", amount);
					database.insert("amount1", null,
							value2);
					amountCursor.moveToFirst();
			
			}
			catch (Exception e)
				{
					rechargeAmount
					.setText("Recharge Amount");
				}
		}
	
		// One operator dialog is created per setupForm call; the network field's touch listener
		// and the list's click listener both get it, and the click listener also gets the network
		// field so the choice can be written into it.
		final Dialog dialog = new Dialog(getActivity());
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#F5F5F5")));	 
		dialog.setTitle(Html
				.fromHtml("<font color='#00AEEF'>Select Network</font>"));
		dialog.setContentView(R.layout.opratorslist);
		operatorListView = (ListView) dialog
				.findViewById(R.id.operatorList);
		
		if (circleAdapter == null) {
			operatorListView.setClickable(false);
		} else {
			operatorListView.setAdapter(circleAdapter);
		}
		
		rechargeProvider.setOnTouchListener(new ShowDialogTouchListener(this,dialog));

		operatorListView
				.setOnItemClickListener(new OperatorItemClickListener(this,dialog,rechargeProvider));
		
		// The operator is prefilled only on an exact, case-sensitive match with an operatorNames
		// entry; a null selectedOperator throws inside the loop and the catch leaves the network
		// field as it was.
		if(prefillFlag==1)
		 {
			try
			{
		  for(int i=0;i<operatorNames.size();i++)
		   {
			  
			  if(selectedOperator.equals(operatorNames.get(i)))
			   {
				  rechargeProvider.setText((CharSequence) operatorNames.get(i));
				  break;
			   }
		   }
			}
			catch(NullPointerException ex)
			 {
			  
			 }
		 }
		
		if(rechargeWay.equals("direct"))
		{
			try
			{
		  for(int i=0;i<operatorNames.size();i++)
		   {
			  
			  if(selectedOperator.equals(operatorNames.get(i)))
			   {
				  rechargeProvider.setText((CharSequence) operatorNames.get(i));
				  break;
			   }
		   }
			}
			catch(NullPointerException ex)
			 {
			  
			 }
		 }
		
		
		// Outside prefill the number comes from the "numbers1" extra and is also stored as a new
		// number1 row; with prefill the picked phoneNumber is shown instead. Either way the first
		// amount1 row, if any, fills the amount.
		Intent intent = getActivity().getIntent();
		
		
		try {
			amountCursor.moveToFirst();

			if(prefillFlag==1)
			 {
				rechargeNumber.setText(phoneNumber);
				
				if(amountCursor.getCount()!=0)
				{
					rechargeAmount.setText(amountCursor.getString(0));
				}
			 }
			else
			{
			
			rechargeNumber.setText(intent
					.getStringExtra("numbers1"));
			
			
			if (isOnline() == false) {
				
			}

			ContentValues value = new ContentValues();
			value.put("Number", intent.getStringExtra("numbers1"));
			database.insert("number1", null, value);
			numberCursor.moveToFirst();

		
			amountCursor.moveToFirst();

			if (amountCursor.getCount() != 0) {

				rechargeAmount.setText(amountCursor
						.getString(0));

				
				String number = rechargeNumber.getText()
						.toString();
				
				if(number.equals(""))
				{
					
				}
				else
				{
					
					
				}

			}
			}
		} catch (NullPointerException ex) {
			rechargeNumber.setHint("Recharge Number");
		}
		
		
		// With no picked contact the one-shot savedNumber is shown and then cleared; with a picked
		// contact phoneNumber is shown again.
		try {
			if(phoneNumber==null)
			{
				rechargeNumber.setText(savedNumber);
				
				savedNumber = null;
			}
			else
			{
				
				rechargeNumber.setText(phoneNumber);
				
				
				if
				 (rechargeNumber
						.getText().toString().equals("")) {
			
				} else {
			
				}
			}
		} catch (NullPointerException e) {
			rechargeNumber.setHint("Recharge Number");
		}
		
		
		// After a contact pick phoneNumber is cleared so the next form build does not reuse it,
		// and savedOperator is put back into the network field.
		if(phoneNumber==null)
		 {
			
		 }
		else
		{
			try
			{
			phoneNumber = null;
			rechargeProvider.setText(savedOperator);
			}
			catch(NullPointerException ex)
			{
				rechargeProvider.setHint("Select Network");
			}
			
			
		}

		contactPicker
				.setOnClickListener(new NumberPickListener(this,rechargeProvider));
		amountPlans
				.setOnClickListener(new AmountNavigationListener(this,rechargeNumber));

		// These reads come last among the table-based fills, so a stored confirmation number,
		// amount and network override what the intent supplied; a missing row only sets the hint.
		try {
			confirmNumberCursor.moveToFirst();

			rechargeNumber.setText(confirmNumberCursor
					.getString(0));

		} catch (NullPointerException | CursorIndexOutOfBoundsException ex) {
			rechargeNumber.setHint("Recharge Number");
		}


		try {
			rechargeAmount.setText(amountCursor
					.getString(0));

		} catch (NullPointerException | CursorIndexOutOfBoundsException ex) {
			rechargeAmount.setHint("Recharge Amount");
		}

		try {
			rechargeProvider.setText(circleCursor.getString(0));

		} catch (NullPointerException | CursorIndexOutOfBoundsException ex) {

			rechargeProvider.setHint("Select Network");
		}
		
		// circlenew is applied after circle1 so a value written by showNetworkDialog wins, and the
		// table is emptied right away so it applies only once; the create statement keeps the
		// table present for the next insert.
		try {
			rechargeProvider
					.setText(circleNewCursor.getString(0));
			database.delete("circlenew", null, null);
			database.execSQL("create table if not exists circlenew("
					+ "CircleNew varchar" + ");");

		} catch (NullPointerException | CursorIndexOutOfBoundsException ex) {

			rechargeProvider.setHint("Select Network");

		}
		
		// Radio changes go to ChooseOptionChangeListener with this fragment.
		rg.setOnCheckedChangeListener(new ChooseOptionChangeListener(this));
		
		

		// Resumes a recharge automatically when account rows exist and loginAfterRecharge is
		// "yes"; a NullPointerException anywhere inside is swallowed by the catch at the end of
		// this block.
		if (accountCursor.getCount() != 0) {
			try
			{
			if (loginAfterRecharge.equals("yes")) {

				// Guest path: checks the account type of the stored customer phone before sending
				// the user to the payment page.
				if (rg.getCheckedRadioButtonId() == R.id.guestaccount) {
					guestCursor.moveToFirst();

					final ProgressDialog mProgressDialog = new ProgressDialog(getActivity());
					mProgressDialog.setMessage("Processing..");
					mProgressDialog.setIndeterminate(true);
					mProgressDialog.setCancelable(true);
					mProgressDialog.show();

					String response = null;

					// The thread policy is relaxed so the blocking HTTP request below can run on
					// the calling thread; request and parsing both finish before the method
					// returns.
					if (android.os.Build.VERSION.SDK_INT > 9) {
						ThreadPolicy policy = new ThreadPolicy.Builder()
								.permitAll().build();
						StrictMode.setThreadPolicy(policy);

					}

					try {
						HttpClient Client = new DefaultHttpClient();

						// The phno parameter is the first customerPhoneCursor row; protocol or I/O
						// failures leave response null, which is handled right after.
						String getAccountUrl = "https://m.topup-service.example/API/check_usertype.aspx?phno="
								+ customerPhoneCursor.getString(0);

						HttpGet httpget = new HttpGet(getAccountUrl);

						HttpResponse execute = Client.execute(httpget);
						String responseBody = EntityUtils.toString(execute
								.getEntity());

						response = responseBody;

					}

					catch (ClientProtocolException e) {

					} catch (IOException e) {

					}

					if (response == null) {
						mProgressDialog.dismiss();
						Toast.makeText(getActivity(), "Unable to reach server", Toast.LENGTH_SHORT).show();
					} else {
					// the account status follows the first comma of the response
					char[] array = (response).toCharArray();
					// Example "1,Active": the loop stops at index 1, so startsWith("Active", 2)
					// holds and accountStatus becomes "Active". With no comma the loop runs to
					// response.length(), index is reset to 0, and the check starts at index 1.
					int index = 0;

					for (index = 0; index < response.length(); index++) {

						if (array[index] == ',') {

							break;
						}

					}

					if (index >= response.length()) {
						index = 0;
					}

					for (int i = 0; i < response.length(); i++) {
						if (array[i] == ' ') {
							break;
						}
					}

					// startsWith with an offset returns false instead of throwing when the
					// response is too short, so a short reply leaves accountStatus unchanged.
					if ((response).startsWith("Active", index + 1)) {

						accountStatus = "Active";

					}

					if ((response).startsWith("Deactive", index + 1)) {

						accountStatus = "Inactive";

					}

					// When neither prefix matched and accountStatus is still null, this equals
					// call throws and the block's catch ends the automatic recharge without a
					// message.
					if (accountStatus.equals("Inactive")) {

						// Clearing the flag keeps a later form build from repeating the automatic
						// check.
						loginAfterRecharge = null;

						// Activation dialog: a stored activation email is filled in and locked
						// against editing; with no stored email the field stays editable.
						final Dialog dialog5 = new Dialog(getActivity());
						dialog5.getWindow().setBackgroundDrawable(
								new ColorDrawable(Color.parseColor("#F5F5F5")));
						dialog5.setTitle(Html
								.fromHtml("<font color='#00AEEF'>"
										+ "Confirmation" + "</font>"));
						dialog5.setContentView(R.layout.accountactivation);
						dialog5.show();

						EditText activationEmail = (EditText) dialog5
								.findViewById(R.id.activationemail);

						activationEmailCursor.moveToFirst();

						if (activationEmailCursor.getCount() == 0) {

						} else {
							activationEmail.setText(activationEmailCursor
									.getString(0));
							activationEmail.setFocusable(false);
						}

						activationEmail
								.setOnTouchListener(new FocusOnTouchListener4(this,activationEmail));

						Button button = (Button) dialog5.findViewById(R.id.clickhere);
						Button button2 = (Button) dialog5.findViewById(R.id.clickno);

						// Both buttons get the activation dialog and the progress dialog so either
						// can close them; the confirm button also gets the email field.
						button2.setOnClickListener(new DismissDialogsClickListener(this,dialog5,mProgressDialog));
						button.setOnClickListener(new ActivationRequestListener4(this,activationEmail,dialog5,mProgressDialog));

					} else {

						customerPhoneCursor.moveToFirst();

						amountCursor.moveToFirst();

						confirmNumberCursor.moveToFirst();

						if (android.os.Build.VERSION.SDK_INT > 9) {
							ThreadPolicy policy = new ThreadPolicy.Builder()
									.permitAll().build();
							StrictMode.setThreadPolicy(policy);

						}
						
						// The payment URL carries the network text, the customer phone as the
						// email parameter, the first amount and confirmation-number rows, and
						// productCode. Example: network "AIRTEL", amount "100" and productCode
						// "AT" give name=AIRTEL, amt=100 and pdt=AT; OpenRechargeRunnable opens it
						// on a new thread.
						String urlPayment = "https://m.topup-service.example/payment.aspx?name="
								+ URLEncoder.encode(rechargeProvider
										.getText().toString())
								+ "&email="
								+ URLEncoder.encode(customerPhoneCursor
										.getString(0))
								+ "&amt="
								+ amountCursor.getString(0)
								+ "&phone="
								+ confirmNumberCursor.getString(0)
								+ "&pdt="
								+ productCode;

						
						new Thread(new OpenRechargeRunnable(this,urlPayment)).start();


					}
					}

				} else {
					
					
					
					// Member path: one general event is always sent, plus a guest or member event
					// chosen by the stored option "1" or "0"; any other option value adds no
					// second event.
					getTracker(TrackerType3.APP_TRACKER).a(
							new com.google.android.gms.b.h().a("Mobile Recharge")
									.b("Recharge").c("Mobile Recharge Event").a());

					chooseOptionCursor.moveToFirst();

					if (chooseOptionCursor.getString(0).equals("1")) {
						getTracker(TrackerType3.APP_TRACKER).a(
								new com.google.android.gms.b.h().a("Guest Mobile Recharge")
										.b("Recharge").c("Guest Mobile Recharge Event")
										.a());
					}

					if (chooseOptionCursor.getString(0).equals("0")) {
						getTracker(TrackerType3.APP_TRACKER).a(
								new com.google.android.gms.b.h().a("Member Mobile Recharge")
										.b("Recharge").c("Member Mobile Recharge Event")
										.a());
					}

					

					rechargeUrlCursor.moveToFirst();
					customerPhoneCursor.moveToFirst();
					// The message parameter is "TP <code> <number> <amount>" with %20 for spaces,
					// e.g. productCode "AT", number 9876543210 and amount 100 give
					// message=TP%20AT%209876543210%20100. The URL then replaces every earlier
					// rechargeurl row before RechargeCheckTask runs.
					rechargeUrl = "https://m.topup-service.example/API/doezrecharge.aspx?fromno="
							+ customerPhoneCursor.getString(0) + "&message=TP%20"
							+ productCode + "%20"
							+ confirmNumberCursor.getString(0) + "%20"
							+ amountCursor.getString(0);

					database.delete("rechargeurl", null, null);
					
					ContentValues value22 = new ContentValues();
					value22.put("Url", rechargeUrl);
					database.insert("rechargeurl", null, value22);

					new RechargeCheckTask(this).execute();
				}

			}

			}
			catch(NullPointerException ex)
			{
				
			}
		}
		
		// Plans recharge: the form is validated and submitted automatically with whatever the fill
		// steps above left in the fields.
		if(plansRecharge.equals("yes1"))
		 {
		  //Handle recharge logic here
			for(int i=0;i<operatorNames.size();i++)
			 {
				if(rechargeProvider.getText().toString().equals(operatorNames.get(i)))
				 {
					productCode = (String)operatorCodes.get(i);
				 }
			 }
			
			
			
			// Checks run in this order and stop at the first failure: empty number, length not
			// exactly 10 (the two comparisons together allow only 10), empty amount, empty
			// network. Example: a 9-digit number shows "Enter Valid Recharge Number !!".
			if(rechargeNumber.getText().toString().equals(""))
			 {
				Toast.makeText(getActivity(), "Enter your Recharge Number", Toast.LENGTH_SHORT)
				.show();
			 }
			
			else if(((rechargeNumber.getText().toString().length()>=10)&&(rechargeNumber.getText().toString().length()<=10)))
			 {
			
			if(rechargeAmount.getText().toString().equals(""))
			 {
				Toast.makeText(getActivity(), "Enter your Recharge Amount", Toast.LENGTH_SHORT)
				.show();
			 }
			else if(rechargeProvider.getText().toString().equals(""))
			 {
				Toast.makeText(getActivity(), "Select your Network", Toast.LENGTH_SHORT)
				.show();
			 }
			else
			{
				// Same analytics events as the resume path: one general event plus a guest or
				// member event.
				getTracker(TrackerType3.APP_TRACKER).a(
						new com.google.android.gms.b.h().a("Mobile Recharge")
								.b("Recharge").c("Mobile Recharge Event").a());

				chooseOptionCursor.moveToFirst();

				if (chooseOptionCursor.getString(0).equals("1")) {
					getTracker(TrackerType3.APP_TRACKER).a(
							new com.google.android.gms.b.h().a("Guest Mobile Recharge")
									.b("Recharge").c("Guest Mobile Recharge Event")
									.a());
				}

				if (chooseOptionCursor.getString(0).equals("0")) {
					getTracker(TrackerType3.APP_TRACKER).a(
							new com.google.android.gms.b.h().a("Member Mobile Recharge")
									.b("Recharge").c("Member Mobile Recharge Event")
									.a());
				}
				
				// number11, circle1 and amount1 are each emptied and then given one row with the
				// current field value, so later form builds read back this submission; URL-encoded
				// copies are kept for the payment URL.
				database.delete("number11", null, null);

				lastNumber = rechargeNumber.getText()
						.toString();

				String Num = URLEncoder.encode(rechargeNumber.getText()
						.toString());

				ContentValues value1 = new ContentValues();
				value1.put("Number1", rechargeNumber.getText()
						.toString());
				database.insert("number11", null, value1);

				lastCircle = rechargeProvider.getText().toString();

				database.delete("circle1", null, null);

				String circleIs = URLEncoder.encode(rechargeProvider.getText()
						.toString());

				ContentValues value4 = new ContentValues();
				value4.put("Circle", rechargeProvider.getText()
						.toString());
				database.insert("circle1", null, value4);

				database.delete("amount1", null, null);

				String amountIs = URLEncoder.encode(rechargeAmount.getText()
						.toString());

				lastAmount = rechargeAmount.getText().toString();

				ContentValues value2 = new ContentValues();
				value2.put("Amount", rechargeAmount.getText()
						.toString());
				database.insert("amount1", null, value2);

				// serviceOptionCursor decides between the confirmation dialog and
				// RechargeCheckTask in the branches below.
				serviceOptionCursor = database.query(
						"customer2", new String[] { "serviceoption" }, null,
						null, null, null, null);
				serviceOptionCursor.moveToFirst();

				serviceSetCursor = database.query("customer5",
						new String[] { "serviceset" }, null, null, null, null,
						null);
				serviceSetCursor.moveToFirst();

				// Runs only without account rows and with a serviceoption row: the guest choice
				// leads to the login screen and the member choice to the confirmation dialog or a
				// direct SMS.
				if ((accountCursor.getCount() == 0)
						&& (serviceOptionCursor.getCount() != 0)) {


					if (rg.getCheckedRadioButtonId() == R.id.guestaccount) {
						accountCursor.moveToFirst();

						if (accountCursor.getCount() != 0) {
							guestCursor.moveToFirst();

							customerPhoneCursor.moveToFirst();
							final ProgressDialog mProgressDialog = new ProgressDialog(getActivity());
							mProgressDialog.setMessage("Processing..");
							mProgressDialog.setIndeterminate(true);
							mProgressDialog.setCancelable(true);
							mProgressDialog.show();

							String response = null;

							if (android.os.Build.VERSION.SDK_INT > 9) {
								ThreadPolicy policy = new ThreadPolicy.Builder()
										.permitAll().build();
								StrictMode.setThreadPolicy(policy);

							}

							try {
								HttpClient Client = new DefaultHttpClient();

								String getAccountUrl = "https://m.topup-service.example/API/check_usertype.aspx?phno="
										+ customerPhoneCursor.getString(0);

								HttpGet httpget = new HttpGet(getAccountUrl);

								HttpResponse execute = Client.execute(httpget);
								String responseBody = EntityUtils.toString(execute
										.getEntity());

								response = responseBody;

							}

							catch (ClientProtocolException e) {

							} catch (IOException e) {

							}

							// A failed request closes the progress dialog and shows a toast;
							// nothing else is attempted.
							if (response == null) {
								mProgressDialog.dismiss();
								Toast.makeText(getActivity(), "Unable to reach server", Toast.LENGTH_SHORT).show();
							} else {
							// the account status follows the first comma of the response
							char[] array = (response).toCharArray();
							int index = 0;

							for (index = 0; index < response.length(); index++) {

								if (array[index] == ',') {

									break;
								}

							}

							if (index >= response.length()) {
								index = 0;
							}

							for (int i = 0; i < response.length(); i++) {
								if (array[i] == ' ') {
									break;
								}
							}

							if ((response).substring(index + 1, index + 7)
									.equals("Active")) {

								accountStatus = "Active";

							}

							if ((response).substring(index + 1, index + 9).equals(
									"Deactive")) {

								accountStatus = "Inactive";

							}

							// Unlike the resume path, loginAfterRecharge is not cleared when this
							// branch shows the activation dialog.
							if (accountStatus.equals("Inactive")) {

								

								final Dialog dialog5 = new Dialog(getActivity());
								dialog5.getWindow().setBackgroundDrawable(
										new ColorDrawable(Color.parseColor("#F5F5F5")));
								dialog5.setTitle(Html
										.fromHtml("<font color='#00AEEF'>"
												+ "Confirmation" + "</font>"));
								dialog5.setContentView(R.layout.accountactivation);
								dialog5.show();

								EditText activationEmail = (EditText) dialog5
										.findViewById(R.id.activationemail);

								activationEmailCursor.moveToFirst();

								if (activationEmailCursor.getCount() == 0) {

								} else {
									activationEmail.setText(activationEmailCursor
											.getString(0));
									activationEmail.setFocusable(false);
								}

								activationEmail
										.setOnTouchListener(new CursorTouchListener(this,activationEmail));

								Button button = (Button) dialog5.findViewById(R.id.clickhere);
								Button button2 = (Button) dialog5.findViewById(R.id.clickno);

								button2.setOnClickListener(new CancelBothListener(this,dialog5,mProgressDialog));
								button.setOnClickListener(new AccountActivationClickListener(this,activationEmail,dialog5,mProgressDialog));

							} else {

								customerPhoneCursor.getString(0);

								if (android.os.Build.VERSION.SDK_INT > 9) {
									ThreadPolicy policy = new ThreadPolicy.Builder()
											.permitAll().build();
									StrictMode.setThreadPolicy(policy);

								}

								// Same payment URL as the resume path, but built from the
								// URL-encoded field values saved above and opened by
								// OpenRechargeRunnableAlt.
								String urlPayment = "https://m.topup-service.example/payment.aspx?name="
										+ circleIs
										+ "&email="
										+ URLEncoder.encode(customerPhoneCursor
												.getString(0))
										+ "&amt="
										+ amountIs
										+ "&phone="
										+ Num
										+ "&pdt="
										+ productCode;

								
								new Thread(new OpenRechargeRunnableAlt(this,urlPayment)).start();

							}
							}

						} else {

							final ProgressDialog mProgressDialog = new ProgressDialog(getActivity());
							mProgressDialog.setMessage("Processing..");
							mProgressDialog.setIndeterminate(true);
							mProgressDialog.setCancelable(true);
							mProgressDialog.show();

							// Login is opened with pageid "2" and comm "2", and the current
							// activity finishes.
							Intent intentLogin = new Intent(getActivity(),
									Login.class);
							intentLogin.putExtra("pageid", "2");
						    intentLogin.putExtra("comm","2");
							startActivity(intentLogin);
							

							getActivity().overridePendingTransition(
									R.anim.animation1, R.anim.animation2);
							getActivity().finish();

						}
					} else {

						// Member without account rows: the confirmation dialog shows number,
						// amount and network, each prefixed with a space.
						final Dialog dialog3 = new Dialog(getActivity());
						dialog3.getWindow().setBackgroundDrawable(
								new ColorDrawable(Color.parseColor("#F5F5F5")));
						dialog3.setTitle(Html
								.fromHtml("<font color='#00AEEF'>"
										+ "Recharge Confirmation" + "</font>"));
						dialog3.setContentView(R.layout.rechargeconformation);

						
						
						EditText confirmNumber = (EditText) dialog3
								.findViewById(R.id.NumberConfirmation);
						confirmNumber.setText(" "
								+ rechargeNumber.getText().toString());
						EditText confirmAmount = (EditText) dialog3
								.findViewById(R.id.AmontConfirmation);
						confirmAmount.setText(" "
								+ rechargeAmount.getText().toString());
						EditText confirmProvider = (EditText) dialog3
								.findViewById(R.id.NetworkConfirmation);
						confirmProvider.setText(" "
								+ rechargeProvider.getText().toString());

						Button confProceed = (Button) dialog3
								.findViewById(R.id.confirmproceed);
						Button confcancel = (Button) dialog3
								.findViewById(R.id.confirmationcancel);

						CheckBox checkbox = (CheckBox) dialog3
								.findViewById(R.id.cofirmnoshow);

						// Cancel closes the dialog; proceed gets the dialog plus the number and
						// amount fields to send the request; the checkbox listener handles the
						// do-not-show option.
						confcancel
								.setOnClickListener(new DismissDialogListener2(this,dialog3));
						confProceed
								.setOnClickListener(new SendSmsClickListener(this,dialog3,rechargeNumber,rechargeAmount));
						checkbox.setOnCheckedChangeListener(new NoShowToggleListener3(this));

						// An empty noshow table means the confirmation is shown; any row in it
						// skips the dialog and sends the request at once.
						if (noShowCursor.getCount() == 0) {
							dialog3.show();

						} else {
							final ProgressDialog mProgressDialog = new ProgressDialog(getActivity());
							mProgressDialog.setMessage("Processing..");
							mProgressDialog.setIndeterminate(true);
							mProgressDialog.setCancelable(true);
							mProgressDialog.show();

							// The SMS text is "TP <code> <number> <amount>", e.g. "TP AT
							// 9876543210 100", sent to the fixed destination number with no sent
							// or delivery callbacks.
							String smsRecharge = "TP " + productCode + " "
									+ rechargeNumber.getText().toString() + " "
									+ rechargeAmount.getText().toString();

							SmsManager sms = SmsManager.getDefault();
							sms.sendTextMessage("5550100100", null, smsRecharge,
									null, null);

							Toast.makeText(getActivity(), "Request Sent !!",
									Toast.LENGTH_SHORT).show();

							// After sending, number1, number11, amount1 and circle1 are emptied so
							// the next form starts without stored values, and MainActivity is
							// opened with setId "2".
							database.delete("number1", null, null);
							database.delete("number11", null, null);
							database.delete("amount1", null, null);
							database.delete("circle1", null, null);

							Intent intent2 = new Intent(getActivity(), MainActivity.class);
							intent2.putExtra("setId", "2");
							startActivity(intent2);

							getActivity().overridePendingTransition(
									R.anim.animation1, R.anim.animation2);

							getActivity().finish();

						}
					}
				} else {
					// Reached when account rows exist or no serviceoption row exists; the progress
					// dialog is shown before branching on the radio choice.
					final ProgressDialog mProgressDialog = new ProgressDialog(getActivity());
					mProgressDialog.setMessage("Processing..");
					mProgressDialog.setIndeterminate(true);
					mProgressDialog.setCancelable(true);
					mProgressDialog.show();


					// Guest with account rows repeats the account-type check and payment page;
					// guest without them goes to login.
					if (rg.getCheckedRadioButtonId() == R.id.guestaccount) {
						accountCursor.moveToFirst();

						if (accountCursor.getCount() != 0) {
							guestCursor.moveToFirst();

							customerPhoneCursor.moveToFirst();
							String response = null;

							if (android.os.Build.VERSION.SDK_INT > 9) {
								ThreadPolicy policy = new ThreadPolicy.Builder()
										.permitAll().build();
								StrictMode.setThreadPolicy(policy);

							}

							try {
								HttpClient Client = new DefaultHttpClient();

								String getAccountUrl = "https://m.topup-service.example/API/check_usertype.aspx?phno="
										+ customerPhoneCursor.getString(0);

								HttpGet httpget = new HttpGet(getAccountUrl);

								HttpResponse execute = Client.execute(httpget);
								String responseBody = EntityUtils.toString(execute
										.getEntity());

								response = responseBody;

							}

							catch (ClientProtocolException e) {

							} catch (IOException e) {

							}

							if (response == null) {
								mProgressDialog.dismiss();
								Toast.makeText(getActivity(), "Unable to reach server", Toast.LENGTH_SHORT).show();
							} else {
							// the account status follows the first comma of the response
							char[] array = (response).toCharArray();
							int index = 0;

							for (index = 0; index < response.length(); index++) {

								if (array[index] == ',') {

									break;
								}

							}

							if (index >= response.length()) {
								index = 0;
							}

							for (int i = 0; i < response.length(); i++) {
								if (array[i] == ' ') {
									break;
								}
							}

							if ((response).substring(index + 1, index + 7)
									.equals("Active")) {

								accountStatus = "Active";

							}

							if ((response).substring(index + 1, index + 9).equals(
									"Deactive")) {

								accountStatus = "Inactive";

							}

							if (accountStatus.equals("Inactive")) {

								final Dialog dialog5 = new Dialog(getActivity());
								dialog5.getWindow().setBackgroundDrawable(
										new ColorDrawable(Color.parseColor("#F5F5F5")));
								dialog5.setTitle(Html
										.fromHtml("<font color='#00AEEF'>"
												+ "Confirmation" + "</font>"));
								dialog5.setContentView(R.layout.accountactivation);
								dialog5.show();

								EditText activationEmail = (EditText) dialog5
										.findViewById(R.id.activationemail);

								activationEmailCursor.moveToFirst();

								if (activationEmailCursor.getCount() == 0) {

								} else {
									activationEmail.setText(activationEmailCursor
											.getString(0));
									activationEmail.setFocusable(false);
								}

								activationEmail
										.setOnTouchListener(new FocusOnEmptyTouchListener(this,activationEmail));

								Button button = (Button) dialog5.findViewById(R.id.clickhere);
								Button button2 = (Button) dialog5.findViewById(R.id.clickno);

								button2.setOnClickListener(new CancelDialogsClickListener(this,dialog5,mProgressDialog));
								button.setOnClickListener(new ActivationRequestClickListener(this,activationEmail,dialog5,mProgressDialog));
							} else {

								if (android.os.Build.VERSION.SDK_INT > 9) {
									ThreadPolicy policy = new ThreadPolicy.Builder()
											.permitAll().build();
									StrictMode.setThreadPolicy(policy);

								}

								customerPhoneCursor.moveToFirst();

								String urlPayment = "https://m.topup-service.example/payment.aspx?name="
										+ circleIs
										+ "&email="
										+ URLEncoder.encode(customerPhoneCursor
												.getString(0))
										+ "&amt="
										+ amountIs
										+ "&phone="
										+ Num
										+ "&pdt="
										+ productCode;

								
								// Same payment URL as the other guest branch, opened by
								// OpenRechargeRunnable2 on a new thread.
								new Thread(new OpenRechargeRunnable2(this,urlPayment)).start();

							}
							}

						} else {

							

							Intent intentLogin = new Intent(getActivity(),
									Login.class);
							
							intentLogin.putExtra("pageid", "2");
						    intentLogin.putExtra("comm","2");
							startActivity(intentLogin);

							getActivity().overridePendingTransition(
									R.anim.animation1, R.anim.animation2);
							getActivity().finish();

						}

					} else {

						// Member: with no account rows the user goes to login; otherwise the
						// progress dialog is cancelled and the recharge goes to RechargeCheckTask
						// when no serviceoption row exists, or to the confirmation dialog or a
						// direct SMS when one does.
						accountCursor.moveToFirst();

						if (accountCursor.getCount() == 0) {

							

							Intent intentLogin = new Intent(getActivity(),
									Login.class);
							intentLogin.putExtra("pageid", "2");
						    intentLogin.putExtra("comm","2");
							startActivity(intentLogin);

							getActivity().overridePendingTransition(
									R.anim.animation1, R.anim.animation2);
							getActivity().finish();

						} else {
							mProgressDialog.cancel();


							if (serviceOptionCursor.getCount() == 0) {

								new RechargeCheckTask(this).execute();

							} else {

								final Dialog dialog3 = new Dialog(getActivity());
								dialog3.getWindow().setBackgroundDrawable(
										new ColorDrawable(Color.parseColor("#F5F5F5")));
								dialog3.setTitle(Html
										.fromHtml("<font color='#00AEEF'>"
												+ "Recharge Confirmation" + "</font>"));
								dialog3.setContentView(R.layout.rechargeconformation);

								

								
								EditText confirmNumber = (EditText) dialog3
										.findViewById(R.id.NumberConfirmation);
								confirmNumber.setText(" "
										+ rechargeNumber.getText()
												.toString());
								EditText confirmAmount = (EditText) dialog3
										.findViewById(R.id.AmontConfirmation);
								confirmAmount.setText(" "
										+ rechargeAmount.getText().toString());
								EditText confirmProvider = (EditText) dialog3
										.findViewById(R.id.NetworkConfirmation);
								confirmProvider.setText(" "
										+ rechargeProvider.getText().toString());

								Button confProceed = (Button) dialog3
										.findViewById(R.id.confirmproceed);
								Button confcancel = (Button) dialog3
										.findViewById(R.id.confirmationcancel);

								CheckBox checkbox = (CheckBox) dialog3
										.findViewById(R.id.cofirmnoshow);

								confcancel
										.setOnClickListener(new DismissDialogClickListener(this,dialog3));
								confProceed
										.setOnClickListener(new SendSmsClickListener2(this,dialog3,rechargeNumber,rechargeAmount));
								checkbox.setOnCheckedChangeListener(new NoShowSwitchListener2(this));

								// Same noshow rule and SMS-then-reset sequence as the other member
								// branch.
								if (noShowCursor.getCount() == 0) {
									dialog3.show();
								} else {

									String smsRecharge = "TP " + productCode + " "
											+ rechargeNumber.getText().toString() + " "
											+ rechargeAmount.getText().toString();

									SmsManager sms = SmsManager.getDefault();
									sms.sendTextMessage("5550100100", null, smsRecharge,
											null, null);

									Toast.makeText(getActivity(),"Request Sent !!",
											Toast.LENGTH_SHORT).show();

									database.delete("number1", null, null);
									database.delete("number11", null, null);
									database.delete("amount1", null, null);
									database.delete("circle1", null, null);

									Intent intent2 = new Intent(getActivity(),
											MainActivity.class);
									intent2.putExtra("setId", "2");
									startActivity(intent2);

									getActivity().overridePendingTransition(
											R.anim.animation1, R.anim.animation2);

									getActivity().finish();

								}

							}
						}
					}
				}
			}
			}
			else
			{
				Toast.makeText(getActivity(), "Enter Valid Recharge Number !!", Toast.LENGTH_SHORT).show();
			}
		 }
		
		
		
		// Runs after every other fill step, so connection extras win over stored and prefilled
		// values.
		if (connections.equals("yes")) {

			rechargeNumber.setText(connectionsNumber);
			rechargeProvider.setText(connectionsNetwork);

		}

		

		// The proceed button gets all three fields and the radio group, so a manual submission
		// follows the current guest or member choice.
		rechargeProceed
				.setOnClickListener(new RechargeClickListener2(this,rechargeNumber,rechargeAmount,rechargeProvider,rg));

	}

	
	/**
	 * Builds a network list dialog over the activity's own views rather than rootView, stores the
	 * current network text as a circlenew row, then restarts MainActivity with setId "2" and
	 * numbers1 set to phoneNumber and finishes the current activity. setupForm later reads that
	 * circlenew row once and the numbers1 extra.
	 */
	void showNetworkDialog() {
		
		final EditText networkProvider = (EditText) getActivity().findViewById(R.id.networkprovider);
		
		final ArrayList networkListNames = new ArrayList();
		ArrayList circlels = new ArrayList();
		
		networkListNames.clear();
		circlels.clear();
		
		
		// Index 0 is the header "Network Operators", so a list position maps to the name at that
		// same index (position 1 is "Airtel"); PlanItemClickListener receives networkListNames to
		// resolve a clicked position.
		networkListNames.add("Network Operators");
		networkListNames.add("Airtel");
		networkListNames.add("BSNL");
		networkListNames.add("Aircel");
		networkListNames.add("BSNL Special");
		networkListNames.add("Idea");
		networkListNames.add("Vodafone");
		networkListNames.add("Tata Docomo GSM");
		networkListNames.add("Tata Docomo Special");
		networkListNames.add("Uninor");
		networkListNames.add("Uninor Special");
		networkListNames.add("Loop Mobile");
		networkListNames.add("Reliance CDMA");
		networkListNames.add("Reliance GSM");
		networkListNames.add("Videocon");
		networkListNames.add("Videocon Special");
		networkListNames.add("STEL");
		networkListNames.add("MTS");
		networkListNames.add("MTNL DL TopUp");
		networkListNames.add("MTNL Mumbai");
		networkListNames.add("MTNL Mumbai Special");
		networkListNames.add("Tata Walky");
		networkListNames.add("Virgin GSM");
		networkListNames.add("Virgin CDMA");
		
		
		final ArrayList networkCodes = new ArrayList();
		networkCodes.clear();
		
		networkCodes.add("Operator");
		networkCodes.add("BSNL");
		networkCodes.add("Tata DOCOMO");
		networkCodes.add("Uninor");
		networkCodes.add("Idea");
		networkCodes.add("Aircel");
		networkCodes.add("Reliance CDMA");
		networkCodes.add("Reliance GSM");
		networkCodes.add("Vodafone");
		networkCodes.add("Airtel");
		
		SimpleAdapter networkAdapter = null;
		
		for (int i = 0; i < networkListNames.size(); i++) {
			HashMap<String, String> hm = new HashMap<String, String>();
			hm.put("circles", (String) networkListNames.get(i));

			circlels.add(hm);
			

			// As in setupForm, the adapter is rebuilt each pass and the last one holds every row.
			networkAdapter = new SimpleAdapter(getActivity(), circlels, R.layout.circlelist,
					new String[] { "circles", }, new int[] {
							R.id.circlelist123, });
		}
				
		
		final Dialog dialog = new Dialog(getActivity());
		
		dialog.setTitle("Select Network");
		
		// This insert is the one-shot value that the circlenew read in setupForm picks up after
		// the restart.
		ContentValues value8 = new ContentValues();
		value8.put("CircleNew",networkProvider.getText()
				.toString());
		database.insert("circlenew", null,
				value8);
		
		dialog.setContentView(R.layout.opratorslist);
		ListView listView = (ListView) dialog.findViewById(R.id.operatorList);
		listView.setAdapter(networkAdapter);

		networkProvider.setOnClickListener(
				new ShowDialogListener2(this,dialog));

		listView.setOnItemClickListener(new PlanItemClickListener(this,dialog,networkProvider,networkListNames));
		
		final EditText rechargeNumber = (EditText) getActivity().findViewById(R.id.rechargenumber);
		
		
		final EditText rechargeAmount = (EditText) getActivity().findViewById(R.id.rechargeamount);
		
		if(prefillFlag==1)
		{
		  try
		  {
			  rechargeAmount.setText(amount);
		  }
		  catch (Exception e)
			{
		  rechargeAmount
				.setText("Recharge Amount");
			}
		}
			
		
		
		ImageButton contactPicker = (ImageButton) getActivity().findViewById(R.id.contactbutton);
		ImageButton amountPlans = (ImageButton) getActivity().findViewById(R.id.offers);

		// phoneNumber is shown here and also passed as numbers1, which setupForm reads when
		// prefillFlag is not 1.
		rechargeNumber.setText(phoneNumber);
		
		Intent intentMain = new Intent(getActivity(),
				MainActivity.class);

		intentMain.putExtra("setId", "2");
		intentMain.putExtra("numbers1",phoneNumber);

		startActivity(intentMain);

		getActivity().overridePendingTransition(
				R.anim.animation1, R.anim.animation2);
		getActivity().finish();

		
		contactPicker.setOnClickListener(new ContactPickListener(this));

		amountPlans.setOnClickListener(new PlanNavigationListener(this,rechargeNumber));
		
		Button proceed = (Button) getActivity().findViewById(R.id.proceed);
		
		proceed.setOnClickListener(new RechargeSubmitListener(this,rechargeNumber,networkProvider,rechargeAmount));
			
		
		
	}
	
	
	
	/**
	 * onStart and onStop make paired calls on the same shared instance obtained through c.a,
	 * passing the hosting activity: a on start and c on stop.
	 */
	@Override
	public void onStart() {
		super.onStart();
		com.google.android.gms.b.c.a((Context) getActivity()).a(getActivity());
		
	}

	@Override
	public void onStop() {
		super.onStop();
		com.google.android.gms.b.c.a((Context) getActivity()).c(getActivity());
		
	}


	
}
