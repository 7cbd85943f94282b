/*
 * Checks a three-field enquiry form when its confirm button is pressed, then sends the details as
 * an HTML email and shows a response dialog. The checks run in a fixed order: network, name,
 * mobile, then the email pattern, and only the first failure is shown as a toast. On success the
 * listener passes the confirmation labels to the tracker and closes the form dialog. It then opens
 * a progress dialog, writes the recipient list and HTML body into static fields of
 * settingsaltered, and starts EmailSendTask2. ResponseOkListener6 later receives this listener,
 * the progress dialog and the response dialog, and tears them down.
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

class DistributorConfirmListener implements View.OnClickListener {
    final settingsaltered settings;
    final EditText nameField, mobileField, emailField;
    final Dialog dialog;


    DistributorConfirmListener(settingsaltered settings, EditText nameField, EditText mobileField, EditText emailField, Dialog dialog){
        this.settings = settings;
        this.nameField = nameField;
        this.mobileField = mobileField;
        this.emailField = emailField;
        this.dialog = dialog;

    }



    @Override
    public void onClick(View view) {

        // The network is checked first, so with no connection none of the form fields are
        // inspected.
        if (!settings.isNetworkConnected()) {
            Toast.makeText(settings, "Check your Data Connection !!", Toast.LENGTH_SHORT).show();
        } else if (nameField.getText().toString().equals("")) {
            Toast.makeText(settings, "Enter your User Name", Toast.LENGTH_SHORT).show();
        } else if (mobileField.getText().toString().equals("")) {
            Toast.makeText(settings, "Enter your Mobile Number", Toast.LENGTH_SHORT).show();
        } else if (!emailField.getText().toString().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
            Toast.makeText(settings, "Enter valid Email Address", Toast.LENGTH_SHORT).show();
        } else {
            // Hands the APP_TRACKER tracker a value built from three confirmation labels. This
            // runs only after every check has passed, and before any dialog changes.
            settings.getTracker(TrackerType4.APP_TRACKER).a(new com.google.android.gms.b.h().a("Distributer Wanted Confirmation").b("Distributer Confirmation").c("Distributer Confirmation Event").a());

            // The form dialog is cancelled before the progress dialog appears, so the two are
            // never on screen together.
            dialog.cancel();
            // The progress dialog is not closed in this method. It stays up until the response
            // dialog's OK button cancels it through ResponseOkListener6.
            ProgressDialog pd = new ProgressDialog(settings);
            pd.setMessage("Processing..");
            pd.show();
            // recipients and body are static, so every settingsaltered instance shares them, and
            // the next confirmation overwrites them.
            settingsaltered.recipients = new String[]{"support@rechargeportal.example"};

            // Name and mobile are HTML-escaped with TextUtils.htmlEncode before they go into the
            // table. The email is inserted as typed, after it has already passed the pattern check
            // above.
            settingsaltered.body = "<HTML>\t\t\t\t<head>\n" +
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
                    "</head>" +
                    "<body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n\n" +
                    "<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n" +
                    "\t<tr>\n" +
                    "\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n" +
                    "\t\t\t<img src=\"http://rechargeportal.example/images/rechargeportallogo.jpg\" alt=\"Logo\" style=\"max-width: 400px;\"/>\n" +
                    "\t\t</td>\n" +
                    "\t</tr>\n" +
                    "\t<tr>\n" +
                    "\t\t<td style=\" padding: 5px 0;\"><img src=\"http://rechargeportal.example/images/12.png\" width=\"650\"/></td>\n" +
                    "\t</tr>\n" +
                    "\t<tr>\n" +
                    "\t\t<td style=\"padding: 10px;\">\n" +
                    "\t\t<div>\n" +
                    "                       <font color='#FF3600'> <h2 align=\"center\" >SPECIAL OFFER ENQUIRY </h2></font>\n" +
                    "\t\t\t<b>Hi <font color='#82C422'><b>RECHARGEPORTAL</b></font>,<br />\n" +
                    "\t\t\t<br />\n" +
                    "\t\t  <font>        <b>    Our customer has been requested the Special Offer of RECHARGEPORTAL. The Customer details mentioned below.</font><br />\n" +
                    "\t\t\t<br />\n" +
                    "\n" +
                    "<table id=\"t01\" align=\"center\">\n" +
                    "  <tr>\n" +
                    "    <td><b>Name<b></td>\n" +
                    "    <td>: <font color='#177CC7'><b>" + TextUtils.htmlEncode(nameField.getText().toString()) + "</b></font></td>\t\t\n" +
                    "    \n" +
                    "  </tr>\n" +
                    "  <tr>\n" +
                    "    <td><b>Contact<b></td>\n" +
                    "    <td>: <font color='#177CC7'><b>" + TextUtils.htmlEncode(mobileField.getText().toString()) + "</b></font></td>\t\t\n" +
                    "  \n" +
                    "  </tr>\n" +
                    "  <tr>\n" +
                    "    <td><b>Email<b></td>\n" +
                    "    <td>: <font color='#177CC7'><b>" + emailField.getText().toString() + "</b></font></td>\t\t\n" +
                    "  \n" +
                    "  </tr>\n\n" +
                    " <tr>\n" +
                    "    <td><b>Message<b></td>\n" +
                    "    <td>: <font color='#177CC7'><b>Special Offer Enquiry</b></font></td>\t\t\n" +
                    "  \n" +
                    "  </tr>\n" +
                    "  \n" +
                    "</table>\n\n\n" +
                    "\t\t\t<br />\n" +
                    "\t\t\t<br />\n" +
                    "\t\n" +
                    "\t\t\t\n" +
                    "\t\t</div>\n\n" +
                    "\t\t<div>The above customer shared their need with RECHARGEPORTAL. Please resolve the complaint of RECHARGEPORTAL customer and reply them as soon as possible.\n" +
                    "<font color='#177CC7'> <h3 align=\"center\" ><b> About RECHARGEPORTAL<b></h3></font>\n" +
                    "\t\t\t<ul>\n" +
                    "\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n" +
                    "\t\t\t\t<li>Bill Payment Website/API</li>\n" +
                    "\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n\n" +
                    "<li>White labled B2B and B2C  websites</li>\n" +
                    "\t\t\t</ul>\n" +
                    "\t\t\tOffering valuable information in your emails ensures that your subscribers look forward to regularly opening your emails.<br />\n" +
                    "\t\t\t<br />\n" +
                    "\t\t\t<a href=\"http://www.rechargeportal.example/\" ><font text-align=\"center\">Connect to RECHARGEPORTAL</font></a>\n" +
                    "\t\t</div>\n" +
                    "\t\t\t\t\n" +
                    "\t\t</td>\n" +
                    "\t</tr>\n" +
                    "\t\n" +
                    "</table>\n\n" +
                    "</body>" +
                    "\t\t\t</HTML>";
            // The task is started with an empty argument array and runs asynchronously. The
            // response dialog below is therefore shown without waiting for the send, and its fixed
            // message does not depend on the result.
            new EmailSendTask2(settings).execute(new String[]{})  ;


            final Dialog d3Dialog = new Dialog(settings);
            d3Dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
            d3Dialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Response</font>"));
            d3Dialog.setContentView(R.layout.memberresponse);
            // The dialog is not cancelable, so back presses and outside taps cannot dismiss it,
            // and the OK button is the only way out.
            d3Dialog.setCancelable(false);
            Button memberResponseOkBut = (Button) d3Dialog.findViewById(R.id.memberresponseok);
            // The OK listener gets this listener (for its settings), the still-visible progress
            // dialog and this dialog. It closes both dialogs before restarting settingsaltered.
            memberResponseOkBut.setOnClickListener(new ResponseOkListener6 (this, pd, d3Dialog));
            TextView messageTxt = (TextView) d3Dialog.findViewById(R.id.membermessage);
            messageTxt.setText("Special Offer Enquiry has been sent !!");
            d3Dialog.show();
        }

    }
}
