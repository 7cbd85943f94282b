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

/** LoginTask's activation dialog, as ActivationEmailClickListener: request to support, confirmation to the typed address. */
class LoginActivationClickListener implements View.OnClickListener {
	final LoginTask task;
	final EditText emailInput;
	final Dialog dialog;
	final ProgressDialog progressDialog;

	LoginActivationClickListener(LoginTask task, EditText emailInput, Dialog dialog, ProgressDialog progressDialog) {
		this.task = task;
		this.emailInput = emailInput;
		this.dialog = dialog;
		this.progressDialog = progressDialog;
	}

	@Override
	public void onClick(View view) {
		if (emailInput.getText().toString().equals("")) {
			Toast.makeText(task.login, "Enter your Email Address" + " !!", Toast.LENGTH_SHORT).show();
		} else {
			dialog.cancel();
			String head = "<HTML>\t\t\t\t<head>\n<style>\n\ntable#t01 {\n\n      border: 1px solid black;\n    background-color: #fffff;\npadding: 5px;\n    text-align: left;\n}\n</style>\n</head><body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n\n<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n\t<tr>\n\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n\t\t\t<img src=\"http://rechargehub.example/images/rechargehublogo.jpg\" alt=\"";
			String details = "Name<b></td>\n    <td>: <font color='#177CC7'><b>"
					+ TextUtils.htmlEncode(task.usernameField.getText().toString())
					+ "</b></font></td>\t\t\n    \n  </tr>\n  <tr>\n    <td><b>Contact<b></td>\n    <td>: <font color='#177CC7'><b>"
					+ Login.lastQuery
					+ "</b></font></td>\t\t\n  \n  </tr>\n  <tr>\n    <td><b>Email<b></td>\n    <td>: <font color='#177CC7'><b>"
					+ TextUtils.htmlEncode(emailInput.getText().toString())
					+ "</b></font></td>\t\t\n  \n  </tr>\n\n <tr>\n    <td><b>Message<b></td>\n    <td>: <font color='#177CC7'><b>";
			String foot = "\n\t\t\t<br />\n\t\t\t<a href=\"http://www.rechargehub.example/\" ><font text-align=\"center\">Connect to RECHARGEHUB</font></a>\n\t\t</div>\n\t\t\t\t\n\t\t</td>\n\t</tr>\n\t\n</table>\n\n</body>\t\t\t</HTML>";
			Login.extraArgs = new String[] { "support@rechargehub.example" };
			Login.pendingValue = "Account Activation Request via RECHARGEHUB APP";
			Login.cachedValue = head + "Logo\" style=\"max-width: 400px;\"/>\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<td style=\" padding: 5px 0;\"><img src=\"http://rechargehub.example/images/12.png\" width=\"650\"/></td>\n\t</tr>\n\t<tr>\n\t\t<td style=\"padding: 10px;\">\n\t\t<div>\n                       <font color='#FF3600'> <h2 align=\"center\" >RECHARGEHUB ACCOUNT ACTIVATION REQUEST</h2></font>\n\t\t\t<b>Hi <font color='#82C422'><b>RECHARGEHUB</b></font>,<br />\n\t\t\t<br />\n\t\t  <font>        <b>    Our customer has been requested the Account Activation of RECHARGEHUB. The Customer details mentioned below.</font><br />\n\t\t\t<br />\n\n<table id=\"t01\" align=\"center\">\n  <tr>\n    <td><b>" + details + "RECHARGEHUB Account Activation</b></font></td>\t\t\n  \n  </tr>\n  \n</table>\n\n\n\t\t\t<br />\n\t\t\t<br />\n\t\n\t\t\t\n\t\t</div>\n\n\t\t<div>The above customer shared their need with RECHARGEHUB. Please resolve the complaint of RECHARGEHUB customer and reply them as soon as possible.\n<font color='#177CC7'> <h3 align=\"center\" ><b> About RECHARGEHUB<b></h3></font>\n\t\t\t<ul>\n\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n\t\t\t\t<li>Bill Payment Website/API</li>\n\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n\n<li>White labled B2B and B2C  websites</li>\n\t\t\t</ul>\n\t\t\tOffering valuable information in your emails ensures that your subscribers look forward to regularly opening your emails.<br />" + foot;
			new SendEnquiryTask(task.login).execute(new String[0]);
			Login.extraArgs = new String[] { emailInput.getText().toString() };
			Login.pendingValue = "RECHARGEHUB Activation Request submitted";
			Login.cachedValue = head + "RECHARGEHUB LOGO\" style=\"max-width: 400px;\"/>\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<td style=\" padding: 5px 0;\"><img src=\"http://rechargehub.example/images/12.png\"  alt=\"RECHARGEHUB\" width=\"650\"/></td>\n\t</tr>\n\t<tr>\n\t\t<td style=\"padding: 10px;\">\n\t\t<div>\n                       <font color='#FF3600'> <h2 align=\"center\" >RECHARGEHUB ACCOUNT ACTIVATION</h2></font>\n\t\t\t<b>Hi <font color='#82C422'><b>"
					+ TextUtils.htmlEncode(task.usernameField.getText().toString())
					+ "</b></font>,<br />\n\t\t\t<br />\n\t\t  <font>        <b>    Our RECHARGEHUB has been accepted the Account Activation Request of you. Your details mentioned below.</font><br />\n\t\t\t<br />\n\n<table id=\"t01\" align=\"center\">\n  <tr>\n    <td><b>User " + details + "Account Activation Request</b></font></td>\t\t\n  \n  </tr>\n  \n</table>\n\n\n\t\t\t<br />\n\t\t\t<br />\n\t\n\t\t\t\n\t\t</div>\n  <font color='#FF3600'> <h4 align=\"center\" >If you have any doubts, Contact via support@rechargehub.example & +91-9000000000</h4></font>\n\t\t<div>\n<font color='#177CC7'> <h3 align=\"center\" ><b> About RECHARGEHUB<b></h3></font>\n\t\t\t<ul>\n\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n\t\t\t\t<li>Bill Payment Website/API</li>\n\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n\n<li>White labled B2B and B2C  websites</li>\n\t\t\t</ul>\n\t\t\t" + foot;
			new SendEnquiryTask(task.login).execute(new String[0]);
			Dialog dialog3 = new Dialog(task.login);
			dialog3.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
			dialog3.setTitle(Html.fromHtml("<font color='#00AEEF'>Response</font>"));
			dialog3.setContentView(R.layout.memberresponse);
			dialog3.setCancelable(false);
			progressDialog.dismiss();
			((Button) dialog3.findViewById(R.id.memberresponseok)).setOnClickListener(new DialogCancelListener6(task.login, dialog3));
			((TextView) dialog3.findViewById(R.id.membermessage)).setText("Activation Request has been sent !!" + "\n\n"
					+ "Account will be activated within few minutes!!");
			dialog3.show();
		}
	}
}
