/*
 * Handles the submit button of an email-entry dialog. When the field is not empty it closes that
 * dialog and builds two HTML mails: a request to a fixed recipient and a confirmation to the typed
 * address. For each mail it writes the recipients, subject and body into static fields of
 * RechargeActivity2 and then starts the matching mail task. Last, it shows a response dialog that
 * cannot be cancelled. The progress dialog handed in is not touched here. It travels through this
 * object to ActivationResponseDismissListener, which cancels it together with the response dialog
 * when OK is pressed.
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
 * Keeps the email field, the input dialog, a progress dialog and the owning
 * RechargeClickListener2, all fixed when the listener is constructed.
 */
class ActivationRequestClickListener2 implements View.OnClickListener {

	final EditText email2;
	final Dialog dialog3;
	/**
	 * Neither shown nor closed in this class; kept so the OK button of the response dialog can
	 * cancel it through ActivationResponseDismissListener.
	 */
	final ProgressDialog progressDialog2;
	/**
	 * Its screen supplies the activity for toasts and dialogs, the name in tempString, the phone
	 * cursor and the mail task's context.
	 */
	final RechargeClickListener2 rechargeListener;
	ActivationRequestClickListener2(RechargeClickListener2 rechargeclicklistener2, EditText edittext, Dialog dialog1, ProgressDialog progressdialog)
    {
		rechargeListener = rechargeclicklistener2;
		email2 = edittext;
		dialog3 = dialog1;
		progressDialog2 = progressdialog;
       
    }
	
