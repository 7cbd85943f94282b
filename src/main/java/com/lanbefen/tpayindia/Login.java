/*
 * Runs the sign-in screen: onCreate sets up the action bar and layout, reads the intent extras
 * into static fields, and wires the page's buttons, the login form and two dialogs to their
 * listener objects. pickContact starts the system contact picker with a request code from 1 to 7.
 * onActivityResult uses that code to choose which PageHelper screen receives the picked contact's
 * cleaned phone number, stored in the static selectedPhone. When accountCursor has rows,
 * onCreateOptionsMenu makes two blocking HTTP requests and stores the user name and balance in
 * static fields. onOptionsItemSelected then passes those fields, with listItems, to
 * helper.slideMenuIn when the home button is tapped.
 */
package com.lanbefen.tpayindia;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableRow;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Because most state fields are static, every Login instance shares them, and each new onCreate or
 * menu build overwrites what an earlier instance stored.
 */
public class Login extends Activity {
	
	/**
	 * Holds the "pageid" extra, which can be null when the extra is absent; it is read again when
	 * choosing the slide-menu index.
	 */
	static String pageId;
	static int defaultMode = 1;
	static int initialState = 0;
	static String[] extraArgs;
	/**
	 * Holds the "loginclass" extra; after onCreate it is never null, because a null value is
	 * replaced with "no".
	 */
	static String loginClass="no";
	/**
	 * Holds the "position1" extra, which can be null; it is used with pageId to pick the
	 * slide-menu index.
	 */
	static String pagePosition;
	/**
	 * Holds the "comm" extra; after onCreate it is never null, because a null value is replaced
	 * with "2".
	 */
	static String commandType;
	/**
	 * Holds the "planid" extra; this one gets no null check, so a missing extra leaves it null.
	 */
	static String planId;
	
	Cursor dataCursor;
	/**
	 * Must be non-null before onCreateOptionsMenu runs, because that method calls getCount on it
	 * first.
	 */
	Cursor accountCursor;
    /**
     * Created in onCreate; onActivityResult and onOptionsItemSelected both call into it, so it
     * must exist before any picker result or menu tap arrives.
     */
    PageHelper helper;
    /**
     * Text before the first comma of the get_user response, or empty when the response has no
     * comma; it is null until onCreateOptionsMenu has fetched it.
     */
    static String userName;
    /**
     * Passed unchanged to helper.slideMenuIn each time the home button is tapped.
     */
    public ArrayList listItems=new ArrayList();
    public ArrayList secondaryList = new ArrayList();
    
    /**
     * Text taken from the balance response up to four characters before its first '<'; it is null
     * until fetched.
     */
    static String balance;
    Cursor contactCursor;
	/**
	 * The last picked contact number after cleanup, shared by all seven picker result cases.
	 */
	static String selectedPhone;
	SQLiteDatabase backupDatabase;
	SQLiteDatabase gameDatabase;
	/**
	 * Column 0 of the current row supplies the phno query parameter for the get_user request.
	 */
	Cursor phoneCursor;
	static String pendingValue;
	Cursor queryCursor;
	static String cachedValue;
	
	static String lastQuery;
	
	/**
	 * Holds one lazily created Tracker per TrackerType key, so repeated getTracker calls reuse the
	 * same tracker.
	 */
	HashMap trackerMap = new HashMap();
	
	
	/**
	 * Returns true only if some network whose type name is WIFI or MOBILE, in any case, is
	 * connected; other network types are ignored, and an empty list gives false.
	 */
	final boolean isNetworkAvailable(){
		ConnectivityManager connectivityManager =  (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] netInfo = connectivityManager.getAllNetworkInfo();
		boolean wifiAvailable = false;
		boolean mobileAvailable = false;
		 for (NetworkInfo ni : netInfo) {
		     if (ni.getTypeName().equalsIgnoreCase("WIFI"))
		         if (ni.isConnected())
		             wifiAvailable = true;
		     if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
		         if (ni.isConnected())
		             mobileAvailable = true;
		 }
		 if(wifiAvailable==false && mobileAvailable==false){
			return false;
		 }
		return true;
	}
	
	/**
	 * Synchronized so that two threads asking for the same key at once cannot each create and
	 * store a separate tracker; every new tracker is built from R.xml.global_tracker.
	 */
	synchronized Tracker getTracker(TrackerType trackerId) {
	    if (!trackerMap.containsKey(trackerId)) {

	      GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
	      Tracker t = analytics.newTracker(R.xml.global_tracker);
	      trackerMap.put(trackerId, t);
	      t.c(true);
	      
	    }
	    return (Tracker) trackerMap.get(trackerId);
	}
	
