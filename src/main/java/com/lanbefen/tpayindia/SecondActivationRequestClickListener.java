/*
 * Does the same work as ActivationRequestClickListener2. A non-empty email closes the input dialog
 * and sets RechargeActivity2's static recipient, subject and body fields twice, starting a mail
 * task after each. It then shows a non-cancelable response dialog. The field names differ, and the
 * OK button closes through SecondActivationResponseDismissListener, which also cancels the
 * progress dialog stored here.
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

class SecondActivationRequestClickListener implements View.OnClickListener {

	final EditText email1;
	final Dialog dialog2;
	/**
	 * Not shown or cancelled in this class; SecondActivationResponseDismissListener reads it so OK
	 * closes it too.
	 */
	final ProgressDialog progressDialog;
	/**
	 * Provides the screen, whose activity, tempString and customerPhoneCursor feed the toast, both
	 * mail bodies and the response dialog.
	 */
	final RechargeClickListener2 rechargeListener;
	SecondActivationRequestClickListener(RechargeClickListener2 rechargeclicklistener2, EditText edittext, Dialog dialog, ProgressDialog progressdialog)
    {
		rechargeListener = rechargeclicklistener2;
		email1 = edittext;
		dialog2 = dialog;
		progressDialog = progressdialog;
       
    }
	
	/**
	 * The empty branch only toasts. The other branch does all the work in one click, in this
	 * order: close input, request mail, confirmation mail, response dialog.
	 */
	public void onClick(View v) {
		
		// Compared with "" exactly, so input made of spaces is not rejected.
		if ((email1.getText().toString()).equals("")) {
			Toast.makeText(rechargeListener.screen.getActivity(), "Enter your Email Address !!",
		            Toast.LENGTH_SHORT).show();
			
		} else {
			
			// Left open on empty input, so the user can correct the field without reopening the
			// dialog.
			dialog2.cancel();
			

			// Each mail task receives an empty argument array, so what it sends is set here
			// through static fields before it starts.
			RechargeActivity2.tempArray = new String[] { "activation@mail.example" };
			RechargeActivity2.tempText1 = "Account Activation Request via ZENTOPUP APP";
			// The request body names the customer from tempString and the phone from cursor column
			// 0. The cursor is read as it stands, so it must already be on a row. Only the email
			// text is passed through htmlEncode.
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
					+ TextUtils.htmlEncode(email1.getText().toString())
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
		
			// The request mail task starts while the static fields still hold the request's
			// recipient, subject and body.
			new SendActivationMailTask2(rechargeListener.screen).execute(new String[0]);
			
			// Replaces the static fields set for the first mail before the second task starts; the
			// confirmation goes to the typed address.
			RechargeActivity2.tempArray = new String[] {email1.getText().toString()  };
			// The subject and body are replaced as well as the recipient, so all three fields
			// describe the confirmation from here on.
			RechargeActivity2.tempText1 = "ZENTOPUP Activation Request submitted";
			// The confirmation body greets by tempString and lists the same name, phone and
			// encoded email as the request.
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
					+ TextUtils.htmlEncode(email1.getText().toString())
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

		
			// Sends the confirmation mail to the typed address.
			new SendConfirmationMailTask2(rechargeListener.screen).execute(new String[0]);
			
			// Built on every successful click; a light grey window background and a colored HTML
			// title precede the memberresponse layout.
			final Dialog dialog = new Dialog(rechargeListener.screen.getActivity());
			dialog.getWindow()
					.setBackgroundDrawable(
							new ColorDrawable(Color.parseColor("#F5F5F5")));
			dialog.setTitle(Html
					.fromHtml("<font color='#00AEEF'>Response</font>"));
			dialog.setContentView(R.layout.memberresponse);
			// Not cancelable, so only the OK button below closes the dialog.
			dialog.setCancelable(false);

			Button button = (Button) dialog.findViewById(R.id.memberresponseok);

			// Passing this gives the dismiss listener access to progressDialog, which it cancels
			// before this dialog.
			button.setOnClickListener(new SecondActivationResponseDismissListener(
					this, dialog));
			TextView textView = (TextView) dialog
					.findViewById(R.id.membermessage);
			textView.setText("Activation Request has been sent !!"
					+ "\n\nAccount will be activated within few minutes!!");
			dialog.show();

		}

	}

}
