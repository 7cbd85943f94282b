/*
 * Click handler for an activation request form that, once an address is entered, sends a support
 * mail and a customer mail and then shows a non-cancelable confirmation. Each mail is staged in
 * the static recipient, subject and body fields of RechargeScreen2 just before an EmailSendTask
 * for the owner is started, so the second staging replaces the first after the first task has
 * started. Both bodies are filled from the owner's user name, column 0 of its user cursor and the
 * typed address. The flow matches ActivationRequestListener5, except that the confirmation is
 * closed through a DismissResponseListener, which cancels this object's progress dialog.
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

class SendActivationListener implements View.OnClickListener{

    /**
     * Gives access to the activity for the toast and dialog, and to the user name and user cursor
     * that fill the detail rows of both bodies.
     */
    final RechargeScreen2 owner;
    /**
     * Checked for emptiness, HTML-encoded into both bodies, and used unencoded as the customer
     * recipient.
     */
    final EditText emailInput;
    /**
     * Form dialog, cancelled once the address is accepted and before either mail is staged.
     */
    final Dialog responseDialog;
    /**
     * Only read by DismissResponseListener through its parent reference, which cancels it when the
     * confirmation's OK is pressed.
     */
    final ProgressDialog progressDialog;

    /**
     * Stores references only; creating and showing the dialogs happens elsewhere.
     */
    SendActivationListener(RechargeScreen2 owner, EditText emailInput, Dialog responseDialog, ProgressDialog progressDialog) {
        this.owner = owner;
        this.emailInput = emailInput;
        this.responseDialog = responseDialog;
        this.progressDialog = progressDialog;
    }

    /**
     * An accepted address leads to two started send tasks and a confirmation dialog; a blank one
     * leads only to a toast, with the form left open.
     */
    @Override
        public void onClick(View arg0) {

            // Only the exact empty string fails; whitespace or a malformed address passes and is
            // used as the customer's recipient.
            if(emailInput.getText().toString().equals(""))
            {
                Toast.makeText(owner.getActivity(),"Enter your Email Address !!",Toast.LENGTH_SHORT).show();
            }

            else
            {
                responseDialog.cancel();


                // Support mail staging; all three statics are reassigned below, so these values
                // must be consumed by the task started right after.
                RechargeScreen2.mailRecipients = new String[]{"support@quickpay.example"};
                RechargeScreen2.mailSubject ="Account Activation Request via QUICKPAY APP";

                RechargeScreen2.mailBody="<HTML>\t\t\t\t<head>\n" +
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
                        "\t\t\t<img src=\"http://quickpay.example/images/logo.jpg\" alt=\"Logo\" style=\"max-width: 400px;\"/>\n" +
                        "\t\t</td>\n" +
                        "\t</tr>\n" +
                        "\t<tr>\n" +
                        "\t\t<td style=\" padding: 5px 0;\"><img src=\"http://quickpay.example/images/12.png\" width=\"650\"/></td>\n" +
                        "\t</tr>\n" +
                        "\t<tr>\n" +
                        "\t\t<td style=\"padding: 10px;\">\n" +
                        "\t\t<div>\n" +
                        "                       <font color='#FF3600'> <h2 align=\"center\" >QUICKPAY ACCOUNT ACTIVATION REQUEST</h2></font>\n" +
                        "\t\t\t<b>Hi <font color='#82C422'><b>QUICKPAY</b></font>,<br />\n" +
                        "\t\t\t<br />\n" +
                        "\t\t  <font>        <b>    Our customer has been requested the Account Activation of QUICKPAY. The Customer details mentioned below.</font><br />\n" +
                        "\t\t\t<br />\n" +
                        "\n" +
                        "<table id=\"t01\" align=\"center\">\n" +
                        "  <tr>\n" +
                        "    <td><b>Name<b></td>\n" +
                        "    <td>: <font color='#177CC7'><b>"+owner.userName+"</b></font></td>\t\t\n" +
                        "    \n" +
                        "  </tr>\n" +
                        "  <tr>\n" +
                        "    <td><b>Contact<b></td>\n" +
                        "    <td>: <font color='#177CC7'><b>"+owner.userCursor.getString(0)+"</b></font></td>\t\t\n" +
                        "  \n" +
                        "  </tr>\n" +
                        "  <tr>\n" +
                        "    <td><b>Email<b></td>\n" +
                        "    <td>: <font color='#177CC7'><b>"+TextUtils.htmlEncode(emailInput.getText().toString())+"</b></font></td>\t\t\n" +
                        "  \n" +
                        "  </tr>\n" +
                        "\n" +
                        " <tr>\n" +
                        "    <td><b>Message<b></td>\n" +
                        "    <td>: <font color='#177CC7'><b>QUICKPAY Account Activation</b></font></td>\t\t\n" +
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
                        "\t\t<div>The above customer shared their need with QUICKPAY. Please resolve the complaint of QUICKPAY customer and reply them as soon as possible.\n" +
                        "<font color='#177CC7'> <h3 align=\"center\" ><b> About QUICKPAY<b></h3></font>\n" +
                        "\t\t\t<ul>\n" +
                        "\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n" +
                        "\t\t\t\t<li>Bill Payment Website/API</li>\n" +
                        "\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n" +
                        "\n" +
                        "<li>White labled B2B and B2C  websites</li>\n" +
                        "\t\t\t</ul>\n" +
                        "\t\t\tOffering valuable information in your emails ensures that your subscribers look forward to regularly opening your emails.<br />\n" +
                        "\t\t\t<br />\n" +
                        "\t\t\t<a href=\"http://www.quickpay.example/\" ><font text-align=\"center\">Connect to QUICKPAY</font></a>\n" +
                        "\t\t</div>\n" +
                        "\t\t\t\t\n" +
                        "\t\t</td>\n" +
                        "\t</tr>\n" +
                        "\t\n" +
                        "</table>\n" +
                        "\n" +
                        "</body>\t\t\t</HTML>";

                // Started after the support values are written and before the customer values
                // overwrite them; swapping those steps would start this task with the customer's
                // values in the fields.
                new EmailSendTask(owner).execute();
                //------------Sending Mail to Customer----------//

                // The customer's address is the one typed into the field.
                RechargeScreen2.mailRecipients = new String[]{emailInput.getText().toString()};
                // Customer copy: different heading, the user's name in the greeting and an extra
                // line with the support contact.
                RechargeScreen2.mailSubject ="QUICKPAY Activation Request submitted";

                // Only the typed address is HTML-encoded here too; the user name is inserted
                // twice, in the greeting and in the User Name row.
                RechargeScreen2.mailBody="<HTML>\t\t\t\t<head>\n" +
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
                        "\t\t\t<img src=\"http://quickpay.example/images/logo.jpg\" alt=\"QUICKPAY LOGO\" style=\"max-width: 400px;\"/>\n" +
                        "\t\t</td>\n" +
                        "\t</tr>\n" +
                        "\t<tr>\n" +
                        "\t\t<td style=\" padding: 5px 0;\"><img src=\"http://quickpay.example/images/12.png\"  alt=\"QUICKPAY\" width=\"650\"/></td>\n" +
                        "\t</tr>\n" +
                        "\t<tr>\n" +
                        "\t\t<td style=\"padding: 10px;\">\n" +
                        "\t\t<div>\n" +
                        "                       <font color='#FF3600'> <h2 align=\"center\" >QUICKPAY ACCOUNT ACTIVATION</h2></font>\n" +
                        "\t\t\t<b>Hi <font color='#82C422'><b>"+owner.userName+"</b></font>,<br />\n" +
                        "\t\t\t<br />\n" +
                        "\t\t  <font>        <b>    Our QUICKPAY has been accepted the Account Activation Request of you. Your details mentioned below.</font><br />\n" +
                        "\t\t\t<br />\n" +
                        "\n" +
                        "<table id=\"t01\" align=\"center\">\n" +
                        "  <tr>\n" +
                        "    <td><b>User Name<b></td>\n" +
                        "    <td>: <font color='#177CC7'><b>"+owner.userName+"</b></font></td>\t\t\n" +
                        "    \n" +
                        "  </tr>\n" +
                        "  <tr>\n" +
                        "    <td><b>Contact<b></td>\n" +
                        "    <td>: <font color='#177CC7'><b>"+owner.userCursor.getString(0)+"</b></font></td>\t\t\n" +
                        "  \n" +
                        "  </tr>\n" +
                        "  <tr>\n" +
                        "    <td><b>Email<b></td>\n" +
                        "    <td>: <font color='#177CC7'><b>"+TextUtils.htmlEncode(emailInput.getText().toString())+"</b></font></td>\t\t\n" +
                        "  \n" +
                        "  </tr>\n" +
                        "\n" +
                        " <tr>\n" +
                        "    <td><b>Message<b></td>\n" +
                        "    <td>: <font color='#177CC7'><b>Account Activation Request</b></font></td>\t\t\n" +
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
                        "\t\t</div>\n"+
                        "  <font color='#FF3600'> <h4 align=\"center\" >If you have any doubts, Contact via support@quickpay.example & +91-0000000000</h4></font>\n"+
                        "\t\t<div>\n" +
                        "<font color='#177CC7'> <h3 align=\"center\" ><b> About QUICKPAY<b></h3></font>\n" +
                        "\t\t\t<ul>\n" +
                        "\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n" +
                        "\t\t\t\t<li>Bill Payment Website/API</li>\n" +
                        "\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n" +
                        "\n" +
                        "<li>White labled B2B and B2C  websites</li>\n" +
                        "\t\t\t</ul>\n" +
                        "\t\t\t\n" +
                        "\t\t\t<br />\n" +
                        "\t\t\t<a href=\"http://www.quickpay.example/\" ><font text-align=\"center\">Connect to QUICKPAY</font></a>\n" +
                        "\t\t</div>\n" +
                        "\t\t\t\t\n" +
                        "\t\t</td>\n" +
                        "\t</tr>\n" +
                        "\t\n" +
                        "</table>\n" +
                        "\n" +
                        "</body>\t\t\t</HTML>";

                // Second task for the same owner, started immediately after the first with no wait
                // between them.
                new EmailSendTask(owner).execute();

                // The confirmation is built right after both tasks start and does not depend on
                // their outcome.
                Dialog memDialog = new Dialog(owner.getActivity());

                memDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));

                // Html.fromHtml renders the font tag as a coloured title instead of showing it as
                // text.
                memDialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Response</font>"));

                // Must precede the findViewById lookups below, which search this content view and
                // return null before it is set.
                memDialog.setContentView(R.layout.memberresponse);
                // The dialog cannot be dismissed with Back or by touching outside, so the OK
                // button is the only way to close it and its progress dialog.
                memDialog.setCancelable(false);

                Button memresponseok = (Button)memDialog.findViewById(R.id.memberresponseok);

                // This listener object is passed rather than the progress dialog;
                // DismissResponseListener reads progressDialog from it on click.
                memresponseok.setOnClickListener(new DismissResponseListener(this, memDialog));

                TextView memmessage = (TextView)memDialog.findViewById(R.id.membermessage);
                // Fixed message, written once and not changed later by anything in this class.
                memmessage.setText("Activation Request has been sent !!"+"\n\nAccount will be activated within few minutes!!");

                memDialog.show();



            }

        }


    }
