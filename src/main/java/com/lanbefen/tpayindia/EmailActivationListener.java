/*
 * Handles the send button of an email-entry dialog. An empty field only raises a toast and leaves
 * the dialog open; otherwise the dialog closes, and two HTML mails are written in turn into
 * RechargeScreen2's static mailRecipients, mailSubject and mailBody, each followed by starting its
 * own task, EmailSendTask first and SendMailTask second. A non-cancellable response dialog then
 * appears, and its OK button, through ResponseOkListener12, closes it together with the progress
 * dialog handed to this listener.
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
 * Sends two activation emails, one to support and one to the typed address, then shows a
 * response dialog.
 */
class EmailActivationListener implements View.OnClickListener {
	/**
	 * Route to the screen, whose activity, userName and userCursor supply the toast context, the
	 * mail contents and the response dialog.
	 */
	private final RechargeClickListener5 holder;
	/**
	 * Typed address: checked for emptiness, HTML-encoded into both bodies and used unencoded as
	 * the only recipient of the second mail.
	 */
	private final EditText emailField;
	/**
	 * Entry dialog, cancelled only after the address passes the check.
	 */
	private final Dialog dialog;
	/**
	 * Package-visible rather than private because ResponseOkListener12 reads it to cancel the
	 * progress dialog; nothing in this class shows or hides it.
	 */
	final ProgressDialog progressDialog;

	EmailActivationListener(RechargeClickListener5 holder, EditText emailField, Dialog dialog, ProgressDialog progressDialog) {
		this.holder = holder;
		this.emailField = emailField;
		this.dialog = dialog;
		this.progressDialog = progressDialog;
	}

