/*
 * Before a mobile recharge, this task reads the saved phone, number and amount values from the
 * activity's SQLite database and builds the recharge request URL, which it stores. It then makes
 * three HTTP GETs: user lookup, balance and user-type check. onPreExecute shows a progress dialog,
 * and doInBackground runs loadBalance, which also sets the activity's tempString and
 * accountStatus. onPostExecute hands the balance reply to showConfirmation, which opens an
 * activation dialog, an add-money dialog or the recharge confirmation dialog, or starts
 * RechargeTask3 directly. The task reads the activity's database and cursors and replaces several
 * of those cursors.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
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
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Keeps only the progress dialog and the activity, whose cursors, database and static fields it
 * reads and overwrites; the dialog listeners are given this task.
 */
class RechargeCheckTask extends AsyncTask<String, Void, String> {

	/**
	 * Shown before the background work; showConfirmation cancels it on every path except the
	 * Inactive branch, which leaves it to the listeners that receive this task.
	 */
	ProgressDialog progressDialog;

	final RechargeActivity2 activity;

	RechargeCheckTask(RechargeActivity2 activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The dialog uses the context returned by activity.getActivity(), so the task must be
		// created while that context exists.
		progressDialog = new ProgressDialog(this.activity.getActivity());
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(true);
		progressDialog.setMessage("Processing..");
		progressDialog.show();
	}

