/*
 * Handles the submit button of an activation-request dialog. It checks that an email was typed,
 * queues two HTML mails and then shows a response dialog. Each mail is set up by writing
 * recipients, subject and body into RechargeScreen2's static mail fields and then starting a task
 * that receives only the activity: EmailSendTask for the service copy, then SendMailTask for the
 * user copy. The progress dialog passed in stays open until the response dialog's OK button,
 * through ResponseOkListener11, cancels it along with that dialog.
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

class ActivationRequestListener6 implements View.OnClickListener 
{

	/**
	 * Stays open for the whole request and is read directly by ResponseOkListener11, which cancels
	 * it when the user acknowledges the response.
	 */
	final ProgressDialog progressDialog;
	/**
	 * The dialog that holds the email field; it is closed once a non-empty address is accepted.
	 */
	final Dialog dialog;
	final EditText emailField;
	/**
	 * Supplies the context for toasts and dialogs, plus userName and numberCursor, which fill in
	 * both mail bodies.
	 */
	final RechargeScreen2 activity;
	
	ActivationRequestListener6 (final RechargeScreen2 activity, final EditText emailField
										, final Dialog dialog, final ProgressDialog progressDialog)
	{
		this.activity = activity;
		this.emailField = emailField;
		this.dialog = dialog;
		this.progressDialog = progressDialog;
		
	}
	
	@Override
	public void onClick(View view) 
	{
		// Only an exactly empty string is rejected; input made only of spaces passes and is used
		// as typed.
		String name = emailField.getText().toString();

		if(name.equals(""))
		{
			// On empty input nothing is sent and both dialogs stay open, so the user can type an
			// address and press again.
			Toast.makeText(activity.getActivity(), "Enter your Email Address !!", Toast.LENGTH_SHORT).show();
		}
		else
		{
			
			// Closing the input dialog first leaves the response dialog built below as the only
			// dialog in front of the still-open progress dialog.
			dialog.cancel();
			
			// request mail sent to the service
			RechargeScreen2.mailRecipients = new String[]{"support@zentopup.example"};
			// Recipients, subject and body are static, so every RechargeScreen2 instance and
			// whichever send task reads them share them; they are rewritten below for the second
			// mail right after this task is started.
			RechargeScreen2.mailSubject = "Account Activation Request via ZENTOPUP APP";
			RechargeScreen2.mailBody = "<HTML>"
					+"\t\t\t\t<head>\n" +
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
					"</head><body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n" +
					"\n" +
					"<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n" +
					"\t<tr>\n" +
					"\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n" +
					"\t\t\t<img src=\"http://zentopup.example/images/zentopuplogo.jpg\" alt=\"Logo\" style=\"max-width: 400px;\"/>\n" +
					"\t\t</td>\n" +
					"\t</tr>\n" +
					"\t<tr>\n" +
					"\t\t<td style=\" padding: 5px 0;\"><img src=\"http://zentopup.example/images/12.png\" width=\"650\"/></td>\n" +
					"\t</tr>\n" +
					"\t<tr>\n" +
					"\t\t<td style=\"padding: 10px;\">\n" +
					"\t\t<div>\n" +
					"                       <font color='#FF3600'> <h2 align=\"center\" >ZENTOPUP ACCOUNT ACTIVATION REQUEST</h2></font>\n" +
					"\t\t\t<b>Hi <font color='#82C422'><b>ZENTOPUP</b></font>,<br />\n" +
					"\t\t\t<br />\n" +
					"\t\t  <font>        <b>    Our customer has been requested the Account Activation of ZENTOPUP. The Customer details mentioned below.</font><br />\n" +
					"\t\t\t<br />\n" +
					"\n" +
					"<table id=\"t01\" align=\"center\">\n" +
					"  <tr>\n" +
					"    <td><b>Name<b></td>\n" +
					"    <td>: <font color='#177CC7'><b>"+activity.userName+"</b></font></td>\t\t\n" +
					"    \n" +
					"  </tr>\n" +
					"  <tr>\n" +
					"    <td><b>Contact<b></td>\n" +
					"    <td>: <font color='#177CC7'><b>"+activity.numberCursor.getString(0)+"</b></font></td>\t\t\n" +
					"  \n" +
					"  </tr>\n" +
					"  <tr>\n" +
					"    <td><b>Email<b></td>\n" +
					"    <td>: <font color='#177CC7'><b>"+TextUtils.htmlEncode(emailField.getText().toString())+"</b></font></td>\t\t\n" +
					"  \n" +
					"  </tr>\n" +
					"\n" +
					" <tr>\n" +
					"    <td><b>Message<b></td>\n" +
					"    <td>: <font color='#177CC7'><b>ZENTOPUP Account Activation</b></font></td>\t\t\n" +
					"  \n" +
					"  </tr>\n" +
					"  \n" +
					"</table>\n" +
					"\n" +
					"\n" +
					"\t\t\t<br />\n" +
					"\t\t\t<br />\n" +
					"\t\n" +
					"\t\t\t\n" +
					"\t\t</div>\n" +
					"\n" +
					"\t\t<div>The above customer shared their need with ZENTOPUP. Please resolve the complaint of ZENTOPUP customer and reply them as soon as possible.\n<font color='#177CC7'> <h3 align=\"center\" ><b> About ZENTOPUP<b></h3></font>\n" +
					"\t\t\t<ul>\n" +
					"\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n" +
					"\t\t\t\t<li>Bill Payment Website/API</li>\n" +
					"\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n"+
					"\n<li>White labled B2B and B2C  websites</li>\n"+
					"\t\t\t</ul>\n" +
					"\t\t\tOffering valuable information in your emails ensures that your subscribers look forward to regularly opening your emails.<br />\n" +
					"\t\t\t<br />\n" +
					"\t\t\t<a href=\"http://www.zentopup.example/\" ><font text-align=\"center\">Connect to ZENTOPUP</font></a>\n" +
					"\t\t</div>\n" +
					"\t\t\t\t\n" +
					"\t\t</td>\n" +
					"\t</tr>\n" +
					"\t\n" +
					"</table>\n" +
					"\n" +
					"</body>"
					+"\t\t\t</HTML>";
			
			// EmailSendTask takes only the activity and no execute arguments; the mail content is
			// whatever sits in the static fields at the moment the task reads them.
			EmailSendTask sendmail = new EmailSendTask(activity);
			sendmail.execute();

            // request mail sent to the user
			RechargeScreen2.mailRecipients = new String[]{emailField.getText().toString()};
			// The user copy is addressed to exactly the text typed in the field, without the HTML
			// escaping used inside the bodies.
			RechargeScreen2.mailSubject = "ZENTOPUP Activation Request submitted";
			// Same layout as the service mail, but it greets the user by userName and adds a
			// contact line before the service list.
			RechargeScreen2.mailBody = "<HTML>"
					+"\t\t\t\t<head>\n" +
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
					"</head><body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n" +
					"\n" +
					"<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n" +
					"\t<tr>\n" +
					"\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n" +
					"\t\t\t<img src=\"http://zentopup.example/images/zentopuplogo.jpg\" alt=\"ZENTOPUP LOGO\" style=\"max-width: 400px;\"/>\n" +
					"\t\t</td>\n" +
					"\t</tr>\n" +
					"\t<tr>\n" +
					"\t\t<td style=\" padding: 5px 0;\"><img src=\"http://zentopup.example/images/12.png\"  alt=\"ZENTOPUP\" width=\"650\"/></td>\n" +
					"\t</tr>\n" +
					"\t<tr>\n" +
					"\t\t<td style=\"padding: 10px;\">\n" +
					"\t\t<div>\n" +
					"                       <font color='#FF3600'> <h2 align=\"center\" >ZENTOPUP ACCOUNT ACTIVATION</h2></font>\n" +
					"\t\t\t<b>Hi <font color='#82C422'><b>"+activity.userName+"</b></font>,<br />\n" +
					"\t\t\t<br />\n" +
					"\t\t  <font>        <b>    Our ZENTOPUP has been accepted the Account Activation Request of you. Your details mentioned below.</font><br />\n" +
					"\t\t\t<br />\n" +
					"\n" +
					"<table id=\"t01\" align=\"center\">\n" +
					"  <tr>\n" +
					"    <td><b>User Name<b></td>\n" +
					"    <td>: <font color='#177CC7'><b>"+activity.userName+"</b></font></td>\t\t\n" +
					"    \n" +
					"  </tr>\n" +
					"  <tr>\n" +
					"    <td><b>Contact<b></td>\n" +
					"    <td>: <font color='#177CC7'><b>"+activity.numberCursor.getString(0)+"</b></font></td>\t\t\n" +
					"  \n" +
					"  </tr>\n" +
					"  <tr>\n" +
					"    <td><b>Email<b></td>\n" +
					"    <td>: <font color='#177CC7'><b>"+TextUtils.htmlEncode(emailField.getText().toString())+"</b></font></td>\t\t\n" +
					"  \n" +
					"  </tr>\n" +
					"\n" +
					" <tr>\n" +
					"    <td><b>Message<b></td>\n" +
					"    <td>: <font color='#177CC7'><b>Account Activation Request</b></font></td>\t\t\n" +
					"  \n" +
					"  </tr>\n" +
					"  \n" +
					"</table>\n" +
					"\n" +
					"\n" +
					"\t\t\t<br />\n" +
					"\t\t\t<br />\n" +
					"\t\n" +
					"\t\t\t\n" +
					"\t\t</div>\n" +
					"  <font color='#FF3600'> <h4 align=\"center\" >If you have any doubts, Contact via support@zentopup.example & +91-5550100100</h4></font>\n"+
					"\t\t<div>\n<font color='#177CC7'> <h3 align=\"center\" ><b> About ZENTOPUP<b></h3></font>\n" +
					"\t\t\t<ul>\n" +
					"\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n" +
					"\t\t\t\t<li>Bill Payment Website/API</li>\n" +
					"\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n"+
					"\n<li>White labled B2B and B2C  websites</li>\n"+
					"\t\t\t</ul>\n" +
					"\t\t\t\n" +
					"\t\t\t<br />\n" +
					"\t\t\t<a href=\"http://www.zentopup.example/\" ><font text-align=\"center\">Connect to ZENTOPUP</font></a>\n" +
					"\t\t</div>\n" +
					"\t\t\t\t\n" +
					"\t\t</td>\n" +
					"\t</tr>\n" +
					"\t\n" +
					"</table>\n" +
					"\n" +
					"</body>"
					+"\t\t\t</HTML>";
			
			// A different task class sends the user copy; it is started with an empty argument
			// array and, like the first task, receives only the activity.
			SendMailTask sendonemail = new SendMailTask(activity);
			sendonemail.execute(new String[0]);

			// This local Dialog shadows the dialog field, so everything from here to show() works
			// on the new response dialog, not on the input dialog cancelled above.
			Dialog dialog = new Dialog(activity.getActivity());
			ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#F5F5F5"));
			dialog.getWindow().setBackgroundDrawable(colorDrawable);
			dialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Response</font>"));
			dialog.setContentView(R.layout.memberresponse);			
			// Not cancelable, so the back key or an outside touch cannot close it. The OK button
			// is the only way out, which ensures the progress dialog is cancelled as well.
			dialog.setCancelable(false);
			
			Button memberOk = (Button) dialog.findViewById(R.id.memberresponseok);
			// ResponseOkListener11 reads this listener's progressDialog field and cancels it
			// together with the response dialog.
			memberOk.setOnClickListener(new ResponseOkListener11(this, dialog));
			
			TextView memberMessage = (TextView) dialog.findViewById(R.id.membermessage);
			// The message is shown as soon as both tasks are started, without waiting for either
			// mail to finish or checking its result.
			memberMessage.setText("Activation Request has been sent !!\n\nAccount will be activated within few minutes!!");
			dialog.show();
		}
	}
	
}
