/*
 * Handles the recharge button: it checks the number, amount and network fields, records tracking
 * events, and saves the latest entries both into single-row SQLite tables and into static fields
 * on RechargeActivity2. It then looks up the operator index and product code, and branches on the
 * activity's cursors (account, service option, service set, no-show), the guest radio button and
 * connectivity. Depending on the branch, it checks the account status with a blocking HTTP GET,
 * opens an activation or confirmation dialog, starts a payment-URL task on a new thread, sends the
 * request by SMS, or opens the login screen. State shared with the other listeners and tasks is
 * the activity's database and cursors plus the static requestCode, productCode and last* fields;
 * each of those helpers is handed this listener or the activity.
 */
package com.lanbefen.tpayindia;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.StrictMode;
import android.telephony.SmsManager;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import java.io.IOException;
import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Click listener for the recharge form; it holds the form's views and the owning screen so that
 * the dialogs and tasks it creates can reach them through this instance.
 */
class RechargeClickListener2 implements View.OnClickListener {
	/**
	 * Recharge number entry; its raw text is validated, stored and shown in dialogs, and its
	 * URL-encoded form goes into the payment URL.
	 */
	final EditText numberField;
	final EditText amountField;
	/**
	 * Holds the selected operator name; that text is matched against screen.operatorNames to find
	 * requestCode, and it is also sent as the payment URL's name parameter.
	 */
	final EditText networkField;
	/**
	 * Only the guest radio button's id is tested; any other checked button, or none, takes the
	 * non-guest path.
	 */
	final RadioGroup accountTypeGroup;
	/**
	 * Source of the database, every cursor, the tracker and the activity used for toasts, dialogs
	 * and navigation.
	 */
	final RechargeActivity2 screen;
	RechargeClickListener2(RechargeActivity2 activity,final EditText numberField, EditText amountField, EditText networkField, RadioGroup accountTypeGroup) {
		this.numberField = numberField;
		this.amountField = amountField;
		this.networkField = networkField;
		this.accountTypeGroup = accountTypeGroup;
		screen = activity;
	
	}


	//-----------------------
		/*
		 * Recharge request click handler
		 */
		
