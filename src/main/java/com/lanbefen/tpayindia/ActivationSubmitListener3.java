/*
 * Builds and sends the two account activation mails when the user submits the activation dialog
 * that RechargeCheckTask shows for an "Inactive" account. If the email field is empty, it only
 * shows a toast and leaves the dialog open. Otherwise it closes the dialog and sets the static
 * RechargeActivity2.tempArray, tempText1 and tempText2 to recipients, subject and HTML body, then
 * starts SendActivationMailTask2. It then sets the same fields again and starts
 * SendConfirmationMailTask2, because both tasks read their mail only from those fields. Last, it
 * shows a response dialog whose OK button also closes the check task's progress dialog.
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
 * Holds the check task, which gives access to the activity and its progress dialog, plus the email
 * field to read and the activation dialog to close.
 */
class ActivationSubmitListener3 implements View.OnClickListener {

	final RechargeCheckTask task;
	final EditText email;
	final Dialog dialog;

	ActivationSubmitListener3(RechargeCheckTask task, EditText email, Dialog dialog) {
		this.task = task;
		this.email = email;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		// Only the exact empty string is rejected, so a field holding only spaces passes and is
		// sent as typed.
		if(email.getText().toString().equals("")){
			Toast.makeText(task.activity.getActivity(), "Enter your Email Address !!", Toast.LENGTH_SHORT).show();
		}else{
			// Only the activation dialog closes here; the check task's progress dialog stays up
			// until ResponseOkListener5 cancels it.
			dialog.cancel();
			String to1[] = {"support@quicktopup.example"};

			// These static fields are the only way the recipient, subject and body reach the mail
			// task; sendMail takes no values from its own parameters.
			RechargeActivity2.tempArray = to1;
			RechargeActivity2.tempText1 = "Account Activation Request via QUICKTOPUP APP";
			// Embeds tempString, the user name that loadBalance took from the get_user response,
			// and column 0 of customerPhoneCursor, which must still sit on a row (loadBalance
			// moved it to the first). The typed email goes through TextUtils.htmlEncode, so
			// "a&b@x" appears as "a&amp;b@x" and cannot break the table markup.
			RechargeActivity2.tempText2 = "<HTML>\t\t\t\t<head>\n"
					+ "<style>\n"
					+ "\n"
					+ "table#t01 {\n"
					+ "\n"
					+ "      border: 1px solid black;\n"
					+ "    background-color: #fffff;\n"
					+ "padding: 5px;\n"
					+ "    text-align: left;\n"
					+ "}\n"
					+ "</style>\n"
					+ "</head><body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n"
					+ "\n"
					+ "<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n"
					+ "\t<tr>\n"
					+ "\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n"
					+ "\t\t\t<img src=\"http://quicktopup.example/images/quicktopuplogo.jpg\" alt=\"Logo\" style=\"max-width: 400px;\"/>\n"
					+ "\t\t</td>\n"
					+ "\t</tr>\n"
					+ "\t<tr>\n"
					+ "\t\t<td style=\" padding: 5px 0;\"><img src=\"http://quicktopup.example/images/12.png\" width=\"650\"/></td>\n"
					+ "\t</tr>\n"
					+ "\t<tr>\n"
					+ "\t\t<td style=\"padding: 10px;\">\n"
					+ "\t\t<div>\n"
					+ "                       <font color='#FF3600'> <h2 align=\"center\" >QUICKTOPUP ACCOUNT ACTIVATION REQUEST</h2></font>\n"
					+ "\t\t\t<b>Hi <font color='#82C422'><b>QUICKTOPUP</b></font>,<br />\n"
					+ "\t\t\t<br />\n"
					+ "\t\t  <font>        <b>    Our customer has been requested the Account Activation of QUICKTOPUP. The Customer details mentioned below.</font><br />\n"
					+ "\t\t\t<br />\n"
					+ "\n"
					+ "<table id=\"t01\" align=\"center\">\n"
					+ "  <tr>\n"
					+ "    <td><b>Name<b></td>\n"
					+ "    <td>: <font color='#177CC7'><b>"+task.activity.tempString+"</b></font></td>\t\t\n"
					+ "    \n"
					+ "  </tr>\n"
					+ "  <tr>\n"
					+ "    <td><b>Contact<b></td>\n"
					+ "    <td>: <font color='#177CC7'><b>"+task.activity.customerPhoneCursor.getString(0)+"</b></font></td>\t\t\n"
					+ "  \n"
					+ "  </tr>\n"
					+ "  <tr>\n"
					+ "    <td><b>Email<b></td>\n"
					+ "    <td>: <font color='#177CC7'><b>"+TextUtils.htmlEncode(email.getText().toString())+"</b></font></td>\t\t\n"
					+ "  \n"
					+ "  </tr>\n"
					+ "\n"
					+ " <tr>\n"
					+ "    <td><b>Message<b></td>\n"
					+ "    <td>: <font color='#177CC7'><b>QUICKTOPUP Account Activation</b></font></td>\t\t\n"
					+ "  \n"
					+ "  </tr>\n"
					+ "  \n"
					+ "</table>\n"
					+ "\n"
					+ "\n"
					+ "\t\t\t<br />\n"
					+ "\t\t\t<br />\n"
					+ "\t\n"
					+ "\t\t\t\n"
					+ "\t\t</div>\n"
					+ "\n"
					+ "\t\t<div>The above customer shared their need with QUICKTOPUP. Please resolve the complaint of QUICKTOPUP customer and reply them as soon as possible.\n"
					+ "<font color='#177CC7'> <h3 align=\"center\" ><b> About QUICKTOPUP<b></h3></font>\n"
					+ "\t\t\t<ul>\n"
					+ "\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n"
					+ "\t\t\t\t<li>Bill Payment Website/API</li>\n"
					+ "\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n"
					+ "\n"
					+ "<li>White labled B2B and B2C  websites</li>\n"
					+ "\t\t\t</ul>\n"
					+ "\t\t\tOffering valuable information in your emails ensures that your subscribers look forward to regularly opening your emails.<br />\n"
					+ "\t\t\t<br />\n"
					+ "\t\t\t<a href=\"http://www.quicktopup.example/\" ><font text-align=\"center\">Connect to QUICKTOPUP</font></a>\n"
					+ "\t\t</div>\n"
					+ "\t\t\t\t\n"
					+ "\t\t</td>\n"
					+ "\t</tr>\n"
					+ "\t\n"
					+ "</table>\n"
					+ "\n"
					+ "</body>\t\t\t</HTML>";

			// The task reads tempArray, tempText1 and tempText2 when its background step runs, not
			// at this call.
			new SendActivationMailTask2(task.activity).execute();

			task.activity.activationEmailCursor.moveToFirst();
			// The second mail goes to the address in the dialog field, whether typed by the user
			// or prefilled from activationEmailCursor.
			String to[] = {email.getText().toString()};

			RechargeActivity2.tempArray = to;
			RechargeActivity2.tempText1 = "QUICKTOPUP Activation Request submitted";
			// Uses the same layout as the first body, but greets the user by tempString and adds a
			// contact line; the name, phone and encoded email are filled in the same way.
			RechargeActivity2.tempText2 = "<HTML>\t\t\t\t<head>\n"
					+ "<style>\n"
					+ "\n"
					+ "table#t01 {\n"
					+ "\n"
					+ "      border: 1px solid black;\n"
					+ "    background-color: #fffff;\n"
					+ "padding: 5px;\n"
					+ "    text-align: left;\n"
					+ "}\n"
					+ "</style>\n"
					+ "</head><body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n"
					+ "\n"
					+ "<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n"
					+ "\t<tr>\n"
					+ "\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n"
					+ "\t\t\t<img src=\"http://quicktopup.example/images/quicktopuplogo.jpg\" alt=\"QUICKTOPUP LOGO\" style=\"max-width: 400px;\"/>\n"
					+ "\t\t</td>\n"
					+ "\t</tr>\n"
					+ "\t<tr>\n"
					+ "\t\t<td style=\" padding: 5px 0;\"><img src=\"http://quicktopup.example/images/12.png\"  alt=\"QUICKTOPUP\" width=\"650\"/></td>\n"
					+ "\t</tr>\n"
					+ "\t<tr>\n"
					+ "\t\t<td style=\"padding: 10px;\">\n"
					+ "\t\t<div>\n"
					+ "                       <font color='#FF3600'> <h2 align=\"center\" >QUICKTOPUP ACCOUNT ACTIVATION</h2></font>\n"
					+ "\t\t\t<b>Hi <font color='#82C422'><b>"+task.activity.tempString+"</b></font>,<br />\n"
					+ "\t\t\t<br />\n"
					+ "\t\t  <font>        <b>    Our QUICKTOPUP has been accepted the Account Activation Request of you. Your details mentioned below.</font><br />\n"
					+ "\t\t\t<br />\n"
					+ "\n"
					+ "<table id=\"t01\" align=\"center\">\n"
					+ "  <tr>\n"
					+ "    <td><b>User Name<b></td>\n"
					+ "    <td>: <font color='#177CC7'><b>"+task.activity.tempString+"</b></font></td>\t\t\n"
					+ "    \n"
					+ "  </tr>\n"
					+ "  <tr>\n"
					+ "    <td><b>Contact<b></td>\n"
					+ "    <td>: <font color='#177CC7'><b>"+task.activity.customerPhoneCursor.getString(0)+"</b></font></td>\t\t\n"
					+ "  \n"
					+ "  </tr>\n"
					+ "  <tr>\n"
					+ "    <td><b>Email<b></td>\n"
					+ "    <td>: <font color='#177CC7'><b>"+TextUtils.htmlEncode(email.getText().toString())+"</b></font></td>\t\t\n"
					+ "  \n"
					+ "  </tr>\n"
					+ "\n"
					+ " <tr>\n"
					+ "    <td><b>Message<b></td>\n"
					+ "    <td>: <font color='#177CC7'><b>Account Activation Request</b></font></td>\t\t\n"
					+ "  \n"
					+ "  </tr>\n"
					+ "  \n"
					+ "</table>\n"
					+ "\n"
					+ "\n"
					+ "\t\t\t<br />\n"
					+ "\t\t\t<br />\n"
					+ "\t\n"
					+ "\t\t\t\n"
					+ "\t\t</div>\n"
					+ "  <font color='#FF3600'> <h4 align=\"center\" >If you have any doubts, Contact via support@quicktopup.example & +91-5550100000</h4></font>\n"
					+ "\t\t<div>\n"
					+ "<font color='#177CC7'> <h3 align=\"center\" ><b> About QUICKTOPUP<b></h3></font>\n"
					+ "\t\t\t<ul>\n"
					+ "\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n"
					+ "\t\t\t\t<li>Bill Payment Website/API</li>\n"
					+ "\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n"
					+ "\n"
					+ "<li>White labled B2B and B2C  websites</li>\n"
					+ "\t\t\t</ul>\n"
					+ "\t\t\t\n"
					+ "\t\t\t<br />\n"
					+ "\t\t\t<a href=\"http://www.quicktopup.example/\" ><font text-align=\"center\">Connect to QUICKTOPUP</font></a>\n"
					+ "\t\t</div>\n"
					+ "\t\t\t\t\n"
					+ "\t\t</td>\n"
					+ "\t</tr>\n"
					+ "\t\n"
					+ "</table>\n"
					+ "\n"
					+ "</body>\t\t\t</HTML>";

			// Starts the second mail task from the fields just set; its result is not checked
			// here.
			new SendConfirmationMailTask2(task.activity).execute();

			// The response dialog is non-cancelable, so only its OK button can close it and, with
			// it, the check task's progress dialog.
			final Dialog memberResponse = new Dialog(task.activity.getActivity());
			memberResponse.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
			memberResponse.setTitle(Html.fromHtml("<font color='#00AEEF'>Response</font>"));
			memberResponse.setContentView(R.layout.memberresponse);
			memberResponse.setCancelable(false);

			final Button ok=(Button)memberResponse.findViewById(R.id.memberresponseok);
			// ResponseOkListener5 gets this listener, not the task, and reaches the progress
			// dialog through parent.task.
			ok.setOnClickListener(new ResponseOkListener5(this, memberResponse));
			final TextView message=(TextView)memberResponse.findViewById(R.id.membermessage);

			// The message is fixed and does not depend on whether either mail was sent.
			message.setText("Activation Request has been sent !!"+"\n"+"\n"+"Account will be activated within few minutes!!");
			memberResponse.show();

		}
	}
}
