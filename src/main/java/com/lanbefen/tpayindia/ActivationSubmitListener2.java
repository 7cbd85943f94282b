/*
 * Handles the submit click of an activation-request dialog owned by a DthRechargeFragment. An
 * empty email field only raises a toast. Otherwise the request dialog is closed and two mails are
 * sent in order, an admin notice to a fixed address and then a confirmation to the typed address.
 * Each mail is handed over by setting networkNames, unusedString and unusedText on the fragment
 * just before starting its task. A non-cancelable response dialog follows, and its OK button,
 * through ActivationResponseOkListener, closes both that dialog and this object's progressDialog.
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

class ActivationSubmitListener2 implements View.OnClickListener
{

	/**
	 * Source of the Activity context, of the unusedString2 and phoneCursor values placed in the
	 * bodies, and the holder of the fields the mail tasks take as input.
	 */
	final DthRechargeFragment activity;
	/**
	 * The typed address. It is tested, escaped into the Email rows, and used unescaped as the
	 * second recipient.
	 */
	final EditText emailInput;
	/**
	 * Dialog that contains the submit button. It is closed only after the email check passes.
	 */
	final Dialog dialog;
	/**
	 * Read only by ActivationResponseOkListener through its parent reference; this class never
	 * shows or closes it.
	 */
	final ProgressDialog progressDialog;
	ActivationSubmitListener2(DthRechargeFragment screen, EditText email, Dialog requestDialog, ProgressDialog progress) {
		activity = screen;
		emailInput = email;
		dialog = requestDialog;	
		progressDialog = progress;				
	}

	public void onClick(View v) 
	{
		// The test is exact equality with the empty string, so whitespace-only input is accepted.
		if((emailInput.getText().toString()).equals(""))
                         {
                        
                       // Shown on the rejection path, which changes no fragment fields and keeps
                       // the request dialog on screen.
                       Toast.makeText(activity.getActivity(), "Enter your Email Address !!", Toast.LENGTH_SHORT).show();
                         }
                         else{
                  
                   // Cancelling happens only on the accepted path and before any fragment field is
                   // written.
                   dialog.cancel();
                   // The local sub is reassigned later for the confirmation subject.
                   String sub = "Account Activation Request via SAMPLEPAY APP";
                   // Admin body. The Name row takes unusedString2 and the Email row takes the
                   // escaped typed text; everything else is fixed markup.
                   final String  adminmsg =
                    "<HTML>\t\t\t\t" +"<head>\n<style>\n"+
        "\n" +"table#t01 {\n" + "\n" +
"      border: 1px solid black;\n" +
"    background-color: #fffff;\n" +
"padding: 5px;\n" +
"    text-align: left;\n" +
"}" +"\n" +"</style>\n" +"</head>"+
                          "<body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">" +"\n\n"+
"<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n" +
	"\t<tr>\n" +
	"\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n" +
	"\t\t\t<img src=\"http://samplepay.example/images/samplepaylogo.jpg\" alt=\"Logo\" style=\"max-width: 400px;\"/>\n"+
	"\t\t</td>\n" +
	"\t</tr>\n" +
"\t<tr>\n" +
"\t\t<td style=\" padding: 5px 0;\"><img src=\"http://samplepay.example/images/12.png\" width=\"650\"/></td>\n" +
	"\t</tr>\n" +
	"\t<tr>\n" +
	"\t\t<td style=\"padding: 10px;\">\n" +
        "\t\t<div>\n" +
        "                       <font color='#FF3600'> "+"<h2 align=\"center\" >SAMPLEPAY ACCOUNT ACTIVATION REQUEST</h2></font>\n" +"\t\t\t<b>Hi <font color='#82C422'><b>SAMPLEPAY</b></font>,<br />\n" +
		"\t\t\t<br />\n" +
              "\t\t  "+    "<font>        <b>    Our customer has been requested the Account Activation of SAMPLEPAY. The Customer details mentioned below.</font><br />\n"+
                 	"\t\t\t<br />\n" +
                  "\n" +
              "<table id=\"t01\" align=\"center\">\n" +
"  <tr>\n" +
      "    <td><b>Name<b></td>\n" +
"    <td>: <font color='#177CC7'><b>" +activity.unusedString2+ "</b></font></td>\t\t\n" +
"    \n" +
"  </tr>\n" +
"  <tr>\n" +
                 "    <td><b>Contact<b></td>\n" +
                  "    <td>: <font color='#177CC7'><b>" +activity.phoneCursor.getString(0)+ "</b></font></td>\t\t\n" +
  "  \n" +
"  </tr>\n" +
"  <tr>\n" +
"    <td><b>Email<b></td>\n" +
 "    <td>: <font color='#177CC7'><b>" +TextUtils.htmlEncode(emailInput.getText().toString())+ "</b></font></td>\t\t\n" +
  "  \n" +
  "  </tr>\n" +"\n <tr>\n"+
                "    <td><b>Message<b></td>\n"+
 "    <td>: <font color='#177CC7'><b>" +"SAMPLEPAY Account Activation"+ "</b></font></td>\t\t\n" +
  "  \n" +                 "  </tr>\n" +
        "  \n" +
"</table>\n" +
"\n\n" + "\t\t\t<br />\n" +
			"\t\t\t<br />\n" +"\t"+
	"\n" +
                        	"\t\t\t\n" +
"\t\t</div>\n" +
"\n" +
                 "\t\t<div>The above customer shared their need with SAMPLEPAY. Please resolve the complaint of SAMPLEPAY customer and reply them as soon as possible.\n" +
"<font color='#177CC7'> "+"<h3 align=\"center\" ><b> About SAMPLEPAY<b></h3></font>\n" +
"\t\t\t<ul>\n" +
"\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n" +
					"\t\t\t\t<li>Bill Payment Website/API</li>\n" +
					"\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n"+
		       "\n<li>White labled B2B and B2C  websites</li>\n"+
					"\t\t\t</ul>\n" +
					"\t\t\tOffering valuable information in your emails ensures that your subscribers look forward to regularly opening your emails.<br />\n" +
					"\t\t\t<br />\n" +"\t\t\t<a href=\"http://www.samplepay.example/\" ><font text-align=\"center\">Connect to SAMPLEPAY</font></a>\n" +
"\t\t</div>\n" +
"\t\t\t\t\n" +
"\t\t</td>\n" +
"\t</tr>\n" +
"\t\n" +
"</table>" +"\n" +
        "\n" + "</body>" + "\t\t\t</HTML>";
                                // The first recipient array holds one fixed address and is
                                // replaced by a new array for the confirmation.
                                activity.networkNames = new String[]{"support@samplepay.example"};
				// Subject slot read by the mail task through the fragment.
				activity.unusedString=sub;
				// Body slot, holding the admin HTML at this point.
				activity.unusedText =adminmsg;
                            // The task is given no execute arguments, so its inputs are the three
                            // fields written just before. They are overwritten below right after
                            // this call returns.
                            new SendActivationMailTask(activity).execute(new String[0]);

                         
                            // phoneCursor must already be positioned on a row.

				// The confirmation goes to the address just typed.
				activity.networkNames = new String[]{emailInput.getText().toString()};
                                // Confirmation subject, reusing the same local as the admin
                                // subject.
                                sub = "SAMPLEPAY Activation Request submitted";
	 // Client body. It greets by unusedString2, repeats that value in the User Name row, and adds
	 // a contact line after the details table.
	 String  clientmsg =
                    "<HTML>\t\t\t\t" +"<head>\n<style>\n"+
        "\n" +"table#t01 {\n" + "\n" +
"      border: 1px solid black;\n" +
"    background-color: #fffff;\n" +
"padding: 5px;\n" +
"    text-align: left;\n" +
"}" +"\n" +"</style>\n" +"</head>"+
                          "<body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">" +"\n\n"+
"<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n" +
	"\t<tr>\n" +
	"\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n" +
	"\t\t\t<img src=\"http://samplepay.example/images/samplepaylogo.jpg\" alt=\"SAMPLEPAY LOGO\" style=\"max-width: 400px;\"/>\n"+
	"\t\t</td>\n" +
	"\t</tr>\n" +
                         "\t<tr>\n" +
"\t\t<td style=\" padding: 5px 0;\"><img src=\"http://samplepay.example/images/12.png\"  alt=\"SAMPLEPAY\" width=\"650\"/></td>\n" +
	"\t</tr>\n" +
	"\t<tr>\n" +
	"\t\t<td style=\"padding: 10px;\">\n" +
        "\t\t<div>\n" +
        "                       <font color='#FF3600'> "+"<h2 align=\"center\" >SAMPLEPAY ACCOUNT ACTIVATION</h2></font>\n" +"\t\t\t<b>Hi <font color='#82C422'><b>"+activity.unusedString2+"</b></font>,<br />\n" +
		"\t\t\t<br />\n" +
              "\t\t  "+    "<font>        <b>    Our SAMPLEPAY has been accepted the Account Activation Request of you. Your details mentioned below.</font><br />\n"+
                 	"\t\t\t<br />\n" +
                  "\n" +
              "<table id=\"t01\" align=\"center\">\n" +
"  <tr>\n" +
      "    <td><b>User Name<b></td>\n" +
"    <td>: <font color='#177CC7'><b>" +activity.unusedString2+ "</b></font></td>\t\t\n" +
"    \n" +
"  </tr>\n" +
"  <tr>\n" +
                 "    <td><b>Contact<b></td>\n" +
 "    <td>: <font color='#177CC7'><b>" +activity.phoneCursor.getString(0)+ "</b></font></td>\t\t\n" +
  "  \n" +
"  </tr>\n" +
"  <tr>\n" +
"    <td><b>Email<b></td>\n" +
 "    <td>: <font color='#177CC7'><b>" +TextUtils.htmlEncode(emailInput.getText().toString())+ "</b></font></td>\t\t\n" +
  "  \n" +
  "  </tr>\n" +"\n <tr>\n"+
                "    <td><b>Message<b></td>\n"+
  "    <td>: <font color='#177CC7'><b>" +"Account Activation Request"+ "</b></font></td>\t\t\n" +
  "  \n" +
  "  </tr>\n" +
        "  \n" +
"</table>\n" +
"\n\n" + "\t\t\t<br />\n" +
			"\t\t\t<br />\n" +"\t"+
	"\n" +
"\t\t\t\n" +
  "\t\t</div>\n" + "  <font color='#FF3600'> "+"<h4 align=\"center\" >If you have any doubts, Contact via support@samplepay.example & +91-9000000001</h4></font>"+
"\n" +
 "\t\t<div>\n" +
"<font color='#177CC7'> "+"<h3 align=\"center\" ><b> About SAMPLEPAY<b></h3></font>\n" +
"\t\t\t<ul>\n" +
"\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n" +
					"\t\t\t\t<li>Bill Payment Website/API</li>\n" +
					"\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n"+
		       "\n<li>White labled B2B and B2C  websites</li>\n"+
					"\t\t\t</ul>\n" +
					"\t\t\t\n" +
					"\t\t\t<br />\n" +"\t\t\t<a href=\"http://www.samplepay.example/\" ><font text-align=\"center\">Connect to SAMPLEPAY</font></a>\n" +
"\t\t</div>\n" +
"\t\t\t\t\n" +
"\t\t</td>\n" +
"\t</tr>\n" +
"\t\n" +
"</table>" +"\n" +
        "\n" + "</body>" + "\t\t\t</HTML>";
                                
                                	// Replaces the admin subject in the shared field.
                                	activity.unusedString=sub;
					// Replaces the admin body with the client body.
					activity.unusedText = clientmsg;

            
                            // Starts the confirmation task with the fields as just set.
                            new SendConfirmationMailTask(activity).execute(new String[0]);
                                  // This local shadows the dialog field, so later references to
                                  // dialog mean the response dialog, not the cancelled request
                                  // dialog.
                                  Dialog dialog = new Dialog(activity.getActivity());
                            // Light grey window background for the response dialog.
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
                            String t = "Response";
                            // With no format arguments and no percent sign in the text, format
                            // returns the string as is. The font tag only colours the title once
                            // Html.fromHtml parses it.
                            String d = String.format("<font color='#00AEEF'>" +t+ "</font>");
                            dialog.setTitle(Html.fromHtml(d));
                            // The layout must provide the two ids looked up below, or the casts
                            // yield null and the next calls throw.
                            dialog.setContentView(R.layout.memberresponse);
                            // Not cancelable, so the back key and touches outside do not dismiss
                            // it; only the OK handler closes it.
                            dialog.setCancelable(false);
                            Button b = (Button)dialog.findViewById(R.id.memberresponseok);

                                    // Passing this lets ActivationResponseOkListener cancel this
                                    // object's progressDialog along with the response dialog.
                                    b.setOnClickListener(new ActivationResponseOkListener(this, dialog));

                            TextView tv3 = (TextView)dialog.findViewById(R.id.membermessage);
                            // This fixed message is shown as soon as both tasks are started,
                            // whatever their outcome.
                            tv3.setText("Activation Request has been sent !!"+"\n\nAccount will be activated within few minutes!!");
                            dialog.show();		

         }
	}
	
}
