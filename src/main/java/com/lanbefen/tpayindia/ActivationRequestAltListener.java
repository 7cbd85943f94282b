/*
 * Handles the submit tap of an account activation prompt. An empty email entry only gets a toast;
 * any other entry closes the prompt and starts two HTML mails: a request to a fixed support
 * address through SendActivationMailTask, then a confirmation to the typed address through
 * SendConfirmationMailTask. onClick passes each mail's recipient, title and body through the
 * static fields of DthRechargeFragment: it fills them, starts the first task, then refills them
 * for the second. Customer details come from the fragment reached as owner.owner, namely
 * unusedString2 and the first column of phoneCursor. A response dialog ends the flow, and its OK
 * handler, ResponseOkAltListener, cancels that dialog and the progress dialog held here.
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
 * Keeps the prompt, its email field and the progress dialog together, so one tap can close the
 * prompt and later hand the progress dialog to the response dialog's OK handler.
 */
class ActivationRequestAltListener implements View.OnClickListener
{
    /**
     * Its own owner field is the fragment, and every activity, cursor and field lookup in onClick
     * goes through owner.owner.
     */
    final RechargeClickListener owner;
    /**
     * The typed address is checked for emptiness, escaped into both bodies and used as the
     * confirmation recipient.
     */
    final EditText emailField;
    /**
     * The prompt that holds the field; it is cancelled as soon as a non-empty entry is accepted.
     */
    final Dialog dialog;
    /**
     * onClick does not touch it; ResponseOkAltListener reads it through its parent reference and
     * cancels it when OK is tapped.
     */
    final ProgressDialog progressDialog;
    ActivationRequestAltListener( RechargeClickListener owner, EditText emailField, Dialog dialog, ProgressDialog progressDialog )
    {
        this.owner = owner;
        this.emailField = emailField;
        this.dialog  = dialog;
        this.progressDialog = progressDialog;
    }
    /**
     * Everything in this method runs inline for one tap, including building both HTML bodies,
     * before each task is started.
     */
    @Override
    public void onClick(View arg0) 
    {
        // Only an exactly empty string is rejected, so a value made of spaces or one without an @
        // passes and is used as typed.
        if(emailField.getText().toString().equals("") == true)
        {
            // The prompt stays open after the toast, so the user can correct the entry and tap
            // again.
            Toast.makeText(owner.owner.getActivity(), "Enter your Email Address !!", Toast.LENGTH_SHORT).show();
        }
        else
        {
            // The prompt closes first, while the progress dialog stays up until the OK button on
            // the response dialog cancels it.
            dialog.cancel();
            
            // Recipient, subject and body are passed to the mail task through static fields on
            // DthRechargeFragment.
            DthRechargeFragment.networkNames = new String[]{ "support@quicktopup.example"};
            // This is the title string for the request mail, set in the same static holder as the
            // recipient above.
            DthRechargeFragment.unusedString= "Account Activation Request via QUICKTOPUP APP";
            
            // The name comes from unusedString2 and the contact from column 0 of phoneCursor at
            // its current row, so that cursor must already sit on a row or getString throws. The
            // typed email goes through TextUtils.htmlEncode, so an entry like a<b&c@x appears as
            // a&lt;b&amp;c@x and cannot break the table markup.
            DthRechargeFragment.unusedText = "<HTML>\t\t\t\t"+
                  "<head>\n"+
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
                  "<body alink=\"#0000FF\" "+ 
                  "bgcolor=\"#FFFFFF\" "+
                  "link=\"#0000FF\" "+
                  "style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n"+
                  "\n"+
                  "<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n"+
                  "\t<tr>\n"+
                  "\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n"+
                  "\t\t\t<img src=\"http://quicktopup.example/images/quicktopuplogo.jpg\" alt=\"Logo\" style=\"max-width: 400px;\"/>\n"+
                  "\t\t</td>\n"+
                  "\t</tr>\n"+
                  "\t<tr>\n"+
                  "\t\t<td style=\" padding: 5px 0;\"><img src=\"http://quicktopup.example/images/12.png\" width=\"650\"/></td>\n"+
                  "\t</tr>\n"+
                  "\t<tr>\n"+
                  "\t\t<td style=\"padding: 10px;\">\n"+
                  "\t\t<div>\n"+
                  "                       <font color='#FF3600'> <h2 align=\"center\" >QUICKTOPUP ACCOUNT ACTIVATION REQUEST</h2></font>\n"+
                  "\t\t\t<b>Hi <font color='#82C422'><b>QUICKTOPUP</b></font>,<br />\n"+
                  "\t\t\t<br />\n"+
                  "\t\t  <font>        <b>    Our customer has been requested the Account Activation of QUICKTOPUP. The Customer details mentioned below.</font><br />\n"+
                  "\t\t\t<br />\n"+
                  "\n"+
                  "<table id=\"t01\" align=\"center\">\n"+
                  "  <tr>\n"+
                  "    <td><b>Name<b></td>\n"+
                  "    <td>: <font color='#177CC7'><b>"+owner.owner.unusedString2+"</b></font></td>\t\t\n"+
                  "    \n"+
                  "  </tr>\n"+
                  "  <tr>\n"+
                  "    <td><b>Contact<b></td>\n"+
                  "    <td>: <font color='#177CC7'><b>"+owner.owner.phoneCursor.getString(0)+"</b></font></td>\t\t\n"+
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
                  "    <td>: <font color='#177CC7'><b>QUICKTOPUP Account Activation</b></font></td>\t\t\n"+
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
                  "\t\t<div>The above customer shared their need with QUICKTOPUP. Please resolve the complaint of QUICKTOPUP customer and reply them as soon as possible.\n"+
                  "<font color='#177CC7'> <h3 align=\"center\" ><b> About QUICKTOPUP<b></h3></font>\n"+
                  "\t\t\t<ul>\n"+
                  "\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n"+
                  "\t\t\t\t<li>Bill Payment Website/API</li>\n"+
                  "\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n"+
                  "\n"+
                  "<li>White labled B2B and B2C  websites</li>\n"+
                  "\t\t\t</ul>\n"+
                  "\t\t\tOffering valuable information in your emails ensures that your subscribers look forward to regularly opening your emails.<br />\n"+
                  "\t\t\t<br />\n"+
                  "\t\t\t<a href=\"http://www.quicktopup.example/\" ><font text-align=\"center\">Connect to QUICKTOPUP</font></a>\n"+
                  "\t\t</div>\n"+
                  "\t\t\t\t\n"+
                  "\t\t</td>\n"+
                  "\t</tr>\n"+
                  "\t\n"+
                  "</table>\n"+
                  "\n"+
                  "</body>\t\t\t</HTML>";
            
            // The task gets only the fragment and an empty argument array; the static fields set
            // just above are the other input to this step.
            new SendActivationMailTask(owner.owner).execute( new String[] {} );
            
            
            
            // The confirmation goes to the address typed into the field.
            DthRechargeFragment.networkNames = new String[]{emailField.getText().toString()};
            // This is the second title, now for the mail addressed to the user.
            DthRechargeFragment.unusedString= "QUICKTOPUP Activation Request submitted";
            
            // The confirmation body greets the user with unusedString2, repeats that value as the
            // user name, and adds the same contact row and escaped email row as the request body.
            DthRechargeFragment.unusedText="<HTML>\t\t\t\t"+
                    "<head>\n"+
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
                    "<body alink=\"#0000FF\" "+ 
                    "bgcolor=\"#FFFFFF\" "+
                    "link=\"#0000FF\" "+
                    "style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n"+
                    "\n"+
                    "<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n"+
                    "\t<tr>\n"+
                    "\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n"+
                    "\t\t\t<img src=\"http://quicktopup.example/images/quicktopuplogo.jpg\" alt=\"QUICKTOPUP LOGO\" style=\"max-width: 400px;\"/>\n"+
                    "\t\t</td>\n"+
                    "\t</tr>\n"+
                    "\t<tr>\n"+
                    "\t\t<td style=\" padding: 5px 0;\"><img src=\"http://quicktopup.example/images/12.png\"  alt=\"QUICKTOPUP\" width=\"650\"/></td>\n"+
                    "\t</tr>\n"+
                    "\t<tr>\n"+
                    "\t\t<td style=\"padding: 10px;\">\n"+
                    "\t\t<div>\n"+
                    "                       <font color='#FF3600'> <h2 align=\"center\" >QUICKTOPUP ACCOUNT ACTIVATION</h2></font>\n"+
                    "\t\t\t<b>Hi <font color='#82C422'><b>"+owner.owner.unusedString2+"</b></font>,<br />\n"+
                    "\t\t\t<br />\n"+
                    "\t\t  <font>        <b>    Our QUICKTOPUP has been accepted the Account Activation Request of you. Your details mentioned below.</font><br />\n"+
                    "\t\t\t<br />\n"+
                    "\n"+
                    "<table id=\"t01\" align=\"center\">\n"+
                    "  <tr>\n"+
                    "    <td><b>User Name<b></td>\n"+
                    "    <td>: <font color='#177CC7'><b>"+owner.owner.unusedString2+"</b></font></td>\t\t\n"+
                    "    \n"+
                    "  </tr>\n"+
                    "  <tr>\n"+
                    "    <td><b>Contact<b></td>\n"+
                    "    <td>: <font color='#177CC7'><b>"+owner.owner.phoneCursor.getString(0)+"</b></font></td>\t\t\n"+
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
                    "  <font color='#FF3600'> <h4 align=\"center\" >If you have any doubts, Contact via support@quicktopup.example & +91-9000000000</h4></font>\n"+
                    "\t\t<div>\n"+
                    "<font color='#177CC7'> <h3 align=\"center\" ><b> About QUICKTOPUP<b></h3></font>\n"+
                    "\t\t\t<ul>\n"+
                    "\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n"+
                    "\t\t\t\t<li>Bill Payment Website/API</li>\n"+
                    "\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n"+
                    "\n"+
                    "<li>White labled B2B and B2C  websites</li>\n"+
                    "\t\t\t</ul>\n"+
                    "\t\t\t\n"+
                    "\t\t\t<br />\n"+
                    "\t\t\t<a href=\"http://www.quicktopup.example/\" ><font text-align=\"center\">Connect to QUICKTOPUP</font></a>\n"+
                    "\t\t</div>\n"+
                    "\t\t\t\t\n"+
                    "\t\t</td>\n"+
                    "\t</tr>\n"+
                    "\t\n"+
                    "</table>\n"+
                    "\n"+
                    "</body>\t\t\t</HTML>";
            
            
            // The second task starts only after recipient, title and body have all been replaced
            // with the confirmation values.
            new SendConfirmationMailTask(owner.owner).execute( new String[] {} );
            
            // The dialog is built on the fragment's activity, so the fragment must still be
            // attached when the tap arrives; a detached fragment's getActivity returns null.
            final Dialog confirmdialog = new Dialog(owner.owner.getActivity());
            // A solid light grey background replaces the theme's default window background for
            // this dialog.
            confirmdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
            // Html.fromHtml turns the font tag into a colored span, so the title reads Response in
            // that color.
            confirmdialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Response</font>"));
            // The layout must be set before the two findViewById calls below, or both lookups
            // return null.
            confirmdialog.setContentView(R.layout.memberresponse);
            // Back presses and outside taps cannot dismiss the dialog, so the OK button is the
            // only way out, and that path also closes the progress dialog.
            confirmdialog.setCancelable(false);
            
            Button okButton1 = (Button)confirmdialog.findViewById(R.id.memberresponseok);
            // The handler receives this listener, not just the dialog, so it can reach
            // progressDialog and cancel both.
            okButton1.setOnClickListener( new ResponseOkAltListener( this, confirmdialog ) );
            
            
            TextView responseText1 = (TextView)confirmdialog.findViewById(R.id.membermessage);
            // The message is fixed text and appears right after both tasks are started, whatever
            // their outcome.
            responseText1.setText( "Activation Request has been sent !!" + "\n\n" + "Account will be activated within few minutes!!" );
            
            
            // The dialog is shown last, once its content and its OK handler are in place.
            confirmdialog.show();
            
        }
        
    }
}
