/*
 * Gathers what is needed to confirm a DTH recharge, then picks which dialog to show. Before the
 * work starts, a progress dialog appears. On the background thread, loadConfirmationData reads the
 * saved amount, number, network and login rows from the fragment's database into cursors on
 * screen. It then builds the recharge URL and replaces the rechargeurl2 table with it, and makes
 * three HTTP GETs: user lookup by phone, balance by user name, and user type. The balance text
 * goes to showConfirmation on the UI thread, which uses screen.accountStatus and the balance to
 * show an activation dialog, an add-money dialog or the confirmation dialog, or to start
 * DthRechargeTask directly.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.text.Html;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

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
 * Raw AsyncTask, so doInBackground and onPostExecute cast their arguments to String[] and String.
 */
class RechargeConfirmTask extends AsyncTask
{
	/**
	 * Created in onPreExecute; showConfirmation dismisses or cancels it only in the branches where
	 * the account is not Inactive.
	 */
	ProgressDialog progressDialog;	
	/**
	 * Shared with the listeners and with DthRechargeTask; holds the database, the cursors and
	 * accountStatus, which both phases of this task read and write.
	 */
	final DthRechargeFragment screen;
	RechargeConfirmTask(DthRechargeFragment dthRechargefragment2)
	{
		screen=dthRechargefragment2;
	}

	/**
	 * Runs on the background thread and returns the balance response text, or null when the
	 * balance request threw.
	 */
	protected String loadConfirmationData(String... args) 
	{
		
		// Each cursor is stored on screen and moved to its first row, so each table needs at least
		// one row before getString(0) is called on it.
		screen.amountCursor=screen.database.query("amount2", new String[]{"Amount"}, null, null, null, null, null);
		screen.amountCursor.moveToFirst();
		
		screen.numberCursor=screen.database.query("number21", new String[]{"Number21"}, null, null, null, null, null);
		screen.numberCursor.moveToFirst();
		
		screen.savedNetworkCursor=screen.database.query("circle2", new String[]{"Circle"}, null, null, null, null, null);
		screen.savedNetworkCursor.moveToFirst();
		
		screen.planCursor=screen.database.query("loginpassword", new String[]{"LoginPassword"}, null, null, null, null, null);
		screen.planCursor.moveToFirst();
		
		// screen.phoneCursor is not repositioned here, so it must already be on a row. The message
		// joins TP, the product code, the number and the amount with %20; code X, number 123 and
		// amount 200 give message=TP%20X%20123%20200.
		DthRechargeFragment.rechargeUrl="https://m.quicktopup.example/API/doezrecharge.aspx?fromno="+screen.phoneCursor.getString(0)+"&message=TP%20"+DthRechargeFragment.productCode+"%20"+screen.numberCursor.getString(0)+"%20"+screen.amountCursor.getString(0);
		
		// Deleting before inserting leaves this URL as the only row, which showConfirmation reads
		// back from the first row.
		screen.database.delete("rechargeurl2", null, null);
		
		ContentValues contentValues = new ContentValues();
	
		contentValues.put("Url", DthRechargeFragment.rechargeUrl);
		
		screen.database.insert("rechargeurl2", null, contentValues);
		
		// Lets this thread make network calls without StrictMode thread-policy violations on API
		// levels above 9.
		if (android.os.Build.VERSION.SDK_INT > 9) 
		{
		      StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		      StrictMode.setThreadPolicy(policy);
		}
		
		HttpClient httpClient = new DefaultHttpClient();
		HttpGet httpGet = null;
		// Stays empty if the request throws, so the comma scan below yields a user name of length
		// 0.
		String responseText = "";
		
		
		
		try 
		{
			
			screen.loginCursor.moveToFirst();
			
			HttpResponse httpResponse1;
			httpGet =  new HttpGet("https://m.quicktopup.example/api/get_user.aspx?phno="+screen.phoneCursor.getString(0));
			httpResponse1 = httpClient.execute(httpGet);
			HttpEntity httpEntity1 = httpResponse1.getEntity();
			responseText = EntityUtils.toString(httpEntity1);
			
		} 
		catch (ClientProtocolException e) 
		{
			
		} 
		catch (IOException e) 
		{
			
		}
	
		// count1 ends as the index of the first comma; for "abc,Active" it is 3, so the user name
		// is "abc".
		char[] char1 = responseText.toCharArray();
		int count1 = 0;
		int count2 = 0;

		
		for(int index1=0; index1<responseText.length(); index1++)
		{
			if(char1[index1]==',')
			{
				break;
			}
			count1=count1+1;
		}
		// no comma found: treat as empty user name
		if(count1==responseText.length())
		{
			count1=0;
		}
		
		for(int index2=0; index2<responseText.length(); index2++)
		{
			if(char1[index2]==' ')
			{
				break;
			}
			count2=count2+1;
		}
		
		// Stays null when the balance request throws; showConfirmation checks for null before
		// testing for a leading "0".
		String balance = null;
	    
	    try 
		{
	    	HttpClient httpClient5 = new DefaultHttpClient();
			// The one-argument URLEncoder.encode uses the platform default charset.
			HttpGet httpGet2 =  new HttpGet("https://m.quicktopup.example/API/balance.aspx?user="+URLEncoder.encode(responseText.substring(0, count1)));
			
			screen.unusedString2=responseText.substring(0, count1);
			HttpResponse httpResponse2 = httpClient5.execute(httpGet2);
			HttpEntity httpEntity2 = httpResponse2.getEntity();
			balance = EntityUtils.toString(httpEntity2);
		}
		catch (ClientProtocolException e) 
		{
			
				
		}
		catch (IOException e) 
		{
			
		}

	
		
	
		/******* Start Check usertype active or not ******/
		String s="";
		HttpClient httpClient3;
		if (android.os.Build.VERSION.SDK_INT > 9) 
		{
		      StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		      StrictMode.setThreadPolicy(policy);
		}
		httpClient3 = new DefaultHttpClient();
		HttpGet httpGet3 = null;


		try 
		{

			HttpResponse httpResponse3;
			httpGet3 =  new HttpGet("https://m.quicktopup.example/API/check_usertype.aspx?phno="+screen.phoneCursor.getString(0));
			httpResponse3 = httpClient3.execute(httpGet3);
			HttpEntity httpEntity3 = httpResponse3.getEntity();
			s = EntityUtils.toString(httpEntity3);
			

		} 
		catch (ClientProtocolException e) 
		{

		} 
		catch (IOException e) 
		{

		}

		// The same comma scan is reused on the user type response.
		char1 = s.toCharArray();
		int count3 = 0;
		count2 = 0;

		for(int index3=0; index3<s.length(); index3++)
		{
			if(char1[index3]==',')
			{
				break;
			}
			count3=count3+1;
		}
		// no comma found: read from the start
		if(count3==s.length())
		{
			count3=0;
		}

		for(int index4=0; index4<s.length(); index4++)
		{
			if(char1[index4]==' ')
			{
				break;
			}
			count2=count2+1;
		}

		// Tests the word just after the first comma; for "abc,Active" count3 is 3, so the check
		// starts at index 4. If neither word matches, accountStatus keeps its previous value.
		if(s.startsWith("Active", count3+1))
		{
			screen.accountStatus="Active";
		}
		if(s.startsWith("Deactive", count3+1))
		{
			// Deactive is stored as "Inactive", the exact string showConfirmation compares
			// against.
			screen.accountStatus="Inactive";
		}
            
/******* Stop Check usertype active or not ******/
		
		return balance;
		
	}

