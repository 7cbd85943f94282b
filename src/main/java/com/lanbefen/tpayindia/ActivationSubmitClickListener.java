/*
 * Handles the click that submits an activation form. A non-empty address closes the submit dialog,
 * two HTML mails are queued through the static mail fields of RechargeScreen2, and a response
 * dialog opens that only its OK button closes. Each mail's recipients, subject and body are all
 * assigned before its task's execute call: EmailSendTask for the first, SendMailTask for the
 * second. The submitProgress dialog is left running here; SubmitResponseDismissListener cancels it
 * through this listener's field when OK is pressed.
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

class ActivationSubmitClickListener implements View.OnClickListener {
	/**
	 * Owning screen; source of the activity used for the toast and dialogs, and of userName and
	 * userCursor for the mail tables.
	 */
	final RechargeScreen2 screen;
	/**
	 * Typed address: must be non-empty, becomes the confirmation's recipient as is, and appears
	 * escaped in both bodies.
	 */
	final EditText email;
	/**
	 * Input dialog that is cancelled once the address check passes and stays open when it fails.
	 */
	final Dialog submitDialog;
	/**
	 * Not used by onClick; read by SubmitResponseDismissListener to close it after the user
	 * confirms.
	 */
	final ProgressDialog submitProgress;

	ActivationSubmitClickListener(RechargeScreen2 screen, EditText email, Dialog submitDialog, ProgressDialog submitProgress) {
		this.screen = screen;
		this.email = email;
		this.submitDialog = submitDialog;
		this.submitProgress = submitProgress;
	}

	public void onClick(View v) {
		// The comparison is with the empty string only, so text made of spaces is accepted
		// unchanged.
		if (this.email.getText().toString().equals("")) {
			Toast.makeText(this.screen.getActivity(), "Enter your Email Address !!", Toast.LENGTH_SHORT).show();
			return;
		}
		// Closed before any mail work so it is no longer on screen when the response dialog is
		// shown.
		this.submitDialog.cancel();
		// Notify the company about the activation request
		RechargeScreen2.mailRecipients = new String[]{"support@novatopup.example"};
		RechargeScreen2.mailSubject = "Account Activation Request via NOVATOPUP APP";
		// Details table of the first mail. The Name row is userName. The Contact row is column 0
		// of userCursor's current row, so the cursor must be on a row or getString throws. The
		// Email row is escaped with TextUtils.htmlEncode, so an entry like x&y<z is embedded as
		// x&amp;y&lt;z rather than as markup.
		RechargeScreen2.mailBody = "<HTML>\t\t\t\t<head>\n<style>\n\ntable#t01 {\n\n      border: 1px solid black;\n    background-color: #fffff;\npadding: 5px;\n    text-align: left;\n}\n</style>\n</head><body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n\n<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n\t<tr>\n\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n\t\t\t<img src=\"http://novatopup.example/images/novatopuplogo.jpg\" alt=\"Logo\" style=\"max-width: 400px;\"/>\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<td style=\" padding: 5px 0;\"><img src=\"http://novatopup.example/images/12.png\" width=\"650\"/></td>\n\t</tr>\n\t<tr>\n\t\t<td style=\"padding: 10px;\">\n\t\t<div>\n                       <font color='#FF3600'> <h2 align=\"center\" >NOVATOPUP ACCOUNT ACTIVATION REQUEST</h2></font>\n\t\t\t<b>Hi <font color='#82C422'><b>NOVATOPUP</b></font>,<br />\n\t\t\t<br />\n\t\t  <font>        <b>    Our customer has been requested the Account Activation of NOVATOPUP. The Customer details mentioned below.</font><br />\n\t\t\t<br />\n\n<table id=\"t01\" align=\"center\">\n  <tr>\n    <td><b>Name<b></td>\n    <td>: <font color='#177CC7'><b>" + this.screen.userName + "</b></font></td>\t\t\n    \n  </tr>\n  <tr>\n    <td><b>Contact<b></td>\n    <td>: <font color='#177CC7'><b>" + this.screen.userCursor.getString(0) + "</b></font></td>\t\t\n  \n  </tr>\n  <tr>\n    <td><b>Email<b></td>\n    <td>: <font color='#177CC7'><b>" + TextUtils.htmlEncode(this.email.getText().toString()) + "</b></font></td>\t\t\n  \n  </tr>\n\n <tr>\n    <td><b>Message<b></td>\n    <td>: <font color='#177CC7'><b>NOVATOPUP Account Activation</b></font></td>\t\t\n  \n  </tr>\n  \n</table>\n\n\n\t\t\t<br />\n\t\t\t<br />\n\t\n\t\t\t\n\t\t</div>\n\n\t\t<div>The above customer shared their need with NOVATOPUP. Please resolve the complaint of NOVATOPUP customer and reply them as soon as possible.\n<font color='#177CC7'> <h3 align=\"center\" ><b> About NOVATOPUP<b></h3></font>\n\t\t\t<ul>\n\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n\t\t\t\t<li>Bill Payment Website/API</li>\n\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n\n<li>White labled B2B and B2C  websites</li>\n\t\t\t</ul>\n\t\t\tOffering valuable information in your emails ensures that your subscribers look forward to regularly opening your emails.<br />\n\t\t\t<br />\n\t\t\t<a href=\"http://www.novatopup.example/\" ><font text-align=\"center\">Connect to NOVATOPUP</font></a>\n\t\t</div>\n\t\t\t\t\n\t\t</td>\n\t</tr>\n\t\n</table>\n\n</body>\t\t\t</HTML>";
		// Executed after the three fields are set for this mail; the empty String array supplies
		// no parameters.
		new EmailSendTask(this.screen).execute(new String[0]);
		// Send the confirmation to the address typed in the dialog
		RechargeScreen2.mailRecipients = new String[]{this.email.getText().toString()};
		RechargeScreen2.mailSubject = "NOVATOPUP Activation Request submitted";
		// Second body addresses the user by userName, shows the same Contact and escaped Email
		// details with a fixed request message, and adds a line with contact details.
		RechargeScreen2.mailBody = "<HTML>\t\t\t\t<head>\n<style>\n\ntable#t01 {\n\n      border: 1px solid black;\n    background-color: #fffff;\npadding: 5px;\n    text-align: left;\n}\n</style>\n</head><body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n\n<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n\t<tr>\n\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n\t\t\t<img src=\"http://novatopup.example/images/novatopuplogo.jpg\" alt=\"NOVATOPUP LOGO\" style=\"max-width: 400px;\"/>\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<td style=\" padding: 5px 0;\"><img src=\"http://novatopup.example/images/12.png\"  alt=\"NOVATOPUP\" width=\"650\"/></td>\n\t</tr>\n\t<tr>\n\t\t<td style=\"padding: 10px;\">\n\t\t<div>\n                       <font color='#FF3600'> <h2 align=\"center\" >NOVATOPUP ACCOUNT ACTIVATION</h2></font>\n\t\t\t<b>Hi <font color='#82C422'><b>" + this.screen.userName + "</b></font>,<br />\n\t\t\t<br />\n\t\t  <font>        <b>    Our NOVATOPUP has been accepted the Account Activation Request of you. Your details mentioned below.</font><br />\n\t\t\t<br />\n\n<table id=\"t01\" align=\"center\">\n  <tr>\n    <td><b>User Name<b></td>\n    <td>: <font color='#177CC7'><b>" + this.screen.userName + "</b></font></td>\t\t\n    \n  </tr>\n  <tr>\n    <td><b>Contact<b></td>\n    <td>: <font color='#177CC7'><b>" + this.screen.userCursor.getString(0) + "</b></font></td>\t\t\n  \n  </tr>\n  <tr>\n    <td><b>Email<b></td>\n    <td>: <font color='#177CC7'><b>" + TextUtils.htmlEncode(this.email.getText().toString()) + "</b></font></td>\t\t\n  \n  </tr>\n\n <tr>\n    <td><b>Message<b></td>\n    <td>: <font color='#177CC7'><b>Account Activation Request</b></font></td>\t\t\n  \n  </tr>\n  \n</table>\n\n\n\t\t\t<br />\n\t\t\t<br />\n\t\n\t\t\t\n\t\t</div>\n  <font color='#FF3600'> <h4 align=\"center\" >If you have any doubts, Contact via support@novatopup.example & +91-9000000000</h4></font>\n\t\t<div>\n<font color='#177CC7'> <h3 align=\"center\" ><b> About NOVATOPUP<b></h3></font>\n\t\t\t<ul>\n\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n\t\t\t\t<li>Bill Payment Website/API</li>\n\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n\n<li>White labled B2B and B2C  websites</li>\n\t\t\t</ul>\n\t\t\t\n\t\t\t<br />\n\t\t\t<a href=\"http://www.novatopup.example/\" ><font text-align=\"center\">Connect to NOVATOPUP</font></a>\n\t\t</div>\n\t\t\t\t\n\t\t</td>\n\t</tr>\n\t\n</table>\n\n</body>\t\t\t</HTML>";
		// The confirmation uses SendMailTask, a different class from the first mail's task, again
		// with no parameters.
		new SendMailTask(this.screen).execute(new String[0]);
		// Shown immediately after both tasks start; the message is fixed text and does not depend
		// on how the tasks finish.
		Dialog submitResponseDialog = new Dialog(this.screen.getActivity());
		submitResponseDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
		submitResponseDialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Response</font>"));
		submitResponseDialog.setContentView(R.layout.memberresponse);
		// Not cancelable, so the user must press the OK button, whose
		// SubmitResponseDismissListener also cancels submitProgress.
		submitResponseDialog.setCancelable(false);
		((Button) submitResponseDialog.findViewById(R.id.memberresponseok)).setOnClickListener(new SubmitResponseDismissListener(this, submitResponseDialog));
		((TextView) submitResponseDialog.findViewById(R.id.membermessage)).setText("Activation Request has been sent !!\n\nAccount will be activated within few minutes!!");
		submitResponseDialog.show();
	}
}
