/*
 * Submits an account activation request once an email address is entered. It mails the request to
 * a fixed support address, stores the entered address as the only row of the local mail table,
 * mails a confirmation to that stored address, and shows a reply dialog. Both mails pass through
 * the static Verfication fields selectedNumbers, sessionToken and pendingPin, which are reassigned
 * between starting SendMailTask3 and SendMailRetryTask. ResponseOkListener9 handles the reply
 * dialog's OK button and also cancels the progress dialog held here.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.StrictMode;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

class EmailActivationClickListener implements View.OnClickListener {
	final EditText emailField;
	final Dialog emailDialog;
	/**
	 * Stays open through the whole flow; it is cancelled only when ResponseOkListener9 handles OK.
	 */
	final ProgressDialog progressDialog;
	/**
	 * Supplies the activity (verification), the name and contact inputs, and the cursor used for
	 * the confirmation mail's contact row.
	 */
	final ActivationClickListener2 form;

	EmailActivationClickListener(ActivationClickListener2 activationClickListener2, EditText emailField,
			Dialog emailDialog, ProgressDialog progressDialog) {
		this.form = activationClickListener2;
		this.emailField = emailField;
		this.emailDialog = emailDialog;
		this.progressDialog = progressDialog;
	}

	@Override
	public void onClick(View v) {
		// Only an empty string is rejected. Any other text, spaces included, is accepted as an
		// address without a format check.
		if (emailField.getText().toString().equals("")) {
			Toast.makeText(form.verification, "Enter your Email Address !!",
					Toast.LENGTH_SHORT).show();
		} else {
			// Closing the email dialog first lets the reply dialog created below appear by itself.
			emailDialog.cancel();

			// Recipient, subject and body are placed in these statics before SendMailTask3 is
			// started; the same statics are reassigned below for the second mail.
			Verfication.selectedNumbers = new String[] { "support@quicktopup.example" };
			Verfication.sessionToken = "Account Activation Request via QUICKTOPUP APP";

			// Every value the user typed goes through TextUtils.htmlEncode, so characters such as
			// < and & show up literally in the mail instead of acting as markup.
			Verfication.pendingPin = "<HTML>"
					+ "				"
					+ "<head>\n"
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
					+ "	<tr>\n"
					+ "		<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n"
					+ "			<img src=\"http://quicktopup.example/images/quicktopuplogo.jpg\" alt=\"Logo\" style=\"max-width: 400px;\"/>\n"
					+ "		</td>\n"
					+ "	</tr>\n"
					+ "	<tr>\n"
					+ "		<td style=\" padding: 5px 0;\"><img src=\"http://quicktopup.example/images/12.png\" width=\"650\"/></td>\n"
					+ "	</tr>\n"
					+ "	<tr>\n"
					+ "		<td style=\"padding: 10px;\">\n"
					+ "		<div>\n"
					+ "                       <font color='#FF3600'> <h2 align=\"center\" >QUICKTOPUP ACCOUNT ACTIVATION REQUEST</h2></font>\n"
					+ "			<b>Hi <font color='#82C422'><b>QUICKTOPUP</b></font>,<br />\n"
					+ "			<br />\n"
					+ "		  <font>        <b>    Our customer has been requested the Account Activation of QUICKTOPUP. The Customer details mentioned below.</font><br />\n"
					+ "			<br />\n"
					+ "\n"
					+ "<table id=\"t01\" align=\"center\">\n"
					+ "  <tr>\n"
					+ "    <td><b>Name<b></td>\n"
					+ "    <td>: <font color='#177CC7'><b>"
					+ TextUtils.htmlEncode(form.firstInput.getText().toString())
					+ "</b></font></td>		\n"
					+ "    \n"
					+ "  </tr>\n"
					+ "  <tr>\n"
					+ "    <td><b>Contact<b></td>\n"
					+ "    <td>: <font color='#177CC7'><b>"
					+ TextUtils.htmlEncode(form.secondInput.getText().toString())
					+ "</b></font></td>		\n"
					+ "  \n"
					+ "  </tr>\n"
					+ "  <tr>\n"
					+ "    <td><b>Email<b></td>\n"
					+ "    <td>: <font color='#177CC7'><b>"
					+ TextUtils.htmlEncode(emailField.getText().toString())
					+ "</b></font></td>		\n"
					+ "  \n"
					+ "  </tr>\n"
					+ "\n"
					+ " <tr>\n"
					+ "    <td><b>Message<b></td>\n"
					+ "    <td>: <font color='#177CC7'><b>QUICKTOPUP Account Activation</b></font></td>		\n"
					+ "  \n" + "  </tr>\n" + "  \n" + "</table>\n" + "\n"
					+ "\n" + "\n" + "			<br />\n"
					+ "			<br />\n" + "	\n" + "			\n"
					+ "		</div>\n"
					+ "\n"
					+ "		<div>The above customer shared their need with QUICKTOPUP. Please resolve the complaint of QUICKTOPUP customer and reply them as soon as possible.\n"
					+ "<font color='#177CC7'> <h3 align=\"center\" ><b> About QUICKTOPUP<b></h3></font>\n"
					+ "			<ul>\n"
					+ "				<li>Mobile/DataCard/DTH Recharge Website/API</li>\n"
					+ "				<li>Bill Payment Website/API</li>\n"
					+ "				<li>Bus Ticket Booking Website/API</li>\n"
					+ "\n"
					+ "<li>White labled B2B and B2C  websites</li>\n"
					+ "			</ul>\n"
					+ "			Offering valuable information in your emails ensures that your subscribers look forward to regularly opening your emails.<br />\n"
					+ "			<br />\n"
					+ "			<a href=\"http://www.quicktopup.example/\" ><font text-align=\"center\">Connect to QUICKTOPUP</font></a>\n"
					+ "		</div>\n" + "			\n" + "		</td>\n"
					+ "	</tr>\n" + "	\n" + "</table>\n" + "\n"
					+ "</body>"
					+ "			</HTML>";
			// execute returns without waiting for the mail to be sent, and the code goes straight
			// on to store the address.
			SendMailTask3 sendMail = new SendMailTask3(form.verification);
			sendMail.execute();

			// Store Email Address

			form.verification.database.delete("mail", null, null);

			// Makes sure the one-column mail table exists before the insert.
			form.verification.database
					.execSQL("create table if not exists mail(Email varchar);");

			ContentValues values = new ContentValues();
			// The address is stored as typed, without HTML escaping.
			values.put("Email", emailField.getText().toString());
			form.verification.database.insert("mail", null, values);

			// Requeries so contactsCursor includes the new row; ChangePasswordClickListener later
			// reads column 0 from it to address its notification.
			form.verification.contactsCursor = form.verification.database
					.query("mail", new String[] { "Email" }, null, null, null,
							null, null);
			// Moves to the single row so getString(0) below returns the address just inserted.
			form.verification.contactsCursor.moveToFirst();

			// Send a confirmation email to the stored address

			if (Build.VERSION.SDK_INT > 9) {
				// Relaxes the thread policy above API level 9 before the second send, the same way
				// ChangePasswordClickListener does before its request.
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
						.permitAll().build();
				StrictMode.setThreadPolicy(policy);
			}
			// The recipient is read back from the database; at this point it equals the text in
			// the email field.
			Verfication.selectedNumbers = new String[] { form.verification.contactsCursor
					.getString(0) };
			Verfication.sessionToken = "QUICKTOPUP Activation Request submitted";

			// The contact row reads column 0 of form.cursor, so that cursor must already be
			// positioned on a row.
			Verfication.pendingPin = "<HTML>"
					+ "				"
					+ "<head>\n"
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
					+ "	<tr>\n"
					+ "		<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n"
					+ "			<img src=\"http://quicktopup.example/images/quicktopuplogo.jpg\" alt=\"QUICKTOPUP LOGO\" style=\"max-width: 400px;\"/>\n"
					+ "		</td>\n"
					+ "	</tr>\n"
					+ "	<tr>\n"
					+ "		<td style=\" padding: 5px 0;\"><img src=\"http://quicktopup.example/images/12.png\"  alt=\"QUICKTOPUP\" width=\"650\"/></td>\n"
					+ "	</tr>\n"
					+ "	<tr>\n"
					+ "		<td style=\"padding: 10px;\">\n"
					+ "		<div>\n"
					+ "                       <font color='#FF3600'> <h2 align=\"center\" >QUICKTOPUP ACCOUNT ACTIVATION</h2></font>\n"
					+ "			<b>Hi <font color='#82C422'><b>"
					+ TextUtils.htmlEncode(form.firstInput.getText().toString())
					+ "</b></font>,<br />\n"
					+ "			<br />\n"
					+ "		  <font>        <b>    Our QUICKTOPUP has been accepted the Account Activation Request of you. Your details mentioned below.</font><br />\n"
					+ "			<br />\n"
					+ "\n"
					+ "<table id=\"t01\" align=\"center\">\n"
					+ "  <tr>\n"
					+ "    <td><b>User Name<b></td>\n"
					+ "    <td>: <font color='#177CC7'><b>"
					+ TextUtils.htmlEncode(form.firstInput.getText().toString())
					+ "</b></font></td>		\n"
					+ "    \n"
					+ "  </tr>\n"
					+ "  <tr>\n"
					+ "    <td><b>Contact<b></td>\n"
					+ "    <td>: <font color='#177CC7'><b>"
					+ TextUtils.htmlEncode(form.cursor.getString(0))
					+ "</b></font></td>		\n"
					+ "  \n"
					+ "  </tr>\n"
					+ "  <tr>\n"
					+ "    <td><b>Email<b></td>\n"
					+ "    <td>: <font color='#177CC7'><b>"
					+ TextUtils.htmlEncode(emailField.getText().toString())
					+ "</b></font></td>		\n"
					+ "  \n"
					+ "  </tr>\n"
					+ "\n"
					+ " <tr>\n"
					+ "    <td><b>Message<b></td>\n"
					+ "    <td>: <font color='#177CC7'><b>Account Activation Request</b></font></td>		\n"
					+ "  \n" + "  </tr>\n" + "  \n" + "</table>\n" + "\n"
					+ "\n" + "\n" + "			<br />\n"
					+ "			<br />\n" + "	\n" + "			\n"
					+ "		</div>\n"
					+ "  <font color='#FF3600'> <h4 align=\"center\" >If you have any doubts, Contact via support@quicktopup.example & +91-5550100000</h4></font>\n"
					+ "		<div>\n"
					+ "<font color='#177CC7'> <h3 align=\"center\" ><b> About QUICKTOPUP<b></h3></font>\n"
					+ "			<ul>\n"
					+ "				<li>Mobile/DataCard/DTH Recharge Website/API</li>\n"
					+ "				<li>Bill Payment Website/API</li>\n"
					+ "				<li>Bus Ticket Booking Website/API</li>\n"
					+ "\n"
					+ "<li>White labled B2B and B2C  websites</li>\n"
					+ "			</ul>\n"
					+ "			\n"
					+ "			<br />\n"
					+ "			<a href=\"http://www.quicktopup.example/\" ><font text-align=\"center\">Connect to QUICKTOPUP</font></a>\n"
					+ "		</div>\n" + "			\n" + "		</td>\n"
					+ "	</tr>\n" + "	\n" + "</table>\n" + "\n"
					+ "</body>"
					+ "			</HTML>";
			// Started right after the statics are set for the confirmation mail; neither task is
			// waited on before the dialog appears.
			SendMailRetryTask smrt = new SendMailRetryTask(form.verification);
			smrt.execute();

			// Response dialog

			Dialog dialog = new Dialog(form.verification);
			dialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(Color.parseColor("#F5F5F5")));
			dialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Response</font>"));
			// Uses the memberresponse layout, the same one the password-change reply uses.
			dialog.setContentView(R.layout.memberresponse);

			// Setting OnClick to OK Button

			Button button = (Button) dialog.findViewById(R.id.memberresponseok);
			// OK closes both this dialog and the progress dialog.
			button.setOnClickListener(new ResponseOkListener9(this, dialog));

			// Setting the Message

			TextView message = (TextView) dialog
					.findViewById(R.id.membermessage);
			// The message is fixed: it is shown once both sends have been started, without any
			// confirmation from them.
			message.setText(
					"Activation Request has been sent !!\n\nAccount will be activated within few minutes!!");

			dialog.show();
		}
	}
}
