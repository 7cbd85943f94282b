/*
 * Runs a payments home screen. onCreate opens a local SQLite database, reads the stored mobile
 * number, fetches the user name and balance over HTTP on the main thread, and attaches a listener
 * object to each image button. The show…Dialog methods build one dialog per operation and hand its
 * fields to listener classes, while performAction sends a request URL and turns the reply into a
 * message according to a numeric mode. A contact picked from the address book travels through the
 * static fields selectedMobileNumber and contactPicked: onActivityResult fills them and reopens
 * the matching dialog, which copies the number once and clears the flag. mobileCursor is set in
 * onCreate, so the dialogs that move it need onCreate to have run first.
 */
package com.lanbefen.tpayindia;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.IOException;
import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class AuthorSplash extends Activity {

	/**
	 * Both handles are opened on the same database file in onCreate; only database is queried in
	 * the code here.
	 */
	SQLiteDatabase database, secondaryDatabase;
	/**
	 * Rows of the single-column mobile table; callers move it to the first row and read column 0
	 * as the user's own number.
	 */
	Cursor mobileCursor;
	
	static String customerNumber;
	static String selectedMobileNumber;
	/**
	 * Set to "1" by onActivityResult once a contact's number is stored in selectedMobileNumber,
	 * and set back to "0" by the first dialog that copies that number into a field, so the number
	 * is used only once.
	 */
	static String contactPicked = "0";
	/**
	 * Taken from the launching intent's "setId" extra in onCreate, falling back to "id" when the
	 * extra is absent.
	 */
	static String setIdExtra;
	/**
	 * Rows of the checklogin table; onCreate uses only its row count to choose the label of the
	 * exit button.
	 */
	Cursor loginCursor;

	// for showing eb Bill Dialog
	void showEbBillDialog()
	{
		final Dialog menuDialog = new Dialog(AuthorSplash.this);
		menuDialog.setTitle("EB Request");
		menuDialog.setContentView(R.layout.ebbill);

		// mobileCursor is created in onCreate, so this dialog cannot be opened before onCreate has
		// run.
		mobileCursor.moveToFirst();

		AlertDialog.Builder alert = new AlertDialog.Builder(AuthorSplash.this);
		alert.setTitle("<--Your Choice -->");

		final EditText customerName = (EditText) menuDialog.findViewById(R.id.customernameeb);
		final EditText mobileNumber = (EditText) menuDialog.findViewById(R.id.ebnumber);
		final EditText amount = (EditText) menuDialog.findViewById(R.id.ebamount);
		Button buttonClick = (Button) menuDialog.findViewById(R.id.customeraddeb);

		// The listener gets the three input fields and the dialog itself, so reading, validating
		// and dismissing are all done there on submit.
		buttonClick.setOnClickListener(new ElectricityBillClickListener(this, customerName, mobileNumber, amount, menuDialog));
		menuDialog.show();
	}
	
	
	/**
	 * Sends url and reports the outcome in a response dialog; value picks the mode: 1 and 2 POST
	 * and ignore the reply, 3 to 8 GET and parse it, and any other value sends nothing. For modes
	 * 3 to 8 the useful payload is the reply text before its first '<', minus four more
	 * characters: if '<' sits at index 20, the payload is characters 0 to 15. A reply with no '<'
	 * leaves the index at 0, so the end becomes -4 and substring throws an exception these catch
	 * blocks do not handle.
	 */
	void performAction(String url, final int value)
	{
		// Showing ProgressDialog..
		final ProgressDialog pDialog = new ProgressDialog(AuthorSplash.this);
		// The progress dialog stays up after the request returns; it is given to the response
		// dialog's OK listener together with that dialog.
		pDialog.setIndeterminate(false);
		pDialog.setMessage("Processing..");
		pDialog.setCancelable(true);
		pDialog.show();
		
		// response dialog
		final Dialog menuDialog = new Dialog(AuthorSplash.this);
		menuDialog.setTitle("<-  Action Response ->");
		menuDialog.setContentView(R.layout.memberresponse);
		
		Button buttonClick = (Button) menuDialog.findViewById(R.id.memberresponseok);
		// The OK button's listener receives both the progress dialog and the response dialog, so
		// closing the response is tied to the progress indicator as well.
		buttonClick.setOnClickListener(new DismissDialogsClickListener2(this, pDialog, menuDialog));
		final TextView message = (TextView) menuDialog.findViewById(R.id.membermessage);
		
		
		// case 1; post without reading the response
		if(value == 1)
		{
			try
			{
				DefaultHttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(url);

				// Allowing all operations on the current thread's StrictMode policy lets the
				// blocking execute call below run on the UI thread without the platform rejecting
				// it.
				if (android.os.Build.VERSION.SDK_INT > 9) {
					StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
					StrictMode.setThreadPolicy(policy);
				}
				
				httpClient.execute(httpPost);
				
			}catch (ClientProtocolException e){
				e.printStackTrace();
			}catch (IOException e){
				e.printStackTrace();
			}	
		
		}
		
		// case 2; post without reading the response
		if(value == 2)
		{
			// Mode 2 does not relax StrictMode itself, so it depends on the thread policy already
			// set in onCreate.
			try
			{
				DefaultHttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(url);
				httpClient.execute(httpPost);
				
			}catch (ClientProtocolException e){
				e.printStackTrace();
			}catch (IOException e){
				e.printStackTrace();
			}	
		}
		
		// case 3;Customer Creation
		if(value == 3)
		{

			// to check response
			try
			{
				String finalResult;
				if (android.os.Build.VERSION.SDK_INT > 9) {
					StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
					StrictMode.setThreadPolicy(policy);
				}
				
	    		HttpClient client = new DefaultHttpClient();
	    	    HttpGet httpGet = new HttpGet(url);
	    	    HttpResponse response = null;
	    	    
	    		response = client.execute(httpGet);
	    		HttpEntity entity = response.getEntity();
	    		finalResult = EntityUtils.toString(entity);

				int commaPosition = 0, totalLength, commaPosition1 = 0;
				int length = finalResult.length();

				char[] commaArray = finalResult.toCharArray();

				for (int i = 0; i < length; i++) {
					if (commaArray[i] == '<') {
						totalLength = i;
						commaPosition = totalLength;
						break;
					}
				}
				
				// The payload is scanned for its first comma; the text before it is the status.
				// Example payload "FAILURE,x": the comma is at 7, the status is "FAILURE" and the
				// failure text is shown.
				char[] commaArray1 = finalResult.substring(0, commaPosition - 4).toCharArray();

				for (int i = 0; i < finalResult.substring(0, commaPosition - 4).length(); i++) {
					if (commaArray1[i] == ',') {
						commaPosition1 = i;
						break;
					}
				}
				
				for (int i = 0; i < finalResult.substring(commaPosition1, commaPosition - 4).length(); i++) {
					if (commaArray1[i] == ',') {
						break;
					}
				}

				// With no comma in the payload, commaPosition1 stays 0, this status is empty and
				// the success text is shown.
				String date = finalResult.substring(0, commaPosition1);
				if(date.equals("FAILURE"))
					message.setText("Customer Creation is FAILURE");
				else
					message.setText("Customer Creation isSuccess");
				menuDialog.show();	
			}catch (ClientProtocolException e){
				e.printStackTrace();
			}catch (IOException e){
				e.printStackTrace();
			}	
		
		}
		
		// case 4; show the response text
		if(value == 4)
		{

			// to check response
			try
			{
				String finalResult;
				if (android.os.Build.VERSION.SDK_INT > 9) {
					StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
					StrictMode.setThreadPolicy(policy);
				}

				HttpClient client = new DefaultHttpClient();
				HttpGet httpGet = new HttpGet(url);
				HttpResponse response = null;
	    	    
	    		response = client.execute(httpGet);
	    		HttpEntity entity = response.getEntity();
	    		finalResult = EntityUtils.toString(entity);

				int commaPosition = 0, totalLength;
				int length = finalResult.length();

				char[] commaArray = finalResult.toCharArray();

				for (int i = 0; i < length; i++) {
					if (commaArray[i] == '<') {
						totalLength = i;
						commaPosition = totalLength;
						break;
					}
				}
	    		
				// Modes 4 and 5 display the trimmed payload exactly as received, with no further
				// parsing.
				message.setText(finalResult.substring(0, commaPosition - 4));
				menuDialog.show();
			}catch (ClientProtocolException e){
				e.printStackTrace();
			}catch (IOException e){
				e.printStackTrace();
			}	
		
		}
		
		
		// case 5; show the response text
		if(value == 5)
		{

			// to check response
			try
			{
				String finalResult;
				if (android.os.Build.VERSION.SDK_INT > 9) {
					StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
					StrictMode.setThreadPolicy(policy);
				}

				HttpClient client = new DefaultHttpClient();
				HttpGet httpGet = new HttpGet(url);
				HttpResponse response = null;
	    	    
	    		response = client.execute(httpGet);
	    		HttpEntity entity = response.getEntity();
	    		finalResult = EntityUtils.toString(entity);

				int commaPosition = 0, totalLength;
				int length = finalResult.length();

				char[] commaArray = finalResult.toCharArray();

				for (int i = 0; i < length; i++) {
					if (commaArray[i] == '<') {
						totalLength = i;
						commaPosition = totalLength;
						break;
					}
				}
	    		
				message.setText(finalResult.substring(0, commaPosition - 4));
				menuDialog.show();
			}catch (ClientProtocolException e){
				e.printStackTrace();
			}catch (IOException e){
				e.printStackTrace();
			}	
		
		}
		
		// case 6;Customer Payment Transfer
		if(value == 6)
		{

			// to check response
			try
			{
				String finalResult;
				if (android.os.Build.VERSION.SDK_INT > 9) {
					StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
					StrictMode.setThreadPolicy(policy);
				}
				
	    		HttpClient client = new DefaultHttpClient();
	    	    HttpGet httpGet = new HttpGet(url);
	    	    HttpResponse response = null;
	    	    
	    		response = client.execute(httpGet);
	    		HttpEntity entity = response.getEntity();
	    		finalResult = EntityUtils.toString(entity);

				int commaPosition = 0, totalLength, commaPosition1 = 0, commaPosition2 = 0;

				int length = finalResult.length();

				char[] commaArray = finalResult.toCharArray();

				for (int i = 0; i < length; i++) {
					if (commaArray[i] == '<') {
						totalLength = i;
						commaPosition = totalLength;
						break;
					}
				}
				
				// The payload is split at its first two commas. Example payload "100,900,12345":
				// the commas are at 3 and 7, giving transferred amount "100", updated balance
				// "900" and customer "12345".
				char[] commaArray1 = finalResult.substring(0, commaPosition - 4).toCharArray();

				for (int i = 0; i < finalResult.substring(0, commaPosition - 4).length(); i++) {
					if (commaArray1[i] == ',') {
						commaPosition1 = i;
						break;
					}
				}
				
				// The second search starts just after the first comma and stops at the payload's
				// end, because commaPosition - 4 equals the payload length.
				for (int i = commaPosition1 + 1; i < commaPosition - 4; i++) {
					if (commaArray1[i] == ',') {
						commaPosition2 = i;
						break;
					}
				}

				String approvedMessage = finalResult.substring(0, commaPosition - 4);
				String transferAmount, updatedAmount, customer;
				// Failure is recognised only when the whole payload is exactly "FAILURE"; any
				// other text goes down the three-field split.
				if(approvedMessage.equals("FAILURE"))
				{
					approvedMessage = finalResult.substring(0, commaPosition - 4);
					message.setText("Your Transaction is " + approvedMessage);
				}
				else
				{
					transferAmount = finalResult.substring(0, commaPosition1);
					updatedAmount = finalResult.substring(commaPosition1 + 1, commaPosition2);
					customer = finalResult.substring(commaPosition2 + 1, commaPosition - 4);
					message.setText("Your Transaction isSuccess" + "\nTransferred Amount " + transferAmount + "\nyour UpDated Balance " + updatedAmount + "Customer " + customer);
				}
					
				menuDialog.show();
					
			}catch (ClientProtocolException e){
				e.printStackTrace();
				message.setText("Your Transaction status is unknown. Please check your balance before trying again.");
				menuDialog.show();
			}catch (IOException e){
				e.printStackTrace();
				message.setText("Your Transaction status is unknown. Please check your balance before trying again.");
				menuDialog.show();
			}	
		}
		
		// case 7;Customer Payment Reverse
		if(value == 7)
		{

			// to check response
			try
			{
				String finalResult;
				if (android.os.Build.VERSION.SDK_INT > 9) {
					StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
					StrictMode.setThreadPolicy(policy);
				}
				
	    		HttpClient client = new DefaultHttpClient();
	    	    HttpGet httpGet = new HttpGet(url);
	    	    HttpResponse response = null;
	    	    
	    		response = client.execute(httpGet);
	    		HttpEntity entity = response.getEntity();
	    		finalResult = EntityUtils.toString(entity);

				int commaPosition = 0, totalLength, commaPosition1 = 0, commaPosition2 = 0;
				int length = finalResult.length();

				char[] commaArray = finalResult.toCharArray();

				for (int i = 0; i < length; i++) {
					if (commaArray[i] == '<') {
						totalLength = i;
						commaPosition = totalLength;
						break;
					}
				}
				
				char[] commaArray1 = finalResult.substring(0, commaPosition - 4).toCharArray();

				for (int i = 0; i < finalResult.substring(0, commaPosition - 4).length(); i++) {
					if (commaArray1[i] == ',') {
						commaPosition1 = i;
						break;
					}
				}
				
				// Field positions are found in the same way as in mode 6, using the first two
				// commas of the payload.
				for (int i = commaPosition1 + 1; i < commaPosition - 4; i++) {
					if (commaArray1[i] == ',') {
						commaPosition2 = i;
						break;
					}
				}

				// The status is the seven characters right after the first comma. Example reply
				// beginning "0,FAILURE": the comma is at 1, so characters 2 to 8 give "FAILURE"
				// and the failure text is shown.
				String approvedMessage = finalResult.substring(commaPosition1 + 1, commaPosition1 + 8);
				String reverseAmount, updatedAmount, customer;
				if(approvedMessage.equals("FAILURE"))
				{
					message.setText("Your Transaction is FAILURE");
				}
				else
				{
					// On success the comma positions give reversed amount, updated balance and
					// customer, in that order, as in mode 6.
					reverseAmount = finalResult.substring(0, commaPosition1);
					updatedAmount = finalResult.substring(commaPosition1 + 1, commaPosition2);
					customer = finalResult.substring(commaPosition2 + 1, commaPosition - 4);
					message.setText("Your Transaction isSuccess" + "\nReversed Amount " + reverseAmount + "\nyour UpDated Balance " + updatedAmount + "Customer " + customer);
				}
					
				menuDialog.show();
					
			}catch (ClientProtocolException e){
				e.printStackTrace();
			}catch (IOException e){
				e.printStackTrace();
			}	
		}
		
		// case 8;Customer Balance Request 
		if(value == 8)
		{

			// to check response
			try
			{
				String finalResult;
				if (android.os.Build.VERSION.SDK_INT > 9) {
					StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
					StrictMode.setThreadPolicy(policy);
				}
				
	    		HttpClient client = new DefaultHttpClient();
	    	    HttpGet httpGet = new HttpGet(url);
	    	    HttpResponse response = null;
	    	    
	    		response = client.execute(httpGet);
	    		HttpEntity entity = response.getEntity();
	    		finalResult = EntityUtils.toString(entity);

				int commaPosition = 0, totalLength;

				int length = finalResult.length();

				char[] commaArray = finalResult.toCharArray();

				for (int i = 0; i < length; i++) {
					if (commaArray[i] == '<') {
						totalLength = i;
						commaPosition = totalLength;
						break;
					}
				}
				
				// One exact sentence from the server means the customer is not under this user;
				// any other payload is shown as the balance.
				String requestedBalance = finalResult.substring(0, commaPosition - 4);
				if(requestedBalance.equals("your requested customer was not under you."))
					message.setText("Requested Customer was not under you");
				else
					message.setText("Requested Retailer Balance " + finalResult.substring(0, commaPosition - 4));
				menuDialog.show();
					
			}catch (ClientProtocolException e){
				e.printStackTrace();
			}catch (IOException e){
				e.printStackTrace();
			}	
		}
		
		// Posted to the UI thread after whichever mode ran, including for values that matched no
		// mode.
		runOnUiThread(new EmptyRunnable(this));
	}
	
	// for showing payment request Dialog
	void showPaymentRequestDialog()
	{
		final Dialog menuDialog = new Dialog(AuthorSplash.this);
		menuDialog.setTitle("Payment Request");
		menuDialog.setContentView(R.layout.paymentrequest);

		AlertDialog.Builder alert = new AlertDialog.Builder(AuthorSplash.this);
		alert.setTitle("<--Your Choice -->");

		final EditText amount = (EditText) menuDialog.findViewById(R.id.paymentamount);
		// The amount field starts non-focusable, and its touch listener is given the field, so
		// focus is handled by that listener.
		amount.setFocusable(false);
		amount.setOnTouchListener(new FocusTouchListener(this, amount));
		
		// for Bank Name
		final EditText bankName = (EditText) menuDialog.findViewById(R.id.bankname);
		// The bank name field gets both a touch listener and a focus-change listener, each holding
		// a reference to the field.
		bankName.setOnTouchListener(new FocusTouchListenerAlt(this, bankName));
		bankName.setOnFocusChangeListener(new BankNameFocusListener(this, bankName));

		Button buttonClick = (Button) menuDialog.findViewById(R.id.paymentaddamount);
		// On submit, the listener receives the amount, the bank name and the dialog.
		buttonClick.setOnClickListener(new BankPaymentClickListener(this, amount, bankName, menuDialog));
		menuDialog.show();
	}

	// for showing Our Services Dialog
	void showOurServicesDialog()
	{
		final Dialog menuDialog = new Dialog(AuthorSplash.this);
		menuDialog.setTitle("Our Services");
		menuDialog.setContentView(R.layout.ourservices);
		menuDialog.show();
	}
	
	// for showing Our Banks Dialog
	void showOurBanksDialog()
	{
		final Dialog menuDialog = new Dialog(AuthorSplash.this);
		menuDialog.setTitle("Our Banks");
		menuDialog.setContentView(R.layout.ourbanks);
		menuDialog.show();
	}
	
	// for showing About Us Dialog
	void showAboutUsDialog()
	{
		final Dialog menuDialog = new Dialog(AuthorSplash.this);
		menuDialog.setTitle("About Us");
		// The dialog is shown before its buttons are looked up; findViewById works because
		// setContentView has already inflated the layout.
		menuDialog.setContentView(R.layout.aboutus);			
		menuDialog.show();

		ImageButton facebookButton = (ImageButton) menuDialog.findViewById(R.id.facebook);
		// Each social button has its own listener; which page it opens is decided in that
		// listener.
		facebookButton.setOnClickListener(new FacebookListener(this));
		ImageButton skypeButton = (ImageButton) menuDialog.findViewById(R.id.skype);
		skypeButton.setOnClickListener(new SkypeListener(this));
	}
	
	// for showing Contact Us Dialog
	void showContactUsDialog()
	{		
		final Dialog menuDialog = new Dialog(AuthorSplash.this);
		menuDialog.setTitle("Contact Us");
		menuDialog.setContentView(R.layout.contactus);			
		menuDialog.show();
	}
	
	// for Support Dialog
	void showSupportDialog()
	{
		final Dialog menuDialog = new Dialog(AuthorSplash.this);
		menuDialog.setTitle("Customer Support");
		menuDialog.setContentView(R.layout.support);			

		// Shown first and filled afterwards; the fields are looked up on the inflated content
		// either way.
		menuDialog.show();
		
		final EditText complaintName = (EditText) menuDialog.findViewById(R.id.supportname);
		final ImageButton buttonContact = (ImageButton) menuDialog.findViewById(R.id.contactbutton1);
		// Picking a contact here leads back to onActivityResult with request code 1, which stores
		// the number and opens a fresh support dialog.
		buttonContact.setOnClickListener(new ContactPickClickListener2(this, menuDialog));
		
		final EditText mobileNumber = (EditText) menuDialog.findViewById(R.id.supportmobilenumber);
		try{
			// Uses up a pending contact pick: the number is copied once and the flag is reset, so
			// the next opening of any dialog starts without it.
			if(contactPicked.equals("1")){
				mobileNumber.setText(selectedMobileNumber);
				contactPicked = "0";
			    }
		}catch (NullPointerException e){
            mobileNumber.setHint("Your Mobile Number");
        }
		
		final EditText complaint = (EditText) menuDialog.findViewById(R.id.supportcomplaint);
		Button buttonClick = (Button) menuDialog.findViewById(R.id.supportsubmit);
		// Name, mobile number, complaint and the dialog all go to the submit listener.
		buttonClick.setOnClickListener(new ComplaintClickListener(this, complaintName, mobileNumber, complaint, menuDialog));
	}
	
	
	// for showing Payment Reverse Dialog
	void showPaymentReverseDialog()
	{
		final Dialog menuDialog = new Dialog(AuthorSplash.this);
		menuDialog.setTitle("Payment Reverse");
		menuDialog.setContentView(R.layout.paymentreverse);

		AlertDialog.Builder alert = new AlertDialog.Builder(AuthorSplash.this);
		alert.setTitle("<--Your Choice -->");

		final EditText mobileNumber = (EditText) menuDialog.findViewById(R.id.reversemobilenumber);
		// Both fields of this dialog start non-focusable, and each has its own touch and
		// focus-change listeners.
		mobileNumber.setFocusable(false);
		mobileNumber.setOnTouchListener(new FocusTouchListenerAlt2(this, mobileNumber));
		mobileNumber.setOnFocusChangeListener(new ReverseMobileFocusListener(this, mobileNumber));
		try{
			// A number picked through request code 4 arrives here through the shared static fields
			// and is then cleared.
			if(contactPicked.equals("1")){
				mobileNumber.setText(selectedMobileNumber);
				contactPicked = "0";
			    }
		}catch (NullPointerException e){
            mobileNumber.setHint("Reverse Mobile Number");
        }
		
		final EditText editText = (EditText) menuDialog.findViewById(R.id.paymentamountreverse);
		editText.setFocusable(false);
		editText.setOnFocusChangeListener(new ReverseAmountFocusListener(this, editText));
		editText.setOnTouchListener(new ReverseNumberTouchListener(this, editText));
		ImageButton contactButton = (ImageButton) menuDialog.findViewById(R.id.contactbutton4);
		// This contact button leads back to onActivityResult with request code 4, which reopens a
		// new reverse dialog.
		contactButton.setOnClickListener(new ReverseContactPickListener(this, menuDialog));

		Button buttonClick = (Button) menuDialog.findViewById(R.id.customeraddreverse);
		// The submit listener reads the mobile number and amount fields and is given the dialog.
		buttonClick.setOnClickListener(new ReverseRechargeClickListener(this, mobileNumber, editText, menuDialog));
		menuDialog.show();
	}
	
	// for showing Customer Creation Dialog
	void showAddCustomerDialog()
	{
		final Dialog menuDialog = new Dialog(AuthorSplash.this);
		menuDialog.setTitle("Add Customer");
		menuDialog.setContentView(R.layout.customercreation);

		AlertDialog.Builder alert = new AlertDialog.Builder(AuthorSplash.this);
		alert.setTitle("<--Your Choice -->");

		final EditText name = (EditText) menuDialog.findViewById(R.id.customername);
		// Name, place and mobile number all start non-focusable, each with its own touch and
		// focus-change listeners.
		name.setFocusable(false);
		name.setOnTouchListener(new CustomerNameTouchListener(this, name));
		name.setOnFocusChangeListener(new CustomerNameFocusListener(this, name));
		
		// for Place
		final EditText place = (EditText) menuDialog.findViewById(R.id.customerplace);
		place.setFocusable(false);
		place.setOnTouchListener(new CustomerPlaceTouchListener(this, place));
		place.setOnFocusChangeListener(new CustomerPlaceFocusListener(this, place));
		
		// for Customer Mobile Number
		final EditText mobileNumber = (EditText) menuDialog.findViewById(R.id.customermobilenumber);
		mobileNumber.setFocusable(false);
		mobileNumber.setOnTouchListener(new FocusTouchListener(this, mobileNumber));
		mobileNumber.setOnFocusChangeListener(new CustomerMobileFocusListener(this, mobileNumber));
		try{
			// Fills in a contact picked through request code 2 and clears the flag.
			if(contactPicked.equals("1")){
				mobileNumber.setText(selectedMobileNumber);
				contactPicked = "0";
			    }
		}catch (NullPointerException e){
            mobileNumber.setHint("Customer Mobile Number");
        }
		
		ImageButton contactButton = (ImageButton) menuDialog.findViewById(R.id.contactbutton2);
		// Returning from the contact picker comes through request code 2 and builds a new
		// add-customer dialog.
		contactButton.setOnClickListener(new CustomerContactPickListener(this, menuDialog));
		
		Button buttonClick = (Button) menuDialog.findViewById(R.id.customeradd);
		// The registration listener receives the dialog and all three fields.
		buttonClick.setOnClickListener(new RegistrationClickListener(this, menuDialog, name, place, mobileNumber));
		menuDialog.show();
	}
	
	// for showing Customer Payment Transfer Dialog
	void showPaymentTransferDialog()
	{
		final Dialog menuDialog = new Dialog(AuthorSplash.this);
		menuDialog.setTitle("Payment Transfer");
		menuDialog.setContentView(R.layout.paymenttransfer);

		AlertDialog.Builder alert = new AlertDialog.Builder(AuthorSplash.this);
		alert.setTitle("<--Your Choice -->");

		final EditText mobileNumber = (EditText) menuDialog.findViewById(R.id.tranfermobilenumber);
		mobileNumber.setFocusable(false);
		// One TransferFieldTouchListener class is used for both the number and the amount field,
		// each instance holding its own field.
		mobileNumber.setOnTouchListener(new TransferFieldTouchListener(this, mobileNumber));
		mobileNumber.setOnFocusChangeListener(new FocusableOnFocusListener(this, mobileNumber));
		try{
			// Fills in a contact picked through request code 3 and clears the flag.
			if(contactPicked.equals("1")){
				mobileNumber.setText(selectedMobileNumber);
				contactPicked = "0";
			    }
		}catch (NullPointerException e){
            mobileNumber.setHint("Transfer Mobile Number");
        }
		
		final EditText amount = (EditText) menuDialog.findViewById(R.id.paymentamounttransfer);
		amount.setFocusable(false);
		amount.setOnTouchListener(new TransferFieldTouchListener(this, amount));
		amount.setOnFocusChangeListener(new TransferAmountFocusListener(this, amount));
		ImageButton contactButton = (ImageButton) menuDialog.findViewById(R.id.contactbutton3);
		// Returning from the contact picker comes through request code 3 and opens a new transfer
		// dialog.
		contactButton.setOnClickListener(new TransferContactPickListener(this, menuDialog));

		Button buttonClick = (Button) menuDialog.findViewById(R.id.customeraddtransfer);
		// The transfer listener gets the number, the amount and the dialog.
		buttonClick.setOnClickListener(new TransferClickListener(this, mobileNumber, amount, menuDialog));
		menuDialog.show();
	}
	
	// for Customer Balance
	void showCustomerBalanceDialog()
	{
		// Needs the cursor set up in onCreate.
		mobileCursor.moveToFirst();

		final Dialog menuDialog = new Dialog(AuthorSplash.this);
		menuDialog.setTitle("Customer Balance");
		menuDialog.setContentView(R.layout.customerbalance);			
		menuDialog.show();
		
		final EditText customerEditText = (EditText) menuDialog.findViewById(R.id.customernumber);
		try{
			// Fills in a contact picked through request code 5 and clears the flag.
			if(contactPicked.equals("1")){
				customerEditText.setText(selectedMobileNumber);
				contactPicked = "0";
			    }
		}catch (NullPointerException e){
            customerEditText.setHint("Customer Number");
        }
		
		// for contact button
		final ImageButton buttonContact = (ImageButton) menuDialog.findViewById(R.id.contactbutton8);
		buttonContact.setOnClickListener(new BalanceContactPickListener(this, menuDialog));
		Button buttonPay = (Button) menuDialog.findViewById(R.id.customerok);
		// The balance listener reads the customer number field and is given the dialog.
		buttonPay.setOnClickListener(new BalanceClickListener(this, customerEditText, menuDialog));
	}

	/**
	 * Each request code from 1 to 5 matches one dialog: 1 support, 2 add customer, 3 transfer, 4
	 * reverse, 5 balance. Every case follows the same steps: read the picked contact, fetch its
	 * first phone number, normalise it, store it in the static fields and open that dialog again.
	 * Any exception is printed and no dialog opens. resultCode is not checked.
	 */
	@Override
	public void onActivityResult(int reqCode, int resultCode, Intent data) {
		super.onActivityResult(reqCode, resultCode, data);

		switch (reqCode) {
		case 1:
			try {
				Uri uri = data.getData();

				// managedQuery ties the contact cursor to this activity's lifecycle.
				Cursor mObjCursor = managedQuery(uri, null, null, null, null);
				if (mObjCursor.moveToFirst()) {

					String idContact = "", phoneNo = "";
					// The contact's _ID is needed to select its rows in the phone table below.
					idContact = mObjCursor.getString(mObjCursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));

					if (mObjCursor.getString(
							mObjCursor.getColumnIndex(Contacts.HAS_PHONE_NUMBER)).equalsIgnoreCase("1")) {
						// The selection adds the contact id straight into the WHERE clause; only
						// the first phone row is used.
						Cursor phoneCursor = getContentResolver().query(Phone.CONTENT_URI, null,Phone.CONTACT_ID + " = " + idContact, null,null);
						phoneCursor.moveToFirst();
						phoneNo = phoneCursor.getString(phoneCursor.getColumnIndex(Phone.NUMBER));

						// The leading "a" keeps the string non-empty while the loop drops spaces,
						// hyphens and parentheses, and it is removed again below.
						String num = "a";
						for (char c : phoneNo.toCharArray()) {
							if (c != ' ' && c != '-' && c != ')' && c != '(')
								num += c;
						}

						
							// A number starting with '+' loses the placeholder and the three
							// characters after it: "+91 98765-43210" becomes "a+919876543210",
							// then "9876543210". Without '+', only the placeholder goes: "(044)
							// 1234" gives "0441234". An empty number leaves nothing to index, and
							// the exception ends up in the catch.
							char[] commaArray = num.substring(1).toCharArray();
							if (commaArray[0] == '+') {
								num = num.toString().substring(4);
							} else
								num = num.toString().substring(1);

						// The flag must be set before the dialog is opened, because the dialog
						// checks it while it is being built.
						selectedMobileNumber = num;
						contactPicked = "1";
						showSupportDialog();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		// For customer Creation
		case 2:
			try {
				// Same steps as request code 1; only the dialog opened at the end is different.
				Uri uri = data.getData();

				Cursor mObjCursor = managedQuery(uri, null, null, null, null);
				if (mObjCursor.moveToFirst()) {

					String idContact = "", phoneNo = "";
					idContact = mObjCursor.getString(mObjCursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));

					if (mObjCursor.getString(
							mObjCursor.getColumnIndex(Contacts.HAS_PHONE_NUMBER)).equalsIgnoreCase("1")) {
						Cursor phoneCursor = getContentResolver().query(Phone.CONTENT_URI, null,Phone.CONTACT_ID + " = " + idContact, null,null);
						phoneCursor.moveToFirst();
						phoneNo = phoneCursor.getString(phoneCursor.getColumnIndex(Phone.NUMBER));

						String num = "a";
						for (char c : phoneNo.toCharArray()) {
							if (c != ' ' && c != '-' && c != ')' && c != '(')
								num += c;
						}

						
							// Same '+' handling as in request code 1: a leading '+' drops the
							// placeholder and three more characters.
							char[] commaArray = num.substring(1).toCharArray();
							if (commaArray[0] == '+') {
								num = num.toString().substring(4);
							} else
								num = num.toString().substring(1);

						selectedMobileNumber = num;
						contactPicked = "1";
						showAddCustomerDialog();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
			
		// for Customer Payment Transfer
		case 3:
			try {
				// Same steps as request code 1, ending in the transfer dialog.
				Uri uri = data.getData();

				Cursor mObjCursor = managedQuery(uri, null, null, null, null);
				if (mObjCursor.moveToFirst()) {

					String idContact = "", phoneNo = "";
					idContact = mObjCursor.getString(mObjCursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));

					if (mObjCursor.getString(
							mObjCursor.getColumnIndex(Contacts.HAS_PHONE_NUMBER)).equalsIgnoreCase("1")) {
						Cursor phoneCursor = getContentResolver().query(Phone.CONTENT_URI, null,Phone.CONTACT_ID + " = " + idContact, null,null);
						phoneCursor.moveToFirst();
						phoneNo = phoneCursor.getString(phoneCursor.getColumnIndex(Phone.NUMBER));

						String num = "a";
						for (char c : phoneNo.toCharArray()) {
							if (c != ' ' && c != '-' && c != ')' && c != '(')
								num += c;
						}

						
							// Same normalisation as above.
							char[] commaArray = num.substring(1).toCharArray();
							if (commaArray[0] == '+') {
								num = num.toString().substring(4);
							} else
								num = num.toString().substring(1);

						selectedMobileNumber = num;
						contactPicked = "1";
						showPaymentTransferDialog();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		
			// for Customer Payment Reverse
		case 4:
			try {
				// Same steps as request code 1, ending in the reverse dialog.
				Uri uri = data.getData();

				Cursor mObjCursor = managedQuery(uri, null, null, null, null);
				if (mObjCursor.moveToFirst()) {

					String idContact = "", phoneNo = "";
					idContact = mObjCursor.getString(mObjCursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));

					if (mObjCursor.getString(
							mObjCursor.getColumnIndex(Contacts.HAS_PHONE_NUMBER)).equalsIgnoreCase("1")) {
						Cursor phoneCursor = getContentResolver().query(Phone.CONTENT_URI, null,Phone.CONTACT_ID + " = " + idContact, null,null);
						phoneCursor.moveToFirst();
						phoneNo = phoneCursor.getString(phoneCursor.getColumnIndex(Phone.NUMBER));

						String num = "a";
						for (char c : phoneNo.toCharArray()) {
							if (c != ' ' && c != '-' && c != ')' && c != '(')
								num += c;
						}

						
							// Same normalisation as above.
							char[] commaArray = num.substring(1).toCharArray();
							if (commaArray[0] == '+') {
								num = num.toString().substring(4);
							} else
								num = num.toString().substring(1);

						selectedMobileNumber = num;
						contactPicked = "1";
						showPaymentReverseDialog();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
			
			// for balance contact
			
		case 5:
			try {
				// Same steps as request code 1, ending in the customer balance dialog.
				Uri uri = data.getData();

				Cursor mObjCursor = managedQuery(uri, null, null, null, null);
				if (mObjCursor.moveToFirst()) {

					String idContact = "", phoneNo = "";
					idContact = mObjCursor.getString(mObjCursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));

					if (mObjCursor.getString(
							mObjCursor.getColumnIndex(Contacts.HAS_PHONE_NUMBER)).equalsIgnoreCase("1")) {
						Cursor phoneCursor = getContentResolver().query(Phone.CONTENT_URI, null,Phone.CONTACT_ID + " = " + idContact, null,null);
						phoneCursor.moveToFirst();
						phoneNo = phoneCursor.getString(phoneCursor.getColumnIndex(Phone.NUMBER));

						String num = "a";
						for (char c : phoneNo.toCharArray()) {
							if (c != ' ' && c != '-' && c != ')' && c != '(')
								num += c;
						}

						
							// Same normalisation as above.
							char[] commaArray = num.substring(1).toCharArray();
							if (commaArray[0] == '+') {
								num = num.toString().substring(4);
							} else
								num = num.toString().substring(1);

						selectedMobileNumber = num;
						contactPicked = "1";
						showCustomerBalanceDialog();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
			
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// ActionBar Code Begins
		ActionBar mActionBar = getActionBar();
		// Sets the action bar background image and a plain white logo before the content view is
		// set.
		mActionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.tpayaltered));
		mActionBar.setLogo(android.R.color.white);
		// ActionBar Code Ends
		
		this.setTitle(" ");
		setContentView(R.layout.rechargeslayout);

		// for layout one code begins here //
		// ///////////////////////////////
		database = openOrCreateDatabase("Game", SQLiteDatabase.CREATE_IF_NECESSARY, null);
		// Opens a second handle on the same "Game" database file.
		secondaryDatabase = openOrCreateDatabase("Game", SQLiteDatabase.CREATE_IF_NECESSARY, null);
		// The mobile table is created if it does not exist, but an empty table has no row to read:
		// getString(0) below needs the stored number to be there.
		database.execSQL("create table if not exists mobile(MobileNumber varchar);");
		mobileCursor = database.query("mobile", new String[]{"MobileNumber"}, null, null, null, null, null);
		
		// checklogin is not created here, so this query needs the table to exist already.
		loginCursor = database.query("checklogin", new String[]{"logincheck"}, null, null, null, null, null);
		loginCursor.moveToFirst();
		
		// user name and balance views
		TextView username = (TextView) findViewById(R.id.displayusername);
		TextView userbalance = (TextView) findViewById(R.id.balanceusername);
		
		// to avoid network operation error
    	if (android.os.Build.VERSION.SDK_INT > 9) {
    	    // Relaxes the policy for the whole UI thread; the two user requests below, and later
    	    // performAction modes, run blocking network calls on it.
    	    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
    	    StrictMode.setThreadPolicy(policy);
    	}
    	
    	// to get Username form webservice
    	mobileCursor.moveToFirst();
    	
    	// Stays empty if the request fails, so the comma search finds nothing and the user name
    	// shows as blank.
    	String finalResult = "";
		try{
			HttpClient client = new DefaultHttpClient();
		    // Uses the first stored mobile number as the phone parameter of the user lookup.
		    HttpGet httpGet = new HttpGet("https://m.paymentservice.example/api/get_user.aspx?phno=" + mobileCursor.getString(0));
		    HttpResponse response = null;
			
			response = client.execute(httpGet);
			HttpEntity entity = response.getEntity();
			finalResult = EntityUtils.toString(entity);
	
		}catch (ClientProtocolException e){
		}catch (IOException e){
		}
    	
    	int commaPosition = 0;
		int length = finalResult.length();

		char[] commaArray = finalResult.toCharArray();

		// The user name is the reply text before its first comma. Example "abc,123" gives "abc";
		// with no comma the index stays 0 and the name is empty.
		for (int i = 0; i < length; i++) {
			if (commaArray[i] == ',') {
				commaPosition = i;
				break;
			}
		}
		
		boolean result = true;
		int initTemp = 0;

		while (result = true && initTemp < finalResult.length() && commaArray[initTemp] != ' ')
			initTemp++;
		
		// to get balance
		String finalResult1 = null;
		
		try{
			HttpClient client1 = new DefaultHttpClient();
		    // The extracted user name is URL-encoded before it is put into the balance query.
		    HttpGet httpGet1 = new HttpGet("https://m.paymentservice.example/API/balance.aspx?user=" + URLEncoder.encode(finalResult.substring(0, commaPosition)));
		    HttpResponse response1 = null;
		    
			response1 = client1.execute(httpGet1);
			HttpEntity entity = response1.getEntity();
			finalResult1 = EntityUtils.toString(entity);
		}catch (ClientProtocolException e){
		}catch (IOException e){
		}
		

		username.setText("Signed as " + finalResult.substring(0, commaPosition));
		// null means the balance request failed. A reply starting with "0" is shown as zero; any
		// other reply is cut to its first ten characters, so "1234.567890123" shows as
		// "1234.56789". That branch needs a reply of at least ten characters.
		if(finalResult1 == null)
			userbalance.setText("Balance unavailable");
		else if(finalResult1.substring(0, 1).equals("0"))
			userbalance.setText("Balance Rs." + "0.0000");
		else
			userbalance.setText("Balance Rs." + finalResult1.substring(0, 10));
			
		
		// for getting setId extra
		Intent intent = getIntent();
		try{
			// getStringExtra returns null when there is no "setId" extra, so the equals call
			// throws and the catch sets the default "id".
			setIdExtra = intent.getStringExtra("setId");
			if(setIdExtra.equals(null)){
				setIdExtra = "id";
			}
		}catch(NullPointerException e){
			setIdExtra = "id";
		}

		// for Recharge Launch
		ImageButton rechargeLaunchButton = (ImageButton) findViewById(R.id.rechargetransactions);
		rechargeLaunchButton.setOnClickListener(new RechargeLaunchListener(this));
		
		// for Add Number
		ImageButton myConnectionsButton = (ImageButton) findViewById(R.id.addnumbers);
		myConnectionsButton.setOnClickListener(new MyConnectionsButtonListener(this));
		
		// for Add Exit
		ImageButton addExitButton = (ImageButton) findViewById(R.id.addexit);
		TextView addExitText = (TextView) findViewById(R.id.addexittext);
		// An empty checklogin table labels the button "Exit"; any row labels it "Sign Out".
		if(loginCursor.getCount() == 0)
			addExitText.setText("Exit");
		else
			addExitText.setText("Sign Out");
		addExitButton.setOnClickListener(new SignOutClickListener(this));
		
		// for Logout
		ImageButton logoutButton = (ImageButton) findViewById(R.id.exits);
		logoutButton.setOnClickListener(new LogoutClickListener(this));
		
		// for Plan Details Button
		ImageButton planButton = (ImageButton) findViewById(R.id.plansaltered);
		ImageButton exit123Button = (ImageButton) findViewById(R.id.exit123);
		ImageButton addMoneyButton = (ImageButton) findViewById(R.id.addmoney);
		
		// Each button gets its own listener instance holding this activity; what it does is
		// defined in that listener.
		planButton.setOnClickListener(new PlanDetailsClickListener(this));
		exit123Button.setOnClickListener(new VerificationClickListener(this));
		addMoneyButton.setOnClickListener(new AddMoneyClickListener3(this));
		
		// for eb Bill
				ImageButton ebButton = (ImageButton) findViewById(R.id.ebbill);
				// Whatever the EB button does, ExecuteClickListener decides it; showEbBillDialog
				// is the dialog for it here.
				ebButton.setOnClickListener(new ExecuteClickListener(this));
				
		// for Home button
		ImageButton homeButton = (ImageButton) findViewById(R.id.home);
		homeButton.setOnClickListener(new HomeClickListener(this));
	
		// for Balance
		ImageButton balanceButton = (ImageButton) findViewById(R.id.balance);
		balanceButton.setOnClickListener(new AuthorSplashClickListener4(this));
		
		// for Customer Creation Button
		ImageButton scustomerCreationButton = (ImageButton) findViewById(R.id.scustomercreation);
		ImageButton ssupportButton = (ImageButton) findViewById(R.id.ssupport);
		ImageButton scontactButton = (ImageButton) findViewById(R.id.scontactus);
		
		// These three buttons in the second group have their own listener classes, apart from the
		// similar buttons below.
		scustomerCreationButton.setOnClickListener(new SplashClickListener3(this));
		ssupportButton.setOnClickListener(new AuthorSplashClickListener(this));
		scontactButton.setOnClickListener(new AuthorSplashClickListener2(this));
		
		// for Requests
		ImageButton requestButton = (ImageButton) findViewById(R.id.requests);
		requestButton.setOnClickListener(new SplashButtonListener(this));
		
		// for Contact Us Button
		ImageButton contactButton = (ImageButton) findViewById(R.id.contactus);
		contactButton.setOnClickListener(new SplashClickListener(this));
		
		// for Support Button
		ImageButton supportButton = (ImageButton) findViewById(R.id.support);
		supportButton.setOnClickListener(new SplashButtonClickListener(this));
		
		// for Payment Transfer Button
		ImageButton transferButton = (ImageButton) findViewById(R.id.transfer);
		transferButton.setOnClickListener(new SplashClickListener2(this));
		
		// for Customer Creation Button
		ImageButton customerCreationButton = (ImageButton) findViewById(R.id.customercreation);
		customerCreationButton.setOnClickListener(new SplashButtonListener2(this));
		
		// for Payment Reversal Button
		ImageButton reversalButton = (ImageButton) findViewById(R.id.reversal);
		// Handler for the payment reversal button.
		reversalButton.setOnClickListener(new AuthorSplashClickListener3(this));
		// layout 1 ends here // 
		// ////////////////////
	}
}
