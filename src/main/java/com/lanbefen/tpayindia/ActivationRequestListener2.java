/*
 * Handles the submit click of an activation-request dialog owned by a DthRechargeFragment. If the
 * email field is non-empty, it closes that dialog and sends two HTML mails in turn: one to a fixed
 * support address, then a confirmation to the typed address. For each mail it writes the
 * recipient, subject and body into the fragment's networkNames, unusedString and unusedText fields
 * and then starts a mail task. Both bodies also read unusedString2 and column 0 of phoneCursor
 * from the fragment. It then opens a response dialog that only its OK button can close, and
 * ResponseOkListener3 uses this object's progressDialog to close the progress dialog as well.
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

class ActivationRequestListener2 implements View.OnClickListener
{

	/**
	 * Owning fragment. Its fields carry the recipient, subject and body to the mail tasks, and it
	 * also supplies phoneCursor, unusedString2 and the Activity context for toasts and dialogs.
	 */
	final DthRechargeFragment activity;
        /**
         * Its text is used three ways: it is checked for emptiness, HTML-escaped into both mail
         * bodies, and used raw as the confirmation recipient.
         */
        final EditText emailInput;
	/**
	 * Request dialog that holds the submit button. It is cancelled only once the email check
	 * passes, so a rejected click leaves it open for correction.
	 */
	final  Dialog dialog;
	/**
	 * Never read by this class itself; ResponseOkListener3 reaches it through this field and
	 * cancels it when the response dialog is acknowledged.
	 */
	final ProgressDialog progressDialog;
	/**
	 * All four references are stored as given, with no null checks, and are used only once a click
	 * arrives.
	 */
	ActivationRequestListener2(DthRechargeFragment screen, EditText email, Dialog requestDialog, ProgressDialog progress) {
		activity = screen;
                emailInput = email;
		dialog = requestDialog;
		progressDialog = progress;
	}

	public void onClick(View v) 
	{
                 // Only an exactly empty string is rejected, so text made of spaces passes and
                 // becomes a recipient. getText() is read again at each use below rather than
                 // once, so every use sees the same current text.
                 if((emailInput.getText().toString()).equals(""))
                         {
                        
                       // The toast needs the fragment's host Activity as its context. Nothing else
                       // runs on this path, so no mail fields are changed.
                       Toast.makeText(activity.getActivity(), "Enter your Email Address !!", Toast.LENGTH_SHORT).show();
                         }
                         else{
                    // The request dialog is closed before any mail work starts. emailInput stays
                    // readable after the cancel, because the reads below go through the stored
                    // reference.
                    dialog.cancel();
                    
                     // Admin subject. The local sub is reused for the confirmation subject further
                     // down, after the first task has already been started with this value.
                     String sub = "Account Activation Request via SAMPLEPAY APP";
            // The admin mail body is built here. The user's name and phone are concatenated
            // into the HTML as stored; the typed email is escaped.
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
                                // Recipient array for the first mail: a single fixed support
                                // address. The confirmation step later assigns a new array to the
                                // field rather than changing this one.
                                activity.networkNames = new String[]{"support@samplepay.example"};
				// unusedString is the subject slot that the mail task is given through the
				// fragment.
				activity.unusedString=sub;
				// unusedText is the HTML body slot, set to the admin markup built above.
				activity.unusedText =adminmsg;
                            // The task receives no execute parameters and only the fragment, so
                            // the three fields set just above are its inputs. execute returns at
                            // once, and those same fields are reassigned right below for the
                            // second mail.
                            new SendActivationMailTask(activity).execute(new String[0]);
                            
                                // phoneCursor is read without moveToFirst, so it must already
                                // be on a valid row.
				// The recipient is the address typed into emailInput.
				activity.networkNames = new String[]{emailInput.getText().toString()};
                                // Subject for the confirmation mail, stored in the same local that
                                // held the admin subject.
                                sub = "SAMPLEPAY Activation Request submitted";
	 // Confirmation body. unusedString2 appears twice, in the greeting and in the User Name row,
	 // and phoneCursor column 0 is read a second time for the Contact row.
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
                                
                                	// Overwrites the subject slot that the admin mail task was
                                	// started with.
                                	activity.unusedString=sub;
					// Overwrites the body slot with the confirmation markup.
					activity.unusedText = clientmsg;

            
                            // Second mail task. It is started with the same empty argument array
                            // and sees the recipient, subject and body written for the
                            // confirmation.
                            new SendConfirmationMailTask(activity).execute(new String[0]);

                            // This local variable shadows the dialog field. From here on, dialog
                            // means the new response dialog, while the cancelled request dialog is
                            // still reachable as this.dialog.
                            Dialog dialog = new Dialog(activity.getActivity());
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
                            String t = "Response";
                            // String.format gets no arguments here, and the markup contains no
                            // percent sign, so it returns the text unchanged. Html.fromHtml then
                            // turns the font tag into a coloured title.
                            String d = String.format("<font color='#00AEEF'>" +t+ "</font>");
                            dialog.setTitle(Html.fromHtml(d));
                            // The memberresponse layout must contain memberresponseok and
                            // membermessage. If either is missing, findViewById returns null and
                            // the calls on it below throw NullPointerException.
                            dialog.setContentView(R.layout.memberresponse);
                            // With cancelable set to false, the back key and outside touches do
                            // not close the dialog; the OK button is the only way out.
                            dialog.setCancelable(false);
                            Button b = (Button)dialog.findViewById(R.id.memberresponseok);

                                    // ResponseOkListener3 receives this object so it can reach
                                    // progressDialog, and it receives the response dialog so it
                                    // can cancel it.
                                    b.setOnClickListener(new ResponseOkListener3(this, dialog));

                            TextView tv3 = (TextView)dialog.findViewById(R.id.membermessage);
                            // This text is fixed and is shown right after both tasks are started,
                            // without waiting for the result of either.
                            tv3.setText("Activation Request has been sent !!"+"\n\nAccount will be activated within few minutes!!");
                            dialog.show();
                }
}
}
