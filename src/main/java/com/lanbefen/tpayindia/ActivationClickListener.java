/*
 * Handles the submit button of the account-activation dialog. After checking that an email was
 * typed, it sends two HTML emails: a request to a fixed support address, and a confirmation to the
 * address the customer typed. It then shows a response dialog. RechargeFragment's static fields
 * circleNames, lastCircle and lastOperator carry the recipient list, subject and body that the
 * mail tasks read. Each set must therefore be written before its task is executed. The response
 * dialog can only be closed with its OK button, which also closes the check task's progress
 * dialog.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

class ActivationClickListener implements OnClickListener
{
	/**
	 * Check task whose owner fragment supplies the activity, the user name in pendingText and the
	 * mobile number cursor used in both mail bodies.
	 */
	final RechargeCheckTask2 task ;
    /**
     * Email field of the activation dialog. Its text becomes the customer's address in the second
     * mail and is shown in both bodies.
     */
    final EditText emailField ;
    final Dialog dialog ;

    ActivationClickListener(final RechargeCheckTask2 task, final EditText emailField, final Dialog dialog)
    {
        this.task = task;
        this.emailField = emailField;
        this.dialog = dialog;
    }

    @Override
	public void onClick(View arg0) 
	{
		// Only an exactly empty string is rejected, so input made only of spaces passes through
		// and is sent as the customer address.
		if(emailField.getText().toString().equals(""))
			Toast.makeText(task.owner.getActivity(), "Enter your Email Address !!",Toast.LENGTH_SHORT).show();
		else
		{
			// Closes the activation dialog first so the response dialog shown below is not stacked
			// on top of it.
			dialog.cancel();
			// First mail: the recipient list, the subject in lastCircle and the HTML body in
			// lastOperator.
			RechargeFragment.circleNames = new String[] {"support@acmetopup.example"};
			RechargeFragment.lastCircle = "Account Activation Request via ACMETOPUP APP";
			// The user name and typed email are HTML-encoded before insertion. The mobile number
			// is read from column 0 of mobileNumberCursor as it stands, so that cursor must be on
			// a row; the check task's doInBackground moves it to the first row.
			RechargeFragment.lastOperator = "<HTML>\t\t\t\t"
					+ "<head>\n<style>\n\ntable#t01 {\n\n      border: 1px solid black;\n    background-color: #fffff;\n"
					+ "padding: 5px;\n    text-align: left;\n}\n</style>\n</head><body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n\n"
					+"<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n\t<tr>\n\t\t"
					+"<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n\t\t\t<img src=\"http://acmetopup.example/images/acmetopuplogo.jpg\" alt=\"Logo\" style=\"max-width: 400px;\"/>\n\t\t"
					+"</td>\n\t</tr>\n\t<tr>\n\t\t<td style=\" padding: 5px 0;\"><img src=\"http://acmetopup.example/images/12.png\" width=\"650\"/></td>\n\t</tr>\n\t"
					+"<tr>\n\t\t<td style=\"padding: 10px;\">\n\t\t<div>\n                       <font color='#FF3600'> <h2 align=\"center\" >ACMETOPUP ACCOUNT ACTIVATION REQUEST</h2></font>\n\t\t\t"
					+"<b>Hi <font color='#82C422'><b>ACMETOPUP</b></font>,<br />\n\t\t\t<br />\n"
					+"\t\t  <font>        <b>    Our customer has been requested the Account Activation of ACMETOPUP. The Customer details mentioned below.</font><br />\n\t\t\t<br />\n\n"
					+"<table id=\"t01\" align=\"center\">\n  <tr>\n    <td><b>Name<b></td>\n    <td>: <font color='#177CC7'><b>" + TextUtils.htmlEncode(task.owner.pendingText)
					+"</b></font></td>\t\t\n    \n  </tr>\n  <tr>\n    <td><b>Contact<b></td>\n    <td>: <font color='#177CC7'><b>"+ task.owner.mobileNumberCursor.getString(0)+"</b></font></td>\t\t\n  \n  </tr>\n  <tr>\n    <td><b>Email<b></td>\n    <td>: <font color='#177CC7'><b>" + TextUtils.htmlEncode(emailField.getText().toString()) +"</b></font></td>\t\t\n  \n  </tr>\n\n <tr>\n    <td><b>Message<b></td>\n    <td>: <font color='#177CC7'><b>ACMETOPUP Account Activation</b></font></td>\t\t\n  \n  </tr>\n  \n</table>\n\n\n"
					+"\t\t\t<br />\n\t\t\t<br />\n\t\n\t\t\t\n\t\t</div>\n\n\t\t<div>The above customer shared their need with ACMETOPUP. Please resolve the complaint of ACMETOPUP customer and reply them as soon as possible.\n<font color='#177CC7'> <h3 align=\"center\" ><b> About ACMETOPUP<b></h3></font>\n"
					+"\t\t\t<ul>\n\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n\t\t\t\t<li>Bill Payment Website/API</li>\n\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n\n"
					+"<li>White labled B2B and B2C  websites</li>\n\t\t\t</ul>\n"
					+"\t\t\tOffering valuable information in your emails ensures that your subscribers look forward to regularly opening your emails.<br />\n\t\t\t<br />\n\t\t\t"
					+"<a href=\"http://www.acmetopup.example/\" ><font text-align=\"center\">Connect to ACMETOPUP</font></a>\n\t\t"
					+"</div>\n\t\t\t\t\n\t\t</td>\n\t</tr>\n\t\n</table>\n\n</body>"
					+"\t\t\t</HTML>";
			// SendMailTask2 takes its recipients, subject and body from the three static fields
			// set just above.
			new SendMailTask2(task.owner).execute();
			RechargeFragment.circleNames = new String[]{emailField.getText().toString()};
			RechargeFragment.lastCircle = "ACMETOPUP Activation Request submitted";
			// This body greets the customer by the user name from pendingText and repeats the same
			// name, contact and email table with a different message row.
			RechargeFragment.lastOperator = "<HTML>\t\t\t\t"
					+ "<head>\n<style>\n\ntable#t01 {\n\n      border: 1px solid black;\n    background-color: #fffff;\n"
					+ "padding: 5px;\n    text-align: left;\n}\n</style>\n</head><body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n\n"
					+"<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n\t<tr>\n\t\t"
					+"<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n\t\t\t<img src=\"http://acmetopup.example/images/acmetopuplogo.jpg\" alt=\"ACMETOPUP LOGO\" style=\"max-width: 400px;\"/>\n\t\t"
					+"</td>\n\t</tr>\n\t<tr>\n\t\t<td style=\" padding: 5px 0;\"><img src=\"http://acmetopup.example/images/12.png\"  alt=\"ACMETOPUP\" width=\"650\"/></td>\n\t</tr>\n\t"
					+"<tr>\n\t\t<td style=\"padding: 10px;\">\n\t\t<div>\n                       <font color='#FF3600'> <h2 align=\"center\" >ACMETOPUP ACCOUNT ACTIVATION</h2></font>\n\t\t\t"
					+"<b>Hi <font color='#82C422'><b>"+ TextUtils.htmlEncode(task.owner.pendingText) +"</b></font>,<br />\n\t\t\t<br />\n"
					+"\t\t  <font>        <b>    Our ACMETOPUP has been accepted the Account Activation Request of you. Your details mentioned below.</font><br />\n\t\t\t<br />\n\n"
					+"<table id=\"t01\" align=\"center\">\n  <tr>\n    <td><b>User Name<b></td>\n    <td>: <font color='#177CC7'><b>" + TextUtils.htmlEncode(task.owner.pendingText)
					+"</b></font></td>\t\t\n    \n  </tr>\n  <tr>\n    <td><b>Contact<b></td>\n    <td>: <font color='#177CC7'><b>"+ task.owner.mobileNumberCursor.getString(0)+"</b></font></td>\t\t\n  \n  </tr>\n  <tr>\n    <td><b>Email<b></td>\n    <td>: <font color='#177CC7'><b>" + TextUtils.htmlEncode(emailField.getText().toString()) +"</b></font></td>\t\t\n  \n  </tr>\n\n <tr>\n    <td><b>Message<b></td>\n    <td>: <font color='#177CC7'><b>Account Activation Request</b></font></td>\t\t\n  \n  </tr>\n  \n</table>\n\n\n"
					+"\t\t\t<br />\n\t\t\t<br />\n\t\n\t\t\t\n\t\t</div>\n " 
					+" <font color='#FF3600'> <h4 align=\"center\" >If you have any doubts, Contact via support@acmetopup.example & +91-5550100100</h4></font>\n"
					+"\t\t<div>\n<font color='#177CC7'> <h3 align=\"center\" ><b> About ACMETOPUP<b></h3></font>\n"
					+"\t\t\t<ul>\n\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n\t\t\t\t<li>Bill Payment Website/API</li>\n\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n\n"
					+"<li>White labled B2B and B2C  websites</li>\n\t\t\t</ul>\n"
					+"\t\t\t\n"
					+"\t\t\t<br />\n\t\t\t"
					+"<a href=\"http://www.acmetopup.example/\" ><font text-align=\"center\">Connect to ACMETOPUP</font></a>\n\t\t"
					+"</div>\n\t\t\t\t\n\t\t</td>\n\t</tr>\n\t\n</table>\n\n</body>"
					+"\t\t\t</HTML>";
			// Starts the second mail task with the owner fragment after the second set of statics
			// has been written.
			new MailSendTask(task.owner).execute();
			// Response dialog built on the fragment's activity. setCancelable(false) below means
			// back or outside taps cannot close it, only the OK button.
			Dialog d = new Dialog(task.owner.getActivity());
			d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
			d.setTitle(Html.fromHtml("<font color='#00AEEF'>Response</font>"));

					d.setContentView(R.layout.memberresponse);
					d.setCancelable(false);
					Button okmessage = (Button) d.findViewById(R.id.memberresponseok);
					// Passing this listener lets the OK handler reach task.progressDialog, which
					// is still open on this path.
					okmessage.setOnClickListener(new ResponseOkClickListener3(this, d));
				TextView alertmessage2 = (TextView)d.findViewById(R.id.membermessage);
					alertmessage2.setText("Activation Request has been sent !!\n\nAccount will be activated within few minutes!!");
					d.show();
			
		}
	}

}