	/**
	 * j becomes the request code that onActivityResult switches on: 1 customer support, 2 add
	 * customer, 3 payment transfer, 4 payment reverse, 5 customer balance, 6 customer validation,
	 * 7 recharge transactions.
	 */
	public void pickContact(int j){
		Intent pick = new Intent(
				Intent.ACTION_PICK,
				ContactsContract.Contacts.CONTENT_URI
				);
		startActivityForResult(pick, j);
		overridePendingTransition(R.anim.animation1, R.anim.animation2);
	}
	@Override
	protected void onActivityResult(int reqCode, int resultCode, Intent data){
		super.onActivityResult(reqCode, resultCode, data);
		// A cancelled picker or a result without data leaves every field unchanged.
		if (resultCode != RESULT_OK || data == null)
			return;

		    // Request codes other than 1 to 7 match no case and are ignored; each case repeats the
		    // same lookup and differs only in the PageHelper method it calls.
		    switch(reqCode){

		    case 1:
		    	try{
		        // The first row of the picked contact gives its _ID and HAS_PHONE_NUMBER flag; an
		        // empty cursor ends the case without doing anything.
		        Cursor cursor = managedQuery(data.getData(), null, null, null, null);
		    		if(cursor.moveToFirst()){
		             	String contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone._ID));

		                String hasNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER));

		                // Only a flag of "1" goes on, so contacts that have no number are silently
		                // ignored.
		                if (hasNumber.equalsIgnoreCase("1")) {
		                    // Reads the phone rows for that contact id; the data1 column of the
		                    // first row holds the number itself.
		                    Cursor phones = this.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, 
		                            null, "contact_id = " + contactId, null, null);


		                            phones.moveToFirst();
		                            String val = phones.getString(phones.getColumnIndex("data1"));
		                            // The leading "a" keeps index 0 filled, so substring(1) is
		                            // always the cleaned digits and the first character checked is
		                            // the number's real first character.
		                            String fileName = "a";
		                            for(char temp : val.toCharArray())
		                            {
		                               // Removes spaces, hyphens and both parentheses, so "+91
		                               // 12345-67890" becomes "a+911234567890".
		                               if(temp == ' ' || temp == '-' || temp == ')' || temp == '(' )
		                                   continue;

		                               fileName += temp;
		                            }
                            // When the cleaned number starts with '+', substring(4) drops "a" and
                            // three more characters, so "a+911234567890" gives "1234567890";
                            // otherwise only the "a" is dropped, and "a01234567" gives "01234567".
                            if(fileName.substring(1).toCharArray()[0] == '+')
                        	   selectedPhone = fileName.toString().substring(4);
                            else
                        	   selectedPhone = fileName.toString().substring(1);
                            