	/**
	 * Runs on the UI thread with the balance string from loadConfirmationData.
	 */
	protected void showConfirmation(String str) 
	{
		
		screen.rechargeUrlCursor=screen.database.query("rechargeurl2", new String[]{"Url"}, null, null, null, null, null);
		screen.rechargeUrlCursor.moveToFirst();
		
		// Returns the cursors to their first row before getString(0) reads them for the dialog
		// fields.
		screen.numberCursor.moveToFirst();
		
		screen.savedNetworkCursor.moveToFirst();

		screen.amountCursor.moveToFirst();
	
			Dialog ConfirmationDialog =new Dialog(screen.getActivity());
			ConfirmationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
			
			ConfirmationDialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Recharge Confirmation</font>"));
			ConfirmationDialog.setContentView(R.layout.rechargeconformation);
			
			EditText numberConfirmation =(EditText) ConfirmationDialog.findViewById(R.id.NumberConfirmation);
			numberConfirmation.setText(" "+screen.numberCursor.getString(0));
			
			EditText amountConfirmation =(EditText)ConfirmationDialog.findViewById(R.id.AmontConfirmation);
			amountConfirmation.setText(" "+screen.amountCursor.getString(0));
			
			EditText dthNetworkConirm =(EditText)ConfirmationDialog.findViewById(R.id.NetworkConfirmation);
			dthNetworkConirm.setText(" "+screen.savedNetworkCursor.getString(0));
			
			Button confirmProcced =(Button)ConfirmationDialog.findViewById(R.id.confirmproceed);
			Button confirmationCancel =(Button)ConfirmationDialog.findViewById(R.id.confirmationcancel);
			
			// Each listener gets this task plus the dialog it controls.
			confirmationCancel.setOnClickListener(new DismissDialogListener(this,ConfirmationDialog));
			confirmProcced.setOnClickListener(new ConfirmProceedListener2(this,ConfirmationDialog));
			
			 CheckBox saveConnectionList =(CheckBox) ConfirmationDialog.findViewById(R.id.cofirmnoshow);
			 saveConnectionList.setOnCheckedChangeListener(new NoShowCheckListener3(this));
			 
// Check Inactive or Active *************************************************************************

			 
				if(screen.accountStatus.equals("Inactive"))
				{
					
					// Inactive branch: loginAfterRecharge is cleared and the activation dialog is
					// shown. The confirmation dialog is built but not shown here.
					DthRechargeFragment.loginAfterRecharge=null;
				
					Dialog account_activation =new Dialog(screen.getActivity());
					account_activation.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
					
					account_activation.setTitle(Html.fromHtml("<font color='#00AEEF'>Confirmation</font>"));
					account_activation.setContentView(R.layout.accountactivation);
					account_activation.show();
					
					final EditText emailActivation=(EditText)account_activation.findViewById(R.id.activationemail);
					
					screen.emailCursor.moveToFirst();
					
					
					// When a saved email row exists, the field is prefilled and made
					// non-focusable; EmailTouchListener3 still receives touches.
					if(screen.emailCursor.getCount()!=0)
					{
						emailActivation.setText(screen.emailCursor.getString(0));
						emailActivation.setFocusable(false);
					}
					
					emailActivation.setOnTouchListener(new EmailTouchListener3(this,emailActivation));
					
					
					Button clickHereActivation=(Button)account_activation.findViewById(R.id.clickhere);
					Button clickNo=(Button)account_activation.findViewById(R.id.clickno);
					
					clickNo.setOnClickListener(new DismissAllListener(this,account_activation));
					
					clickHereActivation.setOnClickListener(new ActivationEmailClickListener(this,emailActivation,account_activation));
					
				}
				else 
				{
			
					// A balance text starting with "0", such as "0.00", leads to the add-money
					// dialog; "10.5" or a null balance goes to the else branch.
					if(str != null && str.startsWith("0"))
					{
					
					Dialog addMoneyConfirmation_obj =new Dialog(screen.getActivity());
					addMoneyConfirmation_obj.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
			
					addMoneyConfirmation_obj.setTitle(Html.fromHtml("<font color='#00AEEF'>Confirmation</font>"));
					addMoneyConfirmation_obj.setContentView(R.layout.addmoneyconfirmation);
					addMoneyConfirmation_obj.show();
					
					progressDialog.dismiss();
					// Bound by layout id: the clickhere button gets AddMoneyClickListener and the
					// clickno button gets CancelClickListener.
					Button cancelAddMoney =(Button)addMoneyConfirmation_obj.findViewById(R.id.clickhere);
					Button proceedAddMoney =(Button)addMoneyConfirmation_obj.findViewById(R.id.clickno);
					
					proceedAddMoney.setOnClickListener(new CancelClickListener(this,addMoneyConfirmation_obj));
					
					cancelAddMoney.setOnClickListener(new AddMoneyClickListener(this,addMoneyConfirmation_obj));
				}
				
				else
				{
					
				    progressDialog.cancel();
				

						// With no rows in smsConfirmCursor, the confirmation dialog is shown.
						// Otherwise the dialog is skipped and DthRechargeTask starts at once.
						if(screen.smsConfirmCursor.getCount()==0)
						{
						// This progress bar is shown and cancelled right around the dialog's show
						// call.
						ProgressDialog pBar1 = new ProgressDialog(screen.getActivity());
						pBar1.setMessage("Processing..");
						pBar1.setIndeterminate(false);
						pBar1.setCancelable(true);
						pBar1.show();
			
						ConfirmationDialog.show();
						pBar1.cancel();
						}
			
						else
						{
			            new DthRechargeTask(screen).execute(new String[0]);
						}
				
				}
					
			}
		}

	
	/**
	 * The cast works only when the params array passed to execute has the runtime type String[].
	 */
	@Override
	protected Object doInBackground(Object[] arg0) {
		
		return loadConfirmationData((String[]) arg0);
	}

	@Override
	protected void onPostExecute(Object result) {
		
		// result may be null; showConfirmation handles that in its balance check.
		showConfirmation((String) result);
	}
	@Override
	protected void onPreExecute() 
	{
		// Runs on the UI thread before doInBackground, so the dialog is already up during the
		// network calls.
		progressDialog = new ProgressDialog(screen.getActivity());
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(true);
		progressDialog.setMessage("Processing..");
		progressDialog.show();
		
	}

}
