/*
 * Handles the submit button of the account-activation dialog. It checks that an email was entered,
 * then sends two HTML emails: a request carrying the user's name, contact and email, and an
 * acknowledgement addressed to the entered email. Both mails reach EmailSendTask through the
 * static mailRecipients, mailSubject and mailBody fields of RechargeScreen2, which that task reads
 * in its background step. Afterwards a non-cancelable response dialog appears. Its OK button, via
 * ResponseOkListener, closes it together with the owning task's progress dialog.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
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
  * Created by RechargeTask2.showConfirmation when the account status is Inactive. The task gives
  * access to the screen, its cursors and the progress dialog that is still open at that point.
  */
 class ActivationSubmitListener implements View.OnClickListener {
    /**
     * The activation dialog's email field. Its text is read once for validation and again for each
     * mail.
     */
    final EditText emailField;
    final Dialog dialog1;
    final RechargeTask2 task;

    ActivationSubmitListener(RechargeTask2 task, EditText emailField, Dialog dialog1) {
        this.task = task;
        this.emailField = emailField;
        this.dialog1 = dialog1;
    }

    @Override
	public void onClick(View v) {
		// Only an exactly empty string is rejected: the toast appears and dialog1 stays open so
		// the user can type an address. A value made of spaces passes this check.
		if(emailField.getText().toString().equals("")){Toast.makeText(task.activity.getActivity(), "Enter your Email Address !!", Toast.LENGTH_SHORT).show();}
		else{	
				// The activation dialog is closed before the mails are sent. The progress dialog
				// from RechargeTask2 remains until the response dialog's OK is pressed.
				dialog1.cancel();
				RechargeScreen2.mailRecipients=new String[]{"support@acmewallet.example"};
				RechargeScreen2.mailSubject="Account Activation Request via ACMEWALLET APP";
				// Every user-supplied value in the markup goes through htmlText, so characters
				// such as < or & in a name or email become entities (for example a<b becomes
				// a&lt;b) instead of changing the table layout. The contact is read from column 0
				// at userCursor's current row, which RechargeTask2 moved to the first row.
				RechargeScreen2.mailBody="<HTML>\t\t\t\t<head>\n<style>\n\n"+
					"table#t01 {\n\n      border: 1px solid black;\n    background-color: #fffff;\n"+
					"padding: 5px;\n    text-align: left;\n}\n"+
					"</style>\n</head><body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n\n<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n\t<tr>\n\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n\t\t\t<img src=\"http://acmewallet.example/images/logo.jpg\" alt=\"Logo\" style=\"max-width: 400px;\"/>\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<td style=\" padding: 5px 0;\"><img src=\"http://acmewallet.example/images/12.png\" width=\"650\"/></td>\n\t</tr>\n\t<tr>\n\t\t<td style=\"padding: 10px;\">\n\t\t<div>\n                       <font color='#FF3600'> <h2 align=\"center\" >ACMEWALLET ACCOUNT ACTIVATION REQUEST</h2></font>\n\t\t\t<b>Hi <font color='#82C422'><b>ACMEWALLET</b></font>,<br />\n\t\t\t<br />\n\t\t  <font>        <b>    Our customer has been requested the Account Activation of ACMEWALLET. The Customer details mentioned below.</font><br />\n\t\t\t<br />\n\n"+
					"<table id=\"t01\" align=\"center\">\n"+
					"  <tr>\n    <td><b>Name<b></td>\n    <td>: <font color='#177CC7'><b>"+htmlText(task.activity.userName)+"</b></font></td>\t\t\n    \n  </tr>\n"+
					"  <tr>\n    <td><b>Contact<b></td>\n    <td>: <font color='#177CC7'><b>"+htmlText(task.activity.userCursor.getString(0))+"</b></font></td>\t\t\n  \n  </tr>\n"+
					"  <tr>\n    <td><b>Email<b></td>\n    <td>: <font color='#177CC7'><b>"+htmlText(emailField.getText().toString())+"</b></font></td>\t\t\n  \n  </tr>\n\n"+

					" <tr>\n    <td><b>Message<b></td>\n    <td>: <font color='#177CC7'><b>ACMEWALLET Account Activation</b></font></td>\t\t\n  \n  </tr>\n  \n</table>\n\n\n\t\t\t<br />"+
					"\n\t\t\t<br />\n\t\n" +
					"\t\t\t\n\t\t</div>\n\n\t\t<div>The above customer shared their need with ACMEWALLET. Please resolve the complaint of ACMEWALLET customer and reply them as soon as possible.\n"+
					"<font color='#177CC7'> <h3 align=\"center\" ><b> About ACMEWALLET<b></h3></font>"+
					"\n\t\t\t<ul>"+
					"\n\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>"+
					"\n\t\t\t\t<li>Bill Payment Website/API</li>"+
					"\n\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n\n"+
					"<li>White labled B2B and B2C  websites</li>"+
					"\n\t\t\t</ul>"+
					"\n\t\t\tOffering valuable information in your emails ensures that your subscribers look forward to regularly opening your emails.<br />"+
					"\n\t\t\t<br />"+
					"\n\t\t\t<a href=\"http://www.acmewallet.example/\" ><font text-align=\"center\">Connect to ACMEWALLET</font></a>"+
					"\n\t\t</div>\n\t\t\t\t\n\t\t</td>\n\t</tr>\n\t\n</table>\n\n</body>"+
					"\t\t\t</HTML>";
				// EmailSendTask takes no parameters. It picks up recipients, subject and body from
				// the static fields set just above.
				EmailSendTask sendTask=new EmailSendTask(task.activity);
				sendTask.execute();

				// The same static fields are now refilled for the acknowledgement mail, addressed
				// to whatever was typed in the email field.
				RechargeScreen2.mailRecipients=new String[]{emailField.getText().toString()};
				RechargeScreen2.mailSubject="ACMEWALLET Activation Request submitted";
				// Unlike the request mail, this one greets the user by name and adds a contact
				// line below the details table.
				RechargeScreen2.mailBody="<HTML>\t\t\t\t<head>\n<style>\n\n"+
					"table#t01 {\n\n      border: 1px solid black;\n    background-color: #fffff;\n"+
					"padding: 5px;\n    text-align: left;\n}\n"+
					"</style>\n</head><body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n\n"+
					"<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">"+
					"\n\t<tr>\n\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n\t\t\t<img src=\"http://acmewallet.example/images/logo.jpg\" alt=\"ACMEWALLET LOGO\" style=\"max-width: 400px;\"/>\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<td style=\" padding: 5px 0;\"><img src=\"http://acmewallet.example/images/12.png\"  alt=\"ACMEWALLET\" width=\"650\"/></td>\n\t</tr>\n\t<tr>\n\t\t<td style=\"padding: 10px;\">\n\t\t<div>\n                       "+
					"<font color='#FF3600'> <h2 align=\"center\" >ACMEWALLET ACCOUNT ACTIVATION</h2></font>\n\t\t\t<b>Hi <font color='#82C422'><b>"+htmlText(task.activity.userName)+"</b></font>,<br />\n\t\t\t<br />\n\t\t  <font>        <b>    Our ACMEWALLET has been accepted the Account Activation Request of you. Your details mentioned below.</font><br />\n\t\t\t<br />\n\n"+
					"<table id=\"t01\" align=\"center\">\n"+
					"  <tr>\n    <td><b>User Name<b></td>\n    <td>: <font color='#177CC7'><b>"+htmlText(task.activity.userName)+"</b></font></td>\t\t\n    \n  </tr>\n"+
					"  <tr>\n    <td><b>Contact<b></td>\n    <td>: <font color='#177CC7'><b>"+htmlText(task.activity.userCursor.getString(0))+"</b></font></td>\t\t\n  \n  </tr>\n"+
					"  <tr>\n    <td><b>Email<b></td>\n    <td>: <font color='#177CC7'><b>"+htmlText(emailField.getText().toString())+"</b></font></td>\t\t\n  \n  </tr>\n\n"+

					" <tr>\n    <td><b>Message<b></td>\n    <td>: <font color='#177CC7'><b>Account Activation Request</b></font></td>\t\t\n  \n  </tr>\n  \n</table>\n\n\n\t\t\t<br />"+
					"\n\t\t\t<br />\n\t\n\t\t\t\n\t\t</div>\n"+
					"  <font color='#FF3600'> <h4 align=\"center\" >If you have any doubts, Contact via support@acmewallet.example & +91-5550100000</h4></font>\n\t\t<div>\n"+
					"<font color='#177CC7'> <h3 align=\"center\" ><b> About ACMEWALLET<b></h3></font>"+
					"\n\t\t\t<ul>"+
					"\n\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>"+
					"\n\t\t\t\t<li>Bill Payment Website/API</li>"+
					"\n\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n\n"+
					"<li>White labled B2B and B2C  websites</li>"+
					"\n\t\t\t</ul>"+
					"\n\t\t\t"+
					"\n\t\t\t<br />"+
					"\n\t\t\t<a href=\"http://www.acmewallet.example/\" ><font text-align=\"center\">Connect to ACMEWALLET</font></a>"+
					"\n\t\t</div>\n\t\t\t\t\n\t\t</td>\n\t</tr>\n\t\n</table>\n\n</body>"+
					"\t\t\t</HTML>";
				// A second EmailSendTask is started for the acknowledgement, and it builds its own
				// MailSender from the static fields.
				EmailSendTask sendTask3=new EmailSendTask(task.activity);
				sendTask3.execute();
				final Dialog dialog2=new Dialog(task.activity.getActivity());
				dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(
						Color.parseColor("#F5F5F5")));
				dialog2.setTitle(Html
						.fromHtml("<font color='#00AEEF'>Response</font>"));
				dialog2.setContentView(R.layout.memberresponse);
				// Not cancelable, so the Back key cannot close it. The OK button's
				// ResponseOkListener is the way out, and it also cancels the task's progress
				// dialog.
				dialog2.setCancelable(false);
				Button ok=(Button)dialog2.findViewById(R.id.memberresponseok);
				ResponseOkListener responseOkListener = new ResponseOkListener(this, dialog2);
				ok.setOnClickListener(responseOkListener);
				TextView message=(TextView)dialog2.findViewById(R.id.membermessage);
				message.setText("Activation Request has been sent !!\n\nAccount will be activated within few minutes!!");
				dialog2.show();}
	}

	/**
	 * Escapes HTML special characters with TextUtils.htmlEncode. A null value is passed through as
	 * null, which string concatenation then writes into the mail as the text null.
	 */
	private static String htmlText(String value) {
		return value == null ? null : TextUtils.htmlEncode(value);
	}

}
