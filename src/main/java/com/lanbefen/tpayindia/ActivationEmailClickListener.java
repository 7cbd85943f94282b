/*
 * Handles the submit button of an account-activation dialog. It first checks that an email was
 * typed. It then sends two HTML mails and shows a response dialog. The mails pass through three
 * static fields of DthRechargeFragment: networkNames holds the recipients, unusedString the
 * subject and unusedText the body. Each set of fields is filled and then a send task is started.
 * SendActivationMailTask copies the fields in onPreExecute, which AsyncTask runs inside execute()
 * on the UI thread, so overwriting them afterwards leaves the first mail unchanged.
 * SendConfirmationMailTask reads them later on its worker thread.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

class ActivationEmailClickListener implements View.OnClickListener {
    /**
     * The RechargeConfirmTask that opened the dialog. Its field screen is the DthRechargeFragment
     * that supplies the activity, the user name and the phone cursor. Its progressDialog is closed
     * later by ResponseOkClickListener.
     */
    final RechargeConfirmTask screen;
    /**
     * Input whose text becomes the recipient of the confirmation mail and is shown in the Email
     * row of both bodies.
     */
    final EditText emailInput;
    /**
     * The email-entry dialog; it is cancelled only once the input is non-empty.
     */
    final Dialog dialog;

    ActivationEmailClickListener(RechargeConfirmTask screen, EditText emailInput, Dialog dialog) {
        this.screen = screen;
        this.emailInput = emailInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only an exactly empty string is rejected, so input made of spaces passes. On rejection
        // the entry dialog stays open and the user can type again.
        if (emailInput.getText().toString().equals(""))
        {
            Toast.makeText(screen.screen.getActivity(), "Enter your Email Address" +" !!", Toast.LENGTH_SHORT).show();
        }
        else {
            // The entry dialog closes first. The RechargeConfirmTask progress dialog stays up
            // until the OK button of the response dialog is pressed.
            dialog.cancel();
            // The first mail goes to a single fixed support address, not to the user.
            DthRechargeFragment.networkNames = new String[]{"support@rechargehub.example"};
            DthRechargeFragment.unusedString = "Account Activation Request via RECHARGEHUB APP";
            // Only the typed email goes through TextUtils.htmlEncode; for example "a&b@x" appears
            // as "a&amp;b@x" in the markup. The name from unusedString2 and column 0 of
            // phoneCursor's current row are inserted as stored. phoneCursor must sit on a valid
            // row here, or getString throws before any mail is started.
            DthRechargeFragment.unusedText = "<HTML>" +
                    "\t\t\t\t<head>" +
                    "\n<style>" +
                    "\n\ntable#t01 {\n\n" +
                    "      border: 1px solid black;\n" +
                    "    background-color: #fffff;\n" +
                    "padding: 5px;\n" +
                    "    text-align: left;\n" +
                    "}\n" +
                    "</style>\n" +
                    "</head>" +
                    "<body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">" +
                    "\n\n<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">" +
                    "\n\t<tr>\n\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">" +
                    "\n\t\t\t<img src=\"http://rechargehub.example/images/rechargehublogo.jpg\" alt=\"Logo\" style=\"max-width: 400px;\"/>" +
                    "\n\t\t</td>\n\t</tr>" +
                    "\n\t<tr>" +
                    "\n\t\t<td style=\" padding: 5px 0;\"><img src=\"http://rechargehub.example/images/12.png\" width=\"650\"/></td>" +
                    "\n\t</tr>" +
                    "\n\t<tr>\n\t\t<td style=\"padding: 10px;\">" +
                    "\n\t\t<div>" +
                    "\n                       <font color='#FF3600'> <h2 align=\"center\" >RECHARGEHUB ACCOUNT ACTIVATION REQUEST</h2></font>" +
                    "\n\t\t\t<b>Hi <font color='#82C422'><b>RECHARGEHUB</b></font>,<br />" +
                    "\n\t\t\t<br />" +
                    "\n\t\t  <font>        <b>    Our customer has been requested the Account Activation of RECHARGEHUB. The Customer details mentioned below.</font>" +
                    "<br />" +
                    "\n\t\t\t<br />" +
                    "\n\n<table id=\"t01\" align=\"center\">" +
                    "\n  <tr>" +
                    "\n    <td><b>Name<b></td>" +
                    "\n    <td>: <font color='#177CC7'><b>" + screen.screen.unusedString2 + "</b></font></td>\t\t" +
                    "\n    \n  </tr>" +
                    "\n  <tr>" +
                    "\n    <td><b>Contact<b></td>" +
                    "\n    <td>: <font color='#177CC7'><b>" + screen.screen.phoneCursor.getString(0) + "</b></font></td>\t\t" +
                    "\n  \n  </tr>" +
                    "\n  <tr>" +
                    "\n    <td><b>Email<b></td>" +
                    "\n    <td>: <font color='#177CC7'><b>" + TextUtils.htmlEncode(emailInput.getText().toString()) + "</b></font></td>\t\t" +
                    "\n  \n  </tr>" +
                    "\n\n <tr>" +
                    "\n    <td><b>Message<b></td>" +
                    "\n    <td>: <font color='#177CC7'><b>RECHARGEHUB Account Activation</b></font></td>\t\t" +
                    "\n  \n  </tr>" +
                    "\n  \n</table>" +
                    "\n\n\n\t\t\t<br />" +
                    "\n\t\t\t<br />" +
                    "\n\t\n\t\t\t" +
                    "\n\t\t</div>" +
                    "\n\n\t\t<div>The above customer shared their need with RECHARGEHUB. Please resolve the complaint of RECHARGEHUB customer and reply them as soon as possible." +
                    "\n<font color='#177CC7'> <h3 align=\"center\" ><b> About RECHARGEHUB<b></h3></font>" +
                    "\n\t\t\t<ul>\n" +
                    "\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n" +
                    "\t\t\t\t<li>Bill Payment Website/API</li>\n" +
                    "\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n" +
                    "\n<li>White labled B2B and B2C  websites</li>" +
                    "\n\t\t\t</ul>" +
                    "\n\t\t\tOffering valuable information in your emails ensures that your subscribers look forward to regularly opening your emails.<br />" +
                    "\n\t\t\t<br />" +
                    "\n\t\t\t<a href=\"http://www.rechargehub.example/\" ><font text-align=\"center\">Connect to RECHARGEHUB</font></a>\n" +
                    "\t\t</div>" +
                    "\n\t\t\t\t\n\t\t</td>\n\t" +
                    "</tr>" +
                    "\n\t\n</table>" +
                    "\n\n</body>" +
                    "\t\t\t</HTML>";

            // This must come after all three fields are set and before the confirmation values
            // below replace them. The empty String[] reaches doInBackground as the params array,
            // and the send does not read it.
            new SendActivationMailTask(screen.screen).execute(new String[0]);
            // From here on the shared fields hold the confirmation mail, addressed to the email
            // typed in the dialog.
            DthRechargeFragment.networkNames = new String[]{emailInput.getText().toString()};
            // Subject of the second mail, which is addressed to the email the user typed.
            DthRechargeFragment.unusedString = "RECHARGEHUB Activation Request submitted";
            // Same table layout as the request mail, but it greets the user by unusedString2 and
            // adds a support contact line. The email is HTML-encoded here as well.
            DthRechargeFragment.unusedText = "<HTML>" +
                    "\t\t\t\t<head>" +
                    "\n<style>" +
                    "\n\ntable#t01 {\n\n" +
                    "      border: 1px solid black;\n" +
                    "    background-color: #fffff;\n" +
                    "padding: 5px;\n" +
                    "    text-align: left;\n" +
                    "}\n" +
                    "</style>\n" +
                    "</head>" +
                    "<body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">" +
                    "\n\n<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">" +
                    "\n\t<tr>\n\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">" +
                    "\n\t\t\t<img src=\"http://rechargehub.example/images/rechargehublogo.jpg\" alt=\"RECHARGEHUB LOGO\" style=\"max-width: 400px;\"/>" +
                    "\n\t\t</td>\n\t</tr>" +
                    "\n\t<tr>" +
                    "\n\t\t<td style=\" padding: 5px 0;\"><img src=\"http://rechargehub.example/images/12.png\"  alt=\"RECHARGEHUB\" width=\"650\"/></td>" +
                    "\n\t</tr>" +
                    "\n\t<tr>\n\t\t<td style=\"padding: 10px;\">" +
                    "\n\t\t<div>" +
                    "\n                       <font color='#FF3600'> <h2 align=\"center\" >RECHARGEHUB ACCOUNT ACTIVATION</h2></font>" +
                    "\n\t\t\t<b>Hi <font color='#82C422'><b>" + screen.screen.unusedString2 + "</b></font>,<br />" +
                    "\n\t\t\t<br />" +
                    "\n\t\t  <font>        <b>    Our RECHARGEHUB has been accepted the Account Activation Request of you. Your details mentioned below.</font>" +
                    "<br />" +
                    "\n\t\t\t<br />" +
                    "\n\n<table id=\"t01\" align=\"center\">" +
                    "\n  <tr>" +
                    "\n    <td><b>User Name<b></td>" +
                    "\n    <td>: <font color='#177CC7'><b>" + screen.screen.unusedString2 + "</b></font></td>\t\t" +
                    "\n    \n  </tr>" +
                    "\n  <tr>" +
                    "\n    <td><b>Contact<b></td>" +
                    "\n    <td>: <font color='#177CC7'><b>" + screen.screen.phoneCursor.getString(0) + "</b></font></td>\t\t" +
                    "\n  \n  </tr>" +
                    "\n  <tr>" +
                    "\n    <td><b>Email<b></td>" +
                    "\n    <td>: <font color='#177CC7'><b>" + TextUtils.htmlEncode(emailInput.getText().toString()) + "</b></font></td>\t\t" +
                    "\n  \n  </tr>" +
                    "\n\n <tr>" +
                    "\n    <td><b>Message<b></td>" +
                    "\n    <td>: <font color='#177CC7'><b>Account Activation Request</b></font></td>\t\t" +
                    "\n  \n  </tr>" +
                    "\n  \n</table>" +
                    "\n\n\n\t\t\t<br />" +
                    "\n\t\t\t<br />" +
                    "\n\t\n\t\t\t" +
                    "\n\t\t</div>" +
                    "\n  <font color='#FF3600'> <h4 align=\"center\" >If you have any doubts, Contact via support@rechargehub.example & +91-9000000000</h4></font>" +
                    "\n\t\t<div>" +
                    "\n<font color='#177CC7'> <h3 align=\"center\" ><b> About RECHARGEHUB<b></h3></font>" +
                    "\n\t\t\t<ul>\n" +
                    "\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n" +
                    "\t\t\t\t<li>Bill Payment Website/API</li>\n" +
                    "\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n" +
                    "\n<li>White labled B2B and B2C  websites</li>" +
                    "\n\t\t\t</ul>" +
                    "\n\t\t\t" +
                    "\n\t\t\t<br />" +
                    "\n\t\t\t<a href=\"http://www.rechargehub.example/\" ><font text-align=\"center\">Connect to RECHARGEHUB</font></a>\n" +
                    "\t\t</div>" +
                    "\n\t\t\t\t\n\t\t</td>\n\t" +
                    "</tr>" +
                    "\n\t\n</table>" +
                    "\n\n</body>" +
                    "\t\t\t</HTML>";

            // This task reads the three fields only when its background work runs, so they must
            // still hold the confirmation mail at that point. Nothing later in this method changes
            // them.
            new SendConfirmationMailTask(screen.screen).execute(new String[0]);
            // The response dialog is built on the fragment's activity and shown at once, without
            // waiting for either send task. Its text is the same whether or not the mails went
            // out.
            final Dialog dialog3 = new Dialog(screen.screen.getActivity());
            dialog3.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
            dialog3.setTitle(Html.fromHtml("<font color='#00AEEF'>Response</font>"));
            dialog3.setContentView(R.layout.memberresponse);
            // With cancel disabled, neither back nor a touch outside closes it. Only the OK
            // handler set below dismisses it.
            dialog3.setCancelable(false);

            Button dialog3Button = (Button) dialog3.findViewById(R.id.memberresponseok);
            // Passing this listener lets ResponseOkClickListener reach screen.progressDialog and
            // cancel it along with the response dialog.
            dialog3Button.setOnClickListener(new ResponseOkClickListener(this,dialog3));

            TextView dialog3Text = (TextView) dialog3.findViewById(R.id.membermessage);
            dialog3Text.setText("Activation Request has been sent !!" + "\n\n" +
                    "Account will be activated within few minutes!!");
            dialog3.show();
        }
    }
}
