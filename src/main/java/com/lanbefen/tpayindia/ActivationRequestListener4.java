/*
 * Turns a click into an activation request. An empty email field only produces a toast; otherwise
 * the dialog holding the field is cancelled and two HTML mails are set up, one to a fixed support
 * address and one confirming to the typed address. For each mail, the address array, title line
 * and body are written into static fields of RechargeActivity2, and then a task is created from
 * the fragment and executed. A non-cancelable response dialog ends the flow, and its OK button
 * goes through ResponseDialogListener, which cancels this listener's progress dialog and the
 * response dialog.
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

class ActivationRequestListener4 implements View.OnClickListener {
    /**
     * Provides the activity context and the name and phone values used in both mail bodies.
     */
    final RechargeActivity2 parentFragment;
    /**
     * Must be non-empty for anything to be sent; its text becomes the second mail's only
     * recipient.
     */
    final EditText emailField;
    /**
     * Closed once validation passes; stays open on an empty submit.
     */
    final Dialog accountDialog;
    /**
     * onClick itself does not touch it; it is held so ResponseDialogListener can cancel it when
     * the user confirms the response.
     */
    final ProgressDialog progressDialog;

    /**
     * Stores the four references as given; each is dereferenced later without a null check.
     */
    ActivationRequestListener4(
        RechargeActivity2 fragment,
        EditText emailEditText,
        Dialog dialog,
        ProgressDialog progress)
    {
        parentFragment = fragment;
        emailField = emailEditText;
        accountDialog = dialog;
        progressDialog = progress;
    }

    @Override
    public void onClick(View clickedView) {
        // equals("") rejects only a zero-length string; a single space passes and would be used as
        // the confirmation address.
        if (emailField.getText().toString().equals("")) {
            Toast.makeText(parentFragment.getActivity(), "Enter your Email Address !!", Toast.LENGTH_SHORT).show();
            // Returning here skips the cancel below, so the user stays in the dialog with the
            // typed text intact.
            return;
        }

        accountDialog.cancel();
        // First mail: activation request sent to the support address
        RechargeActivity2.tempArray = new String[] { "support@quicktopup.example" };
        // The support mail is described by three static writes, all made before mailTask1 is
        // created; they remain in place until the confirmation block overwrites them.
        RechargeActivity2.tempText1 = "Account Activation Request via QUICKTOPUP APP";
        // The customer's name and phone are spliced into the HTML as stored, the email escaped; the phone
        // cursor must already sit on a row, since it is read without moving.
        RechargeActivity2.tempText2 = "<HTML>\t\t\t\t<head>\n<style>\n\ntable#t01 {\n\n      border: 1px solid black;\n    background-color: #fffff;\npadding: 5px;\n    text-align: left;\n}\n</style>\n</head><body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n\n<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n\t<tr>\n\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n\t\t\t<img src=\"http://quicktopup.example/images/quicktopuplogo.jpg\" alt=\"Logo\" style=\"max-width: 400px;\"/>\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<td style=\" padding: 5px 0;\"><img src=\"http://quicktopup.example/images/12.png\" width=\"650\"/></td>\n\t</tr>\n\t<tr>\n\t\t<td style=\"padding: 10px;\">\n\t\t<div>\n                       <font color='#FF3600'> <h2 align=\"center\" >QUICKTOPUP ACCOUNT ACTIVATION REQUEST</h2></font>\n\t\t\t<b>Hi <font color='#82C422'><b>QUICKTOPUP</b></font>,<br />\n\t\t\t<br />\n\t\t  <font>        <b>    Our customer has been requested the Account Activation of QUICKTOPUP. The Customer details mentioned below.</font><br />\n\t\t\t<br />\n\n<table id=\"t01\" align=\"center\">\n  <tr>\n    <td><b>Name<b></td>\n    <td>: <font color='#177CC7'><b>"
                + parentFragment.tempString
                + "</b></font></td>\t\t\n    \n  </tr>\n  <tr>\n    <td><b>Contact<b></td>\n    <td>: <font color='#177CC7'><b>"
                + parentFragment.customerPhoneCursor.getString(0)
                + "</b></font></td>\t\t\n  \n  </tr>\n  <tr>\n    <td><b>Email<b></td>\n    <td>: <font color='#177CC7'><b>"
                + TextUtils.htmlEncode(emailField.getText().toString())
                + "</b></font></td>\t\t\n  \n  </tr>\n\n <tr>\n    <td><b>Message<b></td>\n    <td>: <font color='#177CC7'><b>QUICKTOPUP Account Activation</b></font></td>\t\t\n  \n  </tr>\n  \n</table>\n\n\n\t\t\t<br />\n\t\t\t<br />\n\t\n\t\t\t\n\t\t</div>\n\n\t\t<div>The above customer shared their need with QUICKTOPUP. Please resolve the complaint of QUICKTOPUP customer and reply them as soon as possible.\n<font color='#177CC7'> <h3 align=\"center\" ><b> About QUICKTOPUP<b></h3></font>\n\t\t\t<ul>\n\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n\t\t\t\t<li>Bill Payment Website/API</li>\n\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n\n<li>White labled B2B and B2C  websites</li>\n\t\t\t</ul>\n\t\t\tOffering valuable information in your emails ensures that your subscribers look forward to regularly opening your emails.<br />\n\t\t\t<br />\n\t\t\t<a href=\"http://www.quicktopup.example/\" ><font text-align=\"center\">Connect to QUICKTOPUP</font></a>\n\t\t</div>\n\t\t\t\t\n\t\t</td>\n\t</tr>\n\t\n</table>\n\n</body>\t\t\t</HTML>";

        SendActivationMailTask2 mailTask1 = new SendActivationMailTask2(parentFragment);
        mailTask1.execute();

        // Second mail: confirmation sent to the address typed into the field
        RechargeActivity2.tempArray = new String[] { emailField.getText().toString() };
        // Title for the confirmation; with the recipient above and the body below it replaces
        // every support value, so none of the support mail's values remain in the statics after
        // this block.
        RechargeActivity2.tempText1 = "QUICKTOPUP Activation Request submitted";
        // The confirmation reuses the name and phone values and shows the typed email.
        RechargeActivity2.tempText2 = "<HTML>\t\t\t\t<head>\n<style>\n\ntable#t01 {\n\n      border: 1px solid black;\n    background-color: #fffff;\npadding: 5px;\n    text-align: left;\n}\n</style>\n</head><body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n\n<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n\t<tr>\n\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n\t\t\t<img src=\"http://quicktopup.example/images/quicktopuplogo.jpg\" alt=\"QUICKTOPUP LOGO\" style=\"max-width: 400px;\"/>\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<td style=\" padding: 5px 0;\"><img src=\"http://quicktopup.example/images/12.png\"  alt=\"QUICKTOPUP\" width=\"650\"/></td>\n\t</tr>\n\t<tr>\n\t\t<td style=\"padding: 10px;\">\n\t\t<div>\n                       <font color='#FF3600'> <h2 align=\"center\" >QUICKTOPUP ACCOUNT ACTIVATION</h2></font>\n\t\t\t<b>Hi <font color='#82C422'><b>"
                + parentFragment.tempString
                + "</b></font>,<br />\n\t\t\t<br />\n\t\t  <font>        <b>    Our QUICKTOPUP has been accepted the Account Activation Request of you. Your details mentioned below.</font><br />\n\t\t\t<br />\n\n<table id=\"t01\" align=\"center\">\n  <tr>\n    <td><b>User Name<b></td>\n    <td>: <font color='#177CC7'><b>"
                + parentFragment.tempString
                + "</b></font></td>\t\t\n    \n  </tr>\n  <tr>\n    <td><b>Contact<b></td>\n    <td>: <font color='#177CC7'><b>"
                + parentFragment.customerPhoneCursor.getString(0)
                + "</b></font></td>\t\t\n  \n  </tr>\n  <tr>\n    <td><b>Email<b></td>\n    <td>: <font color='#177CC7'><b>"
                + TextUtils.htmlEncode(emailField.getText().toString())
                + "</b></font></td>\t\t\n  \n  </tr>\n\n <tr>\n    <td><b>Message<b></td>\n    <td>: <font color='#177CC7'><b>Account Activation Request</b></font></td>\t\t\n  \n  </tr>\n  \n</table>\n\n\n\t\t\t<br />\n\t\t\t<br />\n\t\n\t\t\t\n\t\t</div>\n  <font color='#FF3600'> <h4 align=\"center\" >If you have any doubts, Contact via support@quicktopup.example & +91-9000000002</h4></font>\n\t\t<div>\n<font color='#177CC7'> <h3 align=\"center\" ><b> About QUICKTOPUP<b></h3></font>\n\t\t\t<ul>\n\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n\t\t\t\t<li>Bill Payment Website/API</li>\n\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n\n<li>White labled B2B and B2C  websites</li>\n\t\t\t</ul>\n\t\t\t\n\t\t\t<br />\n\t\t\t<a href=\"http://www.quicktopup.example/\" ><font text-align=\"center\">Connect to QUICKTOPUP</font></a>\n\t\t</div>\n\t\t\t\t\n\t\t</td>\n\t</tr>\n\t\n</table>\n\n</body>\t\t\t</HTML>";

        // Created only after the confirmation's recipient, title and body have all been written.
        SendConfirmationMailTask2 mailTask2 = new SendConfirmationMailTask2(parentFragment);
        mailTask2.execute();

        // Built right after both execute() calls return, so it appears immediately and its fixed
        // text is the same whatever the mails do later.
        Dialog responseDialog = new Dialog(parentFragment.getActivity());
        responseDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
        responseDialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Response</font>"));
        responseDialog.setContentView(R.layout.memberresponse);
        // Not cancelable: the back key and touches outside are ignored, leaving the OK button as
        // the exit.
        responseDialog.setCancelable(false);

        Button okButton = (Button) responseDialog.findViewById(R.id.memberresponseok);
        // Passing this listener lets the OK handler reach progressDialog and cancel it together
        // with the response dialog.
        okButton.setOnClickListener(new ResponseDialogListener( this, responseDialog ));

        // membermessage and memberresponseok must exist in the memberresponse layout set above,
        // otherwise findViewById returns null and the calls after it throw.
        TextView messageView = (TextView) responseDialog.findViewById(R.id.membermessage);
        messageView.setText("Activation Request has been sent !!\n\nAccount will be activated within few minutes!!");
        responseDialog.show();
    }
}
