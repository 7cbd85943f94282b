/*
 * Drives a settings screen that shows and edits the registered mobile number and user name, with a
 * PIN dialog in front of the save and a separate password-reset dialog. onCreate reads the launch
 * extras, queries the stored mobile and PIN tables and calls showScreen, which inflates a layout
 * and wires listener objects that each get this activity plus the views they work on. A contact's
 * number returned to onActivityResult goes into the static s1, and showScreen then redraws to put
 * it in the mobile field. When the options menu is built and account rows exist, the user name and
 * balance are fetched over HTTP into static fields, which the home button later passes to the
 * slide-out menu.
 */
package com.lanbefen.tpayindia;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.ContactsContract;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class Verfication extends Activity {
	
	/**
	 * Balance text cut from the balance response in onCreateOptionsMenu; it stays null until that
	 * runs with a stored account.
	 */
	static String balanceText;
	static String id;
	/**
	 * Text before the first comma of the user lookup response; empty if the lookup fails or has no
	 * comma.
	 */
	static String userName;
	static String urlData;
	static String selectedCountry;
	static String values[];
	SQLiteDatabase database;
	static String userType;
	/**
	 * Static and never set here, so it keeps its default 0 unless another class sets it;
	 * showScreen uses 0 to mean the stored mobile number should overwrite the field.
	 */
	static int flag;
	static int loggedin = 0;
	/**
	 * Launch mode from the "setId" extra, defaulting to "2"; it picks the slide menu index and is
	 * passed on to the next activity.
	 */
	static String launchSetId;
	static String loginId;
	/**
	 * Digits of a contact number from onActivityResult, kept static so the redrawn screen can put
	 * it in the mobile field.
	 */
	static String s1;
	Cursor accountCursor;
	Cursor mobileCursor;
	Cursor pinCursor;
	PageHelper navigationHelper;
	Cursor cursor4;
	Cursor confirmationCursor;
	Cursor cursor5;
	Cursor cursor7;
	Cursor cursor8;
	Cursor cursor9;
	Cursor contactsCursor;
	Cursor historyCursor;
	Cursor recentCursor;
	Cursor rechargeCursor;
	Cursor planCursor;
	String lastResult;
	static String cachedBalance;
	static String[] selectedNumbers;
	static String sessionToken;
	static String pendingPin;
	
	public ArrayList navigationItems = new ArrayList();
	public ArrayList secondaryItems = new ArrayList();
	/**
	 * Cache of analytics trackers, filled lazily by getTracker.
	 */
	HashMap<TrackerType11, Tracker> mTrackers11 = new HashMap<TrackerType11, Tracker>();
	String inputValue;
	static String defaultnum = "1";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		FontUtil.loadFont(this,"MONOSPACE","DroidSans.ttf");

				navigationHelper = new PageHelper(this);
				getActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.tpayaltered));
				this.setTitle(" ");
				getActionBar().setLogo(getResources().getDrawable(R.drawable.ic_drawer));
				getActionBar().setDisplayHomeAsUpEnabled(true);
				getActionBar().setDisplayShowTitleEnabled(false);
				
			
				setContentView(R.layout.background);
		
		// Starts the menu loading task before the extras are read, so the task cannot rely on
		// launchSetId or loginId being set yet.
		new MenuLoadTask5(this).execute(new String[] {});

		try {
			 
			launchSetId= getIntent().getStringExtra("setId");
			
		} catch (NullPointerException e) {
		}

		// A missing extra leaves launchSetId null, so calling equals throws and the catch sets
		// "2"; any non-null value is kept as given.
		try {
			if (launchSetId.equals(null) == true) {

				launchSetId = "2";

			}

		} catch (NullPointerException e) {

			launchSetId = "2";

		}

		try {

			loginId= getIntent().getStringExtra("id");
		} catch (NullPointerException e) {
		}

		// Same pattern as setId: a missing "id" extra ends in the catch, which sets "adfd".
		try {

			if (loginId.equals(null) == true) {
				loginId = "jk";

			}

		} catch (NullPointerException e) {

			loginId = "adfd";

		}

		// Both queries read every row of their tables; showScreen later reads only the first
		// mobile row.
		mobileCursor = database.query("mobile", new String[]{"MobileNumber"}, null, null, null, null, null);
		pinCursor = database.query("pin", new String[]{"PinNumber"}, null, null, null, null, null);
		
		showScreen(2, database, mobileCursor, pinCursor);
		
	}
	
	/**
	 * Returns true if any network reported as WIFI or MOBILE is connected; every entry is checked,
	 * so the order of the array does not matter.
	 */
	boolean isConnected()
	{
		
		ConnectivityManager connectivityManager = (ConnectivityManager) this 
		          .getSystemService(CONNECTIVITY_SERVICE); 
		  NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();  
		  //Check for the only online connectivity status.
		  boolean iswifi= false;
		  boolean ismobile = false;
			 for(NetworkInfo ni:networkInfo)
			  {
			    if (ni.getTypeName().equalsIgnoreCase("WIFI"))
			      if(ni.isConnected())
			      {
			    iswifi=true;
			      }
			    if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
			      if(ni.isConnected())
			    	  ismobile=true;
			  }
			 if(iswifi == true || ismobile== true)
			 return true;
			 else
				 return false;

	}
	
	/**
	 * Builds a number from the digits of str and the current time. The digits are summed
	 * (Integer.parseInt throws on any non-digit), then that sum's digits are added up once more:
	 * "1234" gives 10, which gives 1. memo*day and memo*month are joined as strings, so memo 1,
	 * day 15, MONTH 3 (zero-based) gives "153". The year is subtracted from that value. The five
	 * lowest digits are then reversed, so 1234 becomes "43210". The result is that value plus hour
	 * (12-hour clock), minutes, year and 1000.
	 */
	String generatePin(String str) {
		int sum = 0;

		char[] digits = str.toCharArray();
		int length = str.length();
		for (int i = 0; i < length; i++) {
			String s1 = Character.valueOf(digits[i]).toString();
			sum = Integer.parseInt(s1) + sum;

		}

		int remainder = 0;
		int memo = 0;
		while (sum > 0) {

			remainder = sum % 10;
			sum = sum / 10;
			memo = memo + remainder;

		}
		Calendar c = Calendar.getInstance();
		int day = c.get(c.DAY_OF_MONTH);
		int month = c.get(c.MONTH);
		int year = c.get(c.YEAR);
		int hour = c.get(c.HOUR);
		int mins = c.get(c.MINUTE);

		String s2 = Integer.valueOf(memo * day).toString()
				+ Integer.valueOf(memo * month).toString();

		int s3 = Integer.parseInt(s2) - year;
		// A negative value either grows by hour-mins on each pass while hour > mins, or has its
		// sign flipped once, after which the loop ends.
		while (s3 < 0) {
			s3 = hour > mins ? s3 + hour - mins : -s3;
		}
		// The leading "1" keeps the string non-empty while the digits are added; substring(1)
		// removes it again.
		String s4 = "1";

		int rem = 0;
		for (int i = 0; i <= 4; i++) {
			rem = s3 % 10;
			s3 = s3 / 10;
			s4 = s4 + Integer.valueOf(rem).toString();
		}
		String s6 = s4.substring(1);

		return (Integer.valueOf(Integer.parseInt(s6) + hour + mins + year  + 1000)
				.toString());

	}
	
	

	/**
	 * id 1 inflates settingsinitial and id 2 inflates settingsaltered; any other id keeps the
	 * current layout, and then the same view ids are looked up. findViewById needs those ids in
	 * whichever layout is active.
	 */
	void showScreen(int id, final SQLiteDatabase database, final Cursor mobileCursor, final Cursor pinCursor)
	{
		
		if(id == 1)
		{
			// The second setContentView replaces the first, so only settingsinitial stays on
			// screen.
			setContentView(R.layout.background);
			setContentView(R.layout.settingsinitial);
		}
		
		if(id == 2)
		{
			setContentView(R.layout.settingsaltered);
		}
		
	new AccountStatusTask(this).execute(new String[] {});
		
		CheckBox checkBox = (CheckBox) findViewById(R.id.showconfirmationdialog);
		
		// An empty confirmation table means the confirmation dialog is on, so the box starts
		// checked; any row turns it off.
		if(confirmationCursor.getCount() == 0)
		{
			checkBox.setChecked(true);
			
		}
		
		else
		{
			
			checkBox.setChecked(false);
		}
		
		
		
		checkBox.setOnCheckedChangeListener(new ConfirmationToggleListener(Verfication.this));
		
	
		
		
		Button slide = (Button)findViewById(R.id.slideclick);
		slide.setOnClickListener(new MemberPanelClickListener9(this));
		ImageButton dataalter = (ImageButton)findViewById(R.id.addnumbers);
		dataalter.setOnClickListener(new MyConnectionsClickListener6(this));
		ImageButton recharge = (ImageButton)findViewById(R.id.rechargetransactions);
		recharge.setOnClickListener(new LastTransactionsClickListener3(this));
		
		ImageButton planalter = (ImageButton)findViewById(R.id.plansaltered);
		planalter.setOnClickListener(new PlanDetailsClickListener7(this));
		
		ImageButton money = (ImageButton)findViewById(R.id.addmoney);
		money.setOnClickListener(new AddMoneyClickListener14(this));
		
		ImageButton home = (ImageButton)findViewById(R.id.home123);
		
		home.setOnClickListener(new VerificationClickListener3(this));
		
		Button settingsupdate = (Button)findViewById(R.id.accountactivate);
		EditText mobilenum = (EditText)findViewById(R.id.mobilenumber);
		EditText username = (EditText)findViewById(R.id.username);
		settingsupdate.setOnClickListener(new ActivationClickListener2(this, username,mobilenum, mobileCursor));
		
		
		username.setOnTouchListener(new FieldTouchListener(this, username));
		mobilenum.setOnTouchListener(new SecondFieldTouchListener(this, mobilenum));

		// Shows the picked contact number from s1; if this throws NullPointerException, a hint is
		// shown instead.
		try
		{
		mobilenum.setText(s1);
		}catch(NullPointerException e)
		{
			mobilenum.setHint("Enter Registered Mobile Number");
		}
		
		
		
		// Runs after s1 is written, so when flag is 0 and id is not 1, the first stored number
		// replaces a picked contact number. moveToFirst also puts mobileCursor on a row, which
		// onCreateOptionsMenu later reads.
		if(flag == 0 && id != 1)
		{
		mobileCursor.moveToFirst();
		mobilenum.setText(mobileCursor.getString(0));
		}

		
		//PASSWORD RESET
		
		Button passreset = (Button)findViewById(R.id.resetpassword);
		
				// The reset dialog is built on each showScreen call but not shown here; the reset
				// button's listener receives it.
				final Dialog dialog4 = new Dialog(Verfication.this);
				dialog4.getWindow().setBackgroundDrawable(
						new ColorDrawable(Color.parseColor("#F5F5F5")));
				dialog4.setTitle(Html
						.fromHtml("<font color='#00AEEF'>Reset Password</font>"));
				dialog4.setContentView(R.layout.resetpassword);
				EditText oldpassword = (EditText) dialog4
						.findViewById(R.id.resetoldpassword);
				
				oldpassword.setOnFocusChangeListener(new OldPasswordFocusListener(this, oldpassword));
				
				EditText newpassword = (EditText) dialog4
						.findViewById(R.id.resetnewpassword);

				// All three password fields start non-focusable, and touch and focus listeners are
				// attached to each of them.
				newpassword.setFocusable(false);
				newpassword.setOnFocusChangeListener(new NewPasswordFocusListener(this, newpassword));
				
				EditText reenterpassword = (EditText) dialog4
						.findViewById(R.id.resetnewreenterpassword);
				reenterpassword.setFocusable(false);
				reenterpassword.setOnFocusChangeListener(new ConfirmPasswordFocusListener(this, reenterpassword));
				
				oldpassword.setFocusable(false);
				oldpassword.setOnTouchListener(new ThreeFieldTouchListener(this, oldpassword
						, newpassword, reenterpassword));
				
				((Button) dialog4.findViewById(R.id.resetpasswordrequest))
						.setOnClickListener(new ChangePasswordClickListener(this, oldpassword
								, newpassword, reenterpassword, dialog4, mobileCursor
								, username));

				

				
				passreset.setOnClickListener(new ConnectionCheckClickListener(this, dialog4));
			
				
				// The PIN dialog guards the settings save: SettingsSubmitListener gets it, and its
				// OK button passes the entered PIN with the screen id, mobile field and database
				// to SettingsSaveListener3.
				final Dialog dialog3 = new Dialog(Verfication.this);
				dialog3.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
				dialog3.setTitle(Html.fromHtml("<font color='#00AEEF'>Authentication</font>"));
				dialog3.setContentView(R.layout.pinnumber);
				EditText password = (EditText) dialog3
						.findViewById(R.id.pinnumber);
				
				password.setFocusable(false);
				password.setOnTouchListener(new ThirdFieldTouchListener(this, password));
				
				
				password.setOnFocusChangeListener(new PasswordHintFocusListener2(this, password));
		
				
				((Button) dialog3.findViewById(R.id.pinnumberok))
						.setOnClickListener(new SettingsSaveListener3(Verfication.this, password, id, dialog3
								, mobilenum, database, mobileCursor
								, username));
				
		((Button) findViewById(R.id.settingsupdate))
				.setOnClickListener(new SettingsSubmitListener(this, 
						
						 id, mobilenum, dialog3, mobileCursor, username));
		
		
		
	}

  /**
   * Reads the contact row from the returned URI and, if it has a phone, takes the first phone
   * number for that contact ID. Any exception is swallowed, including a null data intent, and the
   * screen is then left as it is.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
	  super.onActivityResult(requestCode, resultCode, data);
	  try
	  {
	    Cursor phones = managedQuery(data.getData(), null, null, null, null); 
	    if(phones.moveToFirst())
	    {
	      
	        String contactId = phones.getString(phones.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)); 

	        String hasPhone = phones.getString(phones.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
	        /*
	         * Query the phone number
	         */
	        if(hasPhone.equalsIgnoreCase("1")){
	            Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, 
	                    null, 
	                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID +" = "+contactId, 
	                    null, 
	                    null);
	            cursor.moveToFirst();
	            String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

	          // The "a" sentinel keeps the string non-empty; stripping removes spaces, dashes and
	          // parentheses. "+11 (222) 333-4444" becomes "a+112223334444", and because a '+'
	          // follows the sentinel, substring(4) drops the sentinel, '+' and two digits, leaving
	          // "2223334444". Without a '+', substring(1) drops only the sentinel.
	          String stripped = "a";
	            for(char c:number.toCharArray())
	            {
	            	if(c != ' ' && c!='-' && c!=')' && c!='(')
	            		stripped = stripped + c;
	            	
	            }
	            char[] temp = stripped.substring(1).toCharArray();
	            if(temp[0] == '+')
	            {
	            	s1 = stripped.toString().substring(4);
	            	
	            }
	            else
	            {
	            	s1 = stripped.toString().substring(1);
	            	
	            }
	            
	            // Redraws screen 2, so the new s1 is shown, unless flag is 0, in which case the
	            // stored number overwrites it.
	            showScreen(2, database, mobileCursor, pinCursor);

        }
	     
	    }
	    
	  }catch(Exception e)
	  {
		  
	  }
}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.main, menu);
		
		// With no account rows the user counts as logged out and no network calls are made.
		if(accountCursor.getCount() == 0)
		{
		
			loggedin = 0;
			
		}
		
		
		else
		{
			
			loggedin = 1;
			
			// Allows network access on the calling thread, because both HTTP requests below run
			// synchronously in this menu callback.
			if (Build.VERSION.SDK_INT > 9) {
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(policy);
			}

			// mobileCursor must be on a row; showScreen's moveToFirst puts it there when flag is
			// 0.
			String url1 = "https://m.topupservice.example/api/get_user.aspx?phno="
					+ URLEncoder.encode(mobileCursor.getString(0));

			HttpClient httpclient = new DefaultHttpClient();
			HttpGet httpGet = new HttpGet(url1);
			String res = null;
			try {

				HttpResponse response = httpclient.execute(httpGet);

				res = EntityUtils.toString(response.getEntity());

			} catch (ClientProtocolException e) {

			} catch (IOException e) {

			}
			// A failed request becomes an empty string, so ab stays 0 and the user name and the
			// balance lookup's user are both empty.
			if(res == null) res = "";
			
			String inputStr = res;
			char[] remfirst = inputStr.toCharArray();
			int ab = 0;
			for (int b1 = 0; b1 < inputStr.length(); b1++) {
				if (remfirst[b1] == ',') {
					ab = b1;

					break;

				}
			}
			for (int b1 = 0; b1 < inputStr.length(); b1++) {
				if (remfirst[b1] == ' ') {

					break;

				}
			}
			String s2 = null;

			// The user parameter is the response text before its first comma.
			String url2 = "https://m.topupservice.example/API/balance.aspx?user="
					+ URLEncoder.encode(inputStr.substring(0, ab));
			HttpGet htg = new HttpGet(url2);
			try {
				HttpClient httpclient2 = new DefaultHttpClient();
				HttpResponse resp = httpclient2.execute(htg);

				s2 = EntityUtils.toString(resp.getEntity());

			} catch (ClientProtocolException e) {

			} catch (IOException e) {

			}
			if(s2 == null) s2 = "";

			userName = inputStr.substring(0, ab);

			int len = s2.length();
			char[] dat1 = s2.toCharArray();
			// The balance is the text ending four characters before the first '<'.
			// "250.00\r\n\r\n<!DOCTYPE" has '<' at index 10, which gives 6 and "250.00". With no
			// '<', the index stays 0 and the balance is empty.
			int indexbal = 0;
			for(int i=0;i<len;i++)
			{
				
				if(dat1[i] == '<')
				{
					indexbal = i;
					
					break;
				}
				
					
			}
			indexbal = Math.max(indexbal - 4, 0);

			balanceText = s2.substring(0,indexbal);
	
			}
		
		
		return true;
		
		
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch(item.getItemId())
		{
		case android.R.id.home:
			
				
			getTracker(TrackerType11.APP_TRACKER)
			.send(
					new HitBuilders.EventBuilder()
							.setCategory(
									"Member Panel Button")
							.setAction(
									"Member Panel Button Click")
							.setLabel(
									"Member Panel Button Click Event")
							.build());
			
			// "1" gives index 0, "3" gives 2 and any other value gives 1, then the menu slides in
			// with the last fetched name and balance.
			int index = 0;
			if (!launchSetId.equals("1")) {
				index = 1;

			}
			if (launchSetId.equals("2")) {

				index = 1;
			}
			if (launchSetId.equals("3")) {

				
				index = 2;
			}
			navigationHelper.slideMenuIn(index, userName, balanceText,	navigationItems);

			break;
		
		case R.id.menu1:
			
			
			// Only the "Admin" user type shows the spinner and moves to AuthorSplash, passing
			// launchSetId on; other types only log the click.
			if(userType.equals("Admin") == true)
			{new ClickLogger(1).trackAccountClick();
				ProgressDialog ringProgressDialog = new ProgressDialog(Verfication.this);
				
				
				ringProgressDialog.setIndeterminate(false);
				ringProgressDialog.setCancelable(true);
				ringProgressDialog.setMessage("Processing..");
				ringProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				ringProgressDialog.show();
				Intent intent = new Intent(Verfication.this, AuthorSplash.class);
				intent.putExtra("setId", launchSetId);
				startActivity(intent);
				overridePendingTransition(R.anim.animation1, R.anim.animation2);
				finish();
			
			}
			
			else
			{new ClickLogger(2).trackAccountClick();
				
				
			}
			
			break;
		
		case R.id.action_settings1:
			// Logs the click, shows a spinner and replaces this activity with Login, keeping
			// launchSetId.
			new ClickLogger(3).trackAccountClick();
			ProgressDialog ringProgressDialog = new ProgressDialog(Verfication.this);
			
			
			ringProgressDialog.setIndeterminate(false);
			ringProgressDialog.setCancelable(true);
			ringProgressDialog.setMessage("Processing..");
			ringProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			ringProgressDialog.show();
			
			Intent intent = new Intent(Verfication.this, Login.class);
			intent.putExtra("setId", launchSetId);
			startActivity(intent);
			overridePendingTransition(R.anim.animation1, R.anim.animation2);
			finish();
		
			
			break;
		
		default: 
			return super.onOptionsItemSelected(item);
			
		
		}
		return true;
	}
	/**
	 * Synchronized so that two callers can't both create a tracker for the same key; every key
	 * uses the same global_tracker configuration.
	 */
	synchronized Tracker getTracker(TrackerType11 trackerId) {
		  if (!mTrackers11.containsKey(trackerId)) {
		    GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
		    Tracker t= analytics.newTracker(R.xml.global_tracker);
		    mTrackers11.put(trackerId, t);
		    t.enableAutoActivityReports(true);

		  }

		  return mTrackers11.get(trackerId);
		}
	@Override
	public void onStart()
	{
		super.onStart();
		
		// Paired with reportActivityStop in onStop, so analytics sees when this screen becomes
		// visible and when it stops.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	/**
	 * Stop the analytics tracking
	 */
	@Override
	public void onStop() {
		super.onStop();

		GoogleAnalytics.getInstance(this).reportActivityStop(this);

	}

}
