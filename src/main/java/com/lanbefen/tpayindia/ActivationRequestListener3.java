/*
 * Submits an account activation request once an email has been typed. An empty field gets a toast;
 * anything else closes the prompt and starts two HTML mails: a request to a fixed support address
 * through SendActivationMailTask and a confirmation to the typed address through
 * SendConfirmationMailTask. Each mail's recipient, title and body travel through the static fields
 * networkNames, unusedString and unusedText of DthRechargeFragment. onClick fills them, starts the
 * first task, then overwrites them for the second. Customer data is read from the fragment at
 * owner.owner, and a response dialog whose OK handler is ResponseOkListener4 closes the flow.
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
 * Ties one email prompt to the submit action; the same prompt, field and progress dialog are used
 * for every tap on this listener.
 */
class ActivationRequestListener3 implements View.OnClickListener
{
    /**
     * This is the RechargeClickListener that created the listener; the fragment behind it,
     * owner.owner, supplies the activity, the cursors and the name string.
     */
    final RechargeClickListener owner;
    /**
     * The field's text decides whether the tap proceeds, is escaped into both bodies and becomes
     * the confirmation recipient.
     */
    final EditText emailField;
    /**
     * The prompt is closed once a non-empty entry is accepted.
     */
    final Dialog dialog;
    /**
     * It is left running by onClick and cancelled later by ResponseOkListener4 through its parent
     * reference.
     */
    final ProgressDialog progressDialog;
    
    /**
     * The constructor only stores the four references; no dialog is shown or changed here.
     */
    ActivationRequestListener3( RechargeClickListener owner, EditText emailField, Dialog dialog, ProgressDialog progressDialog )
    {
        this.owner = owner;
        this.emailField = emailField;
        this.dialog = dialog;
        this.progressDialog = progressDialog;
    }
    /**
     * Each tap either shows a toast and returns, or runs the whole two-mail sequence and shows the
     * response dialog.
     */
    @Override
    public void onClick(View arg0) 
    {
        // The comparison is against exactly "", so whitespace or a malformed address still goes
        // ahead.
        if(emailField.getText().toString().equals("") == true)
        {
            // The prompt is not cancelled on this path, which leaves it open for another attempt.
            Toast.makeText(owner.owner.getActivity(), "Enter your Email Address !!", Toast.LENGTH_SHORT).show();
        }
        else
        {
            // The prompt is closed before any mail work starts; the progress dialog is not touched
            // here.
            dialog.cancel();
            
            // This one-element array holds the fixed support recipient of the request mail.
            DthRechargeFragment.networkNames = new String[]{ "support@quicktopup.example"};
            // This is the title string for the request mail.
            DthRechargeFragment.unusedString= "Account Activation Request via QUICKTOPUP APP";
            
            // Name and contact are taken from unusedString2 and phoneCursor.getString(0), which
            // needs phoneCursor already positioned on a row. The email is passed through
            // TextUtils.htmlEncode, so a typed x"y@z is written as x&quot;y@z inside the bold
            // cell.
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
            
            // The task is started after the static fields are set because it reads them from
            // DthRechargeFragment.
            new SendActivationMailTask(owner.owner).execute(new String[] {} );
            
            // The confirmation goes to the address typed into the field. These static fields are
            // overwritten while the first task may still be running, so that task has to read
            // them before this point.
            DthRechargeFragment.networkNames = new String[]{emailField.getText().toString()};
            // This is the title string for the mail sent back to the user.
            DthRechargeFragment.unusedString= "QUICKTOPUP Activation Request submitted";
            
            // This body greets the user by unusedString2 and lists the same name, contact and
            // escaped email as the request body, plus a contact line for questions.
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
            
            
            // The confirmation task is started once the fields hold the user's address and the
            // confirmation title and body.
            new SendConfirmationMailTask(owner.owner).execute(new String[] {} );
            
            // Creating the dialog needs the fragment's activity, so the fragment has to be
            // attached when this tap runs.
            final Dialog confirmdialog = new Dialog(owner.owner.getActivity());
            // The window background is set to a light grey color drawable instead of the theme
            // default.
            confirmdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
            // Html.fromHtml renders the font tag, so the title text Response appears colored.
            confirmdialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Response</font>"));
            // The content view must be in place before the findViewById lookups that follow.
            confirmdialog.setContentView(R.layout.memberresponse);
            // The dialog cannot be cancelled by back or outside touches, so the user has to tap
            // OK, which also closes the progress dialog.
            confirmdialog.setCancelable(false);
            
            // The OK button is looked up inside the response layout, not in the fragment's view.
            Button okButton1 = (Button)confirmdialog.findViewById(R.id.memberresponseok);
            // Passing this listener lets ResponseOkListener4 reach progressDialog and cancel it
            // with the response dialog.
            okButton1.setOnClickListener( new ResponseOkListener4( this, confirmdialog ) );
            
            
            // The message view also lives in the response layout.
            TextView responseText1 = (TextView)confirmdialog.findViewById(R.id.membermessage);
            // The message is fixed and is set without waiting for either mail task to finish.
            responseText1.setText( "Activation Request has been sent !!" + "\n\n" + "Account will be activated within few minutes!!" );
            
            
            // The dialog is shown only after its text and OK handler are set.
            confirmdialog.show();
        }
            
        
    }
}