	public void onClick(View v) {
		// Only the exact empty string is rejected; a single space, for example, passes and becomes
		// the address.
		if (emailField.getText().toString().equals("")) {
			Toast.makeText(holder.screen.getActivity(),
					"Enter your Email Address !!", Toast.LENGTH_SHORT).show();
		} else {
			// Closing the entry dialog first keeps it from staying under the response dialog
			// opened at the end.
			dialog.cancel();
			// All three mail fields are static and shared, so each mail's recipients, subject and
			// body are assigned just before the task for that mail is started.
			RechargeScreen2.mailRecipients = new String[] { "support@quickpay.example" };
			RechargeScreen2.mailSubject = "Account Activation Request via QUICKPAY APP";
			// Fills in userName as is, the first column of userCursor at its current row, so that
			// cursor must already be on a row, and the address through TextUtils.htmlEncode so
			// characters like < or & appear as text.
			RechargeScreen2.mailBody = "<HTML>"
					+ "\t\t\t\t<head>\n" + "<style>\n" + "\n"
					+ "table#t01 {\n" + "\n" + "      border: 1px solid black;\n"
					+ "    background-color: #fffff;\n" + "padding: 5px;\n"
					+ "    text-align: left;\n" + "}\n" + "</style>\n"
					+ "</head><body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n"
					+ "\n"
					+ "<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n"
					+ "\t<tr>\n"
					+ "\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n"
					+ "\t\t\t<img src=\"http://quickpay.example/images/quickpaylogo.jpg\" alt=\"Logo\" style=\"max-width: 400px;\"/>\n"
					+ "\t\t</td>\n" + "\t</tr>\n" + "\t<tr>\n"
					+ "\t\t<td style=\" padding: 5px 0;\"><img src=\"http://quickpay.example/images/12.png\" width=\"650\"/></td>\n"
					+ "\t</tr>\n" + "\t<tr>\n"
					+ "\t\t<td style=\"padding: 10px;\">\n" + "\t\t<div>\n"
					+ "                       <font color='#FF3600'> <h2 align=\"center\" >QUICKPAY ACCOUNT ACTIVATION REQUEST</h2></font>\n"
					+ "\t\t\t<b>Hi <font color='#82C422'><b>QUICKPAY</b></font>,<br />\n"
					+ "\t\t\t<br />\n"
					+ "\t\t  <font>        <b>    Our customer has been requested the Account Activation of QUICKPAY. The Customer details mentioned below.</font><br />\n"
					+ "\t\t\t<br />\n"
					+ "\n"
					+ "<table id=\"t01\" align=\"center\">\n"
					+ "  <tr>\n"
					+ "    <td><b>Name<b></td>\n"
					+ "    <td>: <font color='#177CC7'><b>"
					+ holder.screen.userName
					+ "</b></font></td>\t\t\n"
					+ "    \n"
					+ "  </tr>\n"
					+ "  <tr>\n"
					+ "    <td><b>Contact<b></td>\n"
					+ "    <td>: <font color='#177CC7'><b>"
					+ holder.screen.userCursor.getString(0)
					+ "</b></font></td>\t\t\n"
					+ "  \n"
					+ "  </tr>\n"
					+ "  <tr>\n"
					+ "    <td><b>Email<b></td>\n"
					+ "    <td>: <font color='#177CC7'><b>"
					+ TextUtils.htmlEncode(emailField.getText().toString())
					+ "</b></font></td>\t\t\n"
					+ "  \n"
					+ "  </tr>\n"
					+ "\n"
					+ " <tr>\n"
					+ "    <td><b>Message<b></td>\n"
					+ "    <td>: <font color='#177CC7'><b>QUICKPAY Account Activation</b></font></td>\t\t\n"
					+ "  \n"
					+ "  </tr>\n"
					+ "  \n"
					+ "</table>\n\n"
					+ "\n"

					+ "\t\t\t<br />\n" + "\t\t\t<br />\n"

					+ "\t\n" + "\t\t\t\n" + "\t\t</div>\n" + "\n"
					+ "\t\t<div>The above customer shared their need with QUICKPAY. Please resolve the complaint of QUICKPAY customer and reply them as soon as possible.\n"
					+ "<font color='#177CC7'> <h3 align=\"center\" ><b> About QUICKPAY<b></h3></font>\n"
					+ "\t\t\t<ul>\n"
					+ "\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n"
					+ "\t\t\t\t<li>Bill Payment Website/API</li>\n"
					+ "\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n" + "\n"
					+ "<li>White labled B2B and B2C  websites</li>\n"
					+ "\t\t\t</ul>\n"
					+ "\t\t\tOffering valuable information in your emails ensures that your subscribers look forward to regularly opening your emails.<br />\n"
					+ "\t\t\t<br />\n"
					+ "\t\t\t<a href=\"http://www.quickpay.example/\" ><font text-align=\"center\">Connect to QUICKPAY</font></a>\n"
					+ "\t\t</div>\n" + "\t\t\t\t\n" + "\t\t</td>\n"
					+ "\t</tr>\n" + "\t\n" + "</table>\n" + "\n" + "</body>"
					+ "\t\t\t</HTML>";
			// Started after the first set of fields is in place and before they are reassigned
			// below.
			new EmailSendTask(holder.screen).execute();
			// The second mail goes to the address just typed.
			RechargeScreen2.mailRecipients = new String[] { emailField.getText().toString() };
			RechargeScreen2.mailSubject = "QUICKPAY Activation Request submitted";
			// Follows the first body's layout but greets the user by userName, lists userName as
			// User Name and adds a help line; the same three values are inserted the same way.
			RechargeScreen2.mailBody = "<HTML>"
					+ "\t\t\t\t<head>\n" + "<style>\n" + "\n"
					+ "table#t01 {\n" + "\n" + "      border: 1px solid black;\n"
					+ "    background-color: #fffff;\n" + "padding: 5px;\n"
					+ "    text-align: left;\n" + "}\n" + "</style>\n"
					+ "</head><body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n"
					+ "\n"
					+ "<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n"
					+ "\t<tr>\n"
					+ "\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n"
					+ "\t\t\t<img src=\"http://quickpay.example/images/quickpaylogo.jpg\" alt=\"QUICKPAY LOGO\" style=\"max-width: 400px;\"/>\n"
					+ "\t\t</td>\n" + "\t</tr>\n" + "\t<tr>\n"
					+ "\t\t<td style=\" padding: 5px 0;\"><img src=\"http://quickpay.example/images/12.png\"  alt=\"QUICKPAY\" width=\"650\"/></td>\n"
					+ "\t</tr>\n" + "\t<tr>\n"
					+ "\t\t<td style=\"padding: 10px;\">\n" + "\t\t<div>\n"
					+ "                       <font color='#FF3600'> <h2 align=\"center\" >QUICKPAY ACCOUNT ACTIVATION</h2></font>\n"
					+ "\t\t\t<b>Hi <font color='#82C422'><b>"
					+ holder.screen.userName
					+ "</b></font>,<br />\n"
					+ "\t\t\t<br />\n"
					+ "\t\t  <font>        <b>    Our QUICKPAY has been accepted the Account Activation Request of you. Your details mentioned below.</font><br />\n"
					+ "\t\t\t<br />\n"
					+ "\n"
					+ "<table id=\"t01\" align=\"center\">\n"
					+ "  <tr>\n"
					+ "    <td><b>User Name<b></td>\n"
					+ "    <td>: <font color='#177CC7'><b>"
					+ holder.screen.userName
					+ "</b></font></td>\t\t\n"
					+ "    \n"
					+ "  </tr>\n"
					+ "  <tr>\n"
					+ "    <td><b>Contact<b></td>\n"
					+ "    <td>: <font color='#177CC7'><b>"
					+ holder.screen.userCursor.getString(0)
					+ "</b></font></td>\t\t\n"
					+ "  \n"
					+ "  </tr>\n"
					+ "  <tr>\n"
					+ "    <td><b>Email<b></td>\n"
					+ "    <td>: <font color='#177CC7'><b>"
					+ TextUtils.htmlEncode(emailField.getText().toString())
					+ "</b></font></td>\t\t\n"
					+ "  \n"
					+ "  </tr>\n"
					+ "\n"
					+ " <tr>\n"
					+ "    <td><b>Message<b></td>\n"
					+ "    <td>: <font color='#177CC7'><b>Account Activation Request</b></font></td>\t\t\n"
					+ "  \n"
					+ "  </tr>\n"
					+ "  \n"
					+ "</table>\n\n"
					+ "\n"

					+ "\t\t\t<br />\n" + "\t\t\t<br />\n"

					+ "\t\n" + "\t\t\t\n" + "\t\t</div>\n"
					+ "  <font color='#FF3600'> <h4 align=\"center\" >If you have any doubts, Contact via support@quickpay.example & +91-9000000000</h4></font>\n"
					+ "\t\t<div>\n"
					+ "<font color='#177CC7'> <h3 align=\"center\" ><b> About QUICKPAY<b></h3></font>\n"
					+ "\t\t\t<ul>\n"
					+ "\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n"
					+ "\t\t\t\t<li>Bill Payment Website/API</li>\n"
					+ "\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n"
					+ "\n"
					+ "<li>White labled B2B and B2C  websites</li>\n"
					+ "\t\t\t</ul>\n"
					+ "\t\t\t\n"

					+ "\t\t\t<br />\n"

					+

					"\t\t\t<a href=\"http://www.quickpay.example/\" ><font text-align=\"center\">Connect to QUICKPAY</font></a>\n"
					+ "\t\t</div>\n" + "\t\t\t\t\n" + "\t\t</td>\n"
					+ "\t</tr>\n" + "\t\n" + "</table>\n" + "\n" + "</body>"
					+ "\t\t\t</HTML>";

			// Second mail's task, a different class from the first, given an empty string array as
			// its argument.
			new SendMailTask(holder.screen).execute(new String[0]);

			// Built on the screen's activity and kept in a local, so the listener attached below
			// is the only code here that holds it.
			final Dialog dialog2 = new Dialog(holder.screen.getActivity());
			ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#F5F5F5"));
			dialog2.getWindow().setBackgroundDrawable(colorDrawable);
			dialog2.setTitle(Html.fromHtml("<font color='#00AEEF'>Response</font>"));
			dialog2.setContentView(R.layout.memberresponse);
			// With cancelling turned off, back presses and outside touches leave the dialog open
			// until OK is pressed.
			dialog2.setCancelable(false);
			// Looked up after setContentView, because before it the dialog has no layout and both
			// lookups would return null.
			Button ok2 = (Button) dialog2.findViewById(R.id.memberresponseok);
			TextView message2 = (TextView) dialog2.findViewById(R.id.membermessage);
			message2.setText("Activation Request has been sent !!\n\nAccount will be activated within few minutes!!");
			dialog2.show();

			// The listener receives this object rather than the progress dialog and reaches
			// progressDialog through it at click time.
			ok2.setOnClickListener(new ResponseOkListener12(this, dialog2));
		}
	}
}
