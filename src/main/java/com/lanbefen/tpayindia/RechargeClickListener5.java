/*
 * Handles the submit tap of a recharge form. It checks the number, amount, network and circle
 * fields in turn, finds the operator by matching the network text against screen.operatorLabels,
 * and stages the entered values both on RechargeScreen2 fields and in single-row SQLite tables.
 * Operators coded BSP, BSL or MTNLDL also need a postpaid account number; any other operator gets
 * "0" and runs the same sequence. The screen's login, service-option, service-set and no-show
 * cursors then pick the outcome: the payment page, an activation or confirmation dialog, an SMS
 * request, the login screen or RechargeTask2. HTTP lookups run synchronously on the calling thread
 * after StrictMode is relaxed.
 */
package com.lanbefen.tpayindia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.StrictMode;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import java.io.IOException;
import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Holds only the form views and the owning screen. All other state it reads or writes lives on
 * RechargeScreen2, so the screen's operator lists, cursors and database must be loaded before the
 * first tap.
 */
class RechargeClickListener5 implements View.OnClickListener
{
	/**
	 * Number, amount, network and circle inputs. Their text is read again from the views at each
	 * use rather than cached, so every step sees the current contents.
	 */
	EditText numberField;
	EditText amountField;
	EditText networkField;
	EditText circleField;
	/**
	 * Required only for the BSP, BSL and MTNLDL operator codes. For other operators onClick
	 * overwrites it with "0" before staging.
	 */
	EditText postpaidAccountField;
	/**
	 * Its checked id picks the guest path (R.id.guestaccount) or the member path in each routing
	 * branch.
	 */
	RadioGroup accountTypeGroup;
	/**
	 * Shared state: the operator lists, the cursors, the database and the output fields this
	 * listener fills in (rechargeNumber, circleId, operatorCode, accountStatus and others) all
	 * belong to the screen.
	 */
	RechargeScreen2 screen;

	/**
	 * Stores the references only. Nothing is read until onClick, so the views may still be empty
	 * when the listener is built.
	 */
	RechargeClickListener5( RechargeScreen2 rechargescreen, EditText numberfield, EditText amountfield, EditText networkfield, EditText circlefield, EditText postpaidaccountfield, RadioGroup accounttypegroup )
	{
		screen = rechargescreen;
		numberField = numberfield;
		amountField = amountfield;
		networkField = networkfield;
		circleField = circlefield;
		postpaidAccountField = postpaidaccountfield;
		accountTypeGroup = accounttypegroup;
	}

