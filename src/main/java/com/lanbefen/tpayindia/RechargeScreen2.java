/*
 * Collects a recharge request (number, amount, operator, circle, plus an account number for three
 * operator codes) and sends it to a web payment page, to a recharge task or as an SMS.
 * onCreateView copies intent extras into static fields, makes sure chooseoption1 holds a
 * guest/member choice, and hands every view to setup(). setup() prefills fields from extras and
 * from single-row SQLite tables, wires listeners, and submits at once when PlansRecharge is "yes"
 * or the login-after-recharge flag is "yes1". Those tables pass input between screens: each submit
 * path rewrites them and the leaving paths empty them. database and chooseOptionCursor must be
 * open before onCreateView runs.
 */
package com.lanbefen.tpayindia;

import android.app.AlertDialog;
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
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.telephony.SmsManager;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.SimpleAdapter;
import android.widget.TableLayout;
import android.widget.Toast;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class RechargeScreen2 extends Fragment
{
	/**
	 * Number taken from the last picked contact in onActivityResult. setup() writes it into the
	 * number field and then sets it back to null, so each pick is used once. Being static, it
	 * outlives the fragment instance that set it.
	 */
	static String phoneNumber;
	static String operatorName;
	/**
	 * Amount from the "Amount1" extra. It is read only when fromIntent is 1 or rechargeWay is
	 * "direct", and those same two cases copy it into the amount field and the amount table.
	 */
	static String intentAmount;
	/**
	 * When 1, onCreateView, setup() and showNetworkDialog() prefill operator, amount and number
	 * from extras and from phoneNumber instead of from the "numbers" extra.
	 */
	static int fromIntent;
	/**
	 * Value of the "way" extra, set to "indirect" when the extra is absent. "direct" triggers the
	 * same operator and amount prefill as fromIntent == 1.
	 */
	static String rechargeWay;
	/**
	 * Value of the "PlansRecharge" extra, "no" when absent. Only "yes" makes setup() validate and
	 * submit the form without a button press.
	 */
	static String plansRecharge;
	static String rechargeNumber;
	static String accountNumber;
	/**
	 * Holds the circle name as typed or picked (the text stored in the circlecode table). The
	 * numeric code sent to the server is circleId.
	 */
	static String circleCode;
	static String contactNumber;
	static String amountValue;
	/**
	 * Operator code sent as the pdt query value and as the second word of the SMS text. It is
	 * looked up from operatorCodes by matching the network field against operatorLabels.
	 */
	static String operatorCode;
	/**
	 * savedNetwork is written into the network field only in the run that consumes a picked
	 * phoneNumber. savedNumber is used once when no phoneNumber is pending and is then cleared.
	 */
	static String savedNetwork;
	static String savedNumber;
	/**
	 * Request address for the logged-in member path. It is stored as the only row of rechargeurl1
	 * before RechargeTask2 starts.
	 */
	static String rechargeUrl;
	static String circleName;
	/**
	 * Values of the "Connections", "ConnectionsNumber" and "ConnectionsNetwork" extras, each "no"
	 * when absent. When connections is "yes", the last step of setup() overwrites the number and
	 * network fields with the other two.
	 */
	static String connections;
	static String connectionsNumber;
	static String connectionsNetwork;
	static int show, defaultMode;
	/**
	 * selectedIndex picks the entry of operatorCodes that decides whether a postpaid account
	 * number is required (codes BSL, BSP and MTNLDL). A value outside operatorCodes makes get()
	 * throw IndexOutOfBoundsException.
	 */
	static int selectedIndex, operatorIndex;
	/**
	 * Numeric circle code derived from the circle name on submit, e.g. "Kerala" gives "11". A name
	 * with no match leaves the previous value in place, because the field is static.
	 */
	static String circleId;
	static String[] circleNames;
	static String textNew;
	static String color;
	/**
	 * Value of the "Loginafterrecharge" extra, "no" when absent. Only "yes1" (with a stored login)
	 * makes setup() continue a recharge right away.
	 */
	static String loginAfterRecharge;
	static int counter = 1;
	static String[] mailRecipients;
	static String mailSubject, mailBody, mailAttachment;
	String userName;

	/**
	 * Each cursor reads column 0 of a small table. Code calls moveToFirst() before getString(0),
	 * and on an empty table getString throws CursorIndexOutOfBoundsException, which several
	 * prefill steps catch to show a hint instead.
	 */
	Cursor loginPasswordCursor;
	Cursor pinCursor;
	Cursor loginCursor;
	Cursor chooseOptionCursor;
	Cursor circleCursor;
	ListView list;
	Cursor amountCursor;
	Cursor numberCursor;
	Cursor number12Cursor;
	Cursor serviceOptionCursor;
	Cursor networkCursor;
	Cursor circleNewDataCursor;
	Cursor accountCursor;
	Cursor circleCodeCursor;
	TableLayout hides;
	View rootview;
	SQLiteDatabase database;
	Cursor operatorCursor;
	Cursor referenceCursor;
	Cursor rechargeUrlCursor;
	Cursor connectionsCursor;
	Cursor mobile1Cursor;
	Cursor serviceSetCursor;
	Cursor userCursor;
	String text;
	Cursor profileCursor;
	Cursor noShowCursor;
	Cursor emailCursor;
	Cursor serviceCursor;
	Cursor maxCursor, minCursor;
	/**
	 * Result of parsing the user-type response: "Active", "Inactive" or still null when neither
	 * word follows the first comma. As an instance field it keeps the value from an earlier parse
	 * in the same fragment.
	 */
	String accountStatus = null;
	/**
	 * Operator list adapter. It is built only by the offline fallback in setup(); while it stays
	 * null, the operator dialog list is made non-clickable.
	 */
	ListAdapter adapter = null;
	/**
	 * Backing rows for adapter, one map per operator with key "circles". It is cleared and
	 * refilled by the offline fallback.
	 */
	final ArrayList<HashMap<String, String>> placesListItems = new ArrayList<HashMap<String, String>>();
	/**
	 * Parallel lists: index i of each describes the same operator. So a label found at index i in
	 * operatorLabels gives its code at operatorCodes.get(i).
	 */
	ArrayList<String> operatorLabels = new ArrayList<String>();
	ArrayList<String> operatorCodes = new ArrayList<String>();
	ArrayList<String> operatorAmounts = new ArrayList<String>();
	ArrayList<String> operatorLimits = new ArrayList<String>();
	/**
	 * One tracker object per TrackerType, filled lazily by getTracker().
	 */
	HashMap<TrackerType, com.google.android.gms.b.m> trackers = new HashMap<TrackerType, com.google.android.gms.b.m>();
	/**
	 * Both watchers are created with this fragment at construction. setup() attaches them to the
	 * network and number fields.
	 */
	TextWatcher networkWatcher = new OperatorTextWatcher(this);
	TextWatcher numberWatcher = new NumberTextWatcher(this);

	/**
	 * Returns true when any network whose type name is "WIFI" or "MOBILE" (case-insensitive)
	 * reports isConnected(). Other network types are ignored, so a device online only through
	 * another type counts as offline.
	 */
	final boolean isNetworkAvailable() 
	{
		ConnectivityManager connectivityManager	= (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] networkInfo =  connectivityManager.getAllNetworkInfo();

		boolean wifiAvailable =false;
		boolean mobileAvailable = false;
		for(NetworkInfo networkInfos : networkInfo)
		{

			if(networkInfos.getTypeName().equalsIgnoreCase("WIFI"))
				if(networkInfos.isConnected())
					wifiAvailable=true;
			if(networkInfos.getTypeName().equalsIgnoreCase("MOBILE"))
				if(networkInfos.isConnected())
					mobileAvailable=true;
		}
		return wifiAvailable || mobileAvailable;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		// The datacard layout holds every field that setup() wires, so it must be inflated before
		// any findViewById below.
		rootview = inflater.inflate(R.layout.datacard, container, false);

		// Started before chooseOptionCursor and database are read. Those fields must already be
		// usable here, because this method touches them before assigning either.
		new NetworkLoader(this).execute();

		// A missing guest/member choice is stored as "0", which the radio buttons below show as
		// the member option.
		if(chooseOptionCursor.getCount()==0)
		{
			ContentValues cv = new ContentValues ();
			cv.put("ChooseOption", "0"); 
			database.insert("chooseoption1", null, cv);
		}
		else
		{
			chooseOptionCursor.moveToFirst();
		}

		Intent intent1 = getActivity().getIntent();
		try
		{
			// getStringExtra returns null for an absent key, so this try normally completes. The
			// defaulting to "no" happens in the checks that follow.
			connections = intent1.getStringExtra("Connections");
			connectionsNumber = intent1.getStringExtra("ConnectionsNumber");
			connectionsNetwork = intent1.getStringExtra("ConnectionsNetwork");
		}
		catch (NullPointerException e) 
		{
			connections = "no";
			connectionsNumber = "no";
			connectionsNetwork = "no";
		}

		try
		{
			// On a null string, calling equals throws NullPointerException, and the catch turns an
			// absent extra into "no". A present string is never equal to null, so it is kept as
			// sent. The same pattern follows for the other extras.
			if(connections.equals(null))
			{
				connections="no";
			}
		}
		catch (NullPointerException e)
		{
			connections="no";
		}

		try
		{
			if(connectionsNumber.equals(null))
			{
				connectionsNumber="no";
			}
		}
		catch (NullPointerException e)
		{
			connectionsNumber="no";
		}


		try
		{
			if(connectionsNetwork.equals(null))
			{
				connectionsNetwork="no";
			}
		}
		catch (NullPointerException e)
		{
			connectionsNetwork="no";
		}

		Intent intent3 = getActivity().getIntent();
		try
		{
			// Missing "way" becomes "indirect" through the null check below. Only the exact value
			// "direct" changes setup() behaviour.
			rechargeWay = intent3.getStringExtra("way");
		}
		catch (NullPointerException e) 
		{
			rechargeWay = "indirect";
		}

		try
		{
			if(rechargeWay.equals(null))
			{
				rechargeWay="indirect";
			}
		}
		catch (NullPointerException e)
		{
			rechargeWay="indirect";
		}

		// Operator and amount come from "Operator1"/"Amount1" in two cases: when fromIntent is 1,
		// or when the way is "direct". Both blocks read the same extras.
		if(RechargeScreen2.fromIntent==1)
		{
			Intent intent44 = getActivity().getIntent();
			operatorName = intent44.getStringExtra("Operator1");
			intentAmount = intent44.getStringExtra("Amount1");
		}


		if(rechargeWay.equals("direct"))
		{
			Intent intent4 = getActivity().getIntent();
			operatorName = intent4.getStringExtra("Operator1");
			intentAmount = intent4.getStringExtra("Amount1");
		}

		try
		{
			// The catch is empty because the null check below already turns an absent extra into
			// "no".
			loginAfterRecharge = intent3.getStringExtra("Loginafterrecharge");
		}
		catch (NullPointerException e)
		{

		}

		try
		{
			if(loginAfterRecharge.equals(null))
			{
				loginAfterRecharge="no";
			}
		}
		catch (NullPointerException e)
		{
			loginAfterRecharge="no";
		}

		Intent intent = getActivity().getIntent();
		try
		{
			plansRecharge = intent.getStringExtra("PlansRecharge");
		} 
		catch (NullPointerException e) 
		{
			plansRecharge = "no";
		}

		try
		{
			if(plansRecharge.equals(null))
			{
				plansRecharge="no";
			}
		}
		catch (NullPointerException e)
		{
			plansRecharge="no";
		}

		// These lookups all use the freshly inflated rootview, and every one is passed into
		// setup(). The layout must keep these ids.
		final ImageButton left = (ImageButton) rootview.findViewById(R.id.left);
		final ImageButton right = (ImageButton) rootview.findViewById(R.id.right);
		final EditText NetWorkProvider = (EditText) rootview.findViewById(R.id.networkprovider);
		final EditText NetWorkProviderOperator = (EditText) rootview.findViewById(R.id.circleprovider);
		final EditText RechargeNumber = (EditText) rootview.findViewById(R.id.rechargenumber);
		final EditText RechargeAmount =(EditText) rootview.findViewById(R.id.rechargeamount);
		final EditText PostPaidAccountNumber = (EditText) rootview.findViewById(R.id.postpaidaccount);



		// Kept in a field; nothing else in this class reads it.
		hides=(TableLayout)rootview.findViewById(R.id.hides);


		final Button proceed = (Button) rootview.findViewById(R.id.proceed);
		final ImageButton contactPicker = (ImageButton) rootview.findViewById(R.id.contactbutton);
		final ImageButton plans = (ImageButton) rootview.findViewById(R.id.offers);


		RadioGroup choose = (RadioGroup)rootview.findViewById(R.id.radiobuttons);
		RadioButton guestAccount = (RadioButton) rootview.findViewById(R.id.guestaccount);
		RadioButton memberAccount = (RadioButton) rootview.findViewById(R.id.memberaccount);

		// Queried again because the earlier cursor was counted before the default row could be
		// inserted, so it would not show that row. The value decides the radio button: "0" checks
		// member, anything else checks guest.
		chooseOptionCursor = database.query("chooseoption1", new String[] {"ChooseOption"}, null, null, null, null, null);
		chooseOptionCursor.moveToFirst();
		if(chooseOptionCursor.getString(0).equals("0"))
		{
			memberAccount.setChecked(true);
		}
		else
		{
			guestAccount.setChecked(true);
		}

		// Called after the radio button is checked. The listener that rewrites chooseoption1 is
		// attached inside setup(), so this initial check causes no database write.
		setup(NetWorkProvider ,RechargeNumber,RechargeAmount,proceed, contactPicker,plans,left,right,choose, guestAccount, memberAccount
				,NetWorkProviderOperator, PostPaidAccountNumber);

		return rootview;
	}

	/**
	 * Synchronized so two callers cannot both create a tracker for the same type. The first call
	 * for a type builds one from R.xml.global_tracker and stores it. Later calls return the stored
	 * object.
	 */
	synchronized com.google.android.gms.b.m getTracker(TrackerType appTracker)
	{
		if(!trackers.containsKey(appTracker))
		{
			com.google.android.gms.b.m t = com.google.android.gms.b.c.a((Context) getActivity()).a(R.xml.global_tracker);

			trackers.put(appTracker, t);
			t.c(true);
		}
		return trackers.get(appTracker);
	}

	@Override
	public void onActivityResult(final int reqCode, final int resultCode, final Intent data) 
	{
		// Handles the contact-picker result. Any failure, including a cancelled pick where data is
		// null, lands in the empty catch below and leaves the fields as they were.
		super.onActivityResult(reqCode, resultCode, data);
		try
		{
			final Uri result = data.getData();
			// Reads the picked contact row to get its contact_id and its HAS_PHONE_NUMBER flag.
			// Only contacts whose flag is "1" go on to the phone lookup.
			final Cursor c = getActivity().managedQuery(result, null, null, null,null);
			if (c.moveToFirst()) 
			{ 
				final String id =c.getString(c.getColumnIndexOrThrow("contact_id")); 
				final String hasPhone =c.getString	(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)); 
				if (hasPhone.equalsIgnoreCase("1"))
				{
					// Queries the phone rows of that contact and takes the first one. Its "data1"
					// column holds the number as the user stored it.
					final Cursor phones = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[] {id}, null);
					phones.moveToFirst(); 
					String pn = phones.getString(phones.getColumnIndex("data1")); 
					final char[] chars = pn.toCharArray();
					// Starts with one sentinel character so that index 1 is always the first kept
					// character of the number. The loop removes spaces, dashes and both
					// parentheses and keeps every other character.
					String p = "a";
					// keep only the digits and '+' of the stored number
					for(final char ch:chars)
					{
						if(ch!=' ')
						{
							if(ch!='-')
							{
								if(ch!=')')
								{
									if(ch!='(')
									{
										p=p+ch;
									}
								}
							}
						}					
					}
					// Example: "+91 98765-43210" becomes "a+919876543210". Index 1 is '+', so
					// substring(4) gives "9876543210". "098765 43210" becomes "a09876543210", and
					// substring(1) gives "09876543210". A number with nothing left after stripping
					// throws here and is swallowed by the catch.
					if(p.toCharArray()[1]=='+')
					{
						phoneNumber=p.toString().substring(4);
					}
					else
					{
						phoneNumber=p.toString().substring(1);
					}
					// contactNumber keeps the number for OperatorLookup. phoneNumber is consumed
					// and cleared by the next setup().
					contactNumber = phoneNumber;
					new OperatorLookup(this).execute();
					return;
				}
			}
		}
		catch(final Exception e)
		{
		}
	}



	/**
	 * Wires every field and dialog, then prefills from extras, statics and tables in a fixed order
	 * where a later successful setText overrides an earlier one. It ends with the optional
	 * immediate submit and the proceed listener. The PlansRecharge branch repeats the submit logic
	 * inline.
	 */
	void setup(final EditText NetWorkProvider ,final EditText RechargeNumber, final EditText RechargeAmount, Button proceed, ImageButton contactPicker,
			final ImageButton plans,ImageButton left,ImageButton right,final RadioGroup choose,RadioButton guestAccount, RadioButton memberAccount, final EditText NetWorkProviderOperator , final EditText PostPaidAccountNumber)
	{
		// Positions each cursor on its first row so the getString(0) calls further down read it.
		// On an empty table moveToFirst just returns false, and the later read throws and is
		// caught.
		amountCursor.moveToFirst();
		number12Cursor.moveToFirst();
		networkCursor.moveToFirst();
		numberCursor.moveToFirst();
		operatorCursor.moveToFirst();

		// built-in operator list when nothing is stored and there is no connection
		if((operatorCursor.getCount()==0) &&(!isNetworkAvailable()))
		{
			operatorLabels.clear();placesListItems.clear();operatorCodes.clear();operatorAmounts.clear();operatorLimits.clear();
			operatorLabels.add("AIRTEL POST  PAID");operatorCodes.add("ATP");operatorAmounts.add("10");operatorLimits.add("10");
			operatorLabels.add("IDEA POST  PAID");operatorCodes.add("IDP");operatorAmounts.add("10");operatorLimits.add("10");
			operatorLabels.add("RELIANCE GSM POST  PAID");operatorCodes.add("RGP");operatorAmounts.add("10");operatorLimits.add("10");
			operatorLabels.add("TATA DOCOMO POST  PAID");operatorCodes.add("TDP");operatorAmounts.add("10");operatorLimits.add("10");
			operatorLabels.add("AIRTEL LANDLINE");operatorCodes.add("ATL");operatorAmounts.add("10");operatorLimits.add("10");
			operatorLabels.add("MTNL DELHI LANDLINE");operatorCodes.add("MTNLDL");operatorAmounts.add("15");operatorLimits.add("10");
			operatorLabels.add("BSNL POST  PAID");operatorCodes.add("BSP");operatorAmounts.add("10");operatorLimits.add("10");
			operatorLabels.add("VODAFONE POST  PAID");operatorCodes.add("VFP");operatorAmounts.add("10");operatorLimits.add("10");
			operatorLabels.add("LOOP MOBILE POST  PAID");operatorCodes.add("LMP");operatorAmounts.add("15");operatorLimits.add("10");
			operatorLabels.add("RELIANCE CDMA POST  PAID");operatorCodes.add("RLP");operatorAmounts.add("10");operatorLimits.add("10");
			operatorLabels.add("BSNL LANDLINE");operatorCodes.add("BSL");operatorAmounts.add("11");operatorLimits.add("10");

			for(int i=0;i<operatorLabels.size();i++)
			{
				final HashMap<String,String> map = new HashMap<String,String>();

				map.put("circles", operatorLabels.get(i));
				placesListItems.add(map);

				// A new adapter is made on every pass over the same growing list, so the one left
				// after the loop shows all 11 rows.
				adapter = new SimpleAdapter(getActivity(),placesListItems,R.layout.circlelist,new String[]{"circles"},new int[]{R.id.circlelist123});
			}
		}
		// Touch and focus listeners for the number and account fields are separate classes that
		// receive this fragment and the field they serve.
		final EditText.OnTouchListener otl2 = new FocusOnTouchListener6(this, RechargeNumber);
		RechargeNumber.setOnTouchListener(otl2);

		final EditText.OnTouchListener otl1 = new FocusTouchListener2(this, PostPaidAccountNumber);
		PostPaidAccountNumber.setOnTouchListener(otl1);
		PostPaidAccountNumber.setOnFocusChangeListener(new AccountHintFocusListener(this, PostPaidAccountNumber));

		// numberWatcher runs on every edit of the number field, including the setText calls later
		// in this method.
		RechargeNumber.addTextChangedListener(numberWatcher);
		RechargeNumber.setOnFocusChangeListener(new OnFocusChangeListener()
		{
			@Override
			public void onFocusChange(final View view, final boolean hasfocus)
			{
				if(hasfocus)
				{
					// Clears the hint as soon as the field gains focus. Prefill code below sets
					// hints again only when a value cannot be read.
					RechargeNumber.setHint(null);
				}
			}

		});

		RechargeAmount.setOnTouchListener(new RechargeNumberTouchListener(this, RechargeAmount));
		RechargeAmount.setOnFocusChangeListener(new OnFocusChangeListener()
		{
			@Override
			public void onFocusChange(final View view, final boolean hasfocus)
			{
				if(hasfocus){
					RechargeAmount.setHint(null);
				}
			}

		});

		// Shows the extra's amount and also inserts it as a row of the amount table, so later
		// reads of amountCursor can see it. A failure leaves the "Recharge Amount" hint.
		if(RechargeScreen2.fromIntent==1)
		{
			try
			{
				RechargeAmount.setText(intentAmount);

				final ContentValues cvs = new ContentValues ();
				cvs.put("Amount", intentAmount); 
				database.insert("amount", null, cvs);
				amountCursor.moveToFirst();
			}
			catch(final Exception e)
			{
				RechargeAmount.setHint("Recharge Amount");
			}
		}

		// Same prefill as the fromIntent case, for the "direct" way. When both apply, a second
		// amount row is inserted.
		if(rechargeWay.equals("direct"))
		{

			try
			{
				RechargeAmount.setText(intentAmount);


				final ContentValues cvs = new ContentValues ();
				cvs.put("Amount", intentAmount); 
				database.insert("amount", null, cvs);
				amountCursor.moveToFirst();
			}

			catch(final Exception e)
			{
				RechargeAmount.setHint("Recharge Amount");
			}
		}

		// Operator picker dialog. It is given to the touch listener on the network field, and its
		// list uses adapter when one exists.
		final Dialog dialog =  new Dialog(getActivity());
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
		dialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Select Network</font>"));
		dialog.setContentView(R.layout.opratorslist);

		list=(ListView) dialog.findViewById(R.id.operatorList);
		if(adapter == null) 
		{
			// With no adapter the list has no rows. Marking it non-clickable keeps item clicks
			// from firing.
			list.setClickable(false);
		}
		else
		{
			list.setAdapter(adapter);
		}

		// Circle picker dialog with 22 fixed circle names. The picked name goes into the circle
		// field and is later mapped to circleId on submit.
		final Dialog dialog1 =  new Dialog(getActivity());
		dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
		dialog1.setTitle(Html.fromHtml("<font color='#00AEEF'>Select Circle</font>"));

		dialog1.setContentView(R.layout.rechargecircles);

		final ListView listcircles = (ListView) dialog1.findViewById(R.id.circlelist1);
		final ArrayList<String> circle = new ArrayList<String>();
		final ArrayList<HashMap<String, String>> placesListItems1 = new ArrayList<HashMap<String,String>>();
		SimpleAdapter adapter1 = null;
		placesListItems1.clear();
		circle.clear(); 
		circle.add("Tamil Nadu");
		circle.add("Karnataka");
		circle.add("Uttar Pradesh - East");
		circle.add("Chennai");
		circle.add("Maharastra & Goa (except Mumbai)");
		circle.add("Andra Pradesh");
		circle.add("Madhya Pradesh & Chhattissgarh");
		circle.add("Assam");
		circle.add("Bihar & Jharkhand");
		circle.add("Jammu & Kashmir");
		circle.add("Kerala");
		circle.add("North East");
		circle.add("Orissa");
		circle.add("Mumbai");
		circle.add("Kolkatta");
		circle.add("Haryana");
		circle.add("Himmachal Pradesh");
		circle.add("Uttar Pradesh - West");
		circle.add("West Bengal");
		circle.add("Punjab");
		circle.add("Gujarat");
		circle.add("Rajastan");

		for(int i=0;i<circle.size();i++)
		{
			final HashMap<String, String> map = new HashMap<String, String>();

			map.put("circles", circle.get(i));
			placesListItems1.add(map);

			// As with the operator list, the adapter left after the loop covers every row of
			// placesListItems1.
			adapter1 = new SimpleAdapter(getActivity(),placesListItems1,R.layout.list_w,new String[]{"circles"},new int[]{R.id.circlelist1234});
		}
		listcircles.setAdapter(adapter1);

		// The circle field opens dialog1 on touch, and the network field opens the operator
		// dialog. networkWatcher reacts to any change of the network text.
		NetWorkProviderOperator.setOnTouchListener(new DialogTouchListener(this, dialog1));
		NetWorkProvider.setOnTouchListener(new DialogShowTouchListener3(this, dialog));
		NetWorkProvider.addTextChangedListener(networkWatcher);

		listcircles.setOnItemClickListener(new OnItemClickListener() 
		{

			@Override
			public void onItemClick(final AdapterView<?> arg0, final View view, final int position,
					final long arg3)
			{
				// The dialog is cancelled before the text is set. The position indexes circle
				// directly because the adapter rows were built from it in the same order.
				dialog1.cancel();
				NetWorkProviderOperator.setText(circle.get(position));

			}
		});

		list.setOnItemClickListener(new ItemSelectListener(this, dialog, NetWorkProvider));

		// Looks up operatorName in operatorLabels. A break leaves k at the match, while no match
		// ends with k == size and found == 0, so get(k) is never called out of range. A null
		// operatorName throws on every pass and also ends with found == 0.
		int k;
		if(fromIntent==1)
		{
			int found=0;
			for(k=0;k<operatorLabels.size();k++)
			{
				try{
					if(operatorName.equals(operatorLabels.get(k)))
					{
						found=1;
						break;
					}
				}
				catch(NullPointerException e)
				{

				}
			}
			if(found==1)
				NetWorkProvider.setText(operatorLabels.get(k));
		}

		if(rechargeWay.equals("direct"))
		{
			int found=0;
			for(k=0;k<operatorLabels.size();k++)
			{
				try{
					if(operatorName.equals(operatorLabels.get(k)))
					{
						found=1;
						break;
					}
				}
				catch(NullPointerException e)
				{

				}
			}
			if(found==1)
				NetWorkProvider.setText(operatorLabels.get(k));
		}

		// When fromIntent is 1, the number comes from phoneNumber and the amount from the amount
		// table. Otherwise the "numbers" extra fills the number field and is inserted into the
		// number table.
		Intent in = getActivity().getIntent();
		try
		{
			amountCursor.moveToFirst();
			if(fromIntent==1)
			{
				RechargeNumber.setText(phoneNumber);
				if(amountCursor.getCount()!=0)
				{
					RechargeAmount.setText(amountCursor.getString(0));
				}
			}
			else
			{
				RechargeNumber.setText(in.getStringExtra("numbers"));
				ContentValues cv = new ContentValues ();
				cv.put("Number", in.getStringExtra("numbers")); 
				database.insert("number", null, cv);
				numberCursor.moveToFirst();
				amountCursor.moveToFirst();
				if(amountCursor.getCount()!=0)
				{
					RechargeAmount.setText(intentAmount);
				}

			}
		}
		catch(final NullPointerException e)
		{
			RechargeNumber.setHint("Recharge Number");
		}

		try
		{
			// A pending phoneNumber wins over savedNumber. savedNumber is cleared after use, so it
			// fills the field only once.
			if(phoneNumber==null)
			{
				RechargeNumber.setText(savedNumber);savedNumber=null;
			}
			else
			{
				RechargeNumber.setText(phoneNumber);
			}
		}
		catch(final NullPointerException e)
		{
			RechargeNumber.setHint("Recharge Number");
		}
		if(phoneNumber!=null)
		{
			// Consumes the picked number so the next setup() does not reuse it, and restores the
			// network that was saved alongside it.
			try
			{
				phoneNumber=null; 
				NetWorkProvider.setText(savedNetwork);
			}
			catch(NullPointerException e)
			{
				NetWorkProvider.setHint("Select Network");
			}
		}
		// Contact and plans buttons, whose listeners are given the fields they need.
		contactPicker.setOnClickListener(new ContactPickClickListener5(this, NetWorkProvider));
		plans.setOnClickListener(new PlanNextClickListener(this, RechargeNumber));

		try
		{
			// The number12 row (the last submitted number) overrides any number set above. An
			// empty table throws CursorIndexOutOfBoundsException, and the field shows the hint
			// instead.
			RechargeNumber.setText(number12Cursor.getString(0));
		}
		catch(NullPointerException E)
		{
			RechargeNumber.setHint("Recharge Number");
		}
		catch(CursorIndexOutOfBoundsException E)
		{
			RechargeNumber.setHint("Recharge Number");
		}

		try
		{
			// The stored amount row overrides the amounts set earlier. An empty table shows the
			// hint.
			RechargeAmount.setText(amountCursor.getString(0));
		}
		catch(NullPointerException E)
		{
			RechargeAmount.setHint("Recharge Amount");
		}
		catch(CursorIndexOutOfBoundsException E)
		{
			RechargeAmount.setHint("Recharge Amount");
		}

		try
		{
			// The stored network row overrides earlier network text and is in turn overridden by
			// circlenewdata just below.
			NetWorkProvider.setText(networkCursor.getString(0));
		}
		catch(NullPointerException E)
		{
			NetWorkProvider.setHint("Select Network");
		}
		catch(CursorIndexOutOfBoundsException E)
		{
			NetWorkProvider.setHint("Select Network");
		}

		try
		{
			// circlenewdata is written by showNetworkDialog(). It is read once into the network
			// field and then emptied, and create-if-not-exists leaves the existing table in place.
			// When the table is empty, the read throws before the delete, so nothing is removed.
			circleNewDataCursor.moveToFirst();
			NetWorkProvider.setText(circleNewDataCursor.getString(0));
			database.delete("circlenewdata", null, null);
			database.execSQL("create table if not exists circlenewdata(CircleNewdata varchar);");
		}
		catch(NullPointerException E)
		{
			NetWorkProvider.setHint("Select Network");
		}
		catch(CursorIndexOutOfBoundsException E)
		{
			NetWorkProvider.setHint("Select Network");
		}

		// Keeps exactly one row in chooseoption1 by deleting before each insert: "1" for guest,
		// "0" for member. The submit paths read this row to choose which tracker labels to send.
		choose.setOnCheckedChangeListener(new OnCheckedChangeListener() 
		{
			@Override
			public void onCheckedChanged(final RadioGroup group, final int checkedId) 
			{

				if(group.getCheckedRadioButtonId()==R.id.guestaccount)
				{
					ContentValues cv2 = new ContentValues(); 
					cv2.put("ChooseOption", "1");
					database.delete("chooseoption1", null, null);
					database.insert("chooseoption1", null ,cv2);
				}
				else
				{
					ContentValues cv2 = new ContentValues(); 
					cv2.put("ChooseOption", "0");
					database.delete("chooseoption1", null, null);
					database.insert("chooseoption1", null ,cv2);
				}

			}
		});
		// Continues a recharge after returning from login. It runs only with a stored login row
		// and the "yes1" extra, and any NullPointerException inside ends the whole step silently.
		if(loginCursor.getCount()!=0)
		{
			try
			{
				if(loginAfterRecharge.equals("yes1"))
				{
					// Guest with a stored login: the server's user type for the stored user
					// decides between the activation dialog and the payment page.
					if(choose.getCheckedRadioButtonId()==R.id.guestaccount)
					{
						final ProgressDialog pd = new ProgressDialog(getActivity());  
						pd.setMessage("Processing..");  
						pd.setIndeterminate(true);
						pd.setCancelable(true);  
						pd.show();

						userCursor.moveToFirst();
						// Allows the synchronous HTTP request below to run on the calling thread
						// without the thread policy rejecting it on newer platform levels.
						StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
						if (android.os.Build.VERSION.SDK_INT > 9){StrictMode.setThreadPolicy(policy);}
						String result = null;
						try 
						{
							HttpClient client = new DefaultHttpClient();  
							// The stored user value from userCursor is appended to the query as
							// is, without URL encoding.
							HttpGet get = new HttpGet("https://m.topup-portal.example/API/check_usertype.aspx?phno="+userCursor.getString(0));
							result = EntityUtils.toString(client.execute(get).getEntity());
						} 
						catch (ClientProtocolException e)
						{  
							result = null;
						} 
						catch (IOException e)
						{  
							result = null;
						} 
						// A protocol or I/O failure leaves result null. The dialog is dismissed
						// and a toast is shown instead of parsing.
						if(result == null)
						{
							pd.dismiss();
							Toast.makeText(getActivity(), "Unable to reach server", Toast.LENGTH_SHORT).show();
						}
						else
						{
						// the account state follows the first comma of the response
						int commaIndex=0;
						int spaceIndex=0;
						char[] charArray = result.toCharArray();
						// Finds the first comma. If there is none, commaIndex stays 0 and the
						// status is read from index 1. Example: "12,Active" gives commaIndex 2, so
						// the check below compares substring(3, 9).
						for(int j=0;j<result.length();j++)
						{
							if(charArray[j] == ',')
							{
								commaIndex=j;
								j=result.length();
							}
						}

						for(int j=0;j<result.length();j++)
						{
							if(charArray[j] == ' ')
							{
								spaceIndex=j;
								j=result.length();
							}
						}
						// "Active" and "Deactive" are told apart by the 6 and 8 characters after
						// the comma. "Deactive" fails the first test because its first six
						// characters are "Deacti".
						if(result.substring(commaIndex+1, commaIndex+7).equals("Active"))
						{
							accountStatus= "Active";
						}
						if(result.substring(commaIndex+1, commaIndex+9).equals("Deactive"))
						{
							accountStatus = "Inactive";
						}
						if(accountStatus.equals("Inactive"))
						{
							// Clears the static flag before showing the activation dialog for an
							// inactive account.
							loginAfterRecharge = null;
							final Dialog accountActivationDialog =  new Dialog(getActivity());
							accountActivationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
							accountActivationDialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Confirmation</font>"));
							accountActivationDialog.setContentView(R.layout.accountactivation);
							accountActivationDialog.show();

							final EditText activationEmail =(EditText) accountActivationDialog.findViewById(R.id.activationemail);
							// A stored email is shown and locked against focus. Without one the
							// field stays editable, and its touch listener is attached either way.
							emailCursor.moveToFirst();
							if(emailCursor.getCount()!=0)
							{
								activationEmail.setText(emailCursor.getString(0));
								activationEmail.setFocusable(false);
							}
							View.OnTouchListener otl=new FirstRowFocusTouchListener(this, activationEmail);
							activationEmail.setOnTouchListener(otl);
							final Button clickHere = (Button) accountActivationDialog.findViewById(R.id.clickhere);
							final Button clickNo = (Button)accountActivationDialog.findViewById(R.id.clickno);

							// Both buttons get the progress dialog as well, so their listeners can
							// close it together with the activation dialog.
							clickNo.setOnClickListener(new CancelDialogsListener4(this, accountActivationDialog, pd));	
							clickHere.setOnClickListener(new SendActivationListener(this, activationEmail, accountActivationDialog, pd));
						}	
						else	
						{
							userCursor.moveToFirst();
							number12Cursor.moveToFirst();
							amountCursor.moveToFirst();
							accountCursor.moveToFirst();
							circleCodeCursor.moveToFirst();

							// Built from the stored rows and the statics. Network, email, account
							// and circle are URL-encoded, while amount and phone go in as stored.
							// circleId and operatorCode come from the last submit, since this path
							// does not recompute them.
							String paymentUrl ="https://m.topup-portal.example/payment.aspx?name="+URLEncoder.encode(NetWorkProvider.getText().toString())+"&email="+URLEncoder.encode(userCursor.getString(0))+"&amt="+amountCursor.getString(0)+"&phone="+number12Cursor.getString(0)+"&accno="+URLEncoder.encode(accountCursor.getString(0))+"&circle="+URLEncoder.encode(circleId)+"&pdt="+operatorCode;
							StrictMode.ThreadPolicy policy1 = new StrictMode.ThreadPolicy.Builder().permitAll().build();
							if (android.os.Build.VERSION.SDK_INT > 9){StrictMode.setThreadPolicy(policy1);}


							// Opens the payment page and finishes this screen. The six input
							// tables are cleared afterwards so the next visit starts empty.
							Intent intent2 =new Intent(getActivity(),RechargeActivity.class);
							intent2.putExtra("Url", paymentUrl);
							intent2.putExtra("setId","1");
							startActivity(intent2);
							getActivity().overridePendingTransition(R.anim.animation1,R.anim.animation2);
							getActivity().finish();

							database.delete("number", null, null);
							database.delete("number12", null, null);
							database.delete("amount", null, null);
							database.delete("circle", null, null);
							database.delete("account", null, null);
							database.delete("circlecode", null, null);
						}
						}
					}
					else
					{
						// Sends the general data-card labels to the app tracker, then the guest
						// variant when the stored choice is "1" or the member variant when it is
						// "0".
						getTracker(TrackerType.APP_TRACKER)
							.a(new com.google.android.gms.b.h()
									.a("Data Card Recharge")
									.b("Recharge")
									.c("Data Card Recharge Event")
									.a());
						chooseOptionCursor.moveToFirst();
						if(chooseOptionCursor.getString(0).equals("1"))
						{
							getTracker(TrackerType.APP_TRACKER)
								.a(new com.google.android.gms.b.h()
										.a("Guest Data Card Recharge")
										.b("Recharge")
										.c("Guest Data Card Recharge Event")
										.a());
						}
						if(chooseOptionCursor.getString(0).equals("0"))
						{
							getTracker(TrackerType.APP_TRACKER)
								.a(new com.google.android.gms.b.h()
										.a("Member Data Card Recharge")
										.b("Recharge")
										.c("Member Data Card Recharge Event")
										.a());
						}

						// Re-queries the tables so these cursors show the current rows, then
						// builds the request text from them. In the message, %20 separates
						// operatorCode, number, amount, account and circleId.
						loginPasswordCursor = database.query("loginpassword", new String[] {"LoginPassword"}, null, null, null, null, null);
						loginPasswordCursor.moveToFirst();
						userCursor.moveToFirst();
						amountCursor = database.query("amount", new String[] {"Amount"}, null, null, null, null, null);
						amountCursor.moveToFirst();
						accountCursor = database.query("account", new String[] {"AccountNo"}, null, null, null, null, null);
						accountCursor.moveToFirst();
						circleCodeCursor = database.query("circlecode", new String[] {"CircleCode"}, null, null, null, null, null);
						circleCodeCursor.moveToFirst();

						numberCursor = database.query("number", new String[] {"Number"}, null, null, null, null, null);
						number12Cursor = database.query("number12", new String[] {"Number12"}, null, null, null, null, null);
						number12Cursor.moveToFirst();
						rechargeUrl="https://m.topup-portal.example/API/doezrecharge.aspx?fromno="+userCursor.getString(0)+"&message=TP%20"+operatorCode+"%20"+number12Cursor.getString(0)+"%20"+amountCursor.getString(0)+"%20"+accountCursor.getString(0)+"%20"+URLEncoder.encode(circleId);
						// Deleting before the insert keeps rechargeurl1 at a single row holding
						// the latest address.
						database.delete("rechargeurl1", null, null);
						ContentValues cv1 = new ContentValues ();
						cv1.put("Url", rechargeUrl); 
						database.insert("rechargeurl1", null, cv1);
						new RechargeTask2(this).execute();
					}
				}
			}
			catch (NullPointerException e) 
			{

			}
		}

		// Validates and submits at once when the screen was opened from plans. It applies the same
		// checks in the same order as a manual submit: number, amount, network, circle, then
		// account.
		if(plansRecharge.equals("yes"))
		{
			int p=0;
			try
			{
				// Sets operatorCode from the label that equals the network text. There is no
				// break, so the last equal label wins, and no match leaves the earlier code in
				// place.
				for(;p<operatorLabels.size();p++)
				{
					if(NetWorkProvider.getText().toString().equals(operatorLabels.get(p)))
					{
						operatorCode=operatorCodes.get(p);
					}
				}
			}
			catch(IndexOutOfBoundsException e)
			{

			}

			// An empty number gets its own toast. A number of 10 to 15 characters continues, so
			// "9876543210" (10) passes, while 9 or 16 characters give "Enter Valid Recharge
			// Number".
			if(RechargeNumber.getText().toString().equals(""))
			{
				Toast.makeText(getActivity(), "Enter your Recharge Number"
						, Toast.LENGTH_SHORT).show();
			}
			else if((RechargeNumber.getText().toString().length())>=10 && (RechargeNumber.getText().toString().length())<=15)
			{
				if(RechargeAmount.getText().toString().equals(""))
				{
					Toast.makeText(getActivity(), "Enter your Recharge Amount", Toast.LENGTH_SHORT).show();
				}
				else if(NetWorkProvider.getText().toString().equals(""))
				{
					Toast.makeText(getActivity(), "Select your Network", Toast.LENGTH_SHORT).show();
				}
				else if(NetWorkProviderOperator.getText().toString().equals(""))
				{
					Toast.makeText(getActivity(), "Select your Circle", Toast.LENGTH_SHORT).show();
				}
				else
				{
					// Only operator codes BSL, BSP and MTNLDL need a postpaid account number.
					// Every other code takes the else branch, where the account is forced to "0".
					if((operatorCodes.get(selectedIndex).equals("BSL"))||(operatorCodes.get(selectedIndex).equals("BSP"))||(operatorCodes.get(selectedIndex).equals("MTNLDL")))
					{
						if(PostPaidAccountNumber.getText().toString().equals(""))
						{
							Toast.makeText(getActivity(), "Enter your PostPaid Account No"
									, Toast.LENGTH_SHORT).show();
						}
						else
						{
							getTracker(TrackerType.APP_TRACKER)
								.a(new com.google.android.gms.b.h()
										.a("Data Card Recharge")
										.b("Recharge")
										.c("Data Card Recharge Event")
										.a());

							chooseOptionCursor.moveToFirst();
							if(chooseOptionCursor.getString(0).equals("1"))
							{
								getTracker(TrackerType.APP_TRACKER)
									.a(new com.google.android.gms.b.h()
											.a("Guest Data Card Recharge")
											.b("Recharge")
											.c("Guest Data Card Recharge Event")
											.a());
							}
							if(chooseOptionCursor.getString(0).equals("0"))
							{
								getTracker(TrackerType.APP_TRACKER)
									.a(new com.google.android.gms.b.h()
											.a("Member Data Card Recharge")
											.b("Recharge")
											.c("Member Data Card Recharge Event")
											.a());
							}
							// Allows the network calls that may follow on this thread.
							if (android.os.Build.VERSION.SDK_INT > 9)
							{
								StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
								StrictMode.setThreadPolicy(policy);
							}

							// Each input replaces the single row of its table (number12, circle,
							// amount, account, circlecode) and is also copied into a static. The
							// URL-encoded copies are used for the payment-page query.
							database.delete("number12", null, null); 
							rechargeNumber=RechargeNumber.getText().toString();
							String Tempi=URLEncoder.encode(RechargeNumber.getText().toString());
							ContentValues cv2 = new ContentValues ();
							cv2.put("Number12", RechargeNumber.getText().toString()); 
							database.insert("number12", null, cv2);

							circleName=NetWorkProvider.getText().toString();
							database.delete("circle", null, null);
							String networkTemp=URLEncoder.encode(NetWorkProvider.getText().toString());
							ContentValues cv3 = new ContentValues ();
							cv3.put("Circle", NetWorkProvider.getText().toString());
							database.insert("circle", null, cv3);

							database.delete("amount", null, null);
							String Temp1=URLEncoder.encode(RechargeAmount.getText().toString());
							ContentValues cv4 = new ContentValues ();
							cv4.put("Amount", RechargeAmount.getText().toString());
							amountValue= RechargeAmount.getText().toString();
							database.insert("amount", null, cv4);

							database.delete("account", null, null);
							String Tempacc=URLEncoder.encode(PostPaidAccountNumber.getText().toString());
							ContentValues cv5 = new ContentValues ();
							cv5.put("AccountNo", PostPaidAccountNumber.getText().toString());
							accountNumber= PostPaidAccountNumber.getText().toString();
							database.insert("account", null, cv5);

							database.delete("circlecode", null, null);
							URLEncoder.encode(NetWorkProviderOperator.getText().toString());
							ContentValues cv6 = new ContentValues ();
							cv6.put("CircleCode", NetWorkProviderOperator.getText().toString());
							circleCode = NetWorkProviderOperator.getText().toString();
							database.insert("circlecode", null, cv6);

							// Maps the circle name to its numeric code, e.g. "Tamil Nadu" gives
							// "20" and "Chennai" gives "4". The tests are exact and
							// case-sensitive, so a typed variant matches nothing and circleId
							// keeps its previous value.
							if(NetWorkProviderOperator.getText().toString().equals("Tamil Nadu"))
							{
								circleId="20";
							}
							if(NetWorkProviderOperator.getText().toString().equals("Karnataka"))
							{
								circleId="10";
							}
							if(NetWorkProviderOperator.getText().toString().equals("Uttar Pradesh - East"))
							{
								circleId="21";
							}
							if(NetWorkProviderOperator.getText().toString().equals("Chennai"))
							{
								circleId="4";
							}
							if(NetWorkProviderOperator.getText().toString().equals("Maharastra & Goa (except Mumbai)"))
							{
								circleId="13";
							}
							if(NetWorkProviderOperator.getText().toString().equals("Andra Pradesh"))
							{
								circleId="1";
							}
							if(NetWorkProviderOperator.getText().toString().equals("Assam"))
							{
								circleId="2";
							}
							if(NetWorkProviderOperator.getText().toString().equals("Madhya Pradesh & Chhattissgarh"))
							{
								circleId="14";
							}
							if(NetWorkProviderOperator.getText().toString().equals("Bihar & Jharkhand"))
							{
								circleId="3";
							}
							if(NetWorkProviderOperator.getText().toString().equals("Jammu & Kashmir"))
							{
								circleId="9";
							}
							if(NetWorkProviderOperator.getText().toString().equals("Kerala"))
							{
								circleId="11";
							}
							if(NetWorkProviderOperator.getText().toString().equals("North East"))
							{
								circleId="16";
							}
							if(NetWorkProviderOperator.getText().toString().equals("Orissa"))
							{
								circleId="17";
							}
							if(NetWorkProviderOperator.getText().toString().equals("Mumbai"))
							{
								circleId="15";
							}
							if(NetWorkProviderOperator.getText().toString().equals("Kolkatta"))
							{
								circleId="12";
							}
							if(NetWorkProviderOperator.getText().toString().equals("Haryana"))
							{
								circleId="7";
							}
							if(NetWorkProviderOperator.getText().toString().equals("Himmachal Pradesh"))
							{
								circleId="8";
							}
							if(NetWorkProviderOperator.getText().toString().equals("Uttar Pradesh - West"))
							{
								circleId="22";
							}
							if(NetWorkProviderOperator.getText().toString().equals("West Bengal"))
							{
								circleId="23";
							}
							if(NetWorkProviderOperator.getText().toString().equals("Punjab"))
							{
								circleId="18";
							}
							if(NetWorkProviderOperator.getText().toString().equals("Gujarat"))
							{
								circleId="6";
							}
							if(NetWorkProviderOperator.getText().toString().equals("Rajastan"))
							{
								circleId="19";
							}

							// Fresh queries of customer2 and customer5. Their row counts decide
							// below between the payment page, the SMS path, the choice dialog and
							// RechargeTask2.
							serviceOptionCursor = database.query("customer2", new String[] {"serviceoption"}, null, null, null, null, null);
							serviceOptionCursor.moveToFirst();
							serviceSetCursor = database.query("customer5", new String[] {"serviceset"}, null, null, null, null, null);
							serviceSetCursor.moveToFirst();

							// No stored login but a service option row: guest goes to the account
							// check or to login, while member goes to the confirmation dialog or
							// to a direct SMS.
							if((loginCursor.getCount()==0) && (serviceOptionCursor.getCount()!=0))
							{
								if(choose.getCheckedRadioButtonId()==R.id.guestaccount)
								{
									loginCursor.moveToFirst();
									if(loginCursor.getCount()!=0)
									{
										profileCursor.moveToFirst();
										final ProgressDialog pd = new ProgressDialog(getActivity());  
										pd.setMessage("Processing..");  
										pd.setIndeterminate(true);
										pd.setCancelable(true);  
										pd.show();
										// Starts as "" so that a failed request parses as an empty
										// string. startsWith does not throw on short input, so an
										// unusable reply leaves accountStatus unset.
										String result = "";
										userCursor.moveToFirst();
										if (android.os.Build.VERSION.SDK_INT > 9)
										{
											StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
											StrictMode.setThreadPolicy(policy);
										}
										try 
										{
											HttpClient client = new DefaultHttpClient();  
											HttpGet get = new HttpGet("https://m.topup-portal.example/API/check_usertype.aspx?phno="+userCursor.getString(0));
											result = EntityUtils.toString(client.execute(get).getEntity());
										} 
										catch (ClientProtocolException e)
										{  
										} 
										catch (IOException e)
										{  
										} 
										int commaIndex=0;
										int spaceIndex=0;
										char[] charArray = result.toCharArray();
										for(int j=0;j<result.length();j++)
										{
											if(charArray[j] == ',')
											{
												commaIndex=j;
												j=result.length();
											}
										}

										for(int j=0;j<result.length();j++)
										{
											if(charArray[j] == ' ')
											{
												spaceIndex=j;
												j=result.length();
											}
										}
										// Example: for "12,Deactive", commaIndex is 2 and
										// startsWith("Deactive", 3) is true, so the status becomes
										// "Inactive".
										if(result.startsWith("Active", commaIndex+1))
										{
											accountStatus= "Active";
										}
										if(result.startsWith("Deactive", commaIndex+1))
										{
											accountStatus = "Inactive";
										}
										// No status was recognised, so the progress dialog is
										// cancelled and the user is told the account could not be
										// verified.
										if(accountStatus == null)
										{
											pd.cancel();
											Toast.makeText(getActivity(), "Unable to verify account", Toast.LENGTH_SHORT).show();
										}
										else if(accountStatus.equals("Inactive"))
										{
											final Dialog accountActivationDialog =  new Dialog(getActivity());
											accountActivationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
											accountActivationDialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Confirmation</font>"));
											accountActivationDialog.setContentView(R.layout.accountactivation);
											accountActivationDialog.show();

											final EditText activationEmail =(EditText) accountActivationDialog.findViewById(R.id.activationemail);
											emailCursor.moveToFirst();
											if(emailCursor.getCount()!=0)
											{
												activationEmail.setText(emailCursor.getString(0));
												activationEmail.setFocusable(false);
											}
											activationEmail.setOnTouchListener(new FocusOnEmptyTouchListener2(this, activationEmail));
											final Button clickHere = (Button) accountActivationDialog.findViewById(R.id.clickhere);
											final Button clickNo = (Button)accountActivationDialog.findViewById(R.id.clickno);

											clickNo.setOnClickListener(new CancelDialogsClickListener2(this, accountActivationDialog, pd));	
											clickHere.setOnClickListener(new ActivationRequestListener6(this, activationEmail, accountActivationDialog, pd));
										}
										else
										{
											userCursor.moveToFirst();
											// Uses the encoded copies made above. circleId and
											// operatorCode are added unencoded, and the stored
											// user value is encoded.
											String paymentUrl ="https://m.topup-portal.example/payment.aspx?name="+networkTemp+"&email="+URLEncoder.encode(userCursor.getString(0))+"&amt="+Temp1+"&phone="+Tempi+"&accno="+Tempacc+"&circle="+circleId+"&pdt="+operatorCode;
											if (android.os.Build.VERSION.SDK_INT > 9)
											{
												StrictMode.ThreadPolicy policy1 = new StrictMode.ThreadPolicy.Builder().permitAll().build();
												StrictMode.setThreadPolicy(policy1);
											}
											Intent intent45 =new Intent(getActivity(), RechargeActivity.class);
											intent45.putExtra("Url",paymentUrl);
											intent45.putExtra("setId","1");
											startActivity(intent45);
											getActivity().overridePendingTransition(R.anim.animation1,R.anim.animation2);
											getActivity().finish();

											// Clears the six input tables once the payment page is
											// launched, so the next visit does not prefill the
											// finished request.
											database.delete("number", null, null);
											database.delete("number12", null, null);
											database.delete("amount", null, null);
											database.delete("circle", null, null);
											database.delete("account", null, null);
											database.delete("circlecode", null, null);
										}
									}
									else
									{
										final ProgressDialog pd = new ProgressDialog(getActivity());  
										pd.setMessage("Processing..");  
										pd.setIndeterminate(true);
										pd.setCancelable(true);  
										pd.show();
										// Sends the user to login with pageid "1" and comm "1",
										// finishing this screen.
										Intent intent45 =new Intent(getActivity(), Login.class);
										intent45.putExtra("pageid","1");
										intent45.putExtra("comm","1");
										startActivity(intent45);
										getActivity().overridePendingTransition(R.anim.animation1,R.anim.animation2);
										getActivity().finish();
									}
								}
								else
								{
									// The confirmation dialog repeats each input with a leading
									// space. Its cancel, proceed and "no show" checkbox listeners
									// are given the fields they need.
									final Dialog confirmDialog =  new Dialog(getActivity());
									confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
									confirmDialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Recharge Confirmation</font>"));
									confirmDialog.setContentView(R.layout.rechargeconfirmdata);
									((EditText) confirmDialog.findViewById(R.id.NumberConfirmation)).setText(" "+RechargeNumber.getText().toString());
									((EditText) confirmDialog.findViewById(R.id.AmontConfirmation)).setText(" "+RechargeAmount.getText().toString());
									((EditText) confirmDialog.findViewById(R.id.NetworkConfirmation)).setText(" "+NetWorkProvider.getText().toString());
									EditText accountConfirm = (EditText) confirmDialog.findViewById(R.id.postpaidaccountconfirms);
									// The account row is hidden when the account text is exactly
									// "0", the value the non-postpaid branch stores.
									if(PostPaidAccountNumber.getText().toString().equals("0"))
									{
										accountConfirm.setVisibility(View.GONE);
									}
									else
									{
										accountConfirm.setVisibility(View.VISIBLE);
										accountConfirm.setText(" "+PostPaidAccountNumber.getText().toString());
									}
									((EditText) confirmDialog.findViewById(R.id.CircleConfirmation)).setText(" "+NetWorkProviderOperator.getText().toString());
									Button confirmProceed = (Button) confirmDialog.findViewById(R.id.confirmproceed);
									((Button) confirmDialog.findViewById(R.id.confirmationcancel)).setOnClickListener(new DialogCancelListener8(this, confirmDialog));
									confirmProceed.setOnClickListener(new SmsRequestClickListener(this, confirmDialog, RechargeNumber, RechargeAmount, PostPaidAccountNumber));
									((CheckBox) confirmDialog.findViewById(R.id.cofirmnoshow)).setOnCheckedChangeListener(new CheckedNoShowListener(this));
									// With no row in the "no show" table the dialog is shown.
									// Otherwise the request goes straight out as an SMS without
									// confirmation.
									if(noShowCursor.getCount()==0)
									{
										confirmDialog.show();
									}
									else
									{
										final ProgressDialog pd = new ProgressDialog(getActivity());  
										pd.setMessage("Processing..");  
										pd.setIndeterminate(true);
										pd.setCancelable(true);  
										pd.show();
										// Message words are separated by single spaces: "TP",
										// operator code, number, amount, account, circle id.
										// Example: "TP BSL 9876543210 500 12345 11".
										String smsText = "TP "+operatorCode+" "+RechargeNumber.getText().toString()+" "+RechargeAmount.getText().toString()+" "+PostPaidAccountNumber.getText().toString()+" "+circleId;
										SmsManager.getDefault().sendTextMessage("5550100199", null, smsText, null, null);
										Toast.makeText(getActivity(), "Request Sent !!", Toast.LENGTH_SHORT).show();
										// After the SMS, the input tables are cleared and the main
										// screen is opened with setId "1".
										database.delete("number", null, null);
										database.delete("number12", null, null);
										database.delete("amount", null, null);
										database.delete("circle", null, null);
										database.delete("account", null, null);
										database.delete("circlecode", null, null);
										Intent intent45 =new Intent(getActivity(), MainActivity.class);
										intent45.putExtra("setId","1");
										startActivity(intent45);
										getActivity().overridePendingTransition(R.anim.animation1,R.anim.animation2);
										getActivity().finish();
									}
								}
							}
							else
							{
								// A stored login, or no service option row: the progress dialog is
								// shown first, and each branch below either leaves the screen or
								// cancels it.
								final ProgressDialog pd = new ProgressDialog(getActivity());  
								pd.setMessage("Processing..");  
								pd.setIndeterminate(true);
								pd.setCancelable(true);  
								pd.show();
								// Guest with a stored login repeats the user-type check and the
								// payment-page launch used above. Guest without a login goes to
								// the login screen.
								if(choose.getCheckedRadioButtonId()==R.id.guestaccount)
								{
									loginCursor.moveToFirst();
									if(loginCursor.getCount()!=0)
									{
										profileCursor.moveToFirst();
										String result = null;
										userCursor.moveToFirst();
										if (android.os.Build.VERSION.SDK_INT > 9)
										{
											StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
											StrictMode.setThreadPolicy(policy);
										}
										try 
										{
											HttpClient client = new DefaultHttpClient();  
											HttpGet get = new HttpGet("https://m.topup-portal.example/API/check_usertype.aspx?phno="+userCursor.getString(0));
											result = EntityUtils.toString(client.execute(get).getEntity());
										} 
										catch (ClientProtocolException e)
										{  
										} 
										catch (IOException e)
										{  
										} 
										int commaIndex=0;
										int spaceIndex=0;
										// result starts as null here, so a failed request throws
										// at this call.
										char[] charArray = result.toCharArray();
										for(int j=0;j<result.length();j++)
										{
											if(charArray[j] == ',')
											{
												commaIndex=j;
												j=result.length();
											}
										}

										for(int j=0;j<result.length();j++)
										{
											if(charArray[j] == ' ')
											{
												spaceIndex=j;
												j=result.length();
											}
										}
										if(result.substring(commaIndex+1, commaIndex+7).equals("Active"))
										{
											accountStatus= "Active";
										}
										if(result.substring(commaIndex+1, commaIndex+9).equals("Deactive"))
										{
											accountStatus = "Inactive";
										}
										if(accountStatus.equals("Inactive"))
										{
											final Dialog accountActivationDialog =  new Dialog(getActivity());
											accountActivationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
											accountActivationDialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Confirmation</font>"));
											accountActivationDialog.setContentView(R.layout.accountactivation);
											accountActivationDialog.show();

											final EditText activationEmail =(EditText) accountActivationDialog.findViewById(R.id.activationemail);
											emailCursor.moveToFirst();
											if(emailCursor.getCount()!=0)
											{
												activationEmail.setText(emailCursor.getString(0));
												activationEmail.setFocusable(false);
											}
											activationEmail.setOnTouchListener(new FocusOnEmptyTouchListener3(this, activationEmail));
											final Button clickHere = (Button) accountActivationDialog.findViewById(R.id.clickhere);
											final Button clickNo = (Button)accountActivationDialog.findViewById(R.id.clickno);

											clickNo.setOnClickListener(new DismissDialogsListener2(this, accountActivationDialog, pd));	
											clickHere.setOnClickListener(new ActivationSubmitClickListener(this, activationEmail, accountActivationDialog, pd));
										}
										else
										{
											userCursor.moveToFirst();
											String paymentUrl ="https://m.topup-portal.example/payment.aspx?name="+networkTemp+"&email="+URLEncoder.encode(userCursor.getString(0))+"&amt="+Temp1+"&phone="+Tempi+"&accno="+Tempacc+"&circle="+circleId+"&pdt="+operatorCode;
											if (android.os.Build.VERSION.SDK_INT > 9)
											{
												StrictMode.ThreadPolicy policy1 = new StrictMode.ThreadPolicy.Builder().permitAll().build();
												StrictMode.setThreadPolicy(policy1);
											}
											Intent intent45 =new Intent(getActivity(), RechargeActivity.class);
											intent45.putExtra("Url",paymentUrl);
											intent45.putExtra("setId","1");
											startActivity(intent45);
											getActivity().overridePendingTransition(R.anim.animation1,R.anim.animation2);
											getActivity().finish();

											database.delete("number", null, null);
											database.delete("number12", null, null);
											database.delete("amount", null, null);
											database.delete("circle", null, null);
											database.delete("account", null, null);
											database.delete("circlecode", null, null);
										}
									}
									else
									{
										Intent intent45 =new Intent(getActivity(), Login.class);
										intent45.putExtra("pageid","1");
										intent45.putExtra("comm","1");
										startActivity(intent45);
										getActivity().overridePendingTransition(R.anim.animation1,R.anim.animation2);
										getActivity().finish();
									}
								}
								else
								{
									// Member without a stored login goes to login with only pageid
									// "1". With a login, the next step depends on customer5 and
									// customer2.
									loginCursor.moveToFirst();
									if(loginCursor.getCount()==0)
									{
										Intent intent45 =new Intent(getActivity(), Login.class);
										intent45.putExtra("pageid","1");
										startActivity(intent45);
										getActivity().overridePendingTransition(R.anim.animation1,R.anim.animation2);
										getActivity().finish();
									}
									else
									{
										pd.cancel();
										// Offers "By Online" and "By SMS", each handled by its own
										// listener class. The dialog is shown only when customer5
										// has no row.
										AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
										builder.setTitle("<--Your Choice -->");
										builder.setPositiveButton("By Online", new StartTaskClickListener(this));
										builder.setNegativeButton("By SMS", new SmsSendListener3(this, RechargeNumber, RechargeAmount));
										if(serviceSetCursor.getCount()==0)
										{
											builder.show();
										}
										else if(serviceOptionCursor.getCount()!=0)
										{
											// With a service set row and a service option row, the
											// confirmation dialog is used, or a direct SMS when
											// "no show" is stored.
											final Dialog confirmDialog =  new Dialog(getActivity());
											confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
											confirmDialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Recharge Confirmation</font>"));
											confirmDialog.setContentView(R.layout.rechargeconfirmdata);
											((EditText) confirmDialog.findViewById(R.id.NumberConfirmation)).setText(" "+RechargeNumber.getText().toString());
											((EditText) confirmDialog.findViewById(R.id.AmontConfirmation)).setText(" "+RechargeAmount.getText().toString());
											((EditText) confirmDialog.findViewById(R.id.NetworkConfirmation)).setText(" "+NetWorkProvider.getText().toString());
											EditText accountConfirm = (EditText) confirmDialog.findViewById(R.id.postpaidaccountconfirms);
											if(PostPaidAccountNumber.getText().toString().equals("0"))
											{
												accountConfirm.setVisibility(View.GONE);
											}
											else
											{
												accountConfirm.setVisibility(View.VISIBLE);
												accountConfirm.setText(" "+PostPaidAccountNumber.getText().toString());
											}
											((EditText) confirmDialog.findViewById(R.id.CircleConfirmation)).setText(" "+NetWorkProviderOperator.getText().toString());
											Button confirmProceed = (Button) confirmDialog.findViewById(R.id.confirmproceed);
											((Button) confirmDialog.findViewById(R.id.confirmationcancel)).setOnClickListener(new DialogCancelListener9(this, confirmDialog));
											confirmProceed.setOnClickListener(new SmsSubmitListener(this, confirmDialog, RechargeNumber, RechargeAmount, PostPaidAccountNumber));
											((CheckBox) confirmDialog.findViewById(R.id.cofirmnoshow)).setOnCheckedChangeListener(new NoShowCheckListener8(this));
											if(noShowCursor.getCount()==0)
											{
												confirmDialog.show();
											}
											else
											{
												String smsText = "TP "+operatorCode+" "+RechargeNumber.getText().toString()+" "+RechargeAmount.getText().toString()+" "+PostPaidAccountNumber.getText().toString()+" "+circleId;
												SmsManager.getDefault().sendTextMessage("5550100199", null, smsText, null, null);
												database.delete("number", null, null);
												database.delete("number12", null, null);
												database.delete("amount", null, null);
												database.delete("circle", null, null);
												database.delete("account", null, null);
												database.delete("circlecode", null, null);
												Intent intent45 =new Intent(getActivity(), MainActivity.class);
												intent45.putExtra("setId","1");
												startActivity(intent45);
												getActivity().overridePendingTransition(R.anim.animation1,R.anim.animation2);
												getActivity().finish();
											}
										}
										else
										{
											// Service set present but no service option row: the
											// recharge runs through RechargeTask2 with no dialog.
											new RechargeTask2(this).execute();
										}
									}
								}
							}
						}
					}
					else
					{
						// Operators outside BSL, BSP and MTNLDL carry the account as "0". That
						// value goes into the tables, the payment query and the SMS, and it hides
						// the account row in the confirmation dialog.
						PostPaidAccountNumber.setText("0");
						getTracker(TrackerType.APP_TRACKER)
							.a(new com.google.android.gms.b.h()
									.a("Data Card Recharge")
									.b("Recharge")
									.c("Data Card Recharge Event")
									.a());
						chooseOptionCursor.moveToFirst();
						if(chooseOptionCursor.getString(0).equals("1"))
						{
							getTracker(TrackerType.APP_TRACKER)
								.a(new com.google.android.gms.b.h()
										.a("Guest Data Card Recharge")
										.b("Recharge")
										.c("Guest Data Card Recharge Event")
										.a());
						}
						if(chooseOptionCursor.getString(0).equals("0"))
						{
							getTracker(TrackerType.APP_TRACKER)
								.a(new com.google.android.gms.b.h()
										.a("Member Data Card Recharge")
										.b("Recharge")
										.c("Member Data Card Recharge Event")
										.a());
						}
						if (android.os.Build.VERSION.SDK_INT > 9)
						{
							StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
							StrictMode.setThreadPolicy(policy);
						}

						// Same storage steps as the postpaid branch. The encoded copies are final
						// here, although only this method's code reads them.
						database.delete("number12", null, null); 
						rechargeNumber=RechargeNumber.getText().toString();
						final String Tempi=URLEncoder.encode(RechargeNumber.getText().toString());
						ContentValues cv2 = new ContentValues ();
						cv2.put("Number12", RechargeNumber.getText().toString()); 
						database.insert("number12", null, cv2);

						circleName=NetWorkProvider.getText().toString();
						database.delete("circle", null, null);
						final String networkTemp=URLEncoder.encode(NetWorkProvider.getText().toString());
						ContentValues cv3 = new ContentValues ();
						cv3.put("Circle", NetWorkProvider.getText().toString());
						database.insert("circle", null, cv3);

						database.delete("amount", null, null);
						final String Temp1=URLEncoder.encode(RechargeAmount.getText().toString());
						ContentValues cv4 = new ContentValues ();
						cv4.put("Amount", RechargeAmount.getText().toString());
						amountValue=RechargeAmount.getText().toString();
						database.insert("amount", null, cv4);

						database.delete("account", null, null);
						final String Tempacc=URLEncoder.encode(PostPaidAccountNumber.getText().toString());
						ContentValues cv5 = new ContentValues ();
						cv5.put("AccountNo", PostPaidAccountNumber.getText().toString());
						accountNumber=PostPaidAccountNumber.getText().toString();
						database.insert("account", null, cv5);

						database.delete("circlecode", null, null);
						URLEncoder.encode(NetWorkProviderOperator.getText().toString());
						ContentValues cv6 = new ContentValues ();
						cv6.put("CircleCode", NetWorkProviderOperator.getText().toString());
						circleCode=NetWorkProviderOperator.getText().toString();
						database.insert("circlecode", null, cv6);

						// The same 22 name-to-code pairs as the postpaid branch. Both lists must
						// be changed together to keep the two branches in agreement.
						if(NetWorkProviderOperator.getText().toString().equals("Tamil Nadu"))
						{
							circleId="20";
						}
						if(NetWorkProviderOperator.getText().toString().equals("Karnataka"))
						{
							circleId="10";
						}
						if(NetWorkProviderOperator.getText().toString().equals("Uttar Pradesh - East"))
						{
							circleId="21";
						}
						if(NetWorkProviderOperator.getText().toString().equals("Chennai"))
						{
							circleId="4";
						}
						if(NetWorkProviderOperator.getText().toString().equals("Maharastra & Goa (except Mumbai)"))
						{
							circleId="13";
						}
						if(NetWorkProviderOperator.getText().toString().equals("Andra Pradesh"))
						{
							circleId="1";
						}
						if(NetWorkProviderOperator.getText().toString().equals("Assam"))
						{
							circleId="2";
						}
						if(NetWorkProviderOperator.getText().toString().equals("Madhya Pradesh & Chhattissgarh"))
						{
							circleId="14";
						}
						if(NetWorkProviderOperator.getText().toString().equals("Bihar & Jharkhand"))
						{
							circleId="3";
						}
						if(NetWorkProviderOperator.getText().toString().equals("Jammu & Kashmir"))
						{
							circleId="9";
						}
						if(NetWorkProviderOperator.getText().toString().equals("Kerala"))
						{
							circleId="11";
						}
						if(NetWorkProviderOperator.getText().toString().equals("North East"))
						{
							circleId="16";
						}
						if(NetWorkProviderOperator.getText().toString().equals("Orissa"))
						{
							circleId="17";
						}
						if(NetWorkProviderOperator.getText().toString().equals("Mumbai"))
						{
							circleId="15";
						}
						if(NetWorkProviderOperator.getText().toString().equals("Kolkatta"))
						{
							circleId="12";
						}
						if(NetWorkProviderOperator.getText().toString().equals("Haryana"))
						{
							circleId="7";
						}
						if(NetWorkProviderOperator.getText().toString().equals("Himmachal Pradesh"))
						{
							circleId="8";
						}
						if(NetWorkProviderOperator.getText().toString().equals("Uttar Pradesh - West"))
						{
							circleId="22";
						}
						if(NetWorkProviderOperator.getText().toString().equals("West Bengal"))
						{
							circleId="23";
						}
						if(NetWorkProviderOperator.getText().toString().equals("Punjab"))
						{
							circleId="18";
						}
						if(NetWorkProviderOperator.getText().toString().equals("Gujarat"))
						{
							circleId="6";
						}
						if(NetWorkProviderOperator.getText().toString().equals("Rajastan"))
						{
							circleId="19";
						}

						serviceOptionCursor = database.query("customer2", new String[] {"serviceoption"}, null, null, null, null, null);
						serviceOptionCursor.moveToFirst();
						serviceSetCursor = database.query("customer5", new String[] {"serviceset"}, null, null, null, null, null);
						serviceSetCursor.moveToFirst();

						// Same decision as in the postpaid branch: no stored login plus a service
						// option row, against everything else.
						if((loginCursor.getCount()==0) && (serviceOptionCursor.getCount()!=0))
						{
							if(choose.getCheckedRadioButtonId()==R.id.guestaccount)
							{
								loginCursor.moveToFirst();
								if(loginCursor.getCount()!=0)
								{
									profileCursor.moveToFirst();
									final ProgressDialog pd = new ProgressDialog(getActivity());  
									pd.setMessage("Processing..");  
									pd.setIndeterminate(true);
									pd.setCancelable(true);  
									pd.show();
									String result = null;
									userCursor.moveToFirst();
									if (android.os.Build.VERSION.SDK_INT > 9)
									{
										StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
										StrictMode.setThreadPolicy(policy);
									}
									try 
									{
										HttpClient client = new DefaultHttpClient();  
										HttpGet get = new HttpGet("https://m.topup-portal.example/API/check_usertype.aspx?phno="+userCursor.getString(0));
										result = EntityUtils.toString(client.execute(get).getEntity());
									} 
									catch (ClientProtocolException e)
									{  
									} 
									catch (IOException e)
									{  
									} 
									int commaIndex=0;
									int spaceIndex=0;
									char[] charArray = result.toCharArray();
									for(int j=0;j<result.length();j++)
									{
										if(charArray[j] == ',')
										{
											commaIndex=j;
											j=result.length();
										}
									}

									for(int j=0;j<result.length();j++)
									{
										if(charArray[j] == ' ')
										{
											spaceIndex=j;
											j=result.length();
										}
									}
									if(result.substring(commaIndex+1, commaIndex+7).equals("Active"))
									{
										accountStatus= "Active";
									}
									if(result.substring(commaIndex+1, commaIndex+9).equals("Deactive"))
									{
										accountStatus = "Inactive";
									}
									if(accountStatus.equals("Inactive"))
									{
										final Dialog accountActivationDialog =  new Dialog(getActivity());
										accountActivationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
										accountActivationDialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Confirmation</font>"));
										accountActivationDialog.setContentView(R.layout.accountactivation);
										accountActivationDialog.show();

										final EditText activationEmail =(EditText) accountActivationDialog.findViewById(R.id.activationemail);
										emailCursor.moveToFirst();
										if(emailCursor.getCount()!=0)
										{
											activationEmail.setText(emailCursor.getString(0));
											activationEmail.setFocusable(false);
										}
										activationEmail.setOnTouchListener(new EmptyCursorFocusTouchListener(this, activationEmail));
										final Button clickHere = (Button) accountActivationDialog.findViewById(R.id.clickhere);
										final Button clickNo = (Button)accountActivationDialog.findViewById(R.id.clickno);

										clickNo.setOnClickListener(new ResultDialogCancelListener(this, accountActivationDialog, pd));	
										clickHere.setOnClickListener(new ActivationRequestClickListener3(this, activationEmail, accountActivationDialog, pd));
									}
									else
									{
										userCursor.moveToFirst();
										String paymentUrl ="https://m.topup-portal.example/payment.aspx?name="+networkTemp+"&email="+URLEncoder.encode(userCursor.getString(0))+"&amt="+Temp1+"&phone="+Tempi+"&accno="+Tempacc+"&circle="+circleId+"&pdt="+operatorCode;
										if (android.os.Build.VERSION.SDK_INT > 9)
										{
											StrictMode.ThreadPolicy policy1 = new StrictMode.ThreadPolicy.Builder().permitAll().build();
											StrictMode.setThreadPolicy(policy1);
										}
										final Intent intent45 =new Intent(getActivity(), RechargeActivity.class);
										intent45.putExtra("Url",paymentUrl);
										intent45.putExtra("setId","1");
										startActivity(intent45);
										getActivity().overridePendingTransition(R.anim.animation1,R.anim.animation2);
										getActivity().finish();

										database.delete("number", null, null);
										database.delete("number12", null, null);
										database.delete("amount", null, null);
										database.delete("circle", null, null);
										database.delete("account", null, null);
										database.delete("circlecode", null, null);
									}
								}
								else
								{
									final ProgressDialog pd = new ProgressDialog(getActivity());  
									pd.setMessage("Processing..");  
									pd.setIndeterminate(true);
									pd.setCancelable(true);  
									pd.show();
									Intent intent45 =new Intent(getActivity(), Login.class);
									intent45.putExtra("pageid","1");
									intent45.putExtra("comm","1");
									startActivity(intent45);
									getActivity().overridePendingTransition(R.anim.animation1,R.anim.animation2);
									getActivity().finish();
								}
							}
							else
							{
								final Dialog confirmDialog =  new Dialog(getActivity());
								confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
								confirmDialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Recharge Confirmation</font>"));
								confirmDialog.setContentView(R.layout.rechargeconfirmdata);
								((EditText) confirmDialog.findViewById(R.id.NumberConfirmation)).setText(" "+RechargeNumber.getText().toString());
								((EditText) confirmDialog.findViewById(R.id.AmontConfirmation)).setText(" "+RechargeAmount.getText().toString());
								((EditText) confirmDialog.findViewById(R.id.NetworkConfirmation)).setText(" "+NetWorkProvider.getText().toString());
								EditText accountConfirm = (EditText) confirmDialog.findViewById(R.id.postpaidaccountconfirms);
								// Here the account row is shown only for codes BSL, BSP and
								// MTNLDL. If selectedIndex is out of range, the row keeps its
								// layout default.
								try
								{
									if(!operatorCodes.get(selectedIndex).equals("BSL") && !operatorCodes.get(selectedIndex).equals("BSP")
											&& !operatorCodes.get(selectedIndex).equals("MTNLDL"))
									{
										accountConfirm.setVisibility(View.GONE);
									}
									else
									{
										accountConfirm.setVisibility(View.VISIBLE);
										accountConfirm.setText(" "+PostPaidAccountNumber.getText().toString());
									}
								}
								catch(IndexOutOfBoundsException e)
								{
								}
								((EditText) confirmDialog.findViewById(R.id.CircleConfirmation)).setText(" "+NetWorkProviderOperator.getText().toString());
								Button confirmProceed = (Button) confirmDialog.findViewById(R.id.confirmproceed);
								((Button) confirmDialog.findViewById(R.id.confirmationcancel)).setOnClickListener(new CancelDialogListener5(this, confirmDialog));
								confirmProceed.setOnClickListener(new ConfirmSendListener(this, confirmDialog, RechargeNumber, RechargeAmount, PostPaidAccountNumber));
								((CheckBox) confirmDialog.findViewById(R.id.cofirmnoshow)).setOnCheckedChangeListener(new NoShowToggleListener5(this));
								// With no "no show" row the confirmation dialog is shown.
								// Otherwise the SMS is sent, a toast is shown and the screen moves
								// to the main activity.
								if(noShowCursor.getCount()==0)
								{
									confirmDialog.show();
								}
								else
								{
									final ProgressDialog pd = new ProgressDialog(getActivity());  
									pd.setMessage("Processing..");  
									pd.setIndeterminate(true);
									pd.setCancelable(true);  
									pd.show();
									String smsText = "TP "+operatorCode+" "+RechargeNumber.getText().toString()+" "+RechargeAmount.getText().toString()+" "+PostPaidAccountNumber.getText().toString()+" "+circleId;
									SmsManager.getDefault().sendTextMessage("5550100199", null, smsText, null, null);
									Toast.makeText(getActivity(), "Request Sent !!", Toast.LENGTH_SHORT).show();
									database.delete("number", null, null);
									database.delete("number12", null, null);
									database.delete("amount", null, null);
									database.delete("circle", null, null);
									database.delete("account", null, null);
									database.delete("circlecode", null, null);
									Intent intent45 =new Intent(getActivity(), MainActivity.class);
									intent45.putExtra("setId","1");
									startActivity(intent45);
									getActivity().overridePendingTransition(R.anim.animation1,R.anim.animation2);
									getActivity().finish();
								}
							}
						}
						else
						{
							// The progress dialog is cancelled only on the member-with-login
							// branch. The other branches finish the screen or start the activation
							// dialog with it still open.
							final ProgressDialog pd = new ProgressDialog(getActivity());  
							pd.setMessage("Processing..");  
							pd.setIndeterminate(true);
							pd.setCancelable(true);  
							pd.show();
							if(choose.getCheckedRadioButtonId()==R.id.guestaccount)
							{
								loginCursor.moveToFirst();
								if(loginCursor.getCount()!=0)
								{
									profileCursor.moveToFirst();
									String result = null;
									userCursor.moveToFirst();
									if (android.os.Build.VERSION.SDK_INT > 9)
									{
										StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
										StrictMode.setThreadPolicy(policy);
									}
									try 
									{
										HttpClient client = new DefaultHttpClient();  
										HttpGet get = new HttpGet("https://m.topup-portal.example/API/check_usertype.aspx?phno="+userCursor.getString(0));
										result = EntityUtils.toString(client.execute(get).getEntity());
									} 
									catch (ClientProtocolException e)
									{  
									} 
									catch (IOException e)
									{  
									} 
									int commaIndex=0;
									int spaceIndex=0;
									// result stays null when the request failed, and the parse
									// then fails at this call.
									char[] charArray = result.toCharArray();
									for(int j=0;j<result.length();j++)
									{
										if(charArray[j] == ',')
										{
											commaIndex=j;
											j=result.length();
										}
									}

									for(int j=0;j<result.length();j++)
									{
										if(charArray[j] == ' ')
										{
											spaceIndex=j;
											j=result.length();
										}
									}
									if(result.substring(commaIndex+1, commaIndex+7).equals("Active"))
									{
										accountStatus= "Active";
									}
									if(result.substring(commaIndex+1, commaIndex+9).equals("Deactive"))
									{
										accountStatus = "Inactive";
									}
									if(accountStatus.equals("Inactive"))
									{
										final Dialog accountActivationDialog =  new Dialog(getActivity());
										accountActivationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
										accountActivationDialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Confirmation</font>"));
										accountActivationDialog.setContentView(R.layout.accountactivation);
										accountActivationDialog.show();

										final EditText activationEmail =(EditText) accountActivationDialog.findViewById(R.id.activationemail);
										emailCursor.moveToFirst();
										if(emailCursor.getCount()!=0)
										{
											activationEmail.setText(emailCursor.getString(0));
											activationEmail.setFocusable(false);
										}
										activationEmail.setOnTouchListener(new EmptyCursorTouchListener(this, activationEmail));
										final Button clickHere = (Button) accountActivationDialog.findViewById(R.id.clickhere);
										final Button clickNo = (Button)accountActivationDialog.findViewById(R.id.clickno);

										clickNo.setOnClickListener(new CancelBothDialogsListener(this, accountActivationDialog, pd));	
										clickHere.setOnClickListener(new ActivationRequestListener5(this, activationEmail, accountActivationDialog, pd));
									}
									else
									{
										userCursor.moveToFirst();
										String paymentUrl ="https://m.topup-portal.example/payment.aspx?name="+networkTemp+"&email="+URLEncoder.encode(userCursor.getString(0))+"&amt="+Temp1+"&phone="+Tempi+"&accno="+Tempacc+"&circle="+circleId+"&pdt="+operatorCode;
										if (android.os.Build.VERSION.SDK_INT > 9)
										{
											StrictMode.ThreadPolicy policy1 = new StrictMode.ThreadPolicy.Builder().permitAll().build();
											StrictMode.setThreadPolicy(policy1);
										}
										final Intent intent45 =new Intent(getActivity(), RechargeActivity.class);
										intent45.putExtra("Url",paymentUrl);
										intent45.putExtra("setId","1");
										startActivity(intent45);
										getActivity().overridePendingTransition(R.anim.animation1,R.anim.animation2);
										getActivity().finish();

										database.delete("number", null, null);
										database.delete("number12", null, null);
										database.delete("amount", null, null);
										database.delete("circle", null, null);
										database.delete("account", null, null);
										database.delete("circlecode", null, null);
									}
								}
								else
								{
									Intent intent45 =new Intent(getActivity(), Login.class);
									intent45.putExtra("pageid","1");
									intent45.putExtra("comm","1");
									startActivity(intent45);
									getActivity().overridePendingTransition(R.anim.animation1,R.anim.animation2);
									getActivity().finish();
								}
							}
							else
							{
								loginCursor.moveToFirst();
								if(loginCursor.getCount()==0)
								{
									Intent intent45 =new Intent(getActivity(), Login.class);
									intent45.putExtra("pageid","1");
									startActivity(intent45);
									getActivity().overridePendingTransition(R.anim.animation1,R.anim.animation2);
									getActivity().finish();
								}
								else
								{
									// The progress dialog is cancelled before the choice dialog,
									// because a listener may handle the next step.
									pd.cancel();
									AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
									builder.setTitle("<--Your Choice -->");
									builder.setPositiveButton("By Online", new RetryTaskDialogListener(this));
									builder.setNegativeButton("By SMS", new SmsRequestListener3(this, RechargeNumber, RechargeAmount));
									if(serviceSetCursor.getCount()==0)
									{
										builder.show();
									}
									else if(serviceOptionCursor.getCount()!=0)
									{
										final Dialog confirmDialog =  new Dialog(getActivity());
										confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
										confirmDialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Recharge Confirmation</font>"));
										confirmDialog.setContentView(R.layout.rechargeconfirmdata);
										((EditText) confirmDialog.findViewById(R.id.NumberConfirmation)).setText(" "+RechargeNumber.getText().toString());
										((EditText) confirmDialog.findViewById(R.id.AmontConfirmation)).setText(" "+RechargeAmount.getText().toString());
										((EditText) confirmDialog.findViewById(R.id.NetworkConfirmation)).setText(" "+NetWorkProvider.getText().toString());
										EditText accountConfirm = (EditText) confirmDialog.findViewById(R.id.postpaidaccountconfirms);
										try
										{
											if(!operatorCodes.get(selectedIndex).equals("BSL") && !operatorCodes.get(selectedIndex).equals("BSP")
													&& !operatorCodes.get(selectedIndex).equals("MTNLDL"))
											{
												accountConfirm.setVisibility(View.GONE);
											}
											else
											{
												accountConfirm.setVisibility(View.VISIBLE);
												accountConfirm.setText(" "+PostPaidAccountNumber.getText().toString());
											}
										}
										catch(IndexOutOfBoundsException e)
										{
										}
										((EditText) confirmDialog.findViewById(R.id.CircleConfirmation)).setText(" "+NetWorkProviderOperator.getText().toString());
										Button confirmProceed = (Button) confirmDialog.findViewById(R.id.confirmproceed);
										((Button) confirmDialog.findViewById(R.id.confirmationcancel)).setOnClickListener(new CancelDialogListener6(this, confirmDialog));
										confirmProceed.setOnClickListener(new SmsConfirmListener(this, confirmDialog, RechargeNumber, RechargeAmount, PostPaidAccountNumber));
										((CheckBox) confirmDialog.findViewById(R.id.cofirmnoshow)).setOnCheckedChangeListener(new NoShowCheckedListener2(this));
										if(noShowCursor.getCount()==0)
										{
											confirmDialog.show();
										}
										else
										{
											String smsText = "TP "+operatorCode+" "+RechargeNumber.getText().toString()+" "+RechargeAmount.getText().toString()+" "+PostPaidAccountNumber.getText().toString()+" "+circleId;
											SmsManager.getDefault().sendTextMessage("5550100199", null, smsText, null, null);
											database.delete("number", null, null);
											database.delete("number12", null, null);
											database.delete("amount", null, null);
											database.delete("circle", null, null);
											database.delete("account", null, null);
											database.delete("circlecode", null, null);
											Intent intent45 =new Intent(getActivity(), MainActivity.class);
											intent45.putExtra("setId","1");
											startActivity(intent45);
											getActivity().overridePendingTransition(R.anim.animation1,R.anim.animation2);
											getActivity().finish();
										}
									}
									else
									{
										// Neither dialog applies, so the recharge runs directly
										// through RechargeTask2.
										new RechargeTask2(this).execute();
									}
								}
							}
						}
					}
				}	
			}

			else
			{
				// Reached only for a non-empty number outside 10 to 15 characters.
				Toast.makeText(getActivity(), "Enter Valid Recharge Number", Toast.LENGTH_SHORT).show();
			}

		}

		// Runs last, so "yes" connections extras override every earlier prefill of the number and
		// network fields.
		if(connections.equals("yes"))
		{
			RechargeNumber.setText(connectionsNumber);
			NetWorkProvider.setText(connectionsNetwork);
		}
		// The proceed button gets every field and the radio group, so a manual submit can read
		// them when it is pressed.
		proceed.setOnClickListener(new RechargeClickListener5(this, RechargeNumber, RechargeAmount, NetWorkProvider, NetWorkProviderOperator, PostPaidAccountNumber, choose));
	}

	
	@Override
	public void onStart()
	{
		// Calls the analytics object with the activity on start. onStop makes the matching call
		// with the same activity on stop.
		super.onStart();
		com.google.android.gms.b.c.a((Context) getActivity()).a(getActivity());
	}

	@Override
	public void onStop()
	{
		super.onStop();
		com.google.android.gms.b.c.a((Context) getActivity()).c(getActivity());
	}

	/**
	 * Saves the current network text into circlenewdata, where the next setup() reads it once and
	 * then deletes it. It then restarts the main activity with the picked phoneNumber as the
	 * "numbers" extra and finishes this one. The listeners set after finish() attach to the views
	 * that are still on screen.
	 */
	void showNetworkDialog() 
	{

		// Views are looked up through the activity, so they must already be attached to it when
		// this runs.
		EditText NetWorkProvider = (EditText) getActivity().findViewById(R.id.networkprovider);
		final ListView listView;
		ArrayList<String> circleNew = new ArrayList<String>();
		final ArrayList<HashMap<String, String>> placesList = new ArrayList<HashMap<String,String>>();

		circleNew.clear();
		placesList.clear();
		// A heading entry plus 23 operator names, 24 rows in all. The heading is row 0, so clicked
		// positions count from it.
		circleNew.add("Network Operators");
		circleNew.add("Airtel");circleNew.add("BSNL");circleNew.add("Aircel"); 
		circleNew.add("BSNL Special");circleNew.add("Idea");circleNew.add("Vodafone");
		circleNew.add("Tata Docomo GSM");circleNew.add("Tata Docomo Special");circleNew.add("Uninor");
		circleNew.add("Uninor Special");circleNew.add("Loop Mobile");circleNew.add("Reliance CDMA");
		circleNew.add("Reliance GSM");circleNew.add("Videocon");circleNew.add("Videocon Special");

		circleNew.add("STEL");circleNew.add("MTS");circleNew.add("MTNL DL TopUp");
		circleNew.add("MTNL Mumbai");circleNew.add("MTNL Mumbai Special");circleNew.add("Tata Walky");circleNew.add("Virgin GSM");
		circleNew.add("Virgin CDMA");


		SimpleAdapter adapter = null; 

		// As in setup(), the adapter left after the loop covers all 24 rows.
		for(int i=0;i<circleNew.size();i++)
		{
			final HashMap<String, String> map = new HashMap<String, String>();

			map.put("circles", circleNew.get(i));
			placesList.add(map);
			adapter = new SimpleAdapter(getActivity(),placesList,R.layout.circlelist,new String[]{"circles"},new int[]{R.id.circlelist123});

		}
		final Dialog dialog =  new Dialog(getActivity());
		dialog.setTitle("Select Network");
		// Stored before the restart so the next setup() can put this network text back into the
		// field.
		ContentValues cv6 = new ContentValues();
		cv6.put("CircleNewdata",NetWorkProvider.getText().toString());
		database.insert("circlenewdata", null, cv6);
		dialog.setContentView(R.layout.opratorslist);
		listView = (ListView) dialog.findViewById(R.id.operatorList);
		listView.setAdapter(adapter);
		// A click on the network field shows this dialog. Item clicks are handled with the dialog,
		// the field and the name list.
		NetWorkProvider.setOnClickListener(new ShowDialogClickListener(this, dialog));
		listView.setOnItemClickListener(new SuggestionItemClickListener(this, dialog, NetWorkProvider, circleNew));

		EditText RechargeNumber = (EditText) getActivity().findViewById(R.id.rechargenumber);
		final EditText RechargeAmount =(EditText) getActivity().findViewById(R.id.rechargeamount);
		// Shows the extra's amount in the field when fromIntent is 1. Any failure shows the hint
		// instead.
		if(fromIntent==1)
		{
			try
			{
				RechargeAmount.setText(intentAmount);
			}
			catch(final Exception e)
			{
				RechargeAmount.setHint("Recharge Amount");
			}
		}

		ImageButton contactPicker = (ImageButton) getActivity().findViewById(R.id.contactbutton);
		ImageButton plans = (ImageButton) getActivity().findViewById(R.id.offers);
		// The main activity receives setId "1" and the picked number as "numbers", which setup()
		// puts into the number field and the number table when fromIntent is not 1.
		Intent intents2 =new Intent(getActivity(), MainActivity.class);
		intents2.putExtra("setId","1");
		intents2.putExtra("numbers", phoneNumber);
		startActivity(intents2);
		getActivity().overridePendingTransition(R.anim.animation1,R.anim.animation2);
		getActivity().finish();

		// Listeners for the contact, plans and proceed buttons, found through the activity like
		// the fields above.
		contactPicker.setOnClickListener(new PickContactClickListener(this));
		plans.setOnClickListener(new PlanDetailsClickListener8(this, RechargeNumber));
		Button proceed = (Button) getActivity().findViewById(R.id.proceed);
		proceed.setOnClickListener(new RechargeSubmitClickListener2(this, RechargeNumber, NetWorkProvider, RechargeAmount));
	}
}
