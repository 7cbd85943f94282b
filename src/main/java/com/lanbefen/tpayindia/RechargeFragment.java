/*
 * Builds an electricity bill payment form inside a fragment, filling the state, customer name,
 * consumer number and amount from intent extras, static fields and single-row tables in a local
 * SQLite database. onCreateView reads the launching intent's extras into static fields, replacing
 * missing ones with defaults, then passes the found views to setupFields, which attaches
 * listeners, a state picker dialog and the proceed button. Within setupFields later writes to a
 * field overwrite earlier ones, so the shown text comes from the last source that produced a
 * value. When the recharge table has rows and the login-after-recharge flag is "yes4", it records
 * tracker events and stores a request URL before starting a background task.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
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
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.SimpleAdapter;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

//mode : 0 means normal mode, 1 means autocomplete mode from other page

public class RechargeFragment extends Fragment {
	static int tabIndex = 1;
	/**
	 * Static fields outlive any single fragment instance, so values left by an earlier visit stay
	 * in place until this code overwrites them.
	 */
	static String connections;
	static String connectionsNumber;
	static String connectionsNetwork;
	static String pendingState;
	static String pendingAmount;
	static String pendingSource;
	static String selectedState;
	Cursor statusCursor;
	Cursor pendingCursor;
	static String savedConsumerNumber;
	Cursor chooseOptionCursor;
	Cursor profileCursor;
	Cursor accountCursor;
	SQLiteDatabase database;
	Cursor circleCursor;
	Cursor circleNewCursor;
	Cursor operatorCursor;
	Cursor mobileNumberCursor;
	Cursor planCursor;
	Cursor historyCursor;
	Cursor rechargeCursor;
	Cursor offersCursor;
	Cursor nameCursor;
	String pendingText;
	Cursor balanceCursor;
	static String rechargeUrl;
	Cursor customerCursor;
	Cursor consumerCursor;
	Cursor lastCursor;
	Cursor stateCursor;
	static String lastSelection;
	static String rechargeWay;
	static String amount;
	Cursor customerNameCursor;
	Cursor billAmountCursor;
	static String loginAfterRecharge;
	/**
	 * Cache of tracker objects keyed by TrackerId, filled lazily by getTracker so each id is built
	 * only once per fragment instance.
	 */
	HashMap trackers = new HashMap();
	static String[] circleNames;
	static String lastOperator;
	static String consumerNumber;
	static String operatorName;
	static String lastCircle;
	static String savedState;
	static String plansRecharge;
	View rootView;
	static int mode;
	String pendingError = null;
	/**
	 * Returns true when at least one network reported as WIFI or MOBILE is connected; other
	 * network types are ignored, and an empty array gives false.
	 */
	final boolean isNetworkAvailable() {
		
		  final ConnectivityManager connectivityManager = ((ConnectivityManager) this.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE));
		  final NetworkInfo[] Info = connectivityManager.getAllNetworkInfo();
		  boolean wifiConnected = false;
		  boolean mobileConnected = false;
		  for (NetworkInfo success : Info) 
		  {
		  	if (success.getTypeName().equalsIgnoreCase("WIFI") && success.isConnected())
		  	{
		  		wifiConnected = true;
		  	}
		  	if (success.getTypeName().equalsIgnoreCase("MOBILE") && success.isConnected())
		  	{
		  		mobileConnected = true;
		  	}
		  }
		  if((!mobileConnected) && (!wifiConnected))
		  {
		  	return false;
		  }
		  else
		  {
		  	return true;
		  }
		}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflates the form layout; every view used below is looked up from this root.
        rootView = inflater.inflate(R.layout.ebhidden, container, false);
        new DatabaseInitTask(this).execute();   
        // An empty chooseoption table is seeded with "0", which later selects the member radio
        // button by default.
        if(chooseOptionCursor.getCount() == 0)
        {
        	 ContentValues values = new ContentValues();
	         values.put("ChooseOption", "0");
	         database.insert("chooseoption", null, values);
        }
       else
        {
        	chooseOptionCursor.moveToFirst();
        }
       
        // Both circle tables hold at most a state name to prefill; the cursors are positioned on
        // the first row so getString(0) can be read later.
        circleCursor = database.query("circle11", new String[] {"Circle"}, null, null, null, null, null);
        circleCursor.moveToFirst();
        circleNewCursor = database.query("circlenew", new String[] {"CircleNew"}, null, null, null, null, null);
        circleNewCursor.moveToFirst();
       if(circleCursor.getCount() != 0)
       {
       		mobileNumberCursor.moveToFirst();
       }
       try{
		    // When launched with the Widget extra set to "Yes", this opens the home screen and
		    // finishes the activity; a missing extra makes equals throw, and the catch only logs
		    // it.
		    if(this.getActivity().getIntent().getStringExtra("Widget").equals("Yes"))
	       	{
	       		Intent wizardIntent = new Intent(Intent.ACTION_MAIN);
		        wizardIntent.addCategory(Intent.CATEGORY_HOME);
		   		wizardIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		   		startActivity(wizardIntent);
		   		this.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
				this.getActivity().finish(); 
	       	}
		   } catch (NullPointerException e)
		   {
		   	e.printStackTrace();
		   }
        	final Intent rechargeIntent = this.getActivity().getIntent();
        	try
			{
				// Each missing extra comes back as null rather than throwing, so the checks below
				// are what turn null into "no".
				connections = rechargeIntent.getStringExtra("Connections");
				connectionsNumber = rechargeIntent.getStringExtra("ConnectionsNumber");
				connectionsNetwork = rechargeIntent.getStringExtra("ConnectionsNetwork");
			}catch(NullPointerException e)
			{
				connections = "no";
				connectionsNumber = "no";
				connectionsNetwork = "no";
			}
		
		// Calling equals on a null field throws, so the catch block is the branch that substitutes
		// "no"; a non-null value is left unchanged.
		try{
			if(connections.equals(null))
			{
				connections = "no";
			}
		}catch(NullPointerException e)
		{
			connections = "no";
		}
		try{
			if(connectionsNumber.equals(null))
			{
				connectionsNumber = "no";
			}
		}catch(NullPointerException e)
		{
			connectionsNumber = "no";
		}
		try{
			if(connectionsNetwork.equals(null))
			{
				connectionsNetwork = "no";
			}
		}catch(NullPointerException e)
		{
			connectionsNetwork = "no";
		}
        	final Intent rechargeIntent2 = this.getActivity().getIntent();
        	try
			{
				// A missing extra leaves null here, which the next block replaces with "no"; only
				// the value "yes4" triggers the recharge step in setupFields.
				loginAfterRecharge = rechargeIntent2.getStringExtra("Loginafterrecharge");
			}catch(NullPointerException e)
			{
				
			}
		
		try{
			if(loginAfterRecharge.equals(null))
			{
				loginAfterRecharge = "no";
			}
		}catch(NullPointerException e)
		{
			loginAfterRecharge = "no";
		}
		
		profileCursor.moveToFirst();
		
		try
		{
			// rechargeWay becomes "indirect" unless the intent says otherwise; "direct" and mode 1
			// both prefill the operator and amount from the Operator2 and Amount2 extras.
			rechargeWay = rechargeIntent2.getStringExtra("way");
		} catch(NullPointerException e)
		{
			rechargeWay = "indirect";
		}
		try{
			if(rechargeWay.equals(null))
			{
				rechargeWay = "indirect";
			}
		}catch(NullPointerException e)
		{
			rechargeWay = "indirect";
		}
		if(mode == 1)
		{
			final Intent titleIntent = this.getActivity().getIntent();
			operatorName = titleIntent.getStringExtra("Operator2");
			amount = titleIntent.getStringExtra("Amount2");
		}
		if(rechargeWay.equals("direct"))
		{
			final Intent titleIntent = this.getActivity().getIntent();
			operatorName = titleIntent.getStringExtra("Operator2");
			amount = titleIntent.getStringExtra("Amount2");
		}
		
		final Intent theIntent5 = this.getActivity().getIntent();
		try
		{
			// Same null-to-"no" handling as the other extras; plansRecharge is not read again
			// within this class.
			plansRecharge = theIntent5.getStringExtra("PlansRecharge");
		} catch(NullPointerException e)
		{
			plansRecharge = "no";
		}
		try{
			if(plansRecharge.equals(null))
			{
				plansRecharge = "no";
			}
		}catch(NullPointerException e)
		{
			plansRecharge = "no";
		}
		 
         final ImageButton contact = (ImageButton) rootView.findViewById(R.id.contactbutton);
         final ImageButton offers = (ImageButton) rootView.findViewById(R.id.offers);
         final ImageButton back = (ImageButton) rootView.findViewById(R.id.left);
         final ImageButton clearHistory = (ImageButton) rootView.findViewById(R.id.right);
         
         final Button next = (Button) rootView.findViewById(R.id.proceed);
         final EditText operator = (EditText) rootView.findViewById(R.id.networkprovider);
         final EditText name = (EditText) rootView.findViewById(R.id.consumername);
         final EditText number = (EditText) rootView.findViewById(R.id.rechargenumber);
         final EditText amount = (EditText) rootView.findViewById(R.id.rechargeamount);
         final RadioGroup accountChoose = (RadioGroup) rootView.findViewById(R.id.radiobuttons);
         final RadioButton guestAccount = (RadioButton) rootView.findViewById(R.id.guestaccount);
         final RadioButton memberAccount = (RadioButton) rootView.findViewById(R.id.memberaccount);
        
         // Queried again so a row seeded above is visible; "0" selects the member account and any
         // other value the guest account.
         chooseOptionCursor = database.query("chooseoption", new String[] {"ChooseOption"}, null, null, null, null, null);
        chooseOptionCursor.moveToFirst();
    	if(chooseOptionCursor.getString(0).equals("0"))
    	{
    		memberAccount.setChecked(true);
    	}else
    	{
    		guestAccount.setChecked(true);
    	}
         
         setupFields(operator, number, amount, next, contact, offers, back, clearHistory, accountChoose, guestAccount, memberAccount, rootView, name);
         
		return rootView;

    }
	/**
	 * Synchronized so concurrent callers share one cached instance per id; on first use it builds
	 * the object from R.xml.global_tracker, stores it and passes true to its c method.
	 */
	synchronized com.google.android.gms.b.m getTracker(TrackerId trackerId) {
		if (!trackers.containsKey(trackerId)) {

		  com.google.android.gms.b.c analytics = com.google.android.gms.b.c.a((Context) this.getActivity());
		  com.google.android.gms.b.m t = analytics.a(R.xml.global_tracker);
		  trackers.put(trackerId, t);
		  t.c(true);
		}
		return (com.google.android.gms.b.m) trackers.get(trackerId);
	}
	/**
	 * Fills the form and wires its listeners; the order of the setText calls matters because later
	 * sources overwrite earlier ones.
	 */
	void setupFields(EditText operator, EditText number, EditText amount, Button next, ImageButton contact, ImageButton offers, ImageButton back, ImageButton clearHistory, RadioGroup accountChoose, RadioButton guestAccount, RadioButton memberAccount, final View rootView, EditText name)
    {
    	final PageHelper pageHelper = new PageHelper(this.getActivity());
    	final ArrayList connectionsList = new ArrayList();
        customerCursor.moveToFirst();
        consumerCursor.moveToFirst();
        billAmountCursor.moveToFirst();
        circleCursor.moveToFirst();
        final ArrayList connections1 = new ArrayList();
    		connectionsList.clear();
    		connections1.clear();
    	
				// The fixed 29 state names shown in the picker dialog and matched against
				// operatorName below.
				connectionsList.add("AndraPradesh");
				connectionsList.add("ArunachalPradesh");
				connectionsList.add("Assam");
				connectionsList.add("Bihar");
				connectionsList.add("Chhattisgarh");
				connectionsList.add("Goa");
				connectionsList.add("Gujrat");
				connectionsList.add("Haryana");
				connectionsList.add("HimachalPradesh");
				connectionsList.add("Jammu Kashmir");
				connectionsList.add("Jharkand");
				connectionsList.add("Karnataka");
				connectionsList.add("Kerala");
				connectionsList.add("MadhyaPradesh");
				connectionsList.add("Maharastra");
				connectionsList.add("Manipur");
				connectionsList.add("Meghalaya");
				connectionsList.add("Mizoram");
				connectionsList.add("Nagaland");
				connectionsList.add("Orissa");
				connectionsList.add("Punjab");
				connectionsList.add("Rajastan");
				connectionsList.add("Sikkim");
				connectionsList.add("TamilNadu");
				connectionsList.add("Telangana");
				connectionsList.add("Tripura");
				connectionsList.add("UttarPradesh");
				connectionsList.add("Uttarakhand");
				connectionsList.add("WestBengal");

		// The number, name and amount fields each get one touch listener and one focus listener,
		// all given this fragment.
		final OnTouchListener abc = new FocusOnTouchListener5(this, number);
	    number.setOnTouchListener(abc);
	    final OnFocusChangeListener def = new NumberFocusListener(this, number);
	    number.setOnFocusChangeListener(def);
	    final OnFocusChangeListener def2 = new NameFocusListener(this, name);
	    name.setOnFocusChangeListener(def2);
	    final OnTouchListener abc2 = new NameTouchListener(this, name);
	    name.setOnTouchListener(abc2);
	    final OnTouchListener abc3 = new NumberTouchListener(this,amount);
	    amount.setOnTouchListener(abc3);
	    final OnFocusChangeListener def3 = new AmountFocusListener2(this, amount);
	    amount.setOnFocusChangeListener(def3);
	    // In mode 1 the amount extra is shown and also inserted into amount16, so the bill amount
	    // cursor can supply it later.
	    if(mode == 1)
	    {
	    	try{
			amount.setText(RechargeFragment.amount);
			ContentValues values = new ContentValues();
			values.put("Amount", RechargeFragment.amount);
			database.insert("amount16", null, values);
			billAmountCursor.moveToFirst();
	    	}catch(Exception e)
	    	{
	    		amount.setText("Electric Bill Amount");
	    	}
	    	}
	    	if(rechargeWay.equals("direct"))
	    	{
	    		try{
			amount.setText(RechargeFragment.amount);
			ContentValues values = new ContentValues();
			values.put("Amount", RechargeFragment.amount);
			database.insert("amount16", null, values);
			billAmountCursor.moveToFirst();
	    	}catch(Exception e)
	    	{
	    		amount.setText("Electric Bill Amount");
	    	}
	    	}
	    SimpleAdapter operatorAdapter = null;
	    // Each pass rebuilds the adapter over the same growing list, so the adapter left after the
	    // last pass shows all 29 states.
	    for(int i=0;i<connectionsList.size();i++)
	    {
	    	final HashMap hashMap = new HashMap();
	    	hashMap.put("circles", connectionsList.get(i));
	    	connections1.add(hashMap);
    		operatorAdapter = new SimpleAdapter(this.getActivity(), connections1,R.layout.circlelist, new String[] { "circles" },
  		      new int[] { R.id.circlelist123 });
    	}
        // The state dialog is built once and opened by touching the operator field;
        // StateItemClickListener gets the list to map a tapped row back to a name.
        final Dialog dialog = new Dialog(this.getActivity());
	    final ColorDrawable yellowColor = new ColorDrawable(Color.parseColor("#F5F5F5"));
	    dialog.getWindow().setBackgroundDrawable(yellowColor);
	    dialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Select State</font>"));
	    dialog.setContentView(R.layout.opratorslist);
	    ListView listView = (ListView) dialog.findViewById(R.id.operatorList);
	    listView.setAdapter(operatorAdapter);
	    final OnTouchListener abc1 = new DialogShowTouchListener2(this, dialog);
	    operator.setOnTouchListener(abc1);
		
	    final OnItemClickListener operatorsListClickListener = new StateItemClickListener(this, dialog, operator, connectionsList);
		listView.setOnItemClickListener(operatorsListClickListener);
	    // A break leaves k at the matching index, so the operator field shows the state exactly as
	    // spelled in the list; a null operatorName is caught per entry and counts as no match.
	    boolean isSimilar = false;
		int k;
		if(mode == 1)
		{
			for(k=0;k<connectionsList.size();k++)
			{
				try{
				if(operatorName.equals(connectionsList.get(k)))
				{
					isSimilar = true;
					break;
				}
				}catch(NullPointerException e)
				{
					
				}
			}
			if(isSimilar == true)
			{
				operator.setText((CharSequence) connectionsList.get(k));
			}
		}
		if(rechargeWay.equals("direct"))
		{
			for(k=0;k<connectionsList.size();k++)
			{
				try{
				if(operatorName.equals(connectionsList.get(k)))
				{
					isSimilar = true;
					break;
				}
				}catch(NullPointerException e)
				{
					
				}
			}
			if(isSimilar == true)
			{
				operator.setText((CharSequence) connectionsList.get(k));
			}
		}
		// In mode 1 the number comes from consumerNumber; otherwise it comes from the numbers1
		// extra, which is also written to number16 on every call.
		Intent numberIntent = this.getActivity().getIntent();
        try
        {
        	billAmountCursor.moveToFirst();
        	if(mode == 1)
        	{
        		number.setText(consumerNumber);
					if(billAmountCursor.getCount() != 0)
					{
						amount.setText(billAmountCursor.getString(0));
					}
        	}
        	else
        	{
        	number.setText(numberIntent.getStringExtra("numbers1"));
        	if(isNetworkAvailable()==true)
			{
        	}
        	ContentValues values1 = new ContentValues();
			values1.put("Number", numberIntent.getStringExtra("numbers1"));
			database.insert("number16", null, values1);
			customerCursor.moveToFirst();
					billAmountCursor.moveToFirst();
					if(billAmountCursor.getCount() != 0)
					{
						amount.setText(billAmountCursor.getString(0));
						if(number.getText().toString().equals(""))
						{
							
						}
					}
        	}
        }
        catch(NullPointerException e)
        {
        	number.setHint("Consumer Number");
        }
        
        // savedConsumerNumber is used once and cleared, so it fills the field only on the first
        // build after it was set.
        try
        {
        	if(consumerNumber == null)
        	{
        	number.setText(savedConsumerNumber);
					savedConsumerNumber = null;
        	}
        else
        {
        	number.setText(consumerNumber);
        	if(number.getText().toString().equals(""))
        	{
        		
        	}
        }
        	
        }
        catch(NullPointerException e)
        {
        	number.setHint("Consumer Number");
        }
        // A non-null consumerNumber is cleared after use and the operator field takes
        // selectedState, giving a one-shot handoff from another screen.
        if(consumerNumber != null)
        {
        	try
        	{
        		consumerNumber = null;
        		operator.setText(selectedState);
        	}
        	catch(NullPointerException e)
        	{
        		operator.setHint("Select State");
        	}
        }

		// An empty table throws CursorIndexOutOfBoundsException, which falls back to a hint; a
		// stored value here replaces anything set for the same field above.
		try
    	{
			customerNameCursor.moveToFirst();
    		name.setText(customerNameCursor.getString(0));
    	}catch(NullPointerException | CursorIndexOutOfBoundsException e)
    	{
    		name.setHint("Customer Name");
    	}
		try
    	{
			consumerCursor.moveToFirst();
    		number.setText(consumerCursor.getString(0));
    	}catch(NullPointerException | CursorIndexOutOfBoundsException e)
    	{
    		number.setHint("Consumer Number");
    	}
		try
    	{
    		amount.setText(billAmountCursor.getString(0));
    	}catch(NullPointerException | CursorIndexOutOfBoundsException e)
    	{
    		amount.setHint("Electric Bill Amount");
    	}
		
		try
    	{
    		operator.setText(circleCursor.getString(0));
    	}catch(NullPointerException | CursorIndexOutOfBoundsException e)
    	{
    		operator.setHint("Select State");
    	}
		// A circlenew value wins over circle11 and is then deleted, so it prefills the state only
		// once; the table is recreated if missing so later queries still succeed.
		try
    	{
    		operator.setText(circleNewCursor.getString(0));
    		database.delete("circlenew", null, null);
    		database.execSQL("create table if not exists circlenew(CircleNew varchar);");
    	}catch(NullPointerException | CursorIndexOutOfBoundsException e)
    	{
    		operator.setHint("Select State");
    	}
		// Changes to the guest or member choice are handled by AccountChoiceListener2.
		OnCheckedChangeListener abc5 = new AccountChoiceListener2(this);
		accountChoose.setOnCheckedChangeListener(abc5);
		
			// Runs only when rechargeCursor has rows and the flag equals "yes4"; a null in any
			// value used below is caught silently and nothing is sent.
			if(rechargeCursor.getCount() != 0)
			{
				try{
					if(loginAfterRecharge.equals("yes4"))
					{
						// A general event is always logged; a chooseoption of "1" adds a guest
						// event and "0" a member event.
						this.getTracker(TrackerId.APP_TRACKER).a(new com.google.android.gms.b.h().a("Mobile Recharge").b("Recharge").c("Mobile Recharge Event").a());
						chooseOptionCursor.moveToFirst();
						if(chooseOptionCursor.getString(0).equals("1"))
						{
							this.getTracker(TrackerId.APP_TRACKER).a(new com.google.android.gms.b.h().a("Guest Mobile Recharge").b("Recharge").c("Guest Mobile Recharge Event").a());
						}
						if(chooseOptionCursor.getString(0).equals("0"))
						{
							this.getTracker(TrackerId.APP_TRACKER).a(new com.google.android.gms.b.h().a("Member Mobile Recharge").b("Recharge").c("Member Mobile Recharge Event").a());
						}
					
					operatorCursor.moveToFirst();
					mobileNumberCursor.moveToFirst();
					customerNameCursor.moveToFirst();
					accountCursor.moveToFirst();
					circleCursor.moveToFirst();
					// The message carries "TP EB", the name, the consumer number joined to the
					// state by an underscore, and the amount, separated by encoded spaces; for
					// consumer 1234, state Goa and amount 500 it ends in "%201234_Goa%20500".
					rechargeUrl = "https://m.billpay.example/API/doezrecharge.aspx?fromno=" + URLEncoder.encode(mobileNumberCursor.getString(0)) + "&message=TP%20EB%20" + URLEncoder.encode(customerNameCursor.getString(0)) + "%20" + URLEncoder.encode(consumerCursor.getString(0)) + URLEncoder.encode("_" + circleCursor.getString(0)) + "%20" + URLEncoder.encode(billAmountCursor.getString(0));
					// Deleting before inserting keeps rechargeurl16 at one row, the URL handed to
					// RechargeCheckTask2.
					database.delete("rechargeurl16", null, null);
					ContentValues values1 = new ContentValues();
					values1.put("Url", rechargeUrl);
					database.insert("rechargeurl16", null, values1);
					new RechargeCheckTask2(this).execute();
					}
				} catch(NullPointerException e) {
					
				}
			}
			// Numbers and networks passed in from the connections screen override every earlier
			// value for these two fields.
			if(connections.equals("yes"))
			{
				number.setText(connectionsNumber);
				operator.setText(connectionsNetwork);
			}
			
	    // The proceed button receives the four fields so their values are read when it is clicked,
	    // not now.
	    final OnClickListener nextButtonClickListener = new RechargeClickListener3(this, name, number, amount, operator);
		next.setOnClickListener(nextButtonClickListener);
    }
    /**
     * Passes the activity to the object returned by the same static factory that onStop uses, so
     * the two calls stay paired.
     */
    @Override
    public void onStart()
    {
    	super.onStart();
    	com.google.android.gms.b.c.a((Context) this.getActivity()).a(this.getActivity());
    	
    }
    /**
     * Counterpart of the call in onStart, made on the same factory result with the same activity.
     */
    @Override
    public void onStop()
    {
    	super.onStop();
    	com.google.android.gms.b.c.a((Context) this.getActivity()).c(this.getActivity());
    }
	
}