	/**
	 * Runs the whole submit flow on the click thread. Each failed check shows a short toast and
	 * ends the tap with nothing staged. The first failing check wins, so the user sees one message
	 * per tap.
	 */
	@Override
	public void onClick(View view)
	{        
		// Finds the operator by exact text match of the network field against operatorLabels. With
		// no break, the last matching label wins. With no match, both indexes keep the values they
		// had before this tap.
		for( int x = 0 ; x < screen.operatorLabels.size(); x++ )
		{
			if( networkField.getText().toString().equals(screen.operatorLabels.get(x) ) )
			{
				// selectedIndex drives the account-number operator test below. operatorIndex is
				// computed again later, before it is used to fetch the operator code.
				screen.operatorIndex = x;
				screen.selectedIndex = x;
			}
		}
		
		if( numberField.getText().toString().equals("") )
		{
			Toast.makeText( screen.getActivity(), "Enter your Recharge Number", Toast.LENGTH_SHORT ).show();
		}
		else
		if( numberField.getText().toString().length() < Integer.parseInt(screen.operatorLimits.get(screen.operatorIndex)) || numberField.getText().toString().length() > Integer.parseInt(screen.operatorAmounts.get(screen.operatorIndex)) )
		{
			Toast.makeText( screen.getActivity(), "Enter Valid Recharge Number !!", Toast.LENGTH_SHORT ).show();
		}
		else
		if( amountField.getText().toString().equals("") )
		{
			Toast.makeText( screen.getActivity(), "Enter yout Recharge Amount", Toast.LENGTH_SHORT ).show();
		}
		else
		if( networkField.getText().toString().equals("") )
		{
			Toast.makeText( screen.getActivity(), "Select your Network", Toast.LENGTH_SHORT ).show();
		}
		else
		if( circleField.getText().toString().equals("") )
		{
			Toast.makeText( screen.getActivity(), "Select your Circle", Toast.LENGTH_SHORT ).show();
		}
		else
		if( ( screen.operatorCodes.get(screen.selectedIndex).equals("BSP") ) || ( screen.operatorCodes.get(screen.selectedIndex).equals("BSL") ) || ( screen.operatorCodes.get(screen.selectedIndex).equals("MTNLDL") ) )
		{
			// For these operators an empty account field ends the flow here with a toast, before
			// any analytics or staging.
			if( postpaidAccountField.getText().toString().equals("") )
			{
				Toast.makeText( screen.getActivity(), "Enter PostPaid Account Number", Toast.LENGTH_SHORT ).show();
			}
			else
			{
				// GA Track
				screen.getTracker( TrackerType.APP_TRACKER ).a( new com.google.android.gms.b.h().a( "Data Card Recharge" ).b( "Recharge" ).c( "Data Card Recharge Event" ).a() );
				
				// The cursor must sit on its first row before getString(0), so it must hold at
				// least one row. A first-column value of "1" logs the guest event, "0" logs the
				// member event, and any other value logs neither.
				screen.chooseOptionCursor.moveToFirst();
				
				if( screen.chooseOptionCursor.getString(0).equals("1") )
				{
					// GA Track
					screen.getTracker( TrackerType.APP_TRACKER ).a( new com.google.android.gms.b.h().a( "Guest Data Card Recharge" ).b( "Recharge" ).c( "Guest Data Card Recharge Event" ).a() );
				}
			
				if( screen.chooseOptionCursor.getString(0).equals("0") )
				{
					// GA Track
					screen.getTracker( TrackerType.APP_TRACKER ).a( new com.google.android.gms.b.h().a( "Member Data Card Recharge" ).b( "Recharge" ).c( "Member Data Card Recharge Event" ).a() );
				}
				
				// Relaxing the thread policy lets the blocking HTTP calls further down run on the
				// click thread. On newer Android releases the default policy rejects network
				// access on the main thread. The guard limits the call to SDK versions above 9.
				if (android.os.Build.VERSION.SDK_INT > 9) 
				{
					StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
					StrictMode.setThreadPolicy(policy);
				}
			
				// Each staged value goes to a screen field and to its own table. Delete-all
				// followed by a single insert leaves exactly one row per table. The URL-encoded
				// copy is kept in a local for the payment URL.
				screen.rechargeNumber = numberField.getText().toString();
				screen.database.delete("number12", null, null );
				String Number12 = URLEncoder.encode(numberField.getText().toString());
				ContentValues row5 = new ContentValues();
				row5.put("Number12",numberField.getText().toString());
				screen.database.insert("number12", null, row5);
				
				// Both circleName and the "circle" table take the network field's text. Its
				// encoded form, Circle, is later sent as the name parameter of the payment URL.
				screen.circleName = networkField.getText().toString();
				screen.database.delete("circle", null, null );
				String Circle = URLEncoder.encode(networkField.getText().toString());
				ContentValues row2 = new ContentValues();
				row2.put("Circle",networkField.getText().toString());
				screen.database.insert("circle", null, row2);

				// The amount is staged the same way. The encoded Amount becomes the amt parameter,
				// and the raw text becomes the third SMS field.
				screen.database.delete("amount", null, null );
				String Amount = URLEncoder.encode(amountField.getText().toString());
				screen.amountValue = amountField.getText().toString();
				ContentValues row3 = new ContentValues();
				row3.put("Amount",amountField.getText().toString());
				screen.database.insert("amount", null, row3);

				// The account number becomes the accno parameter of the URL and the fourth field
				// of the SMS body.
				screen.database.delete("account", null, null );
				String Account = URLEncoder.encode(postpaidAccountField.getText().toString());
				screen.accountNumber = postpaidAccountField.getText().toString();
				ContentValues row8 = new ContentValues();
				row8.put("AccountNo",postpaidAccountField.getText().toString());
				screen.database.insert("account", null, row8);
				
				// The circle field's raw text is stored as circleCode. Only the numeric circleId
				// derived below is sent out in the URL or SMS.
				screen.database.delete("circlecode", null, null );
				URLEncoder.encode(circleField.getText().toString());
				screen.circleCode = circleField.getText().toString();
				ContentValues row9 = new ContentValues();
				row9.put("CircleCode",circleField.getText().toString());
				screen.database.insert("circlecode", null, row9);
				
				// Maps the circle name to screen.circleId by exact, case-sensitive comparison. The
				// tests are independent and the names distinct, so at most one matches. A name not
				// in the list leaves circleId at its previous value. Example: "Kerala" sets
				// circleId to "11", which later appears as circle=11 in the payment URL.
				if( circleField.getText().toString().equals("Tamil Nadu") )
				{
					screen.circleId = "20";
				}

				if( circleField.getText().toString().equals("Karnataka") )
				{
					screen.circleId = "10";
				}

				if( circleField.getText().toString().equals("Uttar Pradesh - East") )
				{
					screen.circleId = "21";
				}				

				if( circleField.getText().toString().equals("Chennai") )
				{
					screen.circleId = "4";
				}	
				
				// The text must match character for character. "Maharastra & Goa (except Mumbai)"
				// and "Mumbai" are separate entries, giving "13" and "15".
				if( circleField.getText().toString().equals("Maharastra & Goa (except Mumbai)") )
				{
					screen.circleId = "13";
				}	
				
				if( circleField.getText().toString().equals("Andra Pradesh") )
				{
					screen.circleId = "1";
				}
				
				if( circleField.getText().toString().equals("Assam") )
				{
					screen.circleId = "2";
				}		
				
				if( circleField.getText().toString().equals("Madhya Pradesh & Chhattissgarh") )
				{
					screen.circleId = "14";
				}			
				
				if( circleField.getText().toString().equals("Bihar & Jharkhand") )
				{
					screen.circleId = "3";
				}		
				
				if( circleField.getText().toString().equals("Jammu & Kashmir") )
				{
					screen.circleId = "9";
				}
				
				if( circleField.getText().toString().equals("Kerala") )
				{
					screen.circleId = "11";
				}				
				
				if( circleField.getText().toString().equals("North East") )
				{
					screen.circleId = "16";
				}				
				
				if( circleField.getText().toString().equals("Orissa") )
				{
					screen.circleId = "17";
				}				
				
				if( circleField.getText().toString().equals("Mumbai") )
				{
					screen.circleId = "15";
				}	
				
				if( circleField.getText().toString().equals("Kolkatta") )
				{
					screen.circleId = "12";
				}		
				
				if( circleField.getText().toString().equals("Haryana") )
				{
					screen.circleId = "7";
				}	
				
				if( circleField.getText().toString().equals("Himmachal Pradesh") )
				{
					screen.circleId = "8";
				}
				
				if( circleField.getText().toString().equals("Uttar Pradesh - West") )
				{
					screen.circleId = "22";
				}				
				
				if( circleField.getText().toString().equals("West Bengal") )
				{
					screen.circleId = "23";
				}				
				
				if( circleField.getText().toString().equals("Punjab") )
				{
					screen.circleId = "18";
				}				
				
				if( circleField.getText().toString().equals("Gujarat") )
				{
					screen.circleId = "6";
				}	

				if( circleField.getText().toString().equals("Rajastan") )
				{
					screen.circleId = "19";
				}					
				
				// Computes operatorIndex again. Each non-matching label sets it to 100, and a
				// match breaks out, so unmatched network text ends at 100. An empty label list
				// skips the loop and keeps the value from the first loop. Example: labels [A, B,
				// C] and text "B" stop at 1, while text "D" ends at 100.
				try
				{       
					for( int x = 0 ; x < screen.operatorLabels.size(); x++ )
					{
						if( networkField.getText().toString().equals(screen.operatorLabels.get(x) ) )
						{
							screen.operatorIndex = x;
							
							break;
						}
						else
						{
							screen.operatorIndex = 100;
						}
					}
				} 
				catch( IndexOutOfBoundsException e )
				{
				}

				// If operatorCodes has fewer than 101 entries, get(100) throws. Either caught
				// exception sets operatorCode to the four-letter string "null", which then goes
				// out as pdt in the URL and as the first SMS field.
				try
				{
					screen.operatorCode = screen.operatorCodes.get(screen.operatorIndex);
				}
				catch( ArrayIndexOutOfBoundsException e )
				{
					screen.operatorCode = "null";
				}
				catch( IndexOutOfBoundsException e )
				{
					screen.operatorCode = "null";
				}

				// Load service option and service set
				screen.serviceOptionCursor = screen.database.query( "customer2", new String[] { "serviceoption" }, null, null, null, null, null);
				// Both cursors are queried again on every tap, so their counts reflect the current
				// customer2 and customer5 rows. The routing below uses only their counts.
				screen.serviceOptionCursor.moveToFirst(); 
				// An empty customer5 result later makes logged-in members choose between the
				// online and SMS buttons.
				screen.serviceSetCursor = screen.database.query("customer5", new String[] { "serviceset" }, null, null, null, null, null );
				screen.serviceSetCursor.moveToFirst();		           
					
				// Routing splits here. Empty login rows together with at least one service-option
				// row come this way. Any other combination takes the else branch, which first
				// requires a network connection.
				if( screen.loginCursor.getCount()==0 && screen.serviceOptionCursor.getCount()!=0 )
				{
					// The guest radio button leads to the account-status lookup. Any other checked
					// id leads to the recharge confirmation dialog.
					if( accountTypeGroup.getCheckedRadioButtonId() == R.id.guestaccount )
					{
						screen.mobile1Cursor.moveToFirst();
					
						// progressBar4 is handed to the activation dialog's handlers further down.
						// It is cancelable, so the back key can also dismiss it.
						final ProgressDialog progressBar4 = new ProgressDialog(screen.getActivity());
						progressBar4.setMessage("Processing..");
						progressBar4.setIndeterminate(true);
						progressBar4.setCancelable(true);
				
						progressBar4.show();
						
						screen.loginCursor.moveToFirst();
			
						if( screen.loginCursor.getCount()!=0 )
						{
							String userType = null;
				
							screen.userCursor.moveToFirst();
							HttpClient httpclient7  = new DefaultHttpClient();
			
							if (android.os.Build.VERSION.SDK_INT > 9) 
							{
								StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
								StrictMode.setThreadPolicy(policy);
							}
				
							// The lookup sends the first column of userCursor's first row as phno
							// and reads the whole reply body as text.
							String url4 = "https://m.mobiletopup.example/API/check_usertype.aspx?phno="+screen.userCursor.getString(0);
							HttpGet request3 = new HttpGet(url4);
				
							HttpResponse response3 = null;
							// Protocol and I/O failures are caught and ignored, so after a failure
							// userType keeps its initial null.
							try 
							{                            
								response3 = httpclient7.execute(request3);
								userType = EntityUtils.toString( response3.getEntity() );
							} 
							catch( ClientProtocolException e ) 
							{	
							} 
							catch( IOException e ) 
							{
							}
									
							// f ends as the index of the first comma in the reply. With no comma
							// it stays 0, and the status is read from index 1.
							int f = 0;
									
							char [] userTypeArray = userType.toCharArray();
									
							for( int i = 0; i < userType.length(); i++ ) 
							{
								if( userTypeArray[i] == ',' )
								{
									f = i;	  
				    			
									break;
								}
							}
										
							for( int i = 0; i < userType.length(); i++ ) 
							{
								if( userTypeArray[i] == ' ' )
								{
									break;
								}
							}
										
							// The status word is expected right after the first comma. Example:
							// the reply "9,Active,ok" gives f = 1, substring(2, 8) = "Active" and
							// substring(2, 10) = "Active,o", so the status becomes Active. If
							// neither word matches, accountStatus keeps its earlier value.
							if( userType.substring(f+1,f+7).equals("Active") )
							{
								screen.accountStatus = "Active"; 
							}	
										
							// Example: "9,Deactive" gives substring(2, 10) = "Deactive", stored as
							// "Inactive". Both calls need the reply to reach at least f + 9
							// characters, because substring throws past the end of the string.
							if( userType.substring(f+1,f+9).equals("Deactive") )
							{
								screen.accountStatus = "Inactive"; 
							}
				
							// An inactive account gets the activation dialog instead of payment.
							// The payment URL is built only when the status is anything other than
							// "Inactive".
							if( screen.accountStatus.equals("Inactive") )
							{
								final Dialog confirmation1 = new Dialog( screen.getActivity() );
					    	
								confirmation1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
								confirmation1.setTitle(Html.fromHtml("<font color='#00AEEF'>Confirmation</font>"));
								confirmation1.setContentView(R.layout.accountactivation);
								confirmation1.show();
					            
								EditText email = (EditText)confirmation1.findViewById(R.id.activationemail);
					            
								// A stored email is filled in and made non-focusable, so the user
								// cannot change it. With no email row the field stays empty and
								// editable.
								screen.emailCursor.moveToFirst();
					            
								if( screen.emailCursor.getCount() != 0 )
								{
									email.setText(screen.emailCursor.getString(0));
									email.setFocusable( false );
								}
					            
								// The touch handler is built with this listener and the email
								// field.
								email.setOnTouchListener( new FocusInputListener( this, email ) );
					
								Button confirm7 = (Button)confirmation1.findViewById(R.id.clickhere);
								
								Button cancel7 = (Button)confirmation1.findViewById(R.id.clickno);
								// The cancel and confirm handlers are built with this listener,
								// the dialog and progressBar4, and the confirm handler also gets
								// the email field.
								cancel7.setOnClickListener( new CancelAllListener( this, confirmation1, progressBar4 ) );
								
								confirm7.setOnClickListener( new EmailActivationListener( this, email, confirmation1, progressBar4 ) );
							}
							else
							{
								screen.userCursor.moveToFirst();
								
								String url3;
								// In the payment URL, name is the encoded network text and email
								// the encoded first column of userCursor. amt, phone and accno are
								// the encoded staged values, while circle and pdt are inserted as
								// they are.
								url3 = "https://m.mobiletopup.example/payment.aspx?name="+ Circle +"&email="+ URLEncoder.encode(screen.userCursor.getString(0))+"&amt="+ Amount +"&phone="+ Number12 +"&accno="+ Account +"&circle="+ screen.circleId +"&pdt="+ screen.operatorCode +"";
									
								if (android.os.Build.VERSION.SDK_INT > 9) 
								{
									StrictMode.ThreadPolicy policy1 = new StrictMode.ThreadPolicy.Builder().permitAll().build();
									StrictMode.setThreadPolicy(policy1);
					    		}
						    		
								// The URL travels as the "Url" extra to RechargeActivity, along
								// with setId "1".
								Intent browserIntent = new Intent( screen.getActivity(), RechargeActivity.class );
								browserIntent.putExtra("Url",url3);
								browserIntent.putExtra("setId","1");
								
								screen.startActivity( browserIntent );
								screen.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
								// finish() only marks the activity to end, so the table clearing
								// below still runs before onClick returns.
								screen.getActivity().finish();
					            	
								// Clears every staging table, including "number", which this
								// listener never fills, so the next tap starts without leftover
								// rows.
								screen.database.delete("number", null, null );
								screen.database.delete("number12", null, null );
								screen.database.delete("amount", null, null );
								screen.database.delete("circle", null, null );
								screen.database.delete("account", null, null );
								screen.database.delete("circlecode", null, null );
							}
									
							// Leaves onClick right after the lookup outcome, so nothing further in
							// the guest branch runs.
							return;    
						}
						else
						{
							// The guest goes to Login with pageid "1", and this screen is closed.
							Intent dashboard = new Intent( screen.getActivity(), Login.class );
							dashboard.putExtra("pageid","1");
							screen.startActivity( dashboard );
							screen.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
							screen.getActivity().finish();
						}        	
					}
					else
					{			
						// Non-guest users see a summary of the entered values before submitting.
						// Each value is shown with a leading space.
						final Dialog confirmation10 = new Dialog( screen.getActivity() );
					
						confirmation10.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
						confirmation10.setTitle(Html.fromHtml("<font color='#00AEEF'>Recharge Confirmation</font>"));
						confirmation10.setContentView(R.layout.rechargeconfirmdata);
						
						EditText number = (EditText)confirmation10.findViewById(R.id.NumberConfirmation);
						number.setText( " "+numberField.getText().toString() );
						
						EditText amount = (EditText)confirmation10.findViewById(R.id.AmontConfirmation);
						amount.setText( " "+amountField.getText().toString() );
						
						EditText network = (EditText)confirmation10.findViewById(R.id.NetworkConfirmation);
						network.setText( " "+networkField.getText().toString() );
						
						EditText accno = (EditText)confirmation10.findViewById(R.id.postpaidaccountconfirms);
						
						// The account row is shown only for the three account-number operators. An
						// out-of-range selectedIndex throws inside get, is caught, and leaves the
						// view's layout visibility unchanged.
						try
						{
							if( ( screen.operatorCodes.get(screen.selectedIndex).equals("BSL") ) || ( screen.operatorCodes.get(screen.selectedIndex).equals("BSP") ) || ( screen.operatorCodes.get(screen.selectedIndex).equals("MTNLDL") ) )
							{
								accno.setVisibility(View.VISIBLE);
								accno.setText( " "+postpaidAccountField.getText().toString() );
							}
							else
							{
								accno.setVisibility(View.GONE);
							}
						}
						catch( IndexOutOfBoundsException e )
						{
						}
            	
						EditText circle = (EditText)confirmation10.findViewById(R.id.CircleConfirmation);
						circle.setText( " "+circleField.getText().toString() );
            	
						Button confirm10 = (Button)confirmation10.findViewById(R.id.confirmproceed);
						Button cancel10 = (Button)confirmation10.findViewById(R.id.confirmationcancel);
						// Both buttons get handlers built with this listener and the dialog, so
						// the handlers can reach the form and the screen through it.
						cancel10.setOnClickListener( new CancelOnlyListener( this, confirmation10 ) );
						confirm10.setOnClickListener( new FullSubmitListener( this, confirmation10 ) );
						
						CheckBox noshow1 = (CheckBox)confirmation10.findViewById(R.id.cofirmnoshow);
						// The checkbox handler is built with this listener. The box's state is not
						// read here; only noShowCursor's row count decides what happens next.
						noshow1.setOnCheckedChangeListener( new NoShowCheckListener9( this ) );
						
						// An empty noShowCursor shows the dialog, and the flow waits for a button.
						// Any row in it skips the dialog and submits at once by SMS.
						if( screen.noShowCursor.getCount() == 0 )
						{
							confirmation10.show();
						}
						else
						{     
							final ProgressDialog progressBar10 = new ProgressDialog(screen.getActivity());
							progressBar10.setMessage("Processing..");
							progressBar10.setIndeterminate(true);
							progressBar10.setCancelable(true);
				
							progressBar10.show();
				    	
							// The SMS body is "TP " followed by operatorCode, number, amount,
							// account and circleId, separated by single spaces. Example: code X1,
							// number 1234567890, amount 500, account 12345 and circleId 20 give
							// "TP X1 1234567890 500 12345 20".
							String smstrack = screen.operatorCode +" "+ numberField.getText().toString() +" "+ amountField.getText().toString() +" "+ postpaidAccountField.getText().toString() +" "+ screen.circleId;                
							String smsto = "9000000000";
							// The sent and delivery intents are null, so no callback reports
							// whether the message went out. The flow clears the tables and leaves
							// either way.
							android.telephony.SmsManager smsman= android.telephony.SmsManager.getDefault();
							smsman.sendTextMessage( smsto, null, "TP "+smstrack ,null,null );
							
							// The staging tables are cleared once the SMS has been handed to
							// SmsManager.
							screen.database.delete("number", null, null );
							screen.database.delete("number12", null, null );
							screen.database.delete("amount", null, null );
							screen.database.delete("circle", null, null );
							screen.database.delete("account", null, null );
							screen.database.delete("circlecode", null, null );
							
							// The app returns to MainActivity with setId "1", and this screen is
							// closed.
							Intent main = new Intent( screen.getActivity(), MainActivity.class );
							main.putExtra( "setId", "1" );
							screen.startActivity( main );
							screen.getActivity().overridePendingTransition( R.anim.animation1, R.anim.animation2 );
							screen.getActivity().finish();
						}
					}
				}
				else
				{
					// This branch needs a connection before anything else. Without one, only a
					// toast is shown and nothing is sent, though the tables keep the rows staged
					// above.
					boolean status = screen.isNetworkAvailable();
			
					if( status )
					{               
						if( accountTypeGroup.getCheckedRadioButtonId() == R.id.guestaccount )
						{
							screen.mobile1Cursor.moveToFirst();
						
							final ProgressDialog progressBar5 = new ProgressDialog(screen.getActivity());
							progressBar5.setMessage("Processing..");
							progressBar5.setIndeterminate(true);
							progressBar5.setCancelable(true);
				
							progressBar5.show();
							
							// The login row count decides whether the lookup runs or the guest is
							// sent to Login.
							screen.loginCursor.moveToFirst();
			
							if( screen.loginCursor.getCount()!=0 )
							{
								String userType = null;
				
								screen.userCursor.moveToFirst();
								HttpClient httpclient8  = new DefaultHttpClient();
			
								if (android.os.Build.VERSION.SDK_INT > 9) 
								{
									StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
									StrictMode.setThreadPolicy(policy);
								}
				
								// The same user-type lookup as the first guest path, sending
								// userCursor's first column as phno.
								String url4 = "https://m.mobiletopup.example/API/check_usertype.aspx?phno="+screen.userCursor.getString(0);
								HttpGet request4 = new HttpGet(url4);
				
								HttpResponse response4 = null;
								try 
								{                            
									response4 = httpclient8.execute(request4);
									userType = EntityUtils.toString( response4.getEntity() );
								} 
								catch( ClientProtocolException e ) 
								{	
								} 
								catch( IOException e ) 
								{
								}
				
								int f = 0;
										
								// A failed lookup is caught here, before parsing. The progress
								// dialog is cancelled, a toast is shown, and onClick returns with
								// the tables still staged.
								if( userType == null )
								{
									progressBar5.cancel();
									Toast.makeText( screen.getActivity(), "Check your Data Connection!!", Toast.LENGTH_SHORT ).show();
									return;
								}

								// The comma search and the status test below follow the same rules
								// as the first guest path.
								char [] userTypeArray = userType.toCharArray();
										
								for( int i = 0; i < userType.length(); i++ ) 
								{
									if( userTypeArray[i] == ',' )
									{
										f = i;	  

										break;
									}
								}
										
								for( int i = 0; i < userType.length(); i++ ) 
								{
									if( userTypeArray[i] == ' ' )
									{
										break;
									}
								}
										
								// Example: "7,Active,ok" gives f = 1 and substring(2, 8) =
								// "Active".
								if( userType.substring(f+1,f+7).equals("Active") )
								{
									screen.accountStatus = "Active"; 
								}	
										
								if( userType.substring(f+1,f+9).equals("Deactive") )
								{
									screen.accountStatus = "Inactive"; 
								}
				
								// The activation dialog is set up as in the first guest path but
								// with different handler classes, which are given progressBar5.
								if( screen.accountStatus.equals("Inactive") )
								{
									final Dialog confirmation11 = new Dialog( screen.getActivity() );

									confirmation11.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
									confirmation11.setTitle(Html.fromHtml("<font color='#00AEEF'>Confirmation</font>"));
									confirmation11.setContentView(R.layout.accountactivation);
									confirmation11.show();

									EditText email = (EditText)confirmation11.findViewById(R.id.activationemail);

									screen.emailCursor.moveToFirst();

									if( screen.emailCursor.getCount() != 0 )
									{
										email.setText(screen.emailCursor.getString(0));
										email.setFocusable( false );
									}
											
									// The email touch handler is built with this listener and the
									// field.
									email.setOnTouchListener( new FocusOnTouchListener7( this, email ) );
								
									Button confirm8 = (Button)confirmation11.findViewById(R.id.clickhere);
						
									Button cancel8 = (Button)confirmation11.findViewById(R.id.clickno);
									// The cancel handler gets the dialog and progressBar5, and the
									// confirm handler also gets the email field.
									cancel8.setOnClickListener( new CancelBothListener2( this, confirmation11, progressBar5 ) );
								
									confirm8.setOnClickListener( new MemberActivationConfirm( this, email, confirmation11, progressBar5 ) );
								}
								else
								{
									screen.userCursor.moveToFirst();
								
									String url3;
									// The same payment URL as in the first guest path, built from
									// the encoded locals and the plain circleId and operatorCode.
									url3 = "https://m.mobiletopup.example/payment.aspx?name="+ Circle +"&email="+ URLEncoder.encode(screen.userCursor.getString(0))+"&amt="+ Amount +"&phone="+ Number12 +"&accno="+ Account +"&circle="+ screen.circleId +"&pdt="+ screen.operatorCode +"";
								
									if (android.os.Build.VERSION.SDK_INT > 9) 
									{
										StrictMode.ThreadPolicy policy1 = new StrictMode.ThreadPolicy.Builder().permitAll().build();
										StrictMode.setThreadPolicy(policy1);
					    			}
						    		
									Intent browserIntent = new Intent( screen.getActivity(), RechargeActivity.class );
									browserIntent.putExtra("Url",url3);
									browserIntent.putExtra("setId","1");
								
									// Start the payment page before finishing. The tables are
									// cleared afterwards, since finish() does not stop this
									// method.
									screen.startActivity( browserIntent );
									screen.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
									screen.getActivity().finish();
							            	
									screen.database.delete("number", null, null );
									screen.database.delete("number12", null, null );
									screen.database.delete("amount", null, null );
									screen.database.delete("circle", null, null );
									screen.database.delete("account", null, null );
									screen.database.delete("circlecode", null, null );
								}
				
								// The guest flow always ends here once a login row exists.
								return;    
							}
							else
							{
								// Without a login row the guest is sent to Login with pageid "1".
								Intent dashboard = new Intent( screen.getActivity(), Login.class );
								dashboard.putExtra("pageid","1");
								screen.startActivity( dashboard );
								screen.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
								screen.getActivity().finish();
							}        	
						}
						else
						{			
						
							// Member path. progressBar2 is shown while the login row check runs.
							final ProgressDialog progressBar2 = new ProgressDialog(screen.getActivity());
							progressBar2.setMessage("Processing..");
							progressBar2.setIndeterminate(true);
							progressBar2.setCancelable(true);
				
							progressBar2.show();
				    	
							screen.loginCursor.moveToFirst();
			
							// With no login rows the member goes to Login with both pageid and
							// comm set to "1". The progress dialog is not cancelled before the
							// screen closes.
							if( screen.loginCursor.getCount() == 0 )
							{
								Intent communicate = new Intent( screen.getActivity(), Login.class );
								communicate.putExtra("pageid","1");
								communicate.putExtra("comm","1");
								screen.startActivity( communicate );
								screen.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
								screen.getActivity().finish();
							}
							else
							{				
								// Logged-in members: the progress dialog is cancelled before any
								// choice or confirmation appears.
								progressBar2.cancel();    

								// The choice dialog is built every time but shown only when
								// customer5 has no rows. Both buttons get handlers built with this
								// listener.
								AlertDialog.Builder builder7 = new AlertDialog.Builder( screen.getActivity() );
								builder7.setTitle("<--Your Choice -->");
								builder7.setPositiveButton("By Online", new MemberChoiceOnlineClick( this ));
								builder7.setNegativeButton("By SMS", new MemberChoiceSmsClick( this ));	

								// A non-empty service set skips the choice. With service-option
								// rows, the confirmation dialog or a direct SMS follows; without
								// them, RechargeTask2 takes over.
								if( screen.serviceSetCursor.getCount() == 0 )
								{
									builder7.show();
								}
								else
								{      
									if( screen.serviceOptionCursor.getCount()!=0 )
									{			
										final Dialog confirmation2 = new Dialog( screen.getActivity() );
				    	
										confirmation2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
										confirmation2.setTitle(Html.fromHtml("<font color='#00AEEF'>Recharge Confirmation</font>"));
										// The same confirmation layout and field filling as the
										// guest-free path above, here for logged-in members.
										confirmation2.setContentView(R.layout.rechargeconfirmdata);
									
										EditText number = (EditText)confirmation2.findViewById(R.id.NumberConfirmation);
										number.setText( " "+numberField.getText().toString() );
							
										EditText amount1 = (EditText)confirmation2.findViewById(R.id.AmontConfirmation);
										amount1.setText( " "+amountField.getText().toString() );
							
										EditText network = (EditText)confirmation2.findViewById(R.id.NetworkConfirmation);
										network.setText( " "+networkField.getText().toString() );
							
										EditText accno = (EditText)confirmation2.findViewById(R.id.postpaidaccountconfirms);

										// The account row is shown only for BSL, BSP or MTNLDL at
										// selectedIndex. An index error is caught and leaves the
										// layout default.
										try
										{
											if( ( screen.operatorCodes.get(screen.selectedIndex).equals("BSL") ) || ( screen.operatorCodes.get(screen.selectedIndex).equals("BSP") ) || ( screen.operatorCodes.get(screen.selectedIndex).equals("MTNLDL") ) )
											{
												accno.setVisibility(View.VISIBLE);
												accno.setText( " "+postpaidAccountField.getText().toString() );
											}
											else
											{
												accno.setVisibility(View.GONE);
											}
										}
										catch( IndexOutOfBoundsException e )
										{
										}
                     
										EditText circle = (EditText)confirmation2.findViewById(R.id.CircleConfirmation);
										circle.setText( " "+circleField.getText().toString() );
                    
										Button confirm2 = (Button)confirmation2.findViewById(R.id.confirmproceed);
										Button cancel2 = (Button)confirmation2.findViewById(R.id.confirmationcancel);
										// The cancel and proceed handlers are built with this
										// listener and the dialog.
										cancel2.setOnClickListener( new MemberChoiceConfirmCancel( this, confirmation2 ) );
										confirm2.setOnClickListener( new MemberChoiceConfirmProceed( this, confirmation2 ) );
										
										CheckBox noshow2 = (CheckBox)confirmation2.findViewById(R.id.cofirmnoshow);
										noshow2.setOnCheckedChangeListener( new MemberChoiceNoShowToggle( this ) );
										
										// With a no-show row present, the dialog is never shown
										// and the request goes out by SMS at once.
										if( screen.noShowCursor.getCount() == 0 )
										{
											confirmation2.show();
										}
										else
										{  
											// The SMS body has the same five space-separated
											// fields after "TP " as the guest-free path.
											String smstrack = screen.operatorCode +" "+ numberField.getText().toString() +" "+ amountField.getText().toString() +" "+ postpaidAccountField.getText().toString() +" "+ screen.circleId;                
											String smsto = "9000000000";
											android.telephony.SmsManager smsman= android.telephony.SmsManager.getDefault();
											smsman.sendTextMessage( smsto, null, "TP "+smstrack ,null,null );
											
											// Unlike that path, members get a "Request Sent !!"
											// toast and no progress dialog.
											Toast.makeText( screen.getActivity(), "Request Sent !!", Toast.LENGTH_SHORT ).show();
											screen.database.delete("number", null, null );
											screen.database.delete("number12", null, null );
											screen.database.delete("amount", null, null );
											screen.database.delete("circle", null, null );
											screen.database.delete("account", null, null );
											screen.database.delete("circlecode", null, null );
											
											Intent main = new Intent( screen.getActivity(), MainActivity.class );
											main.putExtra( "setId", "1" );
											screen.startActivity( main );
											screen.getActivity().overridePendingTransition( R.anim.animation1, R.anim.animation2 );
											screen.getActivity().finish();
										}
									}									
									else
									{
										// RechargeTask2 is given only the screen, whose fields and
										// tables hold the values staged above.
										new RechargeTask2( screen ).execute();
									}
								}

							}
						}
					}   
					else
					{
						// Without a connection only this toast appears, and nothing is submitted.
						Toast.makeText( screen.getActivity(), "Check your Data Connection!!", Toast.LENGTH_SHORT ).show();
					}
				}            	
			}
		}
		else
		{
			// Other operators take no account number. Writing "0" into the field gives the
			// staging, the URL's accno and the SMS body a fixed value. The rest of this branch
			// follows the account-number branch step for step.
			postpaidAccountField.setText("0");

			// GA Track
			screen.getTracker( TrackerType.APP_TRACKER ).a( new com.google.android.gms.b.h().a( "Data Card Recharge" ).b( "Recharge" ).c( "Data Card Recharge Event" ).a() );
			
			// The same guest/member analytics choice as above. The cursor needs at least one row
			// before getString(0).
			screen.chooseOptionCursor.moveToFirst();
			
			if( screen.chooseOptionCursor.getString(0).equals("1") )
			{
				// GA Track
				screen.getTracker( TrackerType.APP_TRACKER ).a( new com.google.android.gms.b.h().a( "Guest Data Card Recharge" ).b( "Recharge" ).c( "Guest Data Card Recharge Event" ).a() );
			}
			
			if( screen.chooseOptionCursor.getString(0).equals("0") )
			{
				// GA Track
				screen.getTracker( TrackerType.APP_TRACKER ).a( new com.google.android.gms.b.h().a( "Member Data Card Recharge" ).b( "Recharge" ).c( "Member Data Card Recharge Event" ).a() );
			}
			
			// The same thread-policy relaxation, needed before the blocking lookup further down.
			if (android.os.Build.VERSION.SDK_INT > 9) 
			{
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(policy);
			}
			
			// Staging repeats the account-number branch, each table again ending with one row.
			screen.rechargeNumber = numberField.getText().toString();
			screen.database.delete("number12", null, null );
			String Number12 = URLEncoder.encode(numberField.getText().toString());
			ContentValues row5 = new ContentValues();
			row5.put("Number12",numberField.getText().toString());
			screen.database.insert("number12", null, row5);

			screen.circleName = networkField.getText().toString();
			screen.database.delete("circle", null, null );
			String Circle = URLEncoder.encode(networkField.getText().toString());
			ContentValues row2 = new ContentValues();
			row2.put("Circle",networkField.getText().toString());
			screen.database.insert("circle", null, row2);

			screen.database.delete("amount", null, null );
			String Amount = URLEncoder.encode(amountField.getText().toString());
			screen.amountValue = amountField.getText().toString();
			ContentValues row3 = new ContentValues();
			row3.put("Amount",amountField.getText().toString());
			screen.database.insert("amount", null, row3);

			// The account now holds the "0" written above, so the "account" table and
			// accountNumber store "0", and accno=0 goes into the URL.
			screen.database.delete("account", null, null );
			String Account = URLEncoder.encode(postpaidAccountField.getText().toString());
			screen.accountNumber = postpaidAccountField.getText().toString();
			ContentValues row8 = new ContentValues();
			row8.put("AccountNo",postpaidAccountField.getText().toString());
			screen.database.insert("account", null, row8);
						
			screen.database.delete("circlecode", null, null );
			URLEncoder.encode(circleField.getText().toString());
			screen.circleCode = circleField.getText().toString();
			ContentValues row9 = new ContentValues();
			row9.put("CircleCode",circleField.getText().toString());
			screen.database.insert("circlecode", null, row9);
			
			// The same circle-to-id table. For example "Punjab" yields "18", and names not listed
			// keep the previous circleId.
			if( circleField.getText().toString().equals("Tamil Nadu") )
			{
				screen.circleId = "20";
			}

			if( circleField.getText().toString().equals("Karnataka") )
			{
				screen.circleId = "10";
			}

			if( circleField.getText().toString().equals("Uttar Pradesh - East") )
			{
				screen.circleId = "21";
			}				

			if( circleField.getText().toString().equals("Chennai") )
			{
				screen.circleId = "4";
			}	
				
			if( circleField.getText().toString().equals("Maharastra & Goa (except Mumbai)") )
			{
				screen.circleId = "13";
			}	
				
			if( circleField.getText().toString().equals("Andra Pradesh") )
			{
				screen.circleId = "1";
			}
				
			if( circleField.getText().toString().equals("Assam") )
			{
				screen.circleId = "2";
			}		
				
			if( circleField.getText().toString().equals("Madhya Pradesh & Chhattissgarh") )
			{
				screen.circleId = "14";
			}			
				
			if( circleField.getText().toString().equals("Bihar & Jharkhand") )
			{
				screen.circleId = "3";
			}		
				
			if( circleField.getText().toString().equals("Jammu & Kashmir") )
			{
				screen.circleId = "9";
			}
				
			if( circleField.getText().toString().equals("Kerala") )
			{
				screen.circleId = "11";
			}				
				
			if( circleField.getText().toString().equals("North East") )
			{
				screen.circleId = "16";
			}				
				
			if( circleField.getText().toString().equals("Orissa") )
			{
				screen.circleId = "17";
			}				
				
			if( circleField.getText().toString().equals("Mumbai") )
			{
				screen.circleId = "15";
			}	
				
			if( circleField.getText().toString().equals("Kolkatta") )
			{
				screen.circleId = "12";
			}		
				
			if( circleField.getText().toString().equals("Haryana") )
			{
				screen.circleId = "7";
			}	
				
			if( circleField.getText().toString().equals("Himmachal Pradesh") )
			{
				screen.circleId = "8";
			}
				
			if( circleField.getText().toString().equals("Uttar Pradesh - West") )
			{
				screen.circleId = "22";
			}				
				
			if( circleField.getText().toString().equals("West Bengal") )
			{
				screen.circleId = "23";
			}				
				
			if( circleField.getText().toString().equals("Punjab") )
			{
				screen.circleId = "18";
			}				
				
			if( circleField.getText().toString().equals("Gujarat") )
			{
				screen.circleId = "6";
			}	

			if( circleField.getText().toString().equals("Rajastan") )
			{
				screen.circleId = "19";
			}		
			
			// The same recomputation: unmatched network text leaves operatorIndex at 100, and a
			// match stops at its index.
			try
			{       
				for( int x = 0 ; x < screen.operatorLabels.size(); x++ )
				{
					if( networkField.getText().toString().equals(screen.operatorLabels.get(x) ) )
					{
						screen.operatorIndex = x;
						
						break;
					}
					else
					{
						screen.operatorIndex = 100;
					}
				}
			} 
			catch( IndexOutOfBoundsException e )
			{
			}

			// An out-of-range index again falls back to the literal string "null" for
			// operatorCode.
			try
			{
				screen.operatorCode = screen.operatorCodes.get(screen.operatorIndex);
			}
			catch( ArrayIndexOutOfBoundsException e )
			{
				screen.operatorCode = "null";
			}
			catch( IndexOutOfBoundsException e )
			{
				screen.operatorCode = "null";
			}

			// Load service option and service set
			screen.serviceOptionCursor = screen.database.query("customer2", new String[] { "serviceoption" }, null, null, null, null, null);
			// The counts are fetched again on each tap, so the routing reflects the current
			// customer2 and customer5 rows.
			screen.serviceOptionCursor.moveToFirst(); 
			screen.serviceSetCursor = screen.database.query("customer5", new String[] { "serviceset" }, null, null, null, null, null );
			screen.serviceSetCursor.moveToFirst();		           
					
			// The same split: no login rows with service-option rows present come here, and any
			// other combination takes the network-checked else.
			if( screen.loginCursor.getCount()==0  && screen.serviceOptionCursor.getCount()!=0 )
			{
				// Guest radio button: lookup path. Otherwise: confirmation dialog.
				if( accountTypeGroup.getCheckedRadioButtonId() == R.id.guestaccount )
				{
					screen.mobile1Cursor.moveToFirst();
					
					final ProgressDialog progressBar6 = new ProgressDialog(screen.getActivity());
					progressBar6.setMessage("Processing..");
					progressBar6.setIndeterminate(true);
					progressBar6.setCancelable(true);
				
					progressBar6.show();
						
					screen.loginCursor.moveToFirst();
			
					if( screen.loginCursor.getCount()!=0 )
					{
						String userType = null;
				
						screen.userCursor.moveToFirst();
						HttpClient httpclient9  = new DefaultHttpClient();
			
						if (android.os.Build.VERSION.SDK_INT > 9) 
						{
							StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
							StrictMode.setThreadPolicy(policy);
						}
				
						// The user-type lookup, keyed by userCursor's first column.
						String url4 = "https://m.mobiletopup.example/API/check_usertype.aspx?phno="+screen.userCursor.getString(0);
						HttpGet request5 = new HttpGet(url4);
				
						HttpResponse response5 = null;
						// Failures are swallowed here, leaving userType null.
						try 
						{                            
							response5 = httpclient9.execute(request5);
							userType = EntityUtils.toString( response5.getEntity() );
						} 
						catch( ClientProtocolException e ) 
						{	
						} 
						catch( IOException e ) 
						{
						}

						// The first comma's index, or 0 when the reply has none.
						int f = 0;
										
						char [] userTypeArray = userType.toCharArray();
										
						for( int i = 0; i < userType.length(); i++ ) 
						{
							if( userTypeArray[i] == ',' )
							{
								f = i;	  
				    			
								break;
							}
						}
										
						for( int i = 0; i < userType.length(); i++ ) 
						{
							if( userTypeArray[i] == ' ' )
							{
								break;
							}
						}
										
						// Example: "5,Active,ok" gives substring(2, 8) = "Active", so
						// accountStatus becomes Active. Neither word leaves it unchanged.
						if( userType.substring(f+1,f+7).equals("Active") )
						{
							screen.accountStatus = "Active"; 
						}	
										
						if( userType.substring(f+1,f+9).equals("Deactive") )
						{
							screen.accountStatus = "Inactive"; 
						}
				
						// Inactive accounts are asked to activate. Everything else proceeds to
						// payment.
						if( screen.accountStatus.equals("Inactive") )
						{
							final Dialog confirmation3 = new Dialog( screen.getActivity() );
					    	
							confirmation3.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
				            
							confirmation3.setTitle(Html.fromHtml("<font color='#00AEEF'>Confirmation</font>"));
							confirmation3.setContentView(R.layout.accountactivation);
							confirmation3.show();
					            
							EditText email = (EditText)confirmation3.findViewById(R.id.activationemail);
					            
							// A stored email is pre-filled and locked. Without one the field stays
							// editable.
							screen.emailCursor.moveToFirst();
					            
							if( screen.emailCursor.getCount() != 0 )
							{
								email.setText(screen.emailCursor.getString(0));
								email.setFocusable( false );
							}
					            
							// The handlers for this dialog are built with this listener, the email
							// field, the dialog and progressBar6.
							email.setOnTouchListener( new FocusTouchListener3( this, email ) );
					
							Button confirm7 = (Button)confirmation3.findViewById(R.id.clickhere);
								
							Button cancel7 = (Button)confirmation3.findViewById(R.id.clickno);
							cancel7.setOnClickListener( new CancelProgressListener2( this, confirmation3, progressBar6 ) );
								
							confirm7.setOnClickListener( new AltActivationConfirm( this, email, confirmation3, progressBar6 ) );
						}
						else
						{
							screen.userCursor.moveToFirst();
								
							String url3;
							// The same URL shape, with accno always carrying the encoded "0" in
							// this branch.
							url3 = "https://m.mobiletopup.example/payment.aspx?name="+ Circle +"&email="+ URLEncoder.encode(screen.userCursor.getString(0))+"&amt="+ Amount +"&phone="+ Number12 +"&accno="+ Account +"&circle="+ screen.circleId +"&pdt="+ screen.operatorCode +"";
								
							if (android.os.Build.VERSION.SDK_INT > 9) 
							{
								StrictMode.ThreadPolicy policy1 = new StrictMode.ThreadPolicy.Builder().permitAll().build();
								StrictMode.setThreadPolicy(policy1);
					    	}
						    		
							Intent browserIntent = new Intent( screen.getActivity(), RechargeActivity.class );
							browserIntent.putExtra("Url",url3);
							browserIntent.putExtra("setId","1");
								
							screen.startActivity( browserIntent );
							screen.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
							// The current screen is marked to finish, and the staging tables are
							// cleared right after.
							screen.getActivity().finish();
					            	
							screen.database.delete("number", null, null );
							screen.database.delete("number12", null, null );
							screen.database.delete("amount", null, null );
							screen.database.delete("circle", null, null );
							screen.database.delete("account", null, null );
							screen.database.delete("circlecode", null, null );
						}

						// onClick ends here after either outcome of the status check.
						return;    
					}
					else
					{
						// No login row: send the guest to Login with pageid "1".
						Intent dashboard = new Intent( screen.getActivity(), Login.class );
						dashboard.putExtra("pageid","1");
						screen.startActivity( dashboard );
						screen.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
						screen.getActivity().finish();
					}        	
				}
				else
				{			
					// The confirmation dialog for non-guest users, each value prefixed with a
					// space.
					final Dialog confirmation12 = new Dialog( screen.getActivity() );
				    
					confirmation12.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
					confirmation12.setTitle(Html.fromHtml("<font color='#00AEEF'>Recharge Confirmation</font>"));
					confirmation12.setContentView(R.layout.rechargeconfirmdata);
					
					EditText number = (EditText)confirmation12.findViewById(R.id.NumberConfirmation);
					number.setText( " "+numberField.getText().toString() );
							
					EditText amount = (EditText)confirmation12.findViewById(R.id.AmontConfirmation);
					amount.setText( " "+amountField.getText().toString() );
							
					EditText network = (EditText)confirmation12.findViewById(R.id.NetworkConfirmation);
					network.setText( " "+networkField.getText().toString() );
					
					EditText accno = (EditText)confirmation12.findViewById(R.id.postpaidaccountconfirms);
							
					// The outer operator test already ruled out the three account-number codes for
					// selectedIndex, so this sets the account row to GONE.
					try
					{
						if( ( screen.operatorCodes.get(screen.selectedIndex).equals("BSL") ) || ( screen.operatorCodes.get(screen.selectedIndex).equals("BSP") ) || ( screen.operatorCodes.get(screen.selectedIndex).equals("MTNLDL") ) )
						{
							accno.setVisibility(View.VISIBLE);
							accno.setText( " "+postpaidAccountField.getText().toString() );
						}
						else
						{
							accno.setVisibility(View.GONE);
						}
					}
					catch( IndexOutOfBoundsException e )
					{
					}
            		
					EditText circle = (EditText)confirmation12.findViewById(R.id.CircleConfirmation);
					circle.setText( " "+circleField.getText().toString() );
            		
					Button confirm12 = (Button)confirmation12.findViewById(R.id.confirmproceed);
					Button cancel12 = (Button)confirmation12.findViewById(R.id.confirmationcancel);
					// The cancel and proceed handlers are built with this listener and the dialog.
					// The checkbox handler is built with this listener alone.
					cancel12.setOnClickListener( new DirectConfirmCancel( this, confirmation12 ) );
					confirm12.setOnClickListener( new DirectConfirmProceed( this, confirmation12 ) );
							
					CheckBox noshow3 = (CheckBox)confirmation12.findViewById(R.id.cofirmnoshow);
					noshow3.setOnCheckedChangeListener( new DirectNoShowToggle( this ) );
							
					// An empty noShowCursor waits for the user's button. Otherwise the SMS goes
					// out at once.
					if( screen.noShowCursor.getCount() == 0 )
					{
						confirmation12.show();
					}
					else
					{     
						final ProgressDialog progressBar12 = new ProgressDialog(screen.getActivity());
						progressBar12.setMessage("Processing..");
						progressBar12.setIndeterminate(true);
						progressBar12.setCancelable(true);
				
						progressBar12.show();
				    	
						// Example with the fixed account: code X1, number 1234567890, amount 199
						// and circleId 10 give "TP X1 1234567890 199 0 10".
						String smstrack = screen.operatorCode +" "+ numberField.getText().toString() +" "+ amountField.getText().toString() +" "+ postpaidAccountField.getText().toString() +" "+ screen.circleId;                
						String smsto = "9000000000";
						android.telephony.SmsManager smsman= android.telephony.SmsManager.getDefault();
						smsman.sendTextMessage( smsto, null, "TP "+smstrack ,null,null );
						
						// The staging tables are cleared before returning to MainActivity.
						screen.database.delete("number", null, null );
						screen.database.delete("number12", null, null );
						screen.database.delete("amount", null, null );
						screen.database.delete("circle", null, null );
						screen.database.delete("account", null, null );
						screen.database.delete("circlecode", null, null );
						
						Intent main = new Intent( screen.getActivity(), MainActivity.class );
						main.putExtra( "setId", "1" );
						screen.startActivity( main );
						screen.getActivity().overridePendingTransition( R.anim.animation1, R.anim.animation2 );
						screen.getActivity().finish();
					}
				}
			}
			else
			{
				// All remaining routes need a connection. Without one, only a toast is shown.
				boolean status = screen.isNetworkAvailable();
			
				if( status )
				{               
					if( accountTypeGroup.getCheckedRadioButtonId() == R.id.guestaccount )
					{
						screen.mobile1Cursor.moveToFirst();
						
						final ProgressDialog progressBar7 = new ProgressDialog(screen.getActivity());
						progressBar7.setMessage("Processing..");
						progressBar7.setIndeterminate(true);
						progressBar7.setCancelable(true);
				
						progressBar7.show();
						
						// The login row count chooses between the lookup and the Login screen.
						screen.loginCursor.moveToFirst();
			
						if( screen.loginCursor.getCount()!=0 )
						{
							String userType = null;
				
							screen.userCursor.moveToFirst();
							HttpClient httpclient10  = new DefaultHttpClient();
			
							if (android.os.Build.VERSION.SDK_INT > 9) 
							{
								StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
								StrictMode.setThreadPolicy(policy);
							}
				
							// The same lookup URL, with userCursor's first column as phno.
							String url4 = "https://m.mobiletopup.example/API/check_usertype.aspx?phno="+screen.userCursor.getString(0);
							HttpGet request6 = new HttpGet(url4);
				
							HttpResponse response6 = null;
							try 
							{                            
								response6 = httpclient10.execute(request6);
								userType = EntityUtils.toString( response6.getEntity() );
							} 
							catch( ClientProtocolException e ) 
							{	
							} 
							catch( IOException e ) 
							{
							}

							// A null reply, left by a swallowed failure, cancels progressBar7,
							// shows a toast and returns before the reply is parsed.
							if( userType == null )
							{
								progressBar7.cancel();
								Toast.makeText( screen.getActivity(), "Check your Data Connection!!", Toast.LENGTH_SHORT ).show();
								return;
							}

							// The comma index and status words follow the same rules as the
							// earlier paths.
							int f = 0;
										
							char [] userTypeArray = userType.toCharArray();
										
							for( int i = 0; i < userType.length(); i++ ) 
							{
								if( userTypeArray[i] == ',' )
								{
									f = i;	  
			    			
									break;
								}
							}
											
							for( int i = 0; i < userType.length(); i++ ) 
							{
								if( userTypeArray[i] == ' ' )
								{
									break;
								}
							}
										
							// Example: "3,Active,ok" gives f = 1 and substring(2, 8) = "Active".
							// The reply must reach at least f + 9 characters for the second test.
							if( userType.substring(f+1,f+7).equals("Active") )
							{
								screen.accountStatus = "Active"; 
							}	
										
							if( userType.substring(f+1,f+9).equals("Deactive") )
							{
								screen.accountStatus = "Inactive"; 
							}
				
							// The activation dialog for inactive guests, with its own handlers and
							// progressBar7.
							if( screen.accountStatus.equals("Inactive") )
							{
								final Dialog confirmation4 = new Dialog( screen.getActivity() );
					            
								confirmation4.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
					            
								confirmation4.setTitle(Html.fromHtml("<font color='#00AEEF'>Confirmation</font>"));
								confirmation4.setContentView(R.layout.accountactivation);
								confirmation4.show();
					            
								EditText email = (EditText)confirmation4.findViewById(R.id.activationemail);
					            
								screen.emailCursor.moveToFirst();
					            
								if( screen.emailCursor.getCount() != 0 )
								{
									email.setText(screen.emailCursor.getString(0));
									email.setFocusable( false );
								}
					            
								// The email handler is built with this listener and the field.
								// Cancel and confirm also get the dialog and progress bar.
								email.setOnTouchListener( new DirectActivationEmailTouch( this, email ) );
				
								Button confirm7 = (Button)confirmation4.findViewById(R.id.clickhere);
							
								Button cancel7 = (Button)confirmation4.findViewById(R.id.clickno);
								cancel7.setOnClickListener( new DirectActivationCancel( this, confirmation4, progressBar7 ) );
							
								confirm7.setOnClickListener( new DirectActivationConfirm( this, email, confirmation4, progressBar7 ) );
							}
							else
							{
								screen.userCursor.moveToFirst();
								
								String url3;
								// The payment URL with accno=0 and the plain circleId and
								// operatorCode.
								url3 = "https://m.mobiletopup.example/payment.aspx?name="+ Circle +"&email="+ URLEncoder.encode(screen.userCursor.getString(0))+"&amt="+ Amount +"&phone="+ Number12 +"&accno="+ Account +"&circle="+ screen.circleId +"&pdt="+ screen.operatorCode +"";
								
								if (android.os.Build.VERSION.SDK_INT > 9) 
								{
									StrictMode.ThreadPolicy policy1 = new StrictMode.ThreadPolicy.Builder().permitAll().build();
									StrictMode.setThreadPolicy(policy1);
					    		}
						    		
								Intent browserIntent = new Intent( screen.getActivity(), RechargeActivity.class );
								browserIntent.putExtra("Url",url3);
								browserIntent.putExtra("setId","1");
								
								// Start RechargeActivity, mark this screen to finish, then clear
								// the staging tables.
								screen.startActivity( browserIntent );
								screen.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
								screen.getActivity().finish();
					            	
								screen.database.delete("number", null, null );
								screen.database.delete("number12", null, null );
								screen.database.delete("amount", null, null );
								screen.database.delete("circle", null, null );
								screen.database.delete("account", null, null );
								screen.database.delete("circlecode", null, null );
							}
									
							// Stops here whatever the account status was.
							return;    
						}
						else
						{
							// A guest without login rows goes to Login with pageid "1".
							Intent dashboard = new Intent( screen.getActivity(), Login.class );
							dashboard.putExtra("pageid","1");
							screen.startActivity( dashboard );
							screen.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
							screen.getActivity().finish();
						}        	
					}
					else
					{			
					
						// Member path: progress is shown while login rows are checked.
						final ProgressDialog progressBar3 = new ProgressDialog(screen.getActivity());
						progressBar3.setMessage("Processing..");
						progressBar3.setIndeterminate(true);
						progressBar3.setCancelable(true);
						
						progressBar3.show();
				    	
						screen.loginCursor.moveToFirst();
			
						// No login rows: go to Login with pageid and comm both "1".
						if( screen.loginCursor.getCount()==0 )
						{
							Intent communicate = new Intent( screen.getActivity(), Login.class );
							communicate.putExtra("pageid","1");
							communicate.putExtra("comm","1");
							screen.startActivity( communicate );
							screen.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
							screen.getActivity().finish();
						}
						else
						{	
							// The progress dialog is cancelled before the choice or confirmation.
							progressBar3.cancel();
							
							// The choice dialog appears only when customer5 has no rows. Its
							// buttons get handlers built with this listener.
							AlertDialog.Builder builder = new AlertDialog.Builder( screen.getActivity() );
							builder.setTitle("<--Your Choice -->");
							builder.setPositiveButton("By Online", new ConfirmFetchListener( this ));
							builder.setNegativeButton("By SMS", new ConfirmSmsListener( this ));						
						
							if( screen.serviceSetCursor.getCount() == 0 )
							{
								builder.show();
							}
							else
							{  
								// Service-option rows lead to the confirmation dialog or a direct
								// SMS. Without them, RechargeTask2 handles the request.
								if( screen.serviceOptionCursor.getCount()!=0 )
								{			
									final Dialog confirmation5 = new Dialog( screen.getActivity() );
				    	
									confirmation5.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
									confirmation5.setTitle(Html.fromHtml("<font color='#00AEEF'>Recharge Confirmation</font>"));
									confirmation5.setContentView(R.layout.rechargeconfirmdata);
									
									EditText number = (EditText)confirmation5.findViewById(R.id.NumberConfirmation);
									number.setText( " "+numberField.getText().toString() );
							
									EditText amount = (EditText)confirmation5.findViewById(R.id.AmontConfirmation);
									amount.setText( " "+amountField.getText().toString() );
							
									EditText network = (EditText)confirmation5.findViewById(R.id.NetworkConfirmation);
									network.setText( " "+networkField.getText().toString() );
				            	
									EditText accno = (EditText)confirmation5.findViewById(R.id.postpaidaccountconfirms);

									try
									{
										// Here the outer test has excluded the three codes, so the
										// account row ends GONE.
										if( ( screen.operatorCodes.get(screen.selectedIndex).equals("BSL") ) || ( screen.operatorCodes.get(screen.selectedIndex).equals("BSP") ) || ( screen.operatorCodes.get(screen.selectedIndex).equals("MTNLDL") ) )
										{
											accno.setVisibility(View.VISIBLE);
											accno.setText( " "+postpaidAccountField.getText().toString() );
										}
										else
										{
											accno.setVisibility(View.GONE);
										}
									}
									catch( IndexOutOfBoundsException e )
									{
									}
                     
									EditText circle = (EditText)confirmation5.findViewById(R.id.CircleConfirmation);
									circle.setText( " "+circleField.getText().toString() );
                    
									Button confirm5 = (Button)confirmation5.findViewById(R.id.confirmproceed);
									Button cancel5 = (Button)confirmation5.findViewById(R.id.confirmationcancel);
									// The cancel, proceed and no-show handlers are all built with
									// this listener, and the first two also with the dialog.
									cancel5.setOnClickListener( new HolderCancelListener( this, confirmation5 ) );
									confirm5.setOnClickListener( new SubmitListener( this, confirmation5 ) );
									
									CheckBox noshow4 = (CheckBox)confirmation5.findViewById(R.id.cofirmnoshow);
									noshow4.setOnCheckedChangeListener( new NoShowToggleListener6( this ) );

									// No no-show rows: show the dialog and wait. Otherwise send
									// the SMS at once.
									if( screen.noShowCursor.getCount() == 0 )
									{
										confirmation5.show();
									}
									else
									{  
										// The same five-field body after "TP ", with the account
										// field fixed at "0".
										String smstrack = screen.operatorCode +" "+ numberField.getText().toString() +" "+ amountField.getText().toString() +" "+ postpaidAccountField.getText().toString() +" "+ screen.circleId;                
										String smsto = "9000000000";
										android.telephony.SmsManager smsman= android.telephony.SmsManager.getDefault();
										smsman.sendTextMessage( smsto, null, "TP "+smstrack ,null,null );
										
										// The member is told the request was sent, the tables are
										// cleared, and the app returns to MainActivity.
										Toast.makeText( screen.getActivity(), "Request Sent !!", Toast.LENGTH_SHORT ).show();
										screen.database.delete("number", null, null );
										screen.database.delete("number12", null, null );
										screen.database.delete("amount", null, null );
										screen.database.delete("circle", null, null );
										screen.database.delete("account", null, null );
										screen.database.delete("circlecode", null, null );
										
										Intent main = new Intent( screen.getActivity(), MainActivity.class );
										main.putExtra( "setId", "1" );
										screen.startActivity( main );
										screen.getActivity().overridePendingTransition( R.anim.animation1, R.anim.animation2 );
										screen.getActivity().finish();
									}
								}
								else
								{
									// RechargeTask2 gets the screen, whose fields and tables now
									// hold this tap's staged values.
									new RechargeTask2( screen ).execute();
								}
							}
						}
					}
				}   
				else
				{
					// No connection: only a toast, with the staged rows left in place.
					Toast.makeText( screen.getActivity(), "Check your Data Connection!!", Toast.LENGTH_SHORT ).show();
				}
			}            	
		}
	}
}