	/**
	 * On empty input it only shows a toast and returns, leaving the input dialog open for another
	 * try. Otherwise it starts both mails and shows the response dialog, all within this one
	 * click.
	 */
	public void onClick(View v) {
		
		// The test is an exact match against the empty string, so a field holding only spaces,
		// such as "  ", passes and both mails are built with it.
		if ((email2.getText().toString()).equals("")) {
			Toast.makeText(rechargeListener.screen.getActivity(), "Enter your Email Address !!",
		            Toast.LENGTH_SHORT).show();
			
		} else {
			
			// Cancelled only in this branch, so the input dialog stays on screen while the address
			// is empty.
			dialog3.cancel();
			
	
			// Recipients, subject and body reach each mail through these three static fields of
			// RechargeActivity2. They do not go through execute, which receives an empty array.
			RechargeActivity2.tempArray = new String[] { "activation@mail.example" };
			RechargeActivity2.tempText1 = "Account Activation Request via ZENTOPUP APP";
			// The name comes from screen.tempString and the phone from column 0 of
			// customerPhoneCursor. That cursor must already be on a row, because this method does
			// not move it. The email field text is escaped into the HTML.
			RechargeActivity2.tempText2 =

			"<HTML>" + "\t\t\t\t<head>\n" + "<style>\n"
					+ "\n"
					+ "table#t01 {\n"
					+ "\n"
					+ "      border: 1px solid black;\n"
					+ "    background-color: #fffff;\n"
					+ "padding: 5px;\n"
					+ "    text-align: left;\n" + "}\n" + "</style>\n"
					+ "</head>"

					+ "<body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n"
					+ "\n"
					+ "<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n"
					+ "\t<tr>\n"
					+ "\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n"
					+ "\t\t\t<img src=\"http://portal.example/images/logo.jpg\" alt=\"Logo\" style=\"max-width: 400px;\"/>\n"
					+ "\t\t</td>\n" + "\t</tr>\n"
					+ "\t<tr>\n"
					+ "\t\t<td style=\" padding: 5px 0;\"><img src=\"http://portal.example/images/12.png\" width=\"650\"/></td>\n"
					+ "\t</tr>\n" + "\t<tr>\n"
					+ "\t\t<td style=\"padding: 10px;\">\n" + "\t\t<div>\n"
					+ "                       <font color='#FF3600'> <h2 align=\"center\" >ZENTOPUP ACCOUNT ACTIVATION REQUEST</h2></font>\n"
					+ "\t\t\t<b>Hi <font color='#82C422'><b>ZENTOPUP</b></font>,<br />\n"
					+ "\t\t\t<br />\n"
					+ "\t\t  <font>        <b>    Our customer has been requested the Account Activation of ZENTOPUP. The Customer details mentioned below.</font><br />\n"
					+ "\t\t\t<br />\n"
					+ "\n"
					+ "<table id=\"t01\" align=\"center\">\n"
					+ "  <tr>\n"
					+ "    <td><b>Name<b></td>\n"
					+ "    <td>: <font color='#177CC7'><b>"
					+ rechargeListener.screen.tempString
					+ "</b></font></td>\t\t\n"
					+ "    \n"
					+ "  </tr>\n"
					+ "  <tr>\n"
					+ "    <td><b>Contact<b></td>\n"
					+ "    <td>: <font color='#177CC7'><b>"
					+ rechargeListener.screen.customerPhoneCursor.getString(0)
					+ "</b></font></td>\t\t\n"
					+ "  \n"
					+ "  </tr>\n"
					+ "  <tr>\n"
					+ "    <td><b>Email<b></td>\n"
					+ "    <td>: <font color='#177CC7'><b>"
					+ TextUtils.htmlEncode(email2.getText().toString())
					+ "</b></font></td>\t\t\n"
					+ "  \n"
					+ "  </tr>\n"
					+ "\n"
					+ " <tr>\n"
					+ "    <td><b>Message<b></td>\n"
					+ "    <td>: <font color='#177CC7'><b>ZENTOPUP Account Activation</b></font></td>\t\t\n"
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
					+ "\t\t</div>\n" + "\n" + "\t\t<div>"

					+ "The above customer shared their need with ZENTOPUP. Please resolve the complaint of ZENTOPUP customer and reply them as soon as possible.\n"
					+ "<font color='#177CC7'> <h3 align=\"center\" ><b> About ZENTOPUP<b></h3></font>\n"
					+ "\t\t\t<ul>\n"
					+ "\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n"
					+ "\t\t\t\t<li>Bill Payment Website/API</li>\n"
					+ "\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n"
					+ "\n"
					+ "<li>White labled B2B and B2C  websites</li>\n"

					+ "\t\t\t</ul>\n"
					+ "\t\t\tOffering valuable information in your emails ensures that your subscribers look forward to regularly opening your emails.<br />\n"
					+ "\t\t\t<br />\n"
					+ "\t\t\t<a href=\"http://www.portal.example/\" ><font text-align=\"center\">Connect to ZENTOPUP</font></a>\n"
					+ "\t\t</div>\n" + "\t\t\t\t\n" + "\t\t</td>\n"
					+ "\t</tr>\n" + "\t\n" + "</table>\n" + "\n" + "</body>"

					+ "\t\t\t</HTML>";
		
			
			// Started once the request's three fields are set and before the lines below overwrite
			// them with the confirmation's values.
			new SendActivationMailTask2(rechargeListener.screen).execute(new String[0]);
			
			// The confirmation recipient is the raw typed text, while the body below shows the
			// same text after htmlEncode; for example a&b stays a&b here but appears as a&amp;b in
			// the table.
			RechargeActivity2.tempArray = new String[] {email2.getText().toString()  };
			RechargeActivity2.tempText1 = "ZENTOPUP Activation Request submitted";
			// Greets the user by tempString and repeats the name, phone and encoded email, so the
			// user sees the same details the request body carries, under a different heading and
			// message row.
			RechargeActivity2.tempText2 =

			"<HTML>"
					+ "\t\t\t\t<head>\n"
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
					+ "</head>"

					+ "<body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n"
					+ "\n"
					+ "<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n"
					+ "\t<tr>\n"
					+ "\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n"
					+ "\t\t\t<img src=\"http://portal.example/images/logo.jpg\" alt=\"ZENTOPUP LOGO\" style=\"max-width: 400px;\"/>\n"
					+ "\t\t</td>\n"
					+ "\t</tr>\n"
					+ "\t<tr>\n"
					+ "\t\t<td style=\" padding: 5px 0;\"><img src=\"http://portal.example/images/12.png\"  alt=\"ZENTOPUP\" width=\"650\"/></td>\n"
					+ "\t</tr>\n"
					+ "\t<tr>\n"
					+ "\t\t<td style=\"padding: 10px;\">\n"
					+ "\t\t<div>\n"
					+ "                       <font color='#FF3600'> <h2 align=\"center\" >ZENTOPUP ACCOUNT ACTIVATION</h2></font>\n"
					+ "\t\t\t<b>Hi <font color='#82C422'><b>"
					+ rechargeListener.screen.tempString
					+ "</b></font>,<br />\n"
					+ "\t\t\t<br />\n"
					+ "\t\t  <font>        <b>    Our ZENTOPUP has been accepted the Account Activation Request of you. Your details mentioned below.</font><br />\n"
					+ "\t\t\t<br />\n"
					+ "\n"
					+ "<table id=\"t01\" align=\"center\">\n"
					+ "  <tr>\n"
					+ "    <td><b>User Name<b></td>\n"
					+ "    <td>: <font color='#177CC7'><b>"
					+ rechargeListener.screen.tempString
					+ "</b></font></td>\t\t\n"
					+ "    \n"
					+ "  </tr>\n"
					+ "  <tr>\n"
					+ "    <td><b>Contact<b></td>\n"
					+ "    <td>: <font color='#177CC7'><b>"
					+ rechargeListener.screen.customerPhoneCursor.getString(0)
					+ "</b></font></td>\t\t\n"
					+ "  \n"
					+ "  </tr>\n"
					+ "  <tr>\n"
					+ "    <td><b>Email<b></td>\n"
					+ "    <td>: <font color='#177CC7'><b>"
					+ TextUtils.htmlEncode(email2.getText().toString())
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
					+ "</table>\n"
					+ "\n"
					+ "\n"
					+ "\t\t\t<br />\n"
					+ "\t\t\t<br />\n"
					+ "\t\n"
					+ "\t\t\t\n"
					+ "\t\t</div>\n"
					+ "  <font color='#FF3600'> <h4 align=\"center\" >If you have any doubts, Contact via activation@mail.example & +91-5550100200</h4></font>"
					+ "\n" + "\t\t<div>\n" +
					"<font color='#177CC7'> <h3 align=\"center\" ><b> About ZENTOPUP<b></h3></font>\n"
					+ "\t\t\t<ul>\n"
					+ "\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n"
					+ "\t\t\t\t<li>Bill Payment Website/API</li>\n"
					+ "\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n"
					+ "\n"
					+ "<li>White labled B2B and B2C  websites</li>\n"

					+ "\t\t\t</ul>\n"
					+ "\t\t\t\n"
					+ "\t\t\t<br />\n"
					+ "\t\t\t<a href=\"http://www.portal.example/\" ><font text-align=\"center\">Connect to ZENTOPUP</font></a>\n"
					+ "\t\t</div>\n" + "\t\t\t\t\n" + "\t\t</td>\n"
					+ "\t</tr>\n" + "\t\n" + "</table>\n" + "\n" + "</body>"

					+ "\t\t\t</HTML>";

			// execute returns at once, so the response dialog below appears without waiting for
			// either mail task to finish.
			new SendConfirmationMailTask2(rechargeListener.screen).execute(new String[0]);
			
			// A new response dialog is built on every successful click, themed with a light grey
			// window background.
			final Dialog dialog = new Dialog(rechargeListener.screen.getActivity());
			dialog.getWindow()
					.setBackgroundDrawable(
							new ColorDrawable(Color.parseColor("#F5F5F5")));
			// Html.fromHtml turns the font tag into a colored span so the title shows in that
			// color.
			dialog.setTitle(Html
					.fromHtml("<font color='#00AEEF'>Response</font>"));
			dialog.setContentView(R.layout.memberresponse);
			// Back presses and outside taps do not close it, so the OK button wired below is the
			// way out.
			dialog.setCancelable(false);

			Button button = (Button) dialog.findViewById(R.id.memberresponseok);

			// Passing this lets the dismiss listener reach progressDialog2 and cancel it along
			// with this dialog.
			button.setOnClickListener(new ActivationResponseDismissListener(
					this, dialog));
			TextView textView = (TextView) dialog
					.findViewById(R.id.membermessage);
			textView.setText("Activation Request has been sent !!"
					+ "\n\nAccount will be activated within few minutes!!");
			dialog.show();

		}

	}

}