		@SuppressWarnings("deprecation")
		@SuppressLint("NewApi")
		@Override
		public void onClick(View v) {
			
			// The checks run in order, and only the first failing one shows its toast. The length
			// check reads minLengths and maxLengths at the current requestCode, and this method
			// reassigns requestCode only further down, after validation. So the bounds come from
			// whatever operator index is already set when the click arrives. Both lists must hold
			// integer strings at that index, or parseInt or get throws before any toast is shown.
			if (numberField.getText().toString().equals(""))
            {
				 Toast.makeText(screen.getActivity(), "Enter your Recharge Number !!",	Toast.LENGTH_SHORT).show();
            }
		
				else if (numberField.getText().toString().length() < Integer.parseInt(screen.minLengths.get(RechargeActivity2.requestCode)) || numberField.getText().toString().length() > Integer.parseInt(screen.maxLengths.get(RechargeActivity2.requestCode)))
               {
				       // Example: if the bounds at requestCode are "10" and "10", a 9-digit entry
				       // fails here and an 11-digit entry fails too.
				       Toast.makeText(screen.getActivity(), "Enter Valid Recharge Number !!",	Toast.LENGTH_SHORT).show();
               }
			else if (amountField.getText().toString().equals(""))
            {
				 Toast.makeText(screen.getActivity(), "Enter your Recharge Amount !!",	Toast.LENGTH_SHORT).show();
            }
			 else if(networkField.getText().toString().equals(""))
	           {
					 // An empty network field stops the request here, because the operator lookup
					 // and the product code below depend on it.
					 Toast.makeText(screen.getActivity(), "Select your Network !!",	Toast.LENGTH_SHORT).show();
	           }
		    else  {
		    	
		    	 //Recharge Event Track For Mobile Recharge
	    		screen.getTracker(TrackerType3.APP_TRACKER)
	        	  .a(new com.google.android.gms.b.h().a("Mobile Recharge").b("Recharge").c("Mobile Recharge Event").a());
	    		
	    	  // The cursor must have at least one row, because getString(0) reads the first column
	    	  // of the current row.
	    	  screen.chooseOptionCursor.moveToFirst();

			    	  // A first-column value of "1" records the guest event and "0" records the
			    	  // member event; any other value records only the general event above.
			    	  if(screen.chooseOptionCursor.getString(0).equals("1")){
		// Recharge Event Track For Guest Mobile Recharge
		    screen.getTracker(TrackerType3.APP_TRACKER)
		        	  .a(new com.google.android.gms.b.h().a("Guest Mobile Recharge").b("Recharge").c("Guest Mobile Recharge Event").a());
			    	  }
		    	  if(screen.chooseOptionCursor.getString(0).equals("0")){
		// Recharge Event Track For Member Mobile Recharge
		    screen.getTracker(TrackerType3.APP_TRACKER)
		        	  .a(new com.google.android.gms.b.h().a("Member Mobile Recharge").b("Recharge").c("Member Mobile Recharge Event").a());
			    	  }
           	      
					    // Kept in a static field so it outlives this listener and can be read by
					    // other classes without a query.
					    RechargeActivity2.lastNumber = numberField.getText().toString();

						// Deleting every row before the insert leaves the table holding exactly
						// one row, the latest number; the same pattern is used for circle1 and
						// amount1 below.
						screen.database.delete("number11",null,null);
	           	       
	           	      // The encoded copy is used only in the payment URL, while the raw text is
	           	      // stored. The single-argument URLEncoder.encode uses the platform default
	           	      // charset and turns spaces into '+'.
	           	      String number = URLEncoder.encode((numberField.getText().toString()));

	           	      ContentValues n = new ContentValues();
	           	      n.put("Number1", numberField.getText().toString());
	           	      screen.database.insert("number11", null, n);
	          	       
	          	       
	          	    RechargeActivity2.lastCircle = networkField.getText().toString();

			    	  screen.database.delete("circle1",null,null);
			    	  // Encoded for the payment URL's name parameter; the unencoded text goes into
			    	  // the circle1 table and lastCircle.
			    	  String circle=	URLEncoder.encode(networkField.getText().toString());
			    	  
	           	      ContentValues cir = new ContentValues();
	           	      cir.put("Circle", networkField.getText().toString());
	           	      screen.database.insert("circle1", null, cir);

	           	   screen.database.delete("amount1",null,null);
			    	  // Encoded amount for the amt parameter; the raw amount is stored in
			    	  // lastAmount and in the amount1 table.
			    	  String amt=	URLEncoder.encode(amountField.getText().toString());
			    	  RechargeActivity2.lastAmount = amountField.getText().toString();
			    	  
	           	      ContentValues am = new ContentValues();
	           	      am.put("Amount", amountField.getText().toString());
	           	      screen.database.insert("amount1", null, am);
					
		   	     try
		   	    		 {
						    	// Linear search for the network name. Every mismatch sets
						    	// requestCode to 100, and a match sets it to the index and stops.
						    	// Example: names [A, B, C] with network "B" go 100, then 1, then
						    	// break. With no match the result ends at 100. An empty list
						    	// leaves requestCode unchanged.
						    	for(int j=0 ; j < screen.operatorNames.size() ; j++)
						    	{
						    			 if(networkField.getText().toString().equals(screen.operatorNames.get(j)))
						    			 {
						    				 RechargeActivity2.requestCode = j;
						    				 break;
						    			 }
						    			 else
						    			 {
						    				 RechargeActivity2.requestCode = 100;		
						    			 }
						    	}
		   	    	    }catch(IndexOutOfBoundsException e){
		   	    	    	
		   	    	    }
					
						try
						{
							// The product code is taken from the same index. When requestCode is
							// 100 and the list has no such index, get throws
							// IndexOutOfBoundsException and productCode becomes null, which later
							// appears as the text "null" in the SMS and the URL.
							RechargeActivity2.productCode =screen.operatorCodes.get(RechargeActivity2.requestCode);	
	          	    		
						}
						catch(ArrayIndexOutOfBoundsException e)
						{
							RechargeActivity2.productCode = null;
						}
						catch(IndexOutOfBoundsException e)
						{
							RechargeActivity2.productCode = null;
						}
	    
	    
						// Fresh cursors are stored on the screen so that the dialog listeners can
						// see them. Only their row counts are used in this method, so moveToFirst
						// returning false on an empty table does no harm here.
						screen.serviceOptionCursor = screen.database.query("customer2", new String[] { "serviceoption" },null,null,null,null,null);
                        screen.serviceOptionCursor.moveToFirst();
                        
                    	
		                screen.serviceSetCursor = screen.database.query("customer5", new String[] { "serviceset" },null,null,null,null,null);
		                screen.serviceSetCursor.moveToFirst();
		                		             
		                // With no account row and at least one service-option row, the flow goes
		                // ahead without the isOnline check; every other combination takes the else
		                // branch, which requires connectivity first.
		                if(screen.accountCursor.getCount() == 0 && screen.serviceOptionCursor.getCount() != 0)
		                {
		                 if(accountTypeGroup.getCheckedRadioButtonId() == R.id.guestaccount)
					     { 
		                	screen.guestCursor.moveToFirst();
	         	 			
		                	// The spinner is cancelable, so the user can dismiss it with back. It
		                	// is dismissed on a failed status check and is also handed to the
		                	// inactive-account dialog listeners so they can close it.
		                	ProgressDialog progressCheckDialog = new ProgressDialog(screen.getActivity());
	     	        		progressCheckDialog.setMessage("Processing..");
	     	        		progressCheckDialog.setIndeterminate(true);
	     	        		progressCheckDialog.setCancelable(true);
	     	        		progressCheckDialog.show();
	     	  
	     	        	    screen.accountCursor.moveToFirst();
     	    		     
	     	        	  // A non-empty account cursor leads to the status check; otherwise the
	     	        	  // user is sent to the login screen below.
	     	        	  if(screen.accountCursor.getCount() != 0)
	     	        	  {
		     	        		/*
		     	    			 *Checking the account status through a get request
		     	    			 */
		     	    			 StringBuilder builder = null;
		     	  	          // Lifts the StrictMode thread policy for API 10 and up so that the
		     	  	          // blocking HTTP call below can run on the UI thread, where newer
		     	  	          // Android versions otherwise throw NetworkOnMainThreadException.
		     	  	          if(Build.VERSION.SDK_INT > 9)
		     	              {
		     	                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		     	                   StrictMode.setThreadPolicy(policy);
		     	              }
		     	              
		     	              /////////////////// Internet Code Started //////////////////////
		     	                  try
		     	                  {
		     	               	
		     	               	   /*
		     	               	    * Create objects for make use of Apache deprecated Http Library methods
		     	               	    */
		     	               	   HttpClient client = new DefaultHttpClient();
								   				// Account Activation Url
					            String accountActivationUrl = "https://m.rechargeservice.example/API/check_usertype.aspx?phno="+screen.customerPhoneCursor.getString(0);
		     	               	   // Blocking GET that queries the account status using the first
		     	               	   // column of customerPhoneCursor's current row.
		     	               	   HttpGet get = new HttpGet(accountActivationUrl);
		     	               	  
		     	               	   /*
		     	               	    * Get response to read
		     	               	    */
		     	               	   HttpResponse response = client.execute(get);
		     	               	   // EntityUtils.toString reads the whole body as one string,
		     	               	   // using the charset from the response headers when one is
		     	               	   // given.
		     	               	   HttpEntity entity = response.getEntity();
		     	               	   /*
		     	               	    * reading the response entity as string
		     	               	    * and put into the StringBuilder object
		     	               	    */
		     	               	   String abc = EntityUtils.toString(entity);
		     	               		   // builder is assigned only when the request and the read
		     	               		   // both succeed, so a null builder below means some step of
		     	               		   // the request failed.
		     	               		   builder = new StringBuilder(abc);
		     	               		 
		     	                  }
		     	                  catch(ClientProtocolException e)
		     	                  {
		     	               	   /*
		     	               	    * HTTP protocol errors are ignored here.
		     	               	    */
		     	               	   
		     	                  }
		     	                  catch(IOException e)
		     	                  {
		     	               	   /*
		     	             	    * Input output Handle Exception
		     	             	    */
		     	                   	
		     	                  }
		     	              
		     	              /////////////////// Internet Code Ended //////////////////////
		     	   
		     	                        
		     	                  if(builder == null)
		     	                  {
		     	                	  // On a failed request the spinner is closed, a toast is
		     	                	  // shown, and onClick returns before parsing.
		     	                	  progressCheckDialog.dismiss();
		     	                	  Toast.makeText(screen.getActivity(), "Check your Data Connection!!",	Toast.LENGTH_SHORT).show();
		     	                	  return;
		     	                  }
		     	                  // The loop finds the first comma in the reply; with no comma,
		     	                  // bonus stays 0 and the status is read from index 1 onward.
		     	                  char[] a = builder.toString().toCharArray();
		     	                  char[] mailid = builder.toString().toCharArray();
		     	                    int bonus= 0;
		     	                  for(int i=0;i<builder.length();i++)
		     	                  {
									if(a[i]==',')
		     	                    {
		     	                     bonus=i;
		     	                     break;
		     	                    }
		     	                    
		     	                  }
		     	                  for(int i=0;i<builder.length();i++)
		     	                  {
									if(mailid[i]==' ')
		     	                    {
		     	                     break;
		     	                    }
		     	                  }
		     	               
		     	                  // Takes the six characters after the comma. Example: "u1,Active"
		     	                  // has its comma at 2, so substring(3, 9) is "Active". The text
		     	                  // after the comma must be at least six characters long, or
		     	                  // substring throws.
		     	                  if(builder.substring(bonus+1,bonus+7).equals("Active"))
		     	                  {
		     	                	  screen.accountStatus = "Active";
		     	                  }
		     	                  // "Deactive" right after the comma maps to "Inactive"; if
		     	                  // neither test matches, accountStatus keeps whatever value it
		     	                  // held before this click.
		     	                  if(builder.substring(bonus+1).startsWith("Deactive"))
		     	                  {
		     	                	  screen.accountStatus = "Inactive";
		     	                  }
		     	                 
		     	                           // An inactive account gets the activation dialog
		     	                           // instead of the payment flow.
		     	                           if(screen.accountStatus.equals("Inactive"))
		     	                           {
		     	                        	 // The activation dialog uses a light grey background
		     	                        	 // and a blue HTML title.
		     	                        	 Dialog inactiveAccountDialog = new Dialog(screen.getActivity());
		     	                 	    	 inactiveAccountDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
		     	      					      inactiveAccountDialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Confirmation</font>"));
		     	                	    	 inactiveAccountDialog.setContentView(R.layout.accountactivation);
		     	                 	    	 inactiveAccountDialog.show();
		     	                 	    	 EditText activationEdit = (EditText)inactiveAccountDialog.findViewById(R.id.activationemail);
		     	                 	         
		     	                 	    	 // A stored activation email is filled in and made
		     	                 	    	 // non-focusable, so the saved address is shown rather
		     	                 	    	 // than typed.
		     	                 	    	 screen.activationEmailCursor.moveToFirst();
		     	                 	    	 if(screen.activationEmailCursor.getCount()!= 0)
		         	                 	    	{	
		     	                 	    		activationEdit.setText(screen.activationEmailCursor.getString(0));
     	      	                 	    		activationEdit.setFocusable(false);
		       	                 	    	 }
		     	                 	    	// The touch listener receives this instance and the
		     	                 	    	// email field.
		     	                 	    	activationEdit.setOnTouchListener(new AccountTouchListener(this, activationEdit));
		     	                 	    	 Button okBtnClick = (Button)inactiveAccountDialog.findViewById(R.id.clickhere);
		     	                 	    	 Button noClick = (Button)inactiveAccountDialog.findViewById(R.id.clickno);
		     	                 	    	 
		     	                 	    	// Both dialogs are passed to the listeners so that
		     	                 	    	// either button can close the activation dialog and
		     	                 	    	// the spinner together.
		     	                 	    	noClick.setOnClickListener(new DialogDismissListener2(this, inactiveAccountDialog, progressCheckDialog));
	      	              	    	 
		     	                 	    	      okBtnClick.setOnClickListener(new SecondActivationRequestClickListener(this, activationEdit, inactiveAccountDialog, progressCheckDialog));
		     	                 	    	 
		     	                           }
		     	
		     	                           else
		     	                           {
		     	        	
		     	        	
		     	                        	   
		     	        	                  // The payment URL reads column 0 of
		     	        	                  // customerPhoneCursor, so the cursor is moved to its
		     	        	                  // first row first.
		     	        	                  screen.customerPhoneCursor.moveToFirst();
		     	        	                 
		     	        	                 if(Build.VERSION.SDK_INT > 9)
		     	            	             {
		     	            	                   StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		     	            	                   StrictMode.setThreadPolicy(policy);
		     	            	             }
		     	            	             
		     	            	             // The payment URL carries the encoded network as
		     	            	             // name, customerPhoneCursor's first column as email,
		     	            	             // the amount, the number as phone, and productCode as
		     	            	             // pdt.
		     	            	             String param = "https://m.rechargeservice.example/payment.aspx?name="+circle+"&email="+URLEncoder.encode(screen.customerPhoneCursor.getString(0))+"&amt="+amt+"&phone="+number+"&pdt="+RechargeActivity2.productCode+"";
		     	                             
		     	                             
		     	                             // The URL is handed to a runnable on a new thread,
		     	                             // and this handler returns without waiting for it.
		     	                             Runnable runnable = new RechargeLaunchTask(this, param);
		     	              			     Thread th = new Thread(runnable);
		     	              			      th.start();	   
		     	        			 }
		
		                      }
	     	        	   else
		     	    	   {
	
			     	          // Without an account row the user is sent to Login with pageid "2".
			     	          // The current activity is then finished, so back does not return to
			     	          // this form.
			     	          Intent loginIntent = new Intent(screen.getActivity(),Login.class);
					          loginIntent.putExtra("pageid", "2");
					          screen.startActivity(loginIntent);	
			
			     	          screen.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
			                  screen.getActivity().finish();
			                   }
	     	        	   
					     } 
		     	            else
					     {
		     	            	
		     	            // Non-guest path: builds the confirmation dialog, which shows the
		     	            // number, amount and network, each prefixed with a space.
		     	            Dialog rechargeConfirmationDialog = new Dialog(screen.getActivity());
	  		                rechargeConfirmationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
	      			        rechargeConfirmationDialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Recharge Confirmation</font>"));
	  	                  		rechargeConfirmationDialog.setContentView(R.layout.rechargeconformation);
	  				     		EditText cNumEdit = (EditText)rechargeConfirmationDialog.findViewById(R.id.NumberConfirmation);
	  			                cNumEdit.setText(" "+numberField.getText().toString());
	  				     		EditText cAmtEdit = (EditText)rechargeConfirmationDialog.findViewById(R.id.AmontConfirmation);
	  			                cAmtEdit.setText(" "+amountField.getText().toString());
	  				     		EditText cNwrkEdit = (EditText)rechargeConfirmationDialog.findViewById(R.id.NetworkConfirmation);
	  			                cNwrkEdit.setText(" "+networkField.getText().toString());
	  			                Button proceedBtnClick = (Button)rechargeConfirmationDialog.findViewById(R.id.confirmproceed);
	  			                Button cancelBtnClick = (Button)rechargeConfirmationDialog.findViewById(R.id.confirmationcancel);
	  		                    cancelBtnClick.setOnClickListener(new DismissDialogListener3(this, rechargeConfirmationDialog));
	  		                    // The proceed, cancel and checkbox listeners each receive this
	  		                    // instance, so they can read the fields and the screen.
	  		                    proceedBtnClick.setOnClickListener(new SendRechargeRequestListener(this, rechargeConfirmationDialog));
	  				     	    CheckBox cz = (CheckBox)rechargeConfirmationDialog.findViewById(R.id.cofirmnoshow);
	               			    cz.setOnCheckedChangeListener(new NoShowToggleListener4(this));
	               			    
					     		// An empty noShowCursor means the confirmation should be shown.
					     		// Any stored row skips the dialog and sends the SMS request at
					     		// once.
					     		if(screen.noShowCursor.getCount()==0)
					     		{
					     			rechargeConfirmationDialog.show();	
						     	}
		  				     	else
		  				     	{
		  				     		final ProgressDialog progressDialog = new ProgressDialog(screen.getActivity());
				     	                progressDialog.setMessage("Processing..");
				     	                progressDialog.setIndeterminate(true);
				     	                progressDialog.setCancelable(true);
				     	                progressDialog.show();
	  		   				     		// The SMS text is "TP", the product code, the number and
	  		   				     		// the amount, separated by spaces. Example: product code
	  		   				     		// X1, number 9876543210 and amount 100 give "TP X1
	  		   				     		// 9876543210 100".
	  		   				     		String message = "TP"+" "+RechargeActivity2.productCode+" "+numberField.getText().toString()+" "+amountField.getText().toString();
	      				     			String phneno = "5550100100";
	      				     			SmsManager smsManager = SmsManager.getDefault();
	      				     		    // Passing null for both PendingIntents means no sent or
	      				     		    // delivered callback comes back, so the toast only
	      				     		    // confirms that the send was requested.
	      				     		    smsManager.sendTextMessage(phneno, null, message, null, null);  
	      				     		    Toast.makeText(screen.getActivity(), "Request Sent !!",	Toast.LENGTH_SHORT).show();
	      			         	        // After sending, all four saved-entry tables are cleared,
	      			         	        // including number1, which this method does not write.
	      			         	        screen.database.delete("number1",null,null);
	      			         	   	    screen.database.delete("number11",null,null);
	      					     		screen.database.delete("amount1",null,null);
	      					     		screen.database.delete("circle1",null,null);
	      					     		// The user returns to MainActivity with setId "2", and
	      					     		// this activity is finished.
	      					     		Intent menuIntent = new Intent(screen.getActivity(),MainActivity.class);
	      					            menuIntent.putExtra("setId", "2");
	      					            screen.startActivity(menuIntent);
	      						        screen.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
	      								screen.getActivity().finish();
		  				     	}
	  				     	
					     }
		                }   	
		                else 
		                {
		                	 // The online check guards every branch that follows; when there is no
		                	 // connectivity, only a toast is shown.
		                	 if(screen.isOnline())
		                		   {
		                			// This guest flow is the same as the one above, except for the
		                			// listener classes it uses and the fact that it moves
		                			// customerPhoneCursor to its first row before building the
		                			// status URL.
		                			if(accountTypeGroup.getCheckedRadioButtonId() == R.id.guestaccount)
							        { 
			                       	screen.guestCursor.moveToFirst();
		         	 			
			                       	ProgressDialog progressCheckDialog = new ProgressDialog(screen.getActivity());
		     	        		progressCheckDialog.setMessage("Processing..");
		     	        		progressCheckDialog.setIndeterminate(true);
		     	        		progressCheckDialog.setCancelable(true);
		     	        		progressCheckDialog.show();
		     	  
		     	        	    screen.accountCursor.moveToFirst();
	     	    		     
		     	        	  if(screen.accountCursor.getCount() != 0)
		     	        	  {
			     	        		/*
			     	    			 *Checking the account status through a get request
			     	    			 */
			     	    			 StringBuilder builder = null;
			     	  	          if(Build.VERSION.SDK_INT > 9)
			     	              {
			     	                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			     	                   StrictMode.setThreadPolicy(policy);
			     	              }
			     	              
			     	              /////////////////// Internet Code Started //////////////////////
			     	                  try
			     	                  {
			     	               	
			     	               	   /*
			     	               	    * Create objects for make use of Apache deprecated Http Library methods
			     	               	    */
			     	               	   HttpClient client = new DefaultHttpClient();
									   // Account Activation Url
									screen.customerPhoneCursor.moveToFirst();
									// Because the cursor was moved to its first row just above,
									// the phone value here comes from that row, and the later
									// payment URL reuses the same position.
									String accountActivationUrl = "https://m.rechargeservice.example/API/check_usertype.aspx?phno="+screen.customerPhoneCursor.getString(0);
			     	               	   HttpGet get = new HttpGet(accountActivationUrl);
			     	               	  
			     	               	   /*
			     	               	    * Get response to read
			     	               	    */
			     	               	   HttpResponse response = client.execute(get);
			     	               	   HttpEntity entity = response.getEntity();
			     	               	   /*
			     	               	    * reading the response entity as string
			     	               	    * and put into the StringBuilder object
			     	               	    */
			     	               	   String abc = EntityUtils.toString(entity);
			     	               		   builder = new StringBuilder(abc);
			     	               		 
			     	                  }
			     	                  catch(ClientProtocolException e)
			     	                  {
			     	               	   /*
			     	               	    * HTTP protocol errors are ignored here.
			     	               	    */
			     	               	   
			     	                  }
			     	                  catch(IOException e)
			     	                  {
			     	               	   /*
			     	             	    * Input output Handle Exception
			     	             	    */
			     	                   	
			     	                  }
			     	              
			     	              /////////////////// Internet Code Ended //////////////////////
			     	   
			     	                        
			     	                  if(builder == null)
			     	                  {
			     	                	  // Any failed request closes the spinner and leaves the
			     	                	  // handler before the reply is parsed.
			     	                	  progressCheckDialog.dismiss();
			     	                	  Toast.makeText(screen.getActivity(), "Check your Data Connection!!",	Toast.LENGTH_SHORT).show();
			     	                	  return;
			     	                  }
			     	                  // Same comma-based parsing as the first branch: the status
			     	                  // must begin right after the first comma, or at index 1 when
			     	                  // there is no comma.
			     	                  char[] a = builder.toString().toCharArray();
			     	                  char[] mailid = builder.toString().toCharArray();
			     	                    int bonus= 0;
			     	                  for(int i=0;i<builder.length();i++)
			     	                  {
										if(a[i]==',')
			     	                    {
			     	                     bonus=i;
			     	                     break;
			     	                    }
			     	                    
			     	                  }
			     	                  for(int i=0;i<builder.length();i++)
			     	                  {
										if(mailid[i]==' ')
			     	                    {
			     	                     break;
			     	                    }
			     	                  }
			     	               
			     	                  // Example: a reply of "x,Deactive" has its comma at 1;
			     	                  // substring(2, 8) is "Deactiv", so the Active test fails and
			     	                  // the startsWith test sets the status to Inactive.
			     	                  if(builder.substring(bonus+1,bonus+7).equals("Active"))
			     	                  {
			     	                	  screen.accountStatus = "Active";
			     	                  }
			     	                  if(builder.substring(bonus+1).startsWith("Deactive"))
			     	                  {
			     	                	  screen.accountStatus = "Inactive";
			     	                  }
			     	                 
			     	                           // An inactive status opens the activation dialog;
			     	                           // every other status goes on to the payment URL.
			     	                           if(screen.accountStatus.equals("Inactive"))
			     	                           {
			     	                        	 Dialog inactiveAccountDialog = new Dialog(screen.getActivity());
			     	                 	    	 inactiveAccountDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
			     	      					      inactiveAccountDialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Confirmation</font>"));
			     	                	    	 inactiveAccountDialog.setContentView(R.layout.accountactivation);
			     	                 	    	 inactiveAccountDialog.show();
			     	                 	    	 EditText activationEdit = (EditText)inactiveAccountDialog.findViewById(R.id.activationemail);
			     	                 	         
			     	                 	    	 screen.activationEmailCursor.moveToFirst();
			     	                 	    	 if(screen.activationEmailCursor.getCount()!= 0)
			         	                 	    	{	
			     	                 	    		activationEdit.setText(screen.activationEmailCursor.getString(0));
	      	                 	    		activationEdit.setFocusable(false);
			       	                 	    	 }
			     	                 	    	// The email-field touch and button listeners get
			     	                 	    	// this instance, the field and both dialogs, just as
			     	                 	    	// in the first branch.
			     	                 	    	activationEdit.setOnTouchListener(new EmailFieldTouchListener(this, activationEdit));
			     	                 	    	 Button okBtnClick = (Button)inactiveAccountDialog.findViewById(R.id.clickhere);
			     	                 	    	 Button noClick = (Button)inactiveAccountDialog.findViewById(R.id.clickno);
			     	                 	    	 
			     	                 	    	noClick.setOnClickListener(new CancelDialogsListener3(this, inactiveAccountDialog, progressCheckDialog));
	      	              	    	 
			     	                 	    	      okBtnClick.setOnClickListener(new ActivationRequestClickListener2(this, activationEdit, inactiveAccountDialog, progressCheckDialog));
			     	                 	    	 
			     	                           }
			     	
			     	                           else
			     	                           {
			     	        	
											   // Relaxes the thread policy again before the payment
											   // task is built; the setting applies to the calling
											   // thread.
											   if(Build.VERSION.SDK_INT > 9)
											   {
												   StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
												   StrictMode.setThreadPolicy(policy);
											   }

											   // Same payment URL as the first branch; productCode
											   // is appended even when it is null.
											   String param = "https://m.rechargeservice.example/payment.aspx?name="+circle+"&email="+URLEncoder.encode(screen.customerPhoneCursor.getString(0))+"&amt="+amt+"&phone="+number+"&pdt="+RechargeActivity2.productCode+"";
			     	                             
			     	                             
			     	                             // The redirect task runs on its own thread, so the
			     	                             // UI thread is not blocked.
			     	                             Runnable runnable = new RechargeRedirectTask(this, param);
			     	              			     Thread th = new Thread(runnable);
			     	              			      th.start();	   
			     	        			 }
			
			                      }
		     	        	   else
			     	    	   {
		
				     	        // No account row: the user is sent to Login with pageid "2" and
				     	        // this activity is finished.
				     	        Intent loginIntent = new Intent(screen.getActivity(),Login.class);
						        loginIntent.putExtra("pageid", "2");
						        screen.startActivity(loginIntent);	
				
				     	        screen.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
				                  screen.getActivity().finish();
				                   }
		     	        	   
						     } 
							else
							{

								// Non-guest online path. The spinner is cancelled as soon as an
								// account row is found, so no spinner stays visible during the
								// choice or the SMS send.
								ProgressDialog accountChoiceCheckDialog = new ProgressDialog(screen.getActivity());
		     	        		accountChoiceCheckDialog.setMessage("Processing..");
		     	        		accountChoiceCheckDialog.setIndeterminate(true);
		     	        		accountChoiceCheckDialog.setCancelable(true);
		     	        		accountChoiceCheckDialog.show();
		     	        	   
							 screen.accountCursor.moveToFirst();
						     if(screen.accountCursor.getCount() != 0)
						     {
						    	 accountChoiceCheckDialog.cancel();
						    	 // The choice dialog offers online recharge (positive button) or
						    	 // SMS (negative button); it is shown only when serviceSetCursor
						    	 // is empty.
						    	 AlertDialog.Builder accountRechargeChoice=new AlertDialog.Builder(screen.getActivity());
						    	 accountRechargeChoice.setTitle("<--Your Choice -->");
			                     
			                     	accountRechargeChoice.setPositiveButton("By Online",new SubmitConfirmListener(this));
			                      	accountRechargeChoice.setNegativeButton("By SMS",new SmsSendConfirmListener(this));
		                     		
			                      	
			                     	// The branches are checked in order: no service-set row shows
			                     	// the choice dialog; otherwise a service-option row leads to
			                     	// the confirmation or a direct SMS; with neither, a background
			                     	// check task runs.
			                     	if(screen.serviceSetCursor.getCount() == 0)
					     		    {	
			                     		accountRechargeChoice.show();
		     		     	    }
			                     	else if(screen.serviceOptionCursor.getCount() != 0)
					     		    { 
					     		    	 // The confirmation dialog uses the same layout and field
					     		    	 // prefixes as the one above, but different listener
					     		    	 // classes.
					     		    	 Dialog onlineRechargeDialog = new Dialog(screen.getActivity());
						  		        onlineRechargeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
					      			    onlineRechargeDialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Recharge Confirmation</font>"));
						  		      	onlineRechargeDialog.setContentView(R.layout.rechargeconformation);
						  		                	  
						  				EditText onlineNumberEdit = (EditText)onlineRechargeDialog.findViewById(R.id.NumberConfirmation);
						  				onlineNumberEdit.setText(" "+numberField.getText().toString());
						  				EditText onlineAmountEdit = (EditText)onlineRechargeDialog.findViewById(R.id.AmontConfirmation);
						  				onlineAmountEdit.setText(" "+amountField.getText().toString());
						  				EditText onlineServiceEdit = (EditText)onlineRechargeDialog.findViewById(R.id.NetworkConfirmation);
						  				onlineServiceEdit.setText(" "+networkField.getText().toString());
						  				Button onlineProceedclick = (Button)onlineRechargeDialog.findViewById(R.id.confirmproceed);
						  				Button onlineCancelclick = (Button)onlineRechargeDialog.findViewById(R.id.confirmationcancel);
						  				onlineCancelclick.setOnClickListener(new DialogCancelListener4(this, onlineRechargeDialog));
			                     	    onlineProceedclick.setOnClickListener(new SmsRequestListener2(this, onlineRechargeDialog));
						  				CheckBox noshowCheckbox = (CheckBox)onlineRechargeDialog.findViewById(R.id.cofirmnoshow);
			                 			noshowCheckbox.setOnCheckedChangeListener(new NoShowCheckListener4(this));
		                     		
			                 			// A stored no-show row skips the dialog and sends the SMS
			                 			// request at once, with no spinner.
			                 			if(screen.noShowCursor.getCount()==0)
			                     		{
			                     			onlineRechargeDialog.show();	
				                     	}
				  				     	else
				  				     	{
				  				     		
		   				     		// Builds the same "TP <productCode> <number> <amount>" message
		   				     		// and sends it to the same fixed number without delivery
		   				     		// callbacks.
		   				     		String message = "TP"+" "+RechargeActivity2.productCode+" "+numberField.getText().toString()+" "+amountField.getText().toString();
		       				     			String phneno = "5550100100";
		       				     			SmsManager smsManager = SmsManager.getDefault();
		       				     		    smsManager.sendTextMessage(phneno, null, message, null, null);  
		       				     		    Toast.makeText(screen.getActivity(), "Request Sent !!",	Toast.LENGTH_SHORT).show();
		       			         	        // Clears the four saved-entry tables, then returns to
		       			         	        // MainActivity with setId "2" and finishes this
		       			         	        // activity.
		       			         	        screen.database.delete("number1",null,null);
		       			         	   	    screen.database.delete("number11",null,null);
		       					     		screen.database.delete("amount1",null,null);
		       					     		screen.database.delete("circle1",null,null);
		       					     		Intent menuIntent = new Intent(screen.getActivity(),MainActivity.class);
		       					            menuIntent.putExtra("setId", "2");
		       					            screen.startActivity(menuIntent);
		       						        screen.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
		       								screen.getActivity().finish();
			  				     	}
			                 			
					     		    }
			                 	else
			                 	{
			                 		// With service-set rows present but no service-option rows,
			                 		// the task is started with the screen and an empty argument
			                 		// array.
			                 		new RechargeCheckTask(screen).execute(new String[0]);
			                 	}
						     }
		     
		     	       
		     	        else
		     	    	{
		     	        	// Online but without an account row: the user is sent to Login with
		     	        	// pageid "2" and this screen is closed.
		     	        	Intent loginIntent = new Intent(screen.getActivity(),Login.class);
			                loginIntent.putExtra("pageid", "2");
				              screen.startActivity(loginIntent);
			                          screen.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
				                  screen.getActivity().finish();
		     	    	}
							}
		    	
		                		   }
		   				 /*******************If no Internet connection  *****************/ 
		     	           else
		     	           {
		     	        	  // The isOnline check failed, so the user only sees a toast; by this
		     	        	  // point the entries have already been saved and requestCode and
		     	        	  // productCode updated.
		     	        	  Toast.makeText(screen.getActivity(), "Check your Data Connection!!",	Toast.LENGTH_SHORT).show();
		     	           }
		   	    }
			      }
			
		}
		//-----------------------
			
}
