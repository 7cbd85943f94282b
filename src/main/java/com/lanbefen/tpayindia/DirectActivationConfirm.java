/*
 * Handles the confirm button of the account-activation email dialog. Once an email address has
 * been typed, it builds two HTML emails in turn: a request to a fixed support mailbox, then an
 * acknowledgement to the typed address. Each message is written into RechargeScreen2's static
 * mailRecipients, mailSubject and mailBody fields. After the first message EmailSendTask is
 * started with the form's screen, and after the second SendMailTask. It then shows a
 * non-cancelable response dialog whose OK button, through ResponseOkClickListener4, closes that
 * dialog and the progress dialog held here.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

class DirectActivationConfirm implements View.OnClickListener {
    /**
     * The activation email dialog; it is cancelled once the input passes the empty check.
     */
    final Dialog dialog;
    /**
     * Owning form. Its screen supplies the host activity, userName and userCursor, which both
     * message bodies use.
     */
    final RechargeClickListener5 form;
    /**
     * Email field, read as the acknowledgement's recipient and as the Email row in both message
     * bodies.
     */
    final EditText emailInput;
    /**
     * Left open while the response dialog shows; ResponseOkClickListener4 reaches it through this
     * field to cancel it.
     */
    final ProgressDialog progressDialog;

    /**
     * All four references are stored as given, and none is read until a click arrives.
     */
    DirectActivationConfirm(RechargeClickListener5 activity,
            EditText emailInput, Dialog dialog, ProgressDialog progressDialog) {
        this.form = activity;
        this.emailInput = emailInput;
        this.dialog = dialog;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onClick(View view) {
        // Only an exactly empty string is refused. A value made of spaces, or any text at all,
        // passes and is used as an address and in both bodies.
        if (this.emailInput.getText().toString()
                .equals("")) {
            // On empty input only a short toast appears; the dialog stays open, so the user can
            // type and press again.
            Toast.makeText(this.form.screen.getActivity(),
                    "Enter your Email Address !!", Toast.LENGTH_SHORT).show();
        } else {
            // The dialog is cancelled before any message is built, so it is already gone if a
            // later step throws.
            this.dialog.cancel();
            // First message: a new one-element recipient array holding the fixed support address
            // replaces whatever the static held before.
            RechargeScreen2.mailRecipients = new String[] { "support@swifttopup.example" };
            // Subject marks this first message as a request raised from the app.
            RechargeScreen2.mailSubject = "Account Activation Request via SWIFTTOPUP APP";
            // Request body: a styled HTML table with the name from userName, the contact from
            // column 0 of userCursor's current row, and the typed email. userCursor must already
            // be positioned on a valid row, or getString(0) throws before either task starts.
            RechargeScreen2.mailBody = "<HTML>\t\t\t\t<head>\n"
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
                    + "</head><body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n"
                    + "\n"
                    + "<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n"
                    + "\t<tr>\n"
                    + "\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n"
                    + "\t\t\t<img src=\"http://swifttopup.example/images/swifttopuplogo.jpg\" alt=\"Logo\" style=\"max-width: 400px;\"/>\n"
                    + "\t\t</td>\n"
                    + "\t</tr>\n"
                    + "\t<tr>\n"
                    + "\t\t<td style=\" padding: 5px 0;\"><img src=\"http://swifttopup.example/images/12.png\" width=\"650\"/></td>\n"
                    + "\t</tr>\n"
                    + "\t<tr>\n"
                    + "\t\t<td style=\"padding: 10px;\">\n"
                    + "\t\t<div>\n"
                    + "                       <font color='#FF3600'> <h2 align=\"center\" >SWIFTTOPUP ACCOUNT ACTIVATION REQUEST</h2></font>\n"
                    + "\t\t\t<b>Hi <font color='#82C422'><b>SWIFTTOPUP</b></font>,<br />\n"
                    + "\t\t\t<br />\n"
                    + "\t\t  <font>        <b>    Our customer has been requested the Account Activation of SWIFTTOPUP. The Customer details mentioned below.</font><br />\n"
                    + "\t\t\t<br />\n"
                    + "\n"
                    + "<table id=\"t01\" align=\"center\">\n"
                    + "  <tr>\n"
                    + "    <td><b>Name<b></td>\n"
                    + "    <td>: <font color='#177CC7'><b>"
                    + this.form.screen.userName
                    + "</b></font></td>\t\t\n"
                    + "    \n"
                    + "  </tr>\n"
                    + "  <tr>\n"
                    + "    <td><b>Contact<b></td>\n"
                    + "    <td>: <font color='#177CC7'><b>"
                    + this.form.screen.userCursor.getString(0)
                    + "</b></font></td>\t\t\n"
                    + "  \n"
                    + "  </tr>\n"
                    + "  <tr>\n"
                    + "    <td><b>Email<b></td>\n"
                    + "    <td>: <font color='#177CC7'><b>"
                    + this.emailInput.getText()
                            .toString()
                    + "</b></font></td>\t\t\n"
                    + "  \n"
                    + "  </tr>\n"
                    + "\n"
                    + " <tr>\n"
                    + "    <td><b>Message<b></td>\n"
                    + "    <td>: <font color='#177CC7'><b>SWIFTTOPUP Account Activation</b></font></td>\t\t\n"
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
                    + "\n"
                    + "\t\t<div>The above customer shared their need with SWIFTTOPUP. Please resolve the complaint of SWIFTTOPUP customer and reply them as soon as possible.\n"
                    + "<font color='#177CC7'> <h3 align=\"center\" ><b> About SWIFTTOPUP<b></h3></font>\n"
                    + "\t\t\t<ul>\n"
                    + "\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n"
                    + "\t\t\t\t<li>Bill Payment Website/API</li>\n" + "\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n"
                    + "\n"
                    + "<li>White labled B2B and B2C  websites</li>\n" + "\t\t\t</ul>\n"
                    + "\t\t\tOffering valuable information in your emails ensures that your subscribers look forward to regularly opening your emails.<br />\n"
                    + "\t\t\t<br />\n"
                    + "\t\t\t<a href=\"http://www.swifttopup.example/\" ><font text-align=\"center\">Connect to SWIFTTOPUP</font></a>\n"
                    + "\t\t</div>\n" + "\t\t\t\t\n" + "\t\t</td>\n" + "\t</tr>\n" + "\t\n" + "</table>\n"
                    + "\n" + "</body>\t\t\t</HTML>";
            // Started only after all three static fields hold the request. execute gets an empty
            // String array, so nothing is passed as a task parameter; the task gets only the
            // screen it was built with.
            new EmailSendTask(
                    this.form.screen).execute(new String[0]);
            // Second message: a new array holding the typed address replaces the support
            // recipient, reading the field again instead of reusing a stored copy.
            RechargeScreen2.mailRecipients = new String[] { this.emailInput
                    .getText().toString() };
            // Subject tells the user that their activation request was submitted.
            RechargeScreen2.mailSubject = "SWIFTTOPUP Activation Request submitted";
            // Acknowledgement body: same layout and styling as the request. It greets the user by
            // userName, repeats name, contact (column 0 of userCursor) and email, and adds a line
            // with support contact details.
            RechargeScreen2.mailBody = "<HTML>\t\t\t\t<head>\n"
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
                    + "</head><body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n"
                    + "\n"
                    + "<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n"
                    + "\t<tr>\n"
                    + "\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n"
                    + "\t\t\t<img src=\"http://swifttopup.example/images/swifttopuplogo.jpg\" alt=\"SWIFTTOPUP LOGO\" style=\"max-width: 400px;\"/>\n"
                    + "\t\t</td>\n"
                    + "\t</tr>\n"
                    + "\t<tr>\n"
                    + "\t\t<td style=\" padding: 5px 0;\"><img src=\"http://swifttopup.example/images/12.png\"  alt=\"SWIFTTOPUP\" width=\"650\"/></td>\n"
                    + "\t</tr>\n"
                    + "\t<tr>\n"
                    + "\t\t<td style=\"padding: 10px;\">\n"
                    + "\t\t<div>\n"
                    + "                       <font color='#FF3600'> <h2 align=\"center\" >SWIFTTOPUP ACCOUNT ACTIVATION</h2></font>\n"
                    + "\t\t\t<b>Hi <font color='#82C422'><b>"
                    + this.form.screen.userName
                    + "</b></font>,<br />\n"
                    + "\t\t\t<br />\n"
                    + "\t\t  <font>        <b>    Our SWIFTTOPUP has been accepted the Account Activation Request of you. Your details mentioned below.</font><br />\n"
                    + "\t\t\t<br />\n"
                    + "\n"
                    + "<table id=\"t01\" align=\"center\">\n"
                    + "  <tr>\n"
                    + "    <td><b>User Name<b></td>\n"
                    + "    <td>: <font color='#177CC7'><b>"
                    + this.form.screen.userName
                    + "</b></font></td>\t\t\n"
                    + "    \n"
                    + "  </tr>\n"
                    + "  <tr>\n"
                    + "    <td><b>Contact<b></td>\n"
                    + "    <td>: <font color='#177CC7'><b>"
                    + this.form.screen.userCursor.getString(0)
                    + "</b></font></td>\t\t\n"
                    + "  \n"
                    + "  </tr>\n"
                    + "  <tr>\n"
                    + "    <td><b>Email<b></td>\n"
                    + "    <td>: <font color='#177CC7'><b>"
                    + this.emailInput.getText()
                            .toString()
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
                    + "  <font color='#FF3600'> <h4 align=\"center\" >If you have any doubts, Contact via support@swifttopup.example & +91-9000000001</h4></font>\n"
                    + "\t\t<div>\n"
                    + "<font color='#177CC7'> <h3 align=\"center\" ><b> About SWIFTTOPUP<b></h3></font>\n"
                    + "\t\t\t<ul>\n"
                    + "\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n"
                    + "\t\t\t\t<li>Bill Payment Website/API</li>\n" + "\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n"
                    + "\n"
                    + "<li>White labled B2B and B2C  websites</li>\n" + "\t\t\t</ul>\n"
                    + "\t\t\t\n"
                    + "\t\t\t<br />\n"
                    + "\t\t\t<a href=\"http://www.swifttopup.example/\" ><font text-align=\"center\">Connect to SWIFTTOPUP</font></a>\n"
                    + "\t\t</div>\n" + "\t\t\t\t\n" + "\t\t</td>\n" + "\t</tr>\n" + "\t\n" + "</table>\n"
                    + "\n" + "</body>\t\t\t</HTML>";
            // Started after the statics have been overwritten with the acknowledgement; like the
            // first task it is given no parameters.
            new SendMailTask(
                    this.form.screen).execute(new String[0]);
            // The response dialog is built on the host activity taken from the form's screen, not
            // on the dialog that was just cancelled.
            Dialog responseDialog = new Dialog(
                    this.form.screen.getActivity());
            // Light grey window background drawn behind the memberresponse layout.
            responseDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.parseColor("#F5F5F5")));
            // The title goes through Html.fromHtml so that the font colour tag is applied and not
            // shown as text.
            responseDialog.setTitle(Html
                    .fromHtml("<font color='#00AEEF'>Response</font>"));
            // The memberresponse layout must contain memberresponseok and membermessage. Otherwise
            // findViewById returns null and the following setOnClickListener or setText call
            // fails.
            responseDialog.setContentView(R.layout.memberresponse);
            // Back presses and outside taps do not close this dialog. The OK listener is what
            // cancels it, together with progressDialog.
            responseDialog.setCancelable(false);
            ((Button) responseDialog.findViewById(R.id.memberresponseok))
                    .setOnClickListener(new ResponseOkClickListener4(this, responseDialog));
            ((TextView) responseDialog.findViewById(R.id.membermessage)).setText("Activation Request has been sent !!\n\nAccount will be activated within few minutes!!");
            // Shown as soon as both execute calls return; its fixed message does not depend on the
            // outcome of either send.
            responseDialog.show();
        }
    }
}
