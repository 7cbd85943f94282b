/*
 * Handles a press of the activation dialog's confirm button. A non-empty email address closes that
 * dialog, then two mail tasks are started one after the other and a non-cancellable response
 * dialog is shown. Each mail's details pass through static fields of RechargeScreen2, assigned
 * just before the task that follows them is created. Customer details are read from the host's
 * screen, so its userName and userCursor must be ready before the button is pressed. Pressing OK
 * in the response dialog goes to CancelDialogsListener5, which cancels both the response dialog
 * and the progress dialog stored here.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Handles the confirm button of the activation dialog: it emails support, then emails a
 * confirmation to the typed address, then shows a response dialog.
 */
class MemberActivationConfirm implements View.OnClickListener
{
	/**
	 * Reached through its screen for the activity context, the user name and the user cursor.
	 */
	final RechargeClickListener5 host;
	/**
	 * The activation entry dialog; it is closed only on the branch that accepts the address.
	 */
	final Dialog dialog;
	/**
	 * Its text is read for the empty check, as the confirmation recipient and, escaped, in both
	 * bodies.
	 */
	final EditText emailInput;
	/**
	 * Unused inside onClick; CancelDialogsListener5 reads it through this object to cancel it when
	 * OK is pressed.
	 */
	final ProgressDialog progressDialog;
	
	/**
	 * Only keeps the references; no dialog is shown or altered here.
	 */
	MemberActivationConfirm(final RechargeClickListener5 paramHost,final EditText editText,final Dialog dialoN,final ProgressDialog progressDialoG)
	{
		this.host=paramHost;
		this.emailInput=editText;
		this.dialog=dialoN;
		this.progressDialog=progressDialoG;
		
	}
	
