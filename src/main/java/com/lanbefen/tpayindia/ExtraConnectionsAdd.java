/*
 * Activity screen where a user types a phone number and picks a network from a fixed operator list
 * to add a connection. The number can also be filled from a picked contact. onCreate reads the
 * setId extra and calls initLayout, which builds the action bar, the bottom buttons, the network
 * chooser dialog and the add button, handing each action to a separate listener class. A picked
 * contact comes back through onActivityResult, which stores the cleaned number in static fields
 * and rebuilds the layout so initLayout can copy it in. Building the options menu fetches the user
 * name and balance over HTTP for the slide-in panel that the home button opens, and each visit is
 * reported to Google Analytics.
 */
package com.lanbefen.tpayindia;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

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

public class ExtraConnectionsAdd extends Activity{
/**
 * Passed to the slide-in panel as its list of operator items when the home button is pressed.
 */
public ArrayList operatorItems= new ArrayList();
public ArrayList pendingItems= new ArrayList();
PageHelper navigator;
/**
 * Static, so the name and balance fetched in onCreateOptionsMenu stay shared across instances and
 * survive layout rebuilds until the next fetch.
 */
static String userName,balance;
static String userRole,menuTitle;
/**
 * Cache of analytics trackers keyed by TrackerType5, filled lazily by getTracker.
 */
HashMap trackers= new HashMap();
static String  loginSetId;
SQLiteDatabase database;
static String  selectedNumber,selectedNetwork;
Cursor userCursor,connectionsCursor,phoneCursor,pendingCursor,spareCursor;
/**
 * contactPicked works as a one-shot flag: onActivityResult sets it to 1 and initLayout resets it
 * to 0 after copying selectedNumber into the number field.
 */
static int recordsFound=0,contactPicked=0;
/**
 * Returns true as soon as any network entry whose type name is WIFI or MOBILE (compared
 * case-insensitively) reports connected; entries of other types never count.
 */
final boolean isNetworkAvailable() {
	  
    boolean available = false;       
    ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo[] info = manager.getAllNetworkInfo();
    boolean flag = false,flag1=false;
    for (NetworkInfo infos : info)
    {
        if (infos.getTypeName().equalsIgnoreCase("WIFI"))
            if (infos.isConnected())
                flag = true;
        if (infos.getTypeName().equalsIgnoreCase("MOBILE"))
            if (infos.isConnected())
                flag1 = true;
    }
    if(flag == false && flag1 == false)
        available = false;
    else        
        available = true;    
  
    return available;   
       
}
@Override
	public void  onCreate(Bundle savedInstanceState)
	{
       super.onCreate(savedInstanceState);
       navigator=new PageHelper(this);
       Intent intent=getIntent();
       // If reading the extra throws, the session falls back to setId "2", which the home-button
       // handler maps to panel mode 1.
       try{
       loginSetId=intent.getStringExtra("setId");
       }catch(NullPointerException e)
       {
    	   loginSetId="2";
       }
      initLayout();
  
	}
/**
 * Creates at most one tracker per key and reuses it on later calls; the lock keeps two threads
 * from each building and storing a tracker for the same key.
 */
synchronized Tracker getTracker(TrackerType5 trackerId) {
    if (!trackers.containsKey(trackerId)) {

      GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
      Tracker t = analytics.newTracker(R.xml.global_tracker);
      trackers.put(trackerId, t);
      t.c(true);
     
      
      
    }
    return (Tracker) trackers.get(trackerId);
  }
/**
 * Runs from onCreate and again after each contact pick, so every call replaces the whole content
 * view and attaches fresh listeners to the new views.
 */
void initLayout() {
	ActionBar actionBar = getActionBar(); 
	actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.tpayaltered)); 
    	  setTitle(" ");
    	  actionBar.setLogo(getResources().getDrawable(R.drawable.ic_drawer));
          actionBar.setDisplayHomeAsUpEnabled(true);
           actionBar.setDisplayShowTitleEnabled(false);
	setContentView(R.layout.addconnectionsextra);
	new MenuLoadTask2(this).execute();
    Button slider=(Button)findViewById(R.id.slideclick);
	
	slider.setOnClickListener(new MemberPanelClickListener(this));
	
	
	ImageButton rechargeTrans=(ImageButton)findViewById(R.id.rechargetransactions);
	ImageButton msg=(ImageButton)findViewById(R.id.plansaltered);
	ImageButton newCon=(ImageButton)findViewById(R.id.exit1235);
	ImageButton addMoney=(ImageButton)findViewById(R.id.addmoney);
	rechargeTrans.setOnClickListener(new LastTransactionClickListener2(this));
	ImageButton MyCon=(ImageButton)findViewById(R.id.addnumbers);
	MyCon.setOnClickListener(new MyConnectionsClickListener2(this));
	ImageButton home=(ImageButton)findViewById(R.id.home);
	msg.setOnClickListener(new PlanDetailsClickListener2(this));
	newCon.setOnClickListener(new MyPlansClickListener(this));
	addMoney.setOnClickListener(new AddMoneyClickListener5(this));
	home.setOnClickListener(new MainClickListener(this));
	
	
	
    
	
	//Network Selection
	ArrayList Circles=new ArrayList();
	ArrayList MainCircle=new ArrayList();
	Circles.clear();
	MainCircle.clear();
	HashMap temp1;
	Circles.add("AIRCEL");
	Circles.add("AIRTEL");
	Circles.add("AIRTEL POST  PAID");
	Circles.add("BSNL");
	Circles.add("BSNL POST  PAID");
	Circles.add("BSNL SPECIAL");
	Circles.add("IDEA");
	Circles.add("IDEA POST  PAID");
	Circles.add("LOOP MOBILE");
	Circles.add("MTNL TOPUP");
	Circles.add("MTNL MUMBAI");
	Circles.add("MTNL MUMBAI SPECIAL");
	Circles.add("MTNL DELHI LANDLINE");
	Circles.add("AIRTEL LANDLINE");
	Circles.add("BSNL LANDLINE");
	Circles.add("MTS");
	Circles.add("RELAINCE CDMA");
	Circles.add("RELAINCE CDMA POST  PAID");
	Circles.add("RELAINCE GSM");
	Circles.add("RELAINCE GSM POST  PAID");
	Circles.add("TATA DOCOMO");
	Circles.add("TATA DOCOMO POST  PAID");
	Circles.add("TATA DOCOMO SPECIAL");
	Circles.add("TATA INDICOM POST  PAID");
	Circles.add("TATA WALKY");
	Circles.add("STEL");
	Circles.add("UNINOR");
	Circles.add("UNINOR SPECIAL");
	Circles.add("VIDEOCON");
	Circles.add("VIDEOCON SPECIAL");
	Circles.add("VIRGIN GSM");
	Circles.add("VIRGIN CDMA");
	Circles.add("VODAFONE");
	Circles.add("VODAFONE POST  PAID");
	Circles.add("LOOP MOBILE POST  PAID");
	Circles.add("AIRTEL DTH");
	Circles.add("BIG TV");
	Circles.add("DISH TV DTH");
	Circles.add("SUN DIRECT DTH");
	Circles.add("TATA SKY");
	Circles.add("VIDEOCON DTH");
	
	SimpleAdapter simpleAdapter = null;
    for(int i=0;i<Circles.size();i++)
	{
    temp1=new HashMap();
	temp1.put("circles",Circles.get(i) );
    
	MainCircle.add(temp1);
	// The adapter maps each row's "circles" value to the circlelist123 text view and is backed by
	// MainCircle, which holds all 41 names once the loop ends.
	simpleAdapter=new SimpleAdapter(this,MainCircle,R.layout.circlelist,new String[] {"circles" },new int[]{R.id.circlelist123});
	}
    
    // Opens the local "Game" database, creating it on first use, and reads the Number and Network
    // columns of connectionslist.
    database=openOrCreateDatabase("Game", SQLiteDatabase.CREATE_IF_NECESSARY, null);
    
	
	 connectionsCursor=database.query("connectionslist", new String[] {"Number","Network"}, null, null, null, null,null);
	 connectionsCursor.moveToFirst();
	
	
	 Button btnBack=(Button)findViewById(R.id.backtoconnection);
	
	btnBack.setOnClickListener(new MyConnectionsBackListener(this));
	final EditText etNumber=(EditText)findViewById(R.id.rechargenumber);
	
	etNumber.setOnTouchListener(new EditTextTouchListener2(this,etNumber));
	etNumber.setOnFocusChangeListener(new ConnectionNumberFocusListener(this,etNumber));
	// Only true right after onActivityResult stored a contact number, so a normal screen load
	// leaves the field empty.
	if(ExtraConnectionsAdd.contactPicked==1)
	{
	ExtraConnectionsAdd.contactPicked=0;
	etNumber.setText(selectedNumber);
	
	}
	final EditText etNetwork=(EditText)findViewById(R.id.networkprovider);
	
	etNetwork.setOnFocusChangeListener(new ConnectionNetworkFocusListener(this,etNetwork));
	final Dialog dialog1=new Dialog(this);
    dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5"))); // Color

	dialog1.setTitle(Html.fromHtml("<font color='#00AEEF'>Select Network</font>"));

	 dialog1.setContentView(R.layout.opratorslist);

	  ListView lv2=(ListView)dialog1.findViewById(R.id.operatorList);
	  lv2.setAdapter(simpleAdapter);
	  etNetwork.setOnTouchListener(new DialogTouchListener2(this,dialog1));
	  lv2.setOnItemClickListener(new NetworkItemClickListener(this,dialog1,etNetwork,Circles));
	  // The catch fills in the hint instead of a value when setting the saved network throws.
	  try
    {
		 etNetwork.setText(selectedNetwork);
	}catch(NullPointerException e)
	{
		etNetwork.setHint("Connection Network");
	}
	  ImageButton imgBtn=(ImageButton)findViewById(R.id.contactbutton);
	  imgBtn.setOnClickListener(new ContactPickClickListener3(this,etNetwork));
	  
	Button connectionsButton= (Button)findViewById(R.id.connectbutton);
	connectionsButton.setOnClickListener(new AddConnectionClickListener(this,etNumber,etNetwork));
	
	
	
	
}
@Override
public void onActivityResult(int reqCode, int resCode, Intent data) {
super.onActivityResult(reqCode, resCode, data);
// Any failure here, such as no returned data or a contact without a number row, is swallowed by
// the final catch and leaves the screen as it was.
try{
    	Cursor cursor = managedQuery(data.getData(), null, null, null, null); 
if (cursor.moveToFirst()) {
String contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
//read all numbers from this contact
String queryString = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId;
if(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)).equalsIgnoreCase("1")){
// The string starts with a placeholder "a" so that index 0 is never a phone digit; the checks
// below read from index 1 onward.
String george="a";
Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
queryString, null, null);
//get first phone number
phones.moveToFirst();
String phnno = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
// keep only the digits and a leading '+', dropping spaces, dashes and brackets
for(char ch:phnno.toCharArray())
{
	if(ch!=' '&&ch!='-'&&ch!=')'&&ch!='(')
	{
		george=george+ch;
	}
}

	// Worked example: "+91 98765-43210" becomes "a+919876543210"; index 1 is '+', so substring(4)
	// drops "a" and the next three characters, giving "9876543210". Without '+', only the
	// placeholder is dropped.
	if(george.substring(1).toCharArray()[0]=='+')
	{
		selectedNumber=george.toString().substring(4);
	}
	else
	{
		selectedNumber=george.toString().substring(1);
	}
	// Setting the flag before the rebuild makes initLayout copy selectedNumber into the new number
	// field.
	ExtraConnectionsAdd. contactPicked=1;
	initLayout();
	
}
}
    	 
}catch(Exception e){}
}
@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.main, menu);
	
		// Runs both network requests on the calling thread; on API levels above 9 the thread
		// policy is relaxed first so StrictMode allows that.
		if(userCursor.getCount()!=0)
		{
			recordsFound=1;
			if (Build.VERSION.SDK_INT > 9) {
		    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		    StrictMode.setThreadPolicy(policy);
		}
			String result = null,result1=null;
			
			try {
				String user = phoneCursor.getString(0); 
				HttpClient client = new DefaultHttpClient(); 
				HttpGet get = new HttpGet("https://m.rechargehub.example/api/get_user.aspx?phno="+user); 
				HttpResponse response = client.execute(get); 
				result = EntityUtils.toString(response.getEntity()); 
				} 
				catch(ClientProtocolException e){
				}
				catch(IOException e){
				}
			// With no reply from the first request, the menu is still shown, but userName and
			// balance keep their earlier values.
			if(result==null)
				return true;
			char[] temp2=result.toCharArray();
			int t=0;
			// t becomes the index of the first comma, or stays 0 when there is none. For a reply
			// like "user1,xyz", t is 5 and the user name is "user1".
			for(int i=0;i<result.length();i++)
			{
				if(temp2[i]==',')
				{
					t=i;
					break;
				}
			}
			int t1=0;
			for(int i=0;i<result.length();i++)
			{
				if(temp2[i]==' ')
				{
					t1=i;
					break;
				}
				
			}
			
			try {
				// The name is URL-encoded because it goes into the query string of the balance
				// request.
				String user = URLEncoder.encode(result.substring(0,t)); 
				HttpClient client = new DefaultHttpClient(); 
				HttpGet get = new HttpGet("https://m.rechargehub.example/API/balance.aspx?user="+user); 
				HttpResponse response = client.execute(get); 
				result1 = EntityUtils.toString(response.getEntity()); 
				} 
				catch(ClientProtocolException e){
				}
				catch(IOException e){
				}
			userName=result.substring(0,t);
			if(result1==null)
				return true;
			
			int length=result1.length();
			char[] temp=result1.toCharArray();
		    int present=0;
		    // present ends as the index of the first '<'. The balance is the text before it minus
		    // four more characters: if '<' sits at index 10, balance is the first 6 characters.
		    for(int i=0;i<length;i++)
		    {
		    	if(temp[i]=='<')
		    		{
		    		present=i;
		    		break;
		    		}
		    
		    }
		  present=present-4;
		balance=result1.substring(0, present);
		
		return true;
		
		}
		else
		{
			recordsFound=0;
		}
		// Every path returns true, so the menu is always shown whether or not a user row exists.
		return true;
	}
	/**
	 * Event Handling for Individual menu item selected Identify single menu item by it's id
	 */
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item)
	
    {
	
        
		
        
		
		
		switch (item.getItemId())
		
        {
            // Respond to the action bar's Up/Home button
			case android.R.id.home:
			HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder().setCategory("Member Panel Button").setAction("Member Panel Button Click").setLabel("Member Panel Button Click Event");
			getTracker(TrackerType5.APP_TRACKER).send(builder.build());
			// Maps setId to the panel mode: "1" gives 0, "2" gives 1, "3" gives 2, and any other
			// value gives 1.
			int ret=0;
			if(!loginSetId.equals("1"))
            	ret=1;
            if(loginSetId.equals("2"))
            	ret=1;
            if(loginSetId.equals("3"))
            	ret=2;
            
            	navigator.slideMenuIn(ret,userName,balance,operatorItems);
            	
            	
            
            break;
				
				case R.id.menu1:
				// Only the Admin role opens the author splash screen; other roles just log the
				// click with code 2 and stay on this screen.
				if(userRole.equals("Admin")){
					ClickLogger action=new ClickLogger(1);
					action.trackAccountClick();
				    item.setTitleCondensed(menuTitle);
					item.setTitleCondensed(item.getTitleCondensed().toString());
					ProgressDialog progressDialog1; 
					progressDialog1 = new ProgressDialog(this);
					progressDialog1.setIndeterminate(false);
					progressDialog1.setCancelable(true);
					
					progressDialog1.setMessage("Processing..");
					progressDialog1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					progressDialog1.show();
					// Forwards setId so the next screen keeps the same session mode, and finish
					// removes this screen from the back stack.
					Intent oxySplash=new Intent(this,AuthorSplash.class);
					oxySplash.putExtra("setId",loginSetId);
					startActivity(oxySplash);
					this.overridePendingTransition(R.anim.animation1, R.anim.animation2);
					finish();}
				else{
					ClickLogger action=new ClickLogger(2);
					action.trackAccountClick();
				}
					break;
				case R.id.action_settings1: 
					ClickLogger action=new ClickLogger(3);
					action.trackAccountClick();
					ProgressDialog progressDialog; 
					progressDialog = new ProgressDialog(this);
					progressDialog.setIndeterminate(false);
					progressDialog.setCancelable(true);
					
					progressDialog.setMessage("Processing..");
					progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					progressDialog.show();
					// Also forwards setId, then opens the login screen with the same slide
					// animation and finishes this one.
					Intent intent=new Intent(this,Login.class);
					intent.putExtra("setId",loginSetId);
					startActivity(intent);
					this.overridePendingTransition(R.anim.animation1,R.anim.animation2);
					finish();
                    break;
           
                    default:
               return super.onOptionsItemSelected(item);
		
        }
		
		
		
		
		
		
        return true;
		
	}
	@Override
	public void onStart() {
		super.onStart();
		// Starting the analytics report here and stopping it in onStop means the recorded screen
		// time matches when the screen is visible.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}
}
