/*
 * Sends a DTH recharge request over HTTP off the UI thread and shows the outcome in a dialog.
 * onPreExecute finds the form fields and shows a progress dialog. doInBackground calls
 * sendRecharge, which uses either a one-shot URL stored in the rechargeurl2 table or the
 * fragment's static rechargeUrl, and cuts a short status word out of the reply. onPostExecute
 * hands that word to showResponse. That method styles a result dialog, sends a confirmation mail
 * when an address is stored, wires the dialog buttons and clears the pending recharge tables. All
 * state is shared through DthRechargeFragment's static fields, its database and its cursors.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.text.Html;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

class DthRechargeTask extends AsyncTask
{
	/**
	 * Created and shown in onPreExecute and dismissed first thing in showResponse, so it stays up
	 * for the whole network round trip.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Looked up from the hosting activity in onPreExecute, before the request starts.
	 */
	EditText networkProvider;
	EditText rechargeNumber;
	EditText rechargeAmount;

	
	/**
	 * The fragment whose database, cursors and getActivity() every step uses. It must still be
	 * attached when onPreExecute and onPostExecute run.
	 */
	final DthRechargeFragment screen;
	DthRechargeTask(DthRechargeFragment dthRechargefragment2)
	{
		screen=dthRechargefragment2;
	}

	/**
	 * Runs on the background thread. It returns up to seven characters of the reply, or an empty
	 * string when no reply body was read.
	 */
	protected String sendRecharge(String... arg0) 
	{
		if (android.os.Build.VERSION.SDK_INT > 9) 
		{
		      StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		      StrictMode.setThreadPolicy(policy);
		}
		
		HttpClient httpClient = new DefaultHttpClient();
		HttpGet httpGet2=null;
		String responseText2 = null;
		
		
		
		try 
		{
			// This query runs before a branch is chosen, so the table is read on every call, even
			// when the static URL is used.
			screen.rechargeUrlCursor=screen.database.query("rechargeurl2", new String[]{"Url"}, null, null, null, null, null);
			screen.rechargeUrlCursor.moveToFirst();
			
			
			 // "yes2" marks a stored one-shot URL. The flag goes back to "no" and the row is
			 // deleted before the request is sent, so the next call uses rechargeUrl even if this
			 // request fails.
			 if(DthRechargeFragment.loginAfterRecharge.equals("yes2"))
             {
			     DthRechargeFragment.loginAfterRecharge="no";
		        // The URL is taken from the cursor's first row before the table is cleared below.
		        httpGet2 =  new HttpGet(screen.rechargeUrlCursor.getString(0));
                   
		        screen.database.delete("rechargeurl2", null, null);
                    
               HttpResponse httpResponse2 = httpClient.execute(httpGet2);
                    
               HttpEntity httpEntity2 = httpResponse2.getEntity();
                    
               responseText2 = EntityUtils.toString(httpEntity2);
             }
             else
             {
            	 // The usual path: the URL the fragment composed in its static rechargeUrl field.
            	 HttpGet httpGet1 =  new HttpGet(DthRechargeFragment.rechargeUrl);
			    HttpResponse httpResponse2 = httpClient.execute(httpGet1);
			    
			    HttpEntity httpEntity2 = httpResponse2.getEntity();
			
			    responseText2 = EntityUtils.toString(httpEntity2);
            }
		
		   
		    
		}
		catch (ClientProtocolException e) 
		{
		} 
		catch (IOException e) 
		{
				
		}
		// Protocol and I/O errors are caught above and leave the text null. The empty string
		// returned here then falls into showResponse's FAILURE branch.
		if(responseText2==null)
		{
			return "";
		}
		char[] char10 = responseText2.toCharArray();
		int count10 = 0;
		// The loop stops at the first comma, leaving count10 equal to that comma's index, or to
		// the full length when there is no comma.
		for(int index10=0; index10<responseText2.length(); index10++)
		{
			if(char10[index10]==',')
			{
				break;
			}
			count10=count10+1;
		}
		// no comma found: read from the start
		if(count10==responseText2.length())
		{
			count10=0;
		}
		else
		{
			// Steps past the comma itself, so reading starts on the first character after it.
			count10=count10+1;
		}
		// Takes at most seven characters, the exact length of SUCCESS, PENDING and FAILURE;
		// Math.min stops a short tail from overrunning. For "12,PENDING" the comma is at index 2,
		// reading starts at 3, and the result is "PENDING". A reply with no comma yields its first
		// seven characters.
		String str = 	responseText2.substring(count10, Math.min(count10+7, responseText2.length()));
		
		
		return str;
		
		
	}
	
	/**
	 * Runs on the UI thread with the status text.
	 */
	protected void showResponse(String str)
	{
		progressDialog.dismiss();
		
		Dialog RechargeResponse_obj = new Dialog(screen.getActivity());
		RechargeResponse_obj.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
		
		RechargeResponse_obj.setTitle(Html.fromHtml("<font color='#00AEEF'>Recharge Response</font>"));
		RechargeResponse_obj.setContentView(R.layout.rechargeresponse);
		
		CheckBox saveConnectionList =(CheckBox) RechargeResponse_obj.findViewById(R.id.addconnectionschecklist);
		// The save-to-connections checkbox gets this task, which gives its handler a way to reach
		// the fragment.
		saveConnectionList.setOnCheckedChangeListener(new SaveConnectionListener(this));
		
		
		ImageView respnseImage = (ImageView) RechargeResponse_obj.findViewById(R.id.responseimage);
		TextView rechargeStatusIcon = (TextView) RechargeResponse_obj.findViewById(R.id.rechargestatusicon);
		Button rechargeStatusOK = (Button) RechargeResponse_obj.findViewById(R.id.rechargestatusok);
		Button rechargeStatusTransactions = (Button) RechargeResponse_obj.findViewById(R.id.rechargestatustransactions);
		
		// Only the exact words SUCCESS, PENDING and FAILURE are matched. Any other text, including
		// the empty string, is shown as FAILURE.
		if(str.equals("SUCCESS"))
		{
			rechargeStatusIcon.setText(str);
			respnseImage.setImageDrawable(screen.getResources().getDrawable(R.drawable.uccess));
			rechargeStatusIcon.setTextColor(screen.getResources().getColor(android.R.color.holo_green_dark));
		}
		else if(str.equals("PENDING"))
		{
			rechargeStatusIcon.setText(str);
			respnseImage.setImageDrawable(screen.getResources().getDrawable(R.drawable.warning));
			rechargeStatusIcon.setTextColor(screen.getResources().getColor(android.R.color.holo_blue_dark));
		
		}
		else if(str.equals("FAILURE"))
		{
			rechargeStatusIcon.setText(str);
			rechargeStatusIcon.setTextColor(screen.getResources().getColor(android.R.color.holo_red_dark));
			respnseImage.setImageDrawable(screen.getResources().getDrawable(R.drawable.failure));
		}
		else
		{
			rechargeStatusIcon.setText("FAILURE");
			rechargeStatusIcon.setTextColor(screen.getResources().getColor(android.R.color.holo_red_dark));
			respnseImage.setImageDrawable(screen.getResources().getDrawable(R.drawable.failure));
		}
		RechargeResponse_obj.show();
		
		// A stored email address, the first column of emailCursor, triggers the confirmation mail;
		// with no rows nothing is sent. The cursor must already be open on the fragment.
		screen.emailCursor.moveToFirst();
		if(screen.emailCursor.getCount()!=0)
		{
			// SendConfirmationMailTask takes its recipients, subject and HTML body from these
			// static fields, so all three must be set before execute.
			DthRechargeFragment.networkNames=new String[]{screen.emailCursor.getString(0)};
			DthRechargeFragment.unusedString = "QUICKTOPUP Recharge Transactions";
			// The body takes the greeting name from unusedString2, the number, amount and circle
			// from the pending static fields, and the raw status text.
			DthRechargeFragment.unusedText = 
					
				"<HTML>"+
				"\t\t\t\t"+"<head>\n"+
		"<style>\n\n"+
"table#t01 {\n\n"+
"      border: 1px solid black;\n"+
"    background-color: #fffff;\n"+
"padding: 5px;\n"+
"    text-align: left;\n"+
"}\n"+
"</style>\n"+
"</head>"+"<body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n"+
		
		"\n"+"<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n"+
		"\t<tr>\n"+
		"\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n"+
		"\t\t\t<img src=\"http://quicktopup.example/images/quicktopuplogo.jpg\" alt=\"QUICKTOPUP LOGO\" style=\"max-width: 400px;\"/>\n"+
		"\t\t</td>\n"+
		"\t</tr>\n"+
		"\t<tr>\n"+
		"\t\t<td style=\" padding: 5px 0;\"><img src=\"http://quicktopup.example/images/12.png\"  alt=\"QUICKTOPUP\" width=\"650\"/></td>\n"+
		"\t</tr>\n"+
		"\t<tr>\n"+
		"\t\t<td style=\"padding: 10px;\">\n"+
		"\t\t<div>\n"+
		"                       <font color='#FF3600'> <h2 align=\"center\" >QUICKTOPUP RECHARGE TRANSACTIONS</h2></font>\n"+
		"\t\t\t<b>Hi <font color='#82C422'><b>"	+screen.unusedString2+	"</b></font>,<br />\n"+
		"\t\t\t<br />\n"+
		"\t\t  <font>        <b>    Our QUICKTOPUP has been accepted the DTH Recharge of you. Your details mentioned below.</font><br />\n"+
		"\t\t\t<br />\n\n"+
		
"<table id=\"t01\" align=\"center\">\n"+

 "  <tr>\n"+
 "    <td><b>Recharge Number<b></td>\n"+
 "    <td>: "+"<font color='#177CC7'><b>"+DthRechargeFragment.pendingNumber+"</b></font></td>\t\t\n"+
 "    \n"+
 "  </tr>\n"+
 "  <tr>\n"+
 "    <td><b>Recharge Amount<b></td>\n"+
 "    <td>: "+"<font color='#177CC7'><b>Rs "+ DthRechargeFragment.pendingAmount+"</b></font></td>\t\t\n"+
 "  \n"+
 "  </tr>\n"+
 "  <tr>\n"+
 "    <td><b>Recharge Network<b></td>\n"+
 "    <td>: "+"<font color='#177CC7'><b>"+DthRechargeFragment.pendingCircle+"</b></font></td>\t\t\n"+
 "  \n"+
 "  </tr>\n"+
 "\n"+
" <tr>\n"+
 "    <td><b>Message<b></td>\n"+
 "    <td>: "+"<font color='#177CC7'><b>DTH Recharge is "+str+"</b></font></td>\t\t\n"+
 "  \n"+
 "  </tr>\n"+
   "  \n"+
"</table>\n"+
"\n"+
"\n"+
		"\t\t\t<br />\n"+
		"\t\t\t<br />\n"+
		"\t\n"+
		"\t\t\t\n"+
		"\t\t</div>\n"+
		"  <font color='#FF3600'> <h4 align=\"center\" >If you have any doubts, Contact via support@quicktopup.example & +91-5550100000</h4></font>\n"+
		"\t\t<div>\n"+
"<font color='#177CC7'> <h3 align=\"center\" ><b> About QUICKTOPUP<b></h3></font>\n"	+

		"\t\t\t<ul>\n"+
		"\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n"+
		"\t\t\t\t<li>Bill Payment Website/API</li>\n"+
		"\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n"+
		"\n"+
		"<li>White labled B2B and B2C  websites</li>\n"+
		"\t\t\t</ul>\n"+
		"\t\t\t\n"+
		"\t\t\t<br />\n"+
		"\t\t\t<a href=\"http://www.quicktopup.example/\" ><font text-align=\"center\">Connect to QUICKTOPUP</font></a>\n"+
		"\t\t</div>\n"+
		"\t\t\t\t\n"+
		"\t\t</td>\n"+
		"\t</tr>\n"+
		"\t\n"+
		"</table>\n"+"\n"+"</body>"+
"\t\t\t</HTML>";
			
			
			
			// Runs in the background, so the result dialog shown above does not wait for the mail.
			new SendConfirmationMailTask(screen).execute(new String[0]);
		}
		
		// The OK and Transactions buttons both receive the status text, so each can act on the
		// outcome.
		rechargeStatusOK.setOnClickListener(new RechargeSuccessClickListener2(this,str,RechargeResponse_obj));
		rechargeStatusTransactions.setOnClickListener(new OpenTransactionsListener(this,str));
		
		// These deletes run on every outcome, failure included, so the cached entries of this
		// recharge never carry over into the next one.
		screen.database.delete("number2", null, null);
		screen.database.delete("number21", null, null);
		screen.database.delete("amount2", null, null);
		screen.database.delete("circle2", null, null);
		
		
	}

	@Override
	protected Object doInBackground(Object[] arg0) {
		// The array must really be a String[], as with execute(new String[0]); an Object[] would
		// fail this cast.
		return sendRecharge((String[]) arg0);
	}

	@Override
	protected void onPostExecute(Object result) {
		// The result is never null, because sendRecharge returns an empty string on failure.
		showResponse((String) result);
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		// Looked up by id in the hosting activity, so its current layout must contain these views.
		networkProvider=(EditText)screen.getActivity().findViewById(R.id.networkprovider);
			
		rechargeNumber=(EditText)screen.getActivity().findViewById(R.id.rechargenumber);
		
		rechargeAmount=(EditText)screen.getActivity().findViewById(R.id.rechargeamount);
		
		
		progressDialog = new ProgressDialog(screen.getActivity());
		progressDialog.setIndeterminate(false);
		// Cancelling only hides this dialog: the request still completes and showResponse still
		// runs.
		progressDialog.setCancelable(true);
		progressDialog.setMessage("Recharging..");
		progressDialog.show();
		
	}
}