	@Override
	public void onClick(View v)
	{
		// Only an empty field is rejected; whitespace or a malformed address passes and is placed
		// into both emails, escaped.
		if(emailInput.getText().toString().equals(""))
		{
			// Nothing else happens on this branch; the entry dialog stays open for another try.
			Toast.makeText(host.screen.getActivity(), "Enter your Email Address !!", Toast.LENGTH_SHORT).show();
		}
		else
		{
			// Refers to the entry-dialog field; the local Dialog declared lower down takes over
			// the name only after its declaration.
			dialog.cancel();
			// Notify support first, then send a confirmation to the typed address
			RechargeScreen2.mailRecipients=new String[]{"support@acmetopup.example"};
			// Sent with the support address set just above.
			RechargeScreen2.mailSubject="Account Activation Request via ACMETOPUP APP";
			// The customer name and the first column of contactCursor's current row are joined
			// into the HTML as stored; the typed email is escaped.
			RechargeScreen2.mailBody="<HTML>"+
					
					"\t\t\t\t<head>\n" + 
					"<style>\n" + 
					"\n" + 
					"table#t01 {\n" + 
					"\n" + 
					"      border: 1px solid black;\n" + 
					"    background-color: #fffff;\n" + 
					"padding: 5px;\n" + 
					"    text-align: left;\n" + 
					"}\n" + 
					"</style>\n" + 
					"</head>"
					
					+ "<body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n" +
					"\n" +
					"<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n" +
					"\t<tr>\n" +
					"\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n" +
					"\t\t\t<img src=\"http://acmetopup.example/images/acmetopuplogo.jpg\" alt=\"Logo\" style=\"max-width: 400px;\"/>\n" +
					"\t\t</td>\n" +
					"\t</tr>\n" +
					"\t<tr>\n" +
					"\t\t<td style=\" padding: 5px 0;\"><img src=\"http://acmetopup.example/images/12.png\" width=\"650\"/></td>\n" +
					"\t</tr>\n" +
					"\t<tr>\n" +
					"\t\t<td style=\"padding: 10px;\">\n" +
					"\t\t<div>\n" +
					"                       <font color='#FF3600'> <h2 align=\"center\" >ACMETOPUP ACCOUNT ACTIVATION REQUEST</h2></font>\n" +
					"\t\t\t<b>Hi <font color='#82C422'><b>ACMETOPUP</b></font>,<br />\n" +
					"\t\t\t<br />\n" +
					"\t\t  <font>        <b>    Our customer has been requested the Account Activation of ACMETOPUP. The Customer details mentioned below.</font><br />\n" +
					"\t\t\t<br />\n" +
					"\n" +
					"<table id=\"t01\" align=\"center\">\n"+
					"  <tr>\n" +
					"    <td><b>Name<b></td>\n" + 
					"    <td>: <font color='#177CC7'><b>"+host.screen.userName+"</b></font></td>\t\t\n" +
					"    \n"+
					"  </tr>\n" +
					"  <tr>\n" +
					"    <td><b>Contact<b></td>\n" +
					"    <td>: <font color='#177CC7'><b>"+host.screen.userCursor.getString(0)+"</b></font></td>\t\t\n" +
					"  \n"+
					"  </tr>\n" +
					"  <tr>\n" +
					"    <td><b>Email<b></td>\n" +
					"    <td>: <font color='#177CC7'><b>"+TextUtils.htmlEncode(emailInput.getText().toString())+"</b></font></td>\t\t\n" +
					"  \n"+
					"  </tr>\n" +
		
					"\n <tr>\n" +
					"    <td><b>Message<b></td>\n" +
					"    <td>: <font color='#177CC7'><b>ACMETOPUP Account Activation</b></font></td>\t\t\n" +
					"  \n"+
					"  </tr>\n" +
					"  \n"+
					"</table>\n" +
					"\n" +
					"\n" +
					"\t\t\t<br />\n" +
					"\t\t\t<br />\n" +
					"\t\n" +
					"\t\t\t\n" +
					"\t\t</div>\n" +
					"\n" +
					"\t\t<div>The above customer shared their need with ACMETOPUP. Please resolve the complaint of ACMETOPUP customer and reply them as soon as possible.\n" +
					"<font color='#177CC7'> <h3 align=\"center\" ><b> About ACMETOPUP<b></h3></font>\n" + 
					"\t\t\t<ul>\n" + 
					"\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n" + 
					"\t\t\t\t<li>Bill Payment Website/API</li>\n" + 
					"\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n" + 
					"\n"+
					"<li>White labled B2B and B2C  websites</li>\n" + 
					"\t\t\t</ul>\n" + 
					"\t\t\tOffering valuable information in your emails ensures that your subscribers look forward to regularly opening your emails.<br />\n" + 
					"\t\t\t<br />\n" + 
					"\t\t\t<a href=\"http://www.acmetopup.example/\" ><font text-align=\"center\">Connect to ACMETOPUP</font></a>\n" + 
					"\t\t</div>\n" +
					"\t\t\t\t\n" +
					"\t\t</td>\n" +
					"\t</tr>\n" +
					"\t\n" +
					"</table>\n" +
					"\n" +
					"</body>"+					
					"\t\t\t</HTML>";			
			
			// Started with no arguments; the support mail's details are reachable only through
			// RechargeScreen2's static fields.
			new EmailSendTask(host.screen).execute();
			
			// The confirmation goes to the address typed in the dialog.
			RechargeScreen2.mailRecipients=new String[]{emailInput.getText().toString()};
			// Replaces the support subject; the support task above gets no copy of these values
			// through its arguments.
			RechargeScreen2.mailSubject="ACMETOPUP Activation Request submitted";
			// This body greets the customer by userName, repeats the name, contact and escaped
			// email in a table and adds a support contact line. getString(0) again needs the
			// cursor on a valid row.
			RechargeScreen2.mailBody="<HTML>"+
					
					"\t\t\t\t<head>\n" + 
					"<style>\n" + 
					"\n" + 
					"table#t01 {\n" + 
					"\n" + 
					"      border: 1px solid black;\n" + 
					"    background-color: #fffff;\n" + 
					"padding: 5px;\n" + 
					"    text-align: left;\n" + 
					"}\n" + 
					"</style>\n" + 
					"</head>"
					
					+ "<body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n" +
					"\n" +
					"<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n" +
					"\t<tr>\n" +
					"\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n" +
					"\t\t\t<img src=\"http://acmetopup.example/images/acmetopuplogo.jpg\" alt=\"ACMETOPUP LOGO\" style=\"max-width: 400px;\"/>\n" +
					"\t\t</td>\n" +
					"\t</tr>\n" +
					"\t<tr>\n" +
					"\t\t<td style=\" padding: 5px 0;\"><img src=\"http://acmetopup.example/images/12.png\"  alt=\"ACMETOPUP\" width=\"650\"/></td>\n" +
					"\t</tr>\n" +
					"\t<tr>\n" +
					"\t\t<td style=\"padding: 10px;\">\n" +
					"\t\t<div>\n" +
					"                       <font color='#FF3600'> <h2 align=\"center\" >ACMETOPUP ACCOUNT ACTIVATION</h2></font>\n" +
					"\t\t\t<b>Hi <font color='#82C422'><b>"+host.screen.userName+"</b></font>,<br />\n" +
					"\t\t\t<br />\n" +
					"\t\t  <font>        <b>    Our ACMETOPUP has been accepted the Account Activation Request of you. Your details mentioned below.</font><br />\n" +
					"\t\t\t<br />\n" +
					"\n" +
					"<table id=\"t01\" align=\"center\">\n"+
					"  <tr>\n" +
					"    <td><b>User Name<b></td>\n" + 
					"    <td>: <font color='#177CC7'><b>"+host.screen.userName+"</b></font></td>\t\t\n" +
					"    \n"+
					"  </tr>\n" +
					"  <tr>\n" +
					"    <td><b>Contact<b></td>\n" +
					"    <td>: <font color='#177CC7'><b>"+host.screen.userCursor.getString(0)+"</b></font></td>\t\t\n" +
					"  \n"+
					"  </tr>\n" +
					"  <tr>\n" +
					"    <td><b>Email<b></td>\n" +
					"    <td>: <font color='#177CC7'><b>"+TextUtils.htmlEncode(emailInput.getText().toString())+"</b></font></td>\t\t\n" +
					"  \n"+
					"  </tr>\n" +
	
					"\n <tr>\n" +
					"    <td><b>Message<b></td>\n" +
					"    <td>: <font color='#177CC7'><b>Account Activation Request</b></font></td>\t\t\n" +
					"  \n"+
					"  </tr>\n" +
					"  \n"+
					"</table>\n" +
					"\n" +
					"\n" +
					"\t\t\t<br />\n" +
					"\t\t\t<br />\n" +
					"\t\n" +
					"\t\t\t\n" +
					"\t\t</div>\n" +
					"  <font color='#FF3600'> <h4 align=\"center\" >If you have any doubts, Contact via support@acmetopup.example & +91-0000000000</h4></font>\n" +
					"\t\t<div>\n" +
					"<font color='#177CC7'> <h3 align=\"center\" ><b> About ACMETOPUP<b></h3></font>\n" + 
					"\t\t\t<ul>\n" + 
					"\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n" + 
					"\t\t\t\t<li>Bill Payment Website/API</li>\n" + 
					"\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n" + 
					"\n"+
					"<li>White labled B2B and B2C  websites</li>\n" + 
					"\t\t\t</ul>\n" + 
					"\t\t\t\n" + 
					"\t\t\t<br />\n" + 
					"\t\t\t<a href=\"http://www.acmetopup.example/\" ><font text-align=\"center\">Connect to ACMETOPUP</font></a>\n" + 
					"\t\t</div>\n" +
					"\t\t\t\t\n" +
					"\t\t</td>\n" +
					"\t</tr>\n" +
					"\t\n" +
					"</table>\n" +
					"\n" +
					"</body>"+					
					"\t\t\t</HTML>";
			
			// A separate task class from the one for the support mail, run with an empty String
			// array.
			new SendMailTask(host.screen).execute(new String[0]);
			
			// The local declared here shadows the entry-dialog field from this point to the end of
			// the method.
			Dialog dialog=new Dialog(host.screen.getActivity());
	        dialog.getWindow().setBackgroundDrawable(
	            new ColorDrawable(Color.parseColor("#F5F5F5")));
	        // The font tag is parsed by Html.fromHtml, so the title is coloured instead of showing
	        // raw tags.
	        dialog.setTitle(Html.fromHtml("<font color='"+"#00AEEF"+"'>Response</font>"));
    		// memberresponse must define memberresponseok and membermessage, or the lookups below
    		// return null and the next calls throw.
    		dialog.setContentView(R.layout.memberresponse);
    		// Not cancellable, so only the OK button can close it.
    		dialog.setCancelable(false);
    		
    		Button button=(Button)dialog.findViewById(R.id.memberresponseok);
    		
    		// Passing this lets the OK handler reach progressDialog as well as the response
    		// dialog.
    		button.setOnClickListener(new CancelDialogsListener5(this, dialog));
    		
    		TextView textView=(TextView)dialog.findViewById(R.id.membermessage);
    		// Fixed wording, shown without waiting on either mail task.
    		textView.setText("Activation Request has been sent !!\n\nAccount will be activated within few minutes!!");
    		
    		dialog.show();			
		}		
	}	
}