	/**
	 * Returns the balance response body, or null if there is no saved account, or if the user
	 * lookup or status request produced no body; the balance body itself can be null if only that
	 * request failed.
	 */
	protected String loadBalance(String... args) {
		String xml = null;
		String xml2 = null;
		// Column 0 of the customer phone cursor is the phone number used in all three request
		// URLs, so the cursor must sit on its first row.
		activity.customerPhoneCursor.moveToFirst();

		// An empty account table means nobody is logged in, so the else branch opens Login with
		// pageid "2" and ends the host.
		if (activity.accountCursor.getCount() != 0) {
			activity.customerPhoneCursor.moveToFirst();
			activity.urlCursor.moveToFirst();
			activity.confirmNumberCursor.moveToFirst();
			activity.amountCursor.moveToFirst();

			activity.urlCursor = activity.database.query("loginpassword", new String[] { "LoginPassword" }, null, null, null, null, null);
			activity.urlCursor.moveToFirst();
			activity.amountCursor = activity.database.query("amount1", new String[] { "Amount" }, null, null, null, null, null);
			activity.numberCursor = activity.database.query("number1", new String[] { "Number" }, null, null, null, null, null);
			activity.confirmNumberCursor = activity.database.query("number11", new String[] { "Number1" }, null, null, null, null, null);
			activity.confirmNumberCursor.moveToFirst();
			activity.amountCursor.moveToFirst();

			// Example: phone 9800000000, product code X, number 9811111111, amount 50 gives
			// "...fromno=9800000000&message=TP%20X%209811111111%2050", where %20 encodes a space.
			RechargeActivity2.rechargeUrl = "https://m.quicktopup.example/API/doezrecharge.aspx?fromno=" + activity.customerPhoneCursor.getString(0) + "&message=TP%20" + RechargeActivity2.productCode + "%20" + activity.confirmNumberCursor.getString(0) + "%20" + activity.amountCursor.getString(0);

			// Deleting before inserting keeps at most one row in the rechargeurl table.
			activity.database.delete("rechargeurl", null, null);
			ContentValues contentvalues = new ContentValues();
			contentvalues.put("Url", RechargeActivity2.rechargeUrl);
			activity.database.insert("rechargeurl", null, contentvalues);

			// Lifts the StrictMode thread policy for the current thread on API levels above 9.
			if (android.os.Build.VERSION.SDK_INT > 9)
			{
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(policy);
			}

			String url1 = "https://m.quicktopup.example/api/get_user.aspx?phno=" + activity.customerPhoneCursor.getString(0);

			// Both exception types are swallowed, so xml stays null and the method returns null;
			// showConfirmation then only cancels the progress dialog.
			try{
				DefaultHttpClient httpClient1 = new DefaultHttpClient();  
				HttpGet httpGet1 = new HttpGet(url1);
				HttpResponse httpResponse1 = httpClient1.execute(httpGet1); 
				HttpEntity httpEntity1 = httpResponse1.getEntity();
				xml = EntityUtils.toString(httpEntity1);
			}catch (ClientProtocolException e) {

			} catch (IOException e) {

			}

			if (xml == null) {
				return null;
			}
			// Finds the first comma; with no comma l stays 0 and the user name below becomes an
			// empty string. Example: "john,Active" gives l = 4 and user "john".
			char ch[] = xml.toCharArray();
			int i;      
			int l=0;
			for(i=0; i<xml.length(); i++){  
				if(ch[i]==','){
					l=i;
					break;
				}
			}

			String tempXML1 = xml;

			for(int l1=0; l1<tempXML1.length(); l1++){
				if(ch[l1]==' '){
					break;
				}
			}

			// The balance request sends the URL-encoded text before the first comma as the user.
			String urls21 = "https://m.quicktopup.example/API/balance.aspx?user="+URLEncoder.encode(xml.substring(0, l));


			try{
				DefaultHttpClient httpClient2 = new DefaultHttpClient();  
				HttpGet httpGet2 = new HttpGet(urls21);
				// The same user name is saved on the activity for later screens.
				activity.tempString = xml.substring(0, l);
				HttpResponse httpResponse2 = httpClient2.execute(httpGet2); 
				HttpEntity httpEntity2 = httpResponse2.getEntity();
				xml2 = EntityUtils.toString(httpEntity2);

			}catch (ClientProtocolException e) {

			} catch (IOException e) {

			}

		}else{

			Intent intent = new Intent(activity.getActivity(), Login.class);
			intent.putExtra("pageid", "2");
			activity.startActivity(intent);
			activity.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
			activity.getActivity().finish();
			return null;

		}


		if (android.os.Build.VERSION.SDK_INT > 9)
		{
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		// The third request runs only when an account row exists, since the else branch above has
		// already returned.
		String statusUrl = "https://m.quicktopup.example/API/check_usertype.aspx?phno=" + activity.customerPhoneCursor.getString(0);

		xml = null;
		try{
			DefaultHttpClient httpClient3 = new DefaultHttpClient();
			HttpGet httpGet3 = new HttpGet(statusUrl);
			HttpResponse httpResponse3 = httpClient3.execute(httpGet3);
			HttpEntity httpEntity3 = httpResponse3.getEntity();
			xml = EntityUtils.toString(httpEntity3);

		}catch (ClientProtocolException e) {

		} catch (IOException e) {

		}

		if (xml == null) {
			return null;
		}

		// Same comma scan on the status reply; the status word is expected right after the comma.
		// Example: "9800000000,Active" gives l = 10, so the status is checked from index 11.
		char ch[] = xml.toCharArray();
		int i;
		int l=0;
		for(i=0; i<xml.length(); i++){
			if(ch[i]==','){
				l=i;
				break;
			}
		}

		String tempXML = xml;

		for(int l1=0; l1<tempXML.length(); l1++){
			if(ch[l1]==' '){
				break;
			}
		}

		// "Deactive" does not start with "Active", so at most one of these two checks matches; if
		// neither matches, accountStatus keeps its previous value.
		if(xml.startsWith("Active", l+1)){
			activity.accountStatus = "Active";
		}

		if(xml.startsWith("Deactive", l+1)){
			activity.accountStatus = "Inactive";
		}

		return xml2;
	}

	/**
	 * Runs on the UI thread with loadBalance's result, so it may create and show dialogs.
	 */
	protected void showConfirmation(String xml2) {
		if (xml2 == null) {
			progressDialog.cancel();
			return;
		}
		activity.confirmNumberCursor.moveToFirst();
		activity.amountCursor.moveToFirst();
		activity.circleCursor.moveToFirst();

		// The circle cursor is re-queried so the network field shows the first saved circle.
		activity.circleCursor = activity.database.query("circle1", new String[] { "Circle" }, null, null, null, null, null);
		activity.circleCursor.moveToFirst();

		final Dialog rechargeConfirmation = new Dialog(activity.getActivity());
		rechargeConfirmation.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
		rechargeConfirmation.setTitle(Html.fromHtml("<font color='#00AEEF'>Recharge Confirmation</font>"));
		rechargeConfirmation.setContentView(R.layout.rechargeconformation);

		final EditText confirmMobileNumber = (EditText)rechargeConfirmation.findViewById(R.id.NumberConfirmation);
		confirmMobileNumber.setText(" "+activity.confirmNumberCursor.getString(0));

		final EditText confirmAmount = (EditText)rechargeConfirmation.findViewById(R.id.AmontConfirmation);
		confirmAmount.setText(" "+activity.amountCursor.getString(0));

		final EditText confirmNetwork = (EditText)rechargeConfirmation.findViewById(R.id.NetworkConfirmation);
		confirmNetwork.setText(" "+activity.circleCursor.getString(0));

		final Button confirmproceed = (Button)rechargeConfirmation.findViewById(R.id.confirmproceed);

		final Button confirmationcancel = (Button)rechargeConfirmation.findViewById(R.id.confirmationcancel);

		confirmationcancel.setOnClickListener(new CancelDialogListener(this, rechargeConfirmation));


		confirmproceed.setOnClickListener(new ConfirmRechargeListener(this, rechargeConfirmation));

		CheckBox noShow = (CheckBox)rechargeConfirmation.findViewById(R.id.cofirmnoshow);

		noShow.setOnCheckedChangeListener(new NoShowCheckListener5(this));

		// Inactive accounts get the activation dialog instead of the recharge flow, and the stored
		// email, when present, is filled in and made non-editable.
		if(activity.accountStatus.equals("Inactive")){

			RechargeActivity2.loginAfterRecharge = null;

			final Dialog rechargeEmail = new Dialog(activity.getActivity());
			rechargeEmail.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
			rechargeEmail.setTitle(Html.fromHtml("<font color='#00AEEF'>Confirmation</font>"));
			rechargeEmail.setContentView(R.layout.accountactivation);
			rechargeEmail.show();
			EditText email=(EditText)rechargeEmail.findViewById(R.id.activationemail);
			activity.activationEmailCursor.moveToFirst();
			if(activity.activationEmailCursor.getCount()!=0){
				email.setText(activity.activationEmailCursor.getString(0));
				email.setFocusable(false);
			}
			email.setOnTouchListener(new EmailTouchListener4(this, email));

			Button clickhere=(Button)rechargeEmail.findViewById(R.id.clickhere);
			Button clickno=(Button)rechargeEmail.findViewById(R.id.clickno);

			clickno.setOnClickListener(new CancelActivationListener(this, rechargeEmail));

			clickhere.setOnClickListener(new ActivationSubmitListener3(this, email, rechargeEmail));

		}else{

			// A balance reply starting with "0" sends the user to add money. Example: "0.00" opens
			// this dialog, while "150.00" goes on to the recharge.
			if(xml2.substring(0,1).equals("0")){
				progressDialog.cancel();
				final Dialog addmoneyNow = new Dialog(activity.getActivity());
				addmoneyNow.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
				addmoneyNow.setTitle(Html.fromHtml("<font color='#00AEEF'>Confirmation</font>"));
				addmoneyNow.setContentView(R.layout.addmoneyconfirmation);
				addmoneyNow.show();

				Button clickhere=(Button)addmoneyNow.findViewById(R.id.clickhere);
				Button clickno=(Button)addmoneyNow.findViewById(R.id.clickno);

				clickno.setOnClickListener(new DismissDialogListener4(this, addmoneyNow));

				clickhere.setOnClickListener(new AddMoneyListener(this, addmoneyNow));
			}else {
				progressDialog.cancel();

				// An empty no-show table means the user has not turned the confirmation off, so
				// the dialog is shown; otherwise the recharge starts at once.
				if(activity.noShowCursor.getCount()==0) {

					// This local dialog shadows the field; it is shown and cancelled around
					// showing the confirmation.
					ProgressDialog progressDialog = new ProgressDialog(activity.getActivity());
					progressDialog.setMessage("Processing..");
					progressDialog.setIndeterminate(false);
					progressDialog.setCancelable(true);
					progressDialog.show();

					rechargeConfirmation.show();
					progressDialog.cancel();

				} else {
					//----------Recharge Triggering-------------

					new RechargeTask3(activity).execute(new String[0]);
				}			
			}	

		}
	}

	@Override
	protected String doInBackground(String... params) {
		// All background work is delegated to loadBalance.
		return loadBalance(params);
	}

	@Override
	protected void onPostExecute(String result) {
		// The balance reply, or null, decides which dialog follows.
		showConfirmation(result);
	}
}