                            // The cleaned number is passed with a second argument of 1; the other
                            // six cases follow the same pattern.
                            helper.showCustomerSupport(selectedPhone,1);
		                        
		                        }
		                    }
		    	}catch(Exception e){
		    		// Any failure, such as an empty number making toCharArray()[0] throw, closes
		    		// the activity rather than leaving it half updated.
		    		finish();
		    	}
    			
    			break;

		    // Same lookup and cleanup as case 1, but the number opens the add-customer screen.
		    case 2:
		    	try{
		        Cursor cursor = managedQuery(data.getData(), null, null, null, null);
		    		if(cursor.moveToFirst()){
		             	String contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone._ID));

		                String hasNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER));

		                if (hasNumber.equalsIgnoreCase("1")) {
		                    Cursor phones = this.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, 
		                            null, "contact_id = " + contactId, null, null);


		                            phones.moveToFirst();
		                            String val = phones.getString(phones.getColumnIndex("data1"));
		                            String fileName = "a";
		                            for(char temp : val.toCharArray())
		                            {
		                               if(temp == ' ' || temp == '-' || temp == ')' || temp == '(' )
		                                   continue;

		                               	fileName += temp;
		                            	}
                            if(fileName.substring(1).toCharArray()[0] == '+')
                        	   selectedPhone = fileName.toString().substring(4);
                            else
                        	   selectedPhone = fileName.toString().substring(1);
                            
                            helper.showAddCustomer(selectedPhone,1);
		                            
		                        }
		                    }
		    	}catch(Exception e){
		    		finish();
		    	}
    			
    			break;		   
    			
		    // Same lookup and cleanup as case 1, but the number goes to the payment transfer
		    // screen.
		    case 3:
    			
		    	try{
			        Cursor cursor = managedQuery(data.getData(), null, null, null, null);
			    		if(cursor.moveToFirst()){
			             	String contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone._ID));

			                String hasNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER));

			                if (hasNumber.equalsIgnoreCase("1")) {
			                    Cursor phones = this.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, 
			                            null, "contact_id = " + contactId, null, null);


			                            phones.moveToFirst();
			                            String val = phones.getString(phones.getColumnIndex("data1"));
			                            String fileName = "a";
			                            for(char temp : val.toCharArray())
			                            {
			                               if(temp == ' ' || temp == '-' || temp == ')' || temp == '(' )
			                                   continue;

			                               	fileName += temp;
			                            	}
	                            if(fileName.substring(1).toCharArray()[0] == '+')
	                        	   selectedPhone = fileName.toString().substring(4);
	                            else
	                        	   selectedPhone = fileName.toString().substring(1);
	                            
	                            helper.showPaymentTransfer(selectedPhone,1);
			                            
			                        }
			                    }
			    	}catch(Exception e){
			    		finish();
			    	}
    		
    			break;
    			
		    // Same lookup and cleanup as case 1, but the number goes to the payment reverse
		    // screen.
		    case 4:
		    	try{
			        Cursor cursor = managedQuery(data.getData(), null, null, null, null);
			    		if(cursor.moveToFirst()){
			             	String contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone._ID));

			                String hasNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER));

			                if (hasNumber.equalsIgnoreCase("1")) {
			                    Cursor phones = this.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, 
			                            null, "contact_id = " + contactId, null, null);


			                            phones.moveToFirst();
			                            String val = phones.getString(phones.getColumnIndex("data1"));
			                            String fileName = "a";
			                            for(char temp : val.toCharArray())
			                            {
			                               if(temp == ' ' || temp == '-' || temp == ')' || temp == '(' )
			                                   continue;

			                               	fileName += temp;
			                            	}
	                            if(fileName.substring(1).toCharArray()[0] == '+')
	                        	   selectedPhone = fileName.toString().substring(4);
	                            else
	                        	   selectedPhone = fileName.toString().substring(1);
	                            
	                            helper.showPaymentReverse(selectedPhone,1);
			                            
			                        }
			                    }
			    	}catch(Exception e){
			    		finish();
			    	}
    		
    			break;
		    // Same lookup and cleanup as case 1, but the number goes to the customer balance
		    // screen.
		    case 5:
		    	try{
			        Cursor cursor = managedQuery(data.getData(), null, null, null, null);
			    		if(cursor.moveToFirst()){
			             	String contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone._ID));

			                String hasNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER));

			                if (hasNumber.equalsIgnoreCase("1")) {
			                    Cursor phones = this.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, 
			                            null, "contact_id = " + contactId, null, null);


			                            phones.moveToFirst();
			                            String val = phones.getString(phones.getColumnIndex("data1"));
			                            String fileName = "a";
			                            for(char temp : val.toCharArray())
			                            {
			                               if(temp == ' ' || temp == '-' || temp == ')' || temp == '(' )
			                                   continue;

			                               	fileName += temp;
			                            	}
	                            if(fileName.substring(1).toCharArray()[0] == '+')
	                        	   selectedPhone = fileName.toString().substring(4);
	                            else
	                        	   selectedPhone = fileName.toString().substring(1);
	                            
	                            helper.showCustomerBalance(selectedPhone,1);
			                            
			                        }
			                    }
			    	}catch(Exception e){
			    		finish();
			    	}
    		
    			break;
		    // Same lookup and cleanup as case 1, but the number goes to the customer validation
		    // screen.
		    case 6:
		    	try{
			        Cursor cursor = managedQuery(data.getData(), null, null, null, null);
			    		if(cursor.moveToFirst()){
			             	String contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone._ID));

			                String hasNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER));

			                if (hasNumber.equalsIgnoreCase("1")) {
			                    Cursor phones = this.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, 
			                            null, "contact_id = " + contactId, null, null);


			                            phones.moveToFirst();
			                            String val = phones.getString(phones.getColumnIndex("data1"));
			                            String fileName = "a";
			                            for(char temp : val.toCharArray())
			                            {
			                               if(temp == ' ' || temp == '-' || temp == ')' || temp == '(' )
			                                   continue;

			                               	fileName += temp;
			                            	}
	                            if(fileName.substring(1).toCharArray()[0] == '+')
	                        	   selectedPhone = fileName.toString().substring(4);
	                            else
	                        	   selectedPhone = fileName.toString().substring(1);
	                            
	                            helper.showCustomerValidation(selectedPhone,1);
			                            
			                        }
			                    }
			    	}catch(Exception e){
			    		finish();
			    	}
    		
    			break;
		    // Same lookup and cleanup as case 1, but the number goes to the recharge transactions
		    // screen.
		    case 7:
		    	
		    	 try{
			        Cursor cursor = managedQuery(data.getData(), null, null, null, null);
			    		if(cursor.moveToFirst()){
			             	String contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone._ID));

			                String hasNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER));

			                if (hasNumber.equalsIgnoreCase("1")) {
			                    Cursor phones = this.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, 
			                            null, "contact_id = " + contactId, null, null);


			                            phones.moveToFirst();
			                            String val = phones.getString(phones.getColumnIndex("data1"));
			                            String fileName = "a";
			                            for(char temp : val.toCharArray())
			                            {
			                               if(temp == ' ' || temp == '-' || temp == ')' || temp == '(' )
			                                   continue;

			                               	fileName += temp;
			                            	}
	                            if(fileName.substring(1).toCharArray()[0] == '+')
	                        	   selectedPhone = fileName.toString().substring(4);
	                            else
	                        	   selectedPhone = fileName.toString().substring(1);
	                            
	                            helper.showCheckRechargeTransactions(selectedPhone, 1);
			                        }
			                    }
			    	}catch(Exception e){
			    		finish();
			    	}
    			break;
    		}
		    }
    
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The font is registered before the layout is inflated at setContentView.
		FontUtil.loadFont(this, "MONOSPACE", "DroidSans.ttf");
		// The helper is created before anything else so that picker results and menu taps always
		// have it available.
		helper = new PageHelper(this);
		ActionBar actionbar = getActionBar();
	    actionbar.setBackgroundDrawable(getResources().getDrawable(R.drawable.tpayaltered));

	    this.setTitle(" ");
	    
		actionbar.setLogo(getResources().getDrawable(R.drawable.ic_drawer));
		// Makes the logo act as the home item, which onOptionsItemSelected handles as
		// android.R.id.home.
		actionbar.setDisplayHomeAsUpEnabled(true);
		actionbar.setDisplayShowTitleEnabled(false);
		this.setContentView(R.layout.loginpage);
		// Started with an empty argument array, before the intent extras below are read.
		new LoginMenuTask(this).execute(new String[] {});
		
		Intent intent = getIntent();
		
		//Defining the intention for the page ID
		
		try
		{
			// getStringExtra returns null for a missing extra instead of throwing, so this catch
			// runs only when the intent itself is null.
			pageId=intent.getStringExtra("pageid");
		}
		catch(NullPointerException e)
		{
			pageId="2";
		}
		
		
		//Defining the intention for the Page Position ID
		
		try
		{
			pagePosition = intent.getStringExtra("position1");
			
			}
			catch(NullPointerException e)
			{
				pagePosition="2";
			}
		
		//Defining the intention for the Command Type
			
		try
		{
			commandType = intent.getStringExtra("comm");
			
			}
			catch(NullPointerException e)
			{
				commandType="2";
			}

			
			try
			{
				// When commandType is null, calling equals throws NullPointerException and the
				// catch sets "2"; a non-null value never equals null, so it is kept.
				if (commandType.equals(null))
				{
					commandType="2";
				}
				
				}
				catch(NullPointerException e)
				{
					commandType="2";
				}

				
			//Defining the intent for the Login Class
				
			try
			{
			loginClass=intent.getStringExtra("loginclass");
			
			}
			catch(NullPointerException e)
			{
				loginClass="no";
			}
			
			try
			{
				// Same null trap as for commandType, with "no" as the fallback.
				if(loginClass.equals(null)){
					loginClass="no";
				}
			}
			catch(NullPointerException e)
			{
				loginClass="no";
			}
			
					
			
			try
			{
			// Unlike the two fields above, planId gets no follow-up null check.
			planId=intent.getStringExtra("planid");
			
			}
			catch(NullPointerException e)
			{
				planId="details123";
			}
		
		Button customMenu_Icon = (Button) findViewById(R.id.slideclick);
		customMenu_Icon.setOnClickListener(new MemberPanelClickListener2(this));
	    ImageButton lastTransactions=(ImageButton)findViewById(R.id.rechargetransactions);
	    ImageButton planDetails=(ImageButton)findViewById(R.id.plansaltered);
	    ImageButton exitButton=(ImageButton)findViewById(R.id.exit1235);
	    ImageButton addMoney = (ImageButton)findViewById(R.id.addmoney);
	    
	    lastTransactions.setOnClickListener(new LastTransactionsClickListener(this));
		planDetails.setOnClickListener(new PlanDetailsClickListener3(this));
		exitButton.setOnClickListener(new VerificationClickListener2(this));
	    addMoney.setOnClickListener(new AddMoneyClickListener7(this));
	    
	    ImageButton MyConnections = (ImageButton) findViewById(R.id.addnumbers);
	    MyConnections.setOnClickListener(new MyConnectionsClickListener3(this));
	    
	    ImageButton home = (ImageButton) findViewById(R.id.home);
	    home.setOnClickListener(new MainActivityClickListener2(this));

		Button make = (Button) findViewById(R.id.loginsignup);
		make.setOnClickListener(new SettingsClickListener(this));

		// Builds the offer enquiry dialog; the morecashoffers image, the cancel button and the
		// proceed button each receive this dialog and its three fields through their listeners.
		final Dialog dialog = new Dialog(Login.this);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
		dialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Special Offer Enquiry</font>"));
		dialog.setContentView(R.layout.morecashofferenquiry);
		
		final EditText username = (EditText) dialog
				.findViewById(R.id.username);
		final EditText mobileNumber = (EditText) dialog
				.findViewById(R.id.mobilenumber);
		final EditText emailId = (EditText) dialog
				.findViewById(R.id.email);
		
		// The name field gets a touch listener that holds all three dialog fields, plus a focus
		// listener of its own.
		username.setOnTouchListener(new EditTextTouchListener3(this, username, mobileNumber, emailId));
		username.setOnFocusChangeListener(new NameFocusListener2(this, username));
		mobileNumber.setOnFocusChangeListener(new MobileFocusListener(this, mobileNumber));
		emailId.setOnFocusChangeListener(new EmailFocusListener(this, emailId));
		
		// Builds the password reset dialog, which is cancelable; its proceed button's listener
		// receives the dialog itself.
		final Dialog dialog2 = new Dialog(this);
		dialog2.setCancelable(true);
		dialog2.setContentView(R.layout.getmypin);
		dialog2.setTitle("Password Reset Request");
		
		Button butt123=(Button) dialog2.findViewById(R.id.getmypinoption);
		butt123.setOnClickListener(new SuccessClickListener(this));
		Button butt154 = (Button) dialog2.findViewById(R.id.getpinproceed);
		butt154.setOnClickListener(new DialogConfirmListener(this, dialog2));


		Button cancel = (Button) dialog
				.findViewById(R.id.morecashcancel);
		Button proceed = (Button) dialog
				.findViewById(R.id.morecashofferproceed);

		
		cancel.setOnClickListener(new DialogCancelListener6(this, dialog));
		
		proceed.setOnClickListener(new SpecialOfferClickListener(this, username, mobileNumber, emailId, dialog));
		
		
		ImageView moreCashOffers=(ImageView)findViewById(R.id.morecashoffers);
		
		moreCashOffers.setOnClickListener(new DistributerRequestClickListener(this, dialog));
		
		// Opens the "Game" database in the app's private storage, creating it if it does not
		// exist.
		gameDatabase = openOrCreateDatabase("Game", SQLiteDatabase.CREATE_IF_NECESSARY, null);
		
		
		EditText username1= (EditText) findViewById(R.id.username1);
		
		username1.setOnFocusChangeListener(new UserNameFocusListener(this, username1));
		
		EditText emailIds= (EditText) findViewById(R.id.emails);
		emailIds.setOnFocusChangeListener(new EmailFocusListener2(this, emailIds));
		
		EditText password1= (EditText) findViewById(R.id.password1);
		password1.setOnFocusChangeListener(new PasswordFocusListener(this, password1));
		TableRow email1 = (TableRow) findViewById(R.id.emailrow);
		
		// The login form's name field gets a touch listener holding all three form fields,
		// matching the setup of the enquiry dialog.
		username1.setOnTouchListener(new LoginTouchListener(this, username1, password1, emailIds));
		
		Button loginmake= (Button) findViewById(R.id.loginmake);
		// The login button's listener receives the name, password and email fields, and reads
		// their contents when clicked.
		loginmake.setOnClickListener(new LoginClickListener(this,username1, password1, emailIds));
		
		
		
		
	
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// With no rows in accountCursor, the method skips all network work and leaves userName and
		// balance unchanged.
		if(accountCursor.getCount()!=0){
		if (Build.VERSION.SDK_INT > 9) {
			// On API levels above 9, the thread policy is set to permitAll so that the blocking
			// HTTP requests below can run on this thread.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy); 
			}
		String fileName = null;
		String fileName2 = null;
		try {
			// A failed request leaves fileName null, which the next line turns into an empty
			// string; exceptions other than these two propagate.
			HttpResponse response = new DefaultHttpClient().execute(new HttpGet("https://m.mobilerecharge.example/api/get_user.aspx?phno="+phoneCursor.getString(0)));
			fileName=EntityUtils.toString(response.getEntity());
			} catch (ClientProtocolException e) {} 
				catch (IOException e) {}
		if(fileName == null) fileName = "";
		int a=0;
		char[] comm = fileName.toCharArray();
		// Finds the first comma; for "abc,xyz" the loop stops with a at 3.
		for(a=0;a<fileName.length();a++){
			if(comm[a]==','){
				break;
			}
		}
		// no comma found: fall back to the start of the response
		if(a>=fileName.length()){
			a=0;
		}
		int b=0;
		for(b=0;b<fileName.length();b++){
			if(comm[b]==' '){
				break;
			}
		}
		try {
			// The balance request is keyed by the URL-encoded text before the comma.
			HttpResponse response = new DefaultHttpClient().execute(new HttpGet("https://m.mobilerecharge.example/API/balance.aspx?user="+URLEncoder.encode(fileName.substring(0,a))));
			fileName2=EntityUtils.toString(response.getEntity());
		} catch (ClientProtocolException e) {
		} catch (IOException e) {
		}
		if(fileName2 == null) fileName2 = "";
		
		userName=fileName.substring(0,a);
		int x = fileName2.length();

    	char[] comm1 = fileName2.toCharArray();
    	int i=0;
    	// Finds the first '<' in the balance response, or falls back to 0 if there is none.
    	for(i=0;i<x;i++){
    	if(comm1[i]=='<'){
       	break;
    	}
    	}
    	// no markup found: fall back to the start of the response
    	if(i>=x){
    		i=0;
    	}

    	// Drops the four characters before the '<'. For "150.00abcd<p>", i is 10, j is 6 and
    	// balance is "150.00". If the '<' sits within the first four characters, or is absent,
    	// balance is empty.
    	int j=Math.max(i-4,0);
    	balance=fileName2.substring(0, j);
        }
		// Returns true on every path, whether or not the fetch ran.
		return true;
    }
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	    // Only the home item is handled; any other item falls through the switch and still returns
	    // true.
	    case android.R.id.home:
	    	getTracker(TrackerType.APP_TRACKER).a(
	 			       new HitBuilders.EventBuilder()
	 			        .a("Member Panel Button")
	 			        .b("Member Panel Button Click")
	 			        .c("Member Panel Button Click Event")
	 			        .a());
	    	
	    	// z becomes the first argument of slideMenuIn.
	    	int z;
	    	try{
	    	
	    	// A null pageId or pagePosition makes equals throw, and the catch below sets z to 1.
	    	if(pageId.equals(null))
		   	{
				if (pagePosition.equals("1")){
					z=0;
				}
				else{
					z=1;
				}
				if(pagePosition.equals("2")){
					z=1;
				}
				if(pagePosition.equals("3")){
					z=2;
				}
			}
			else{
				z=1;
			}
	    	if(pagePosition.equals(null))
			{
				
				if (pageId.equals("1")){
					z=0;
				}
				else{
					z=1;
				}
				if(pageId.equals("2")){
					z=1;
				}
				if(pageId.equals("3")){
					z=2;
				}	
			}
	    	}catch (NullPointerException e) {
				z = 1;
			}
			// Passes the values last stored by onCreateOptionsMenu; if no fetch has run yet,
			// userName and balance are still null here.
			helper.slideMenuIn(z, userName, balance, listItems);
	        break;
	    }

	    return true;
	}
	@Override
	public void onStart() {
		super.onStart();
		// Report the activity start to Analytics
		GoogleAnalytics.getInstance(this).a(this);
	}

	/**
	 * onStop mirrors onStart, calling the same GoogleAnalytics instance for this context.
	 */
	@Override
	public void onStop() {
		super.onStop();
		// Report the activity stop to Analytics
		GoogleAnalytics.getInstance(this).c(this);
	}
}
