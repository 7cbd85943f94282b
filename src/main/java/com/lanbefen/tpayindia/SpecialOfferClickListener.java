/*
 * Submits a special offer enquiry from a form dialog. After checking network, name, mobile and
 * email in that order, it sends an event, closes the form and stores the recipients, subject and
 * HTML body on Login. It then starts SendEnquiryTask with Login. Finally it shows a non-cancelable
 * response dialog whose OK button, through ResponseOkListener7, closes both that dialog and the
 * progress dialog.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The three EditTexts are read from the form, and the dialog field is the form itself, which is
 * canceled once validation passes.
 */
class SpecialOfferClickListener implements android.widget.Button.OnClickListener {
    final Login login;
    final EditText emailField;
    final EditText userNameField;
    final EditText mobileField;
    final Dialog dialog;
    SpecialOfferClickListener(Login l, EditText userNameField, EditText mobileField, EditText emailField, Dialog dialog) {
        this.login=l;
        this.userNameField=userNameField;
        this.mobileField=mobileField;
        this.emailField=emailField;
        this.dialog=dialog;
    }
    public void onClick(View v) {
        // The network is checked first, so an offline user sees that message even with an empty
        // form.
        if(!login.isNetworkAvailable()){
            Toast.makeText(login, "Check your Data Connection !!", Toast.LENGTH_SHORT).show();
        }
        else if(userNameField.getText().toString().equals("")){
            Toast.makeText(login, "Enter your User Name", Toast.LENGTH_SHORT).show();
        }
        else if(mobileField.getText().toString().equals("")){
            Toast.makeText(login, "Enter your Mobile Number", Toast.LENGTH_SHORT).show();
        }
        else if(!emailField.getText().toString().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")){
            Toast.makeText(login, "Enter Valid Email Address", Toast.LENGTH_SHORT).show();
        }
        else{

// Send an event.
login.getTracker(TrackerType.APP_TRACKER).a(new com.google.android.gms.b.h()
    .a("Distributer Wanted Confirmation")
    .b("Distributer Confirmation")
    .c("Distributer Confirmation Event")
    .a());
            // The form is canceled before the progress dialog appears, so only one dialog is on
            // screen until the response dialog opens.
            dialog.cancel();
            // Stays shown until the response dialog's OK button cancels it through
            // ResponseOkListener7.
            final ProgressDialog progressDialog=new ProgressDialog(login);
            progressDialog.setMessage("Processing..");
            progressDialog.show();
            // Recipients, subject and HTML body of the enquiry mail
            login.extraArgs=new String[]{"offers@mail.example"};
            // All three Login fields are set before SendEnquiryTask is created, and the task
            // receives Login and no other argument.
            login.pendingValue="Special Offer Enquiry via QUICKTOPUP APP";
            // The body is one concatenated HTML string. Name and mobile go through
            // TextUtils.htmlEncode, so characters such as < and & become entities; for example,
            // "A&B" is inserted as "A&amp;B". The email is inserted as typed, but the pattern
            // check above only lets through letters, digits, '.', '_', '-' and '@', none of which
            // need escaping.
            login.cachedValue="<HTML>\t\t\t\t<head>\n" +
                    "<style>\n" +
                    "\n" +
                    "table#t01 {\n" +
                    "\n" +
                    "      border: 1px solid black;\n" +
                    "    background-color: #fffff;\n" +
                    "padding: 5px;\n" +
                    "    text-align: left;\n" +
                    "}\n" +
                    "</style>\n" +
                    "</head><body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n" +
                    "\n" +
                    "<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n" +
                    "\t<tr>\n" +
                    "\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n" +
                    "\t\t\t<img src=\"http://brand.example/images/logo.jpg\" alt=\"Logo\" style=\"max-width: 400px;\"/>\n" +
                    "\t\t</td>\n" +
                    "\t</tr>\n" +
                    "\t<tr>\n" +
                    "\t\t<td style=\" padding: 5px 0;\"><img src=\"http://brand.example/images/12.png\" width=\"650\"/></td>\n" +
                    "\t</tr>\n" +
                    "\t<tr>\n" +
                    "\t\t<td style=\"padding: 10px;\">\n" +
                    "\t\t<div>\n" +
                    "                       <font color='#FF3600'> <h2 align=\"center\" >SPECIAL OFFER ENQUIRY </h2></font>\n" +
                    "\t\t\t<b>Hi <font color='#82C422'><b>QUICKTOPUP</b></font>,<br />\n" +
                    "\t\t\t<br />\n" +
                    "\t\t  <font>        <b>    Our customer has been requested the Special Offer of QUICKTOPUP. The Customer details mentioned below.</font><br />\n" +
                    "\t\t\t<br />\n" +
                    "\n" +
                    "<table id=\"t01\" align=\"center\">\n" +
                    "  <tr>\n" +
                    "    <td><b>Name<b></td>\n" +
                    "    <td>: <font color='#177CC7'><b>"+TextUtils.htmlEncode(userNameField.getText().toString())+"</b></font></td>\t\t\n" +
                    "    \n" +
                    "  </tr>\n" +
                    "  <tr>\n" +
                    "    <td><b>Contact<b></td>\n" +
                    "    <td>: <font color='#177CC7'><b>"+TextUtils.htmlEncode(mobileField.getText().toString())+"</b></font></td>\t\t\n" +
                    "  \n" +
                    "  </tr>\n" +
                    "  <tr>\n" +
                    "    <td><b>Email<b></td>\n" +
                    "    <td>: <font color='#177CC7'><b>"+emailField.getText().toString()+"</b></font></td>\t\t\n" +
                    "  \n" +
                    "  </tr>\n" +
                    "\n" +
                    " <tr>\n" +
                    "    <td><b>Message<b></td>\n" +
                    "    <td>: <font color='#177CC7'><b>Special Offer Enquiry</b></font></td>\t\t\n" +
                    "  \n" +
                    "  </tr>\n" +
                    "  \n" +
                    "</table>\n" +
                    "\n" +
                    "\n" +
                    "\t\t\t<br />\n" +
                    "\t\t\t<br />\n" +
                    "\t\n" +
                    "\t\t\t\n" +
                    "\t\t</div>\n" +
                    "\n" +
                    "\t\t<div>The above customer shared their need with QUICKTOPUP. Please resolve the complaint of QUICKTOPUP customer and reply them as soon as possible.\n" +
                    "<font color='#177CC7'> <h3 align=\"center\" ><b> About QUICKTOPUP<b></h3></font>\n" +
                    "\t\t\t<ul>\n" +
                    "\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n" +
                    "\t\t\t\t<li>Bill Payment Website/API</li>\n" +
                    "\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n" +
                    "\n" +
                    "<li>White labled B2B and B2C  websites</li>\n" +
                    "\t\t\t</ul>\n" +
                    "\t\t\tOffering valuable information in your emails ensures that your subscribers look forward to regularly opening your emails.<br />\n" +
                    "\t\t\t<br />\n" +
                    "\t\t\t<a href=\"http://www.brand.example/\" ><font text-align=\"center\">Connect to QUICKTOPUP</font></a>\n" +
                    "\t\t</div>\n" +
                    "\t\t\t\t\n" +
                    "\t\t</td>\n" +
                    "\t</tr>\n" +
                    "\t\n" +
                    "</table>\n" +
                    "\n" +
                    "</body>\t\t\t</HTML>";
            SendEnquiryTask task=new SendEnquiryTask(login);
            // execute() returns at once, so the response dialog below is built and shown without
            // waiting for the task.
            task.execute();
            // This local dialog shadows the field of the same name, so from here on "dialog" means
            // the response dialog, not the form.
            final Dialog dialog = new Dialog(login);
            // The window of the new dialog gets a solid light background parsed from "#F5F5F5".
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.parseColor("#F5F5F5")));
            dialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Response</font>"));
            // Because it is not cancelable, back or an outside tap cannot dismiss it, and only the
            // OK button closes it.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.memberresponse);
            Button off=(Button)dialog.findViewById(R.id.memberresponseok);
            // Passing both dialogs lets a single tap close the progress dialog left open above and
            // this response dialog.
            off.setOnClickListener(new ResponseOkListener7(this,progressDialog,dialog));
           TextView txt=(TextView)dialog.findViewById(R.id.membermessage);
           txt.setText("Special Offer Enquiry has been sent !!");
            dialog.show();
        }

    }
}
