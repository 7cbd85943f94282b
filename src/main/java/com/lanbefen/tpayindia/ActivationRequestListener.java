/*
 * Handles the submit button of the activation dialog. After checking that an email was typed, it
 * closes that dialog and starts two background tasks that send HTML mails: a request to the
 * support address and a confirmation to the typed address. It then opens a non-cancelable response
 * dialog. Mail details go into the static fields networkNames, unusedString and unusedText on
 * DthRechargeFragment, which are filled in just before each task is started. The progress dialog
 * handed in is not touched here; the response dialog's OK button closes it later.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

class ActivationRequestListener implements View.OnClickListener{

	/**
	 * Fragment whose activity hosts the dialogs and whose unusedString2 and phoneCursor fill the
	 * customer rows of both mails.
	 */
	final DthRechargeFragment screen;
	EditText emailField;
	Dialog dialog;
	/**
	 * Kept so that ResponseOkListener2 can cancel it through this listener once the user confirms
	 * the response.
	 */
	ProgressDialog progressDialog;
	ActivationRequestListener(DthRechargeFragment fragment,EditText emailField,Dialog dialog,ProgressDialog progressDialog)
	{
		screen = fragment;
		this.emailField  = emailField;
		this.dialog = dialog;
		this.progressDialog = progressDialog;
	} 

	@Override
	public void onClick(View arg0) {

	// Only an exactly empty field is rejected; a field holding just spaces passes and becomes the
	// recipient of the confirmation mail.
	if(emailField.getText().toString().equals(""))
	{
		Toast.makeText(screen.getActivity(), "Enter your Email Address !!", Toast.LENGTH_SHORT).show();
	}	
	else
	{

		// The input dialog is closed before the mails are built; the EditText object keeps its
		// text, so emailField is still read below.
		dialog.cancel();
	
 // request mail to the support team
 DthRechargeFragment.networkNames = new String[] {"support@quickpay.example"};
 // Subject of the request mail; the recipients array set just above holds only the support
 // address.
 DthRechargeFragment.unusedString = "Account Activation Request via QUICKPAY APP";
 DthRechargeFragment.unusedText = "<HTML>\t\t\t\t<head>\n"+
 		"<style>\n"+
 		"\n"+
 		"table#t01 {\n"+
 		"\n"+
 		"      border: 1px solid black;\n"+
 		"    background-color: #fffff;\n"+
 		"padding: 5px;\n"+
 		"    text-align: left;\n"+
 		"}\n"+
 		"</style>\n"+
 		"</head>"+
"<body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n"+
	"\n"+
	"<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n"+
		"\t<tr>\n"+
			"\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n"+
				"\t\t\t<img src=\"http://quickpay.example/images/quickpaylogo.jpg\" alt=\"Logo\" style=\"max-width: 400px;\"/>\n"+
			"\t\t</td>\n"+
		"\t</tr>\n"+
		"\t<tr>\n"+
				"\t\t<td style=\" padding: 5px 0;\"><img src=\"http://quickpay.example/images/12.png\" width=\"650\"/></td>\n"+
			"\t</tr>\n"+
		"\t<tr>\n"+
			"\t\t<td style=\"padding: 10px;\">\n"+
			"\t\t<div>\n"+
			"                       <font color='#FF3600'> <h2 align=\"center\" >QUICKPAY ACCOUNT ACTIVATION REQUEST</h2></font>\n"+
				"\t\t\t<b>Hi <font color='#82C422'><b>QUICKPAY</b></font>,<br />\n"+
				"\t\t\t<br />\n"+
				"\t\t  <font>" +
					"        <b>"+
					"    Our customer has been requested the Account Activation of QUICKPAY. The Customer details mentioned below.</font><br />\n"+
				"\t\t\t<br />\n"+
				"\n"+
                    "<table id=\"t01\" align=\"center\">\n"+
						  "  <tr>\n"+
						   "    <td><b>Name<b></td>\n"+
						    "    <td>: <font color='#177CC7'><b>"+screen.unusedString2+"</b></font></td>\t\t\n"+
						    "    \n"+
						  "  </tr>\n"+
                      "  <tr>\n"+
						   "    <td><b>Contact<b></td>\n"+
						    "    <td>: <font color='#177CC7'><b>"+screen.phoneCursor.getString(0)+"</b></font></td>\t\t\n"+
						   "  \n"+
						  "  </tr>\n"+
						  "  <tr>\n"+
						   "    <td><b>Email<b></td>\n"+
						    "    <td>: <font color='#177CC7'><b>"+TextUtils.htmlEncode(emailField.getText().toString())+"</b></font></td>\t\t\n"+
						   "  \n"+
						  "  </tr>\n"+
                        "\n"+
					 " <tr>\n"+
						   "    <td><b>Message<b></td>\n"+
						    "    <td>: <font color='#177CC7'><b>QUICKPAY Account Activation</b></font></td>\t\t\n"+
						   "  \n"+
						  "  </tr>\n"+
					           "  \n"+
						"</table>\n"+
					      "\n"+
					      "\n"+
					      "\t\t\t<br />\n"+
					      "\t\t\t<br />\n"+
				"\t\n"+
				"\t\t\t\n"+
				"\t\t</div>\n"+
		    "\n"+
				"\t\t<div>The above customer shared their need with QUICKPAY. Please resolve the complaint of QUICKPAY customer and reply them as soon as possible.\n"+
"<font color='#177CC7'> <h3 align=\"center\" ><b> About QUICKPAY<b></h3></font>\n"+
		"\t\t\t<ul>\n"+
		"\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n"+
		"\t\t\t\t<li>Bill Payment Website/API</li>\n"+
		"\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n"+"\n"+
		"<li>White labled B2B and B2C  websites</li>\n"+
		"\t\t\t</ul>\n"+
		"\t\t\tOffering valuable information in your emails ensures that your subscribers look forward to regularly opening your emails.<br />\n"+
		"\t\t\t<br />\n"+
		"\t\t\t<a href=\"http://www.quickpay.example/\" ><font text-align=\"center\">Connect to QUICKPAY</font></a>\n"+
	"\t\t</div>\n"+
	"\t\t\t\t\n"+
		"\t\t</td>\n"+
	"\t</tr>\n"+
		"\t\n"+
                "</table>\n"+
		"\n"+
"</body>\t\t\t"+
			"</HTML>";
 
 // execute returns at once; the remaining steps run without waiting for this mail.
 new SendActivationMailTask(screen).execute(new String[0]);
 
 
// confirmation mail to the address typed into the field
DthRechargeFragment.networkNames = new String[] {emailField.getText().toString()};

// Subject of the confirmation mail, which networkNames now addresses to the typed email.
DthRechargeFragment.unusedString = "QUICKPAY Activation Request submitted";

// Confirmation body for the customer. It greets them by unusedString2, repeats the same name,
// contact and escaped email rows as the request, and adds a line with support contact details.
DthRechargeFragment.unusedText = "<HTML>\t\t\t\t<head>\n"+
 		"<style>\n"+
 		"\n"+
 		"table#t01 {\n"+
 		"\n"+
 		"      border: 1px solid black;\n"+
 		"    background-color: #fffff;\n"+
 		"padding: 5px;\n"+
 		"    text-align: left;\n"+
 		"}\n"+
 		"</style>\n"+
 		"</head>"+
"<body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n"+
	"\n"+
	"<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n"+
		"\t<tr>\n"+
			"\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n"+
				"\t\t\t<img src=\"http://quickpay.example/images/quickpaylogo.jpg\" alt=\"QUICKPAY LOGO\" style=\"max-width: 400px;\"/>\n"+
			"\t\t</td>\n"+
		"\t</tr>\n"+
		"\t<tr>\n"+
				"\t\t<td style=\" padding: 5px 0;\"><img src=\"http://quickpay.example/images/12.png\"  alt=\"QUICKPAY\" width=\"650\"/></td>\n"+
			"\t</tr>\n"+
		"\t<tr>\n"+
			"\t\t<td style=\"padding: 10px;\">\n"+
			"\t\t<div>\n"+
			"                       <font color='#FF3600'> <h2 align=\"center\" >QUICKPAY ACCOUNT ACTIVATION</h2></font>\n"+
				"\t\t\t<b>Hi <font color='#82C422'><b>"+screen.unusedString2+"</b></font>,<br />\n"+
				"\t\t\t<br />\n"+
				"\t\t  <font>" +
					"        <b>"+
					"    Our QUICKPAY has been accepted the Account Activation Request of you. Your details mentioned below.</font><br />\n"+
				"\t\t\t<br />\n"+
				"\n"+
                    "<table id=\"t01\" align=\"center\">\n"+
						  "  <tr>\n"+
						   "    <td><b>User Name<b></td>\n"+
						    "    <td>: <font color='#177CC7'><b>"+screen.unusedString2+"</b></font></td>\t\t\n"+
						    "    \n"+
						  "  </tr>\n"+
                      "  <tr>\n"+
						   "    <td><b>Contact<b></td>\n"+
						    "    <td>: <font color='#177CC7'><b>"+screen.phoneCursor.getString(0)+"</b></font></td>\t\t\n"+
						   "  \n"+
						  "  </tr>\n"+
						  "  <tr>\n"+
						   "    <td><b>Email<b></td>\n"+
						    "    <td>: <font color='#177CC7'><b>"+TextUtils.htmlEncode(emailField.getText().toString())+"</b></font></td>\t\t\n"+
						   "  \n"+
						  "  </tr>\n"+
                        "\n"+
					 " <tr>\n"+
						   "    <td><b>Message<b></td>\n"+
						    "    <td>: <font color='#177CC7'><b>Account Activation Request</b></font></td>\t\t\n"+
						   "  \n"+
						  "  </tr>\n"+
					           "  \n"+
						"</table>\n"+
					      "\n"+
					      "\n"+
					      "\t\t\t<br />\n"+
					      "\t\t\t<br />\n"+
				"\t\n"+
				"\t\t\t\n"+
				"\t\t</div>\n"+
		"  <font color='#FF3600'> <h4 align=\"center\" >If you have any doubts, Contact via support@quickpay.example & +91-5550100000</h4></font>\n"+
				"\t\t<div>\n"+
					"<font color='#177CC7'> <h3 align=\"center\" ><b> About QUICKPAY<b></h3></font>\n"+
		"\t\t\t<ul>\n"+
		"\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n"+
		"\t\t\t\t<li>Bill Payment Website/API</li>\n"+
		"\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n"+"\n"+
		"<li>White labled B2B and B2C  websites</li>\n"+
		"\t\t\t</ul>\n"+
		"\t\t\t\n"+
		"\t\t\t<br />\n"+
		"\t\t\t<a href=\"http://www.quickpay.example/\" ><font text-align=\"center\">Connect to QUICKPAY</font></a>\n"+
	"\t\t</div>\n"+
	"\t\t\t\t\n"+
		"\t\t</td>\n"+
	"\t</tr>\n"+
		"\t\n"+
                "</table>\n"+
		"\n"+
"</body>\t\t\t"+
			"</HTML>";

 // Like the first task, this one starts with an empty String array, and neither result is awaited
 // before the response dialog opens.
 new SendConfirmationMailTask(screen).execute(new String[0]);



		// Built on the fragment's activity, so the fragment must still be attached when the button
		// is clicked.
		final Dialog responsedialog = new Dialog(screen.getActivity());
		responsedialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));

		Spanned responsetitle = Html.fromHtml("<font color='#00AEEF'>Response</font>");
		responsedialog.setTitle(responsetitle);


		// The layout must contain the memberresponseok button and the membermessage text view
		// looked up below; otherwise findViewById returns null and the calls on them fail.
		responsedialog.setContentView(R.layout.memberresponse);
		// With back and outside taps disabled, the OK button is the only way to close this dialog,
		// and pressing it also cancels the progress dialog.
		responsedialog.setCancelable(false);
		Button btnok5 = (Button)responsedialog.findViewById(R.id.memberresponseok);

		btnok5.setOnClickListener(new ResponseOkListener2(this,responsedialog));

		TextView tv = (TextView)responsedialog.findViewById(R.id.membermessage);
		// Fixed text, shown without waiting for either mail task.
		tv.setText("Activation Request has been sent !!"+"\n\n" +"Account will be activated within few minutes!!" );
		responsedialog.show();

	}
	
	}
	
}
