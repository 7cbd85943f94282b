/*
 * Submits a recharge over HTTP in the background and shows the outcome in a dialog. onPreExecute
 * shows a progress dialog and finds the form fields. submitRecharge picks the URL, reads the reply
 * and cuts out a seven-character status. showResultDialog maps that status to a text, icon and
 * colour, may email a summary, wires the dialog's checkbox and buttons, and clears the stored
 * number, amount and circle tables. The dialog's listeners reach the fragment through the owner
 * field.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.StrictMode;
import android.text.Html;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

class RechargeTask extends AsyncTask<String, Void, String> {
    EditText networkInput;
    EditText numberInput;
    EditText amountInput;
    /**
     * Created and shown in onPreExecute, and dismissed as the first step of showResultDialog.
     */
    private ProgressDialog progressDialog;
    final RechargeScreen2 owner;

    RechargeTask(RechargeScreen2 fragment) {
        owner = fragment;
    }

    /**
     * If the request fails, myData stays empty, so the method returns an empty string and the
     * dialog shows FAILURE.
     */
    protected String submitRecharge(String... urls) {
        String myData = "";
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpResponse response;
            // Requeried here so that the stored URL row read below is current.
            owner.rechargeUrlCursor = owner.database.query("rechargeurl1", new String[]{"Url"}, null, null, null, null, null);
            owner.rechargeUrlCursor.moveToFirst();
            // The "yes1" flag means a URL is stored in rechargeurl1. The flag is reset to "no" and
            // the row deleted before the request, so the stored URL is sent only once, even if the
            // request then fails.
            if (RechargeScreen2.loginAfterRecharge.equals("yes1")) {
                RechargeScreen2.loginAfterRecharge = "no";
                HttpGet httpGet = new HttpGet(owner.rechargeUrlCursor.getString(0));
                owner.database.delete("rechargeurl1", null, null);
                response = httpClient.execute(httpGet);
                myData = EntityUtils.toString(response.getEntity());
            } else {
                // Otherwise the URL comes from the static RechargeScreen2.rechargeUrl.
                HttpGet httpGet = new HttpGet(RechargeScreen2.rechargeUrl);
                response = httpClient.execute(httpGet);
                myData = EntityUtils.toString(response.getEntity());
            }
        } catch (ClientProtocolException e) {
        } catch (IOException e2) {
        }
        // The status starts just after the first comma and runs for at most seven characters, the
        // length of SUCCESS, PENDING and FAILURE. Example: "9876,SUCCESS,ok" gives start 5 and
        // substring(5, 12), which is "SUCCESS". With no comma, start stays 0 and the first seven
        // characters are returned.
        char[] info = myData.toCharArray();
        int start = 0;
        int index = 0;
        while (true) {
            if (index < myData.length()) {
                if (info[index] == ',') {
                    start = index + 1;
                    break;
                }
                index++;
            } else {
                break;
            }
        }
        // Math.min keeps the end inside the reply when fewer than seven characters follow the
        // comma.
        return myData.substring(start, Math.min(start + 7, myData.length()));
    }

    /**
     * Runs on the UI thread with the trimmed status. result is never null, because submitRecharge
     * always returns a substring.
     */
    protected void showResultDialog(String result) {
        progressDialog.dismiss();
        final Dialog responseUpdate = new Dialog(owner.getActivity());
        responseUpdate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
        responseUpdate.setTitle(Html.fromHtml("<font color='#00AEEF'>Recharge Response</font>"));
        responseUpdate.setContentView(R.layout.rechargeresponse);
        CheckBox addConnectionCheckListener = (CheckBox) responseUpdate.findViewById(R.id.addconnectionschecklist);
        ImageView responseIcon = (ImageView) responseUpdate.findViewById(R.id.responseimage);
        TextView responseText = (TextView) responseUpdate.findViewById(R.id.rechargestatusicon);
        Button okButton = (Button) responseUpdate.findViewById(R.id.rechargestatusok);
        Button transactionButton = (Button) responseUpdate.findViewById(R.id.rechargestatustransactions);
        // Ticking the checkbox saves the recharged number as a connection through
        // ConnectionSaveListener, which reaches the fragment through this task.
        addConnectionCheckListener.setOnCheckedChangeListener(new ConnectionSaveListener(this));
        // Only the exact strings SUCCESS, PENDING and FAILURE are recognised. Anything else,
        // including an empty reply, is shown as FAILURE with the failure icon.
        if (result.equals("SUCCESS")) {
            responseText.setText(result);
            responseIcon.setImageDrawable(owner.getResources().getDrawable(R.drawable.uccess));
            responseText.setTextColor(owner.getResources().getColor(android.R.color.holo_green_dark));
        } else if (result.equals("PENDING")) {
            responseText.setText(result);
            responseIcon.setImageDrawable(owner.getResources().getDrawable(R.drawable.warning));
            responseText.setTextColor(owner.getResources().getColor(android.R.color.holo_blue_dark));
        } else if (result.equals("FAILURE")) {
            responseText.setText(result);
            responseText.setTextColor(owner.getResources().getColor(android.R.color.holo_red_dark));
            responseIcon.setImageDrawable(owner.getResources().getDrawable(R.drawable.failure));
        } else {
            responseText.setText("FAILURE");
            responseText.setTextColor(owner.getResources().getColor(android.R.color.holo_red_dark));
            responseIcon.setImageDrawable(owner.getResources().getDrawable(R.drawable.failure));
        }
        responseUpdate.show();
        // This shared cursor is rewound before column 0 is read. An empty mail table skips the
        // email entirely.
        owner.emailCursor.moveToFirst();
        if (owner.emailCursor.getCount() != 0) {
            String[] mail = new String[1];
            mail[0] = owner.emailCursor.getString(0);
            RechargeScreen2.mailRecipients = mail;
            RechargeScreen2.mailSubject = "NOVACHARGE Recharge Transactions";
            // The body embeds owner.userName, the static recharge number, amount, network, account
            // and circle fields, and the status, so those statics must be set before this task
            // runs. All three mail statics are filled before SendMailTask is started.
            RechargeScreen2.mailBody = "<HTML>" +
                    "\t\t\t\t<head>\n" +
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
                    "\t\t\t<img src=\"http://novacharge.example/images/novachargelogo.jpg\" alt=\"NOVACHARGE LOGO\" style=\"max-width: 400px;\"/>\n" +
                    "\t\t</td>\n" +
                    "\t</tr>\n" +
                    "\t<tr>\n" +
                    "\t\t<td style=\" padding: 5px 0;\"><img src=\"http://novacharge.example/images/12.png\"  alt=\"NOVACHARGE\" width=\"650\"/></td>\n" +
                    "\t</tr>\n" +
                    "\t<tr>\n" +
                    "\t\t<td style=\"padding: 10px;\">\n" +
                    "\t\t<div>\n" +
                    "                       <font color='#FF3600'> <h2 align=\"center\" >NOVACHARGE RECHARGE TRANSACTIONS</h2></font>\n" +
                    "\t\t\t<b>Hi <font color='#82C422'><b>" + owner.userName + "</b></font>,<br />\n" +
                    "\t\t\t<br />\n" +
                    "\t\t  <font>        <b>    Our NOVACHARGE has been accepted the PostPaid Recharge of you. Your details mentioned below.</font><br />\n" +
                    "\t\t\t<br />\n" +
                    "\n" +
                    "<table id=\"t01\" align=\"center\">\n" +
                    "  <tr>\n" +
                    "    <td><b>Recharge Number<b></td>\n" +
                    "    <td>: <font color='#177CC7'><b>" + RechargeScreen2.rechargeNumber + "</b></font></td>\t\t\n" +
                    "    \n" +
                    "  </tr>\n" +
                    "  <tr>\n" +
                    "    <td><b>Recharge Amount<b></td>\n" +
                    "    <td>: <font color='#177CC7'><b>Rs " + RechargeScreen2.amountValue + "</b></font></td>\t\t\n" +
                    "  \n" +
                    "  </tr>\n" +
                    "  <tr>\n" +
                    "    <td><b>Recharge Network<b></td>\n" +
                    "    <td>: <font color='#177CC7'><b>" + RechargeScreen2.circleName + "</b></font></td>\t\t\n" +
                    "  \n" +
                    "  </tr>\n" +
                    "\n" +
                    "  <tr>\n" +
                    "    <td><b>Account Number<b></td>\n" +
                    "    <td>: <font color='#177CC7'><b>" + RechargeScreen2.accountNumber + "</b></font></td>\t\t\n" +
                    "  \n" +
                    "  </tr>\n" +
                    "\n" +
                    "  <tr>\n" +
                    "    <td><b>Recharge Circle<b></td>\n" +
                    "    <td>: <font color='#177CC7'><b>" + RechargeScreen2.circleCode + "</b></font></td>\t\t\n" +
                    "  \n" +
                    "  </tr>\n" +
                    "\n" +
                    " <tr>\n" +
                    "    <td><b>Message<b></td>\n" +
                    "    <td>: <font color='#177CC7'><b>PostPaid Recharge is " + result + "</b></font></td>\t\t\n" +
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
                    "  <font color='#FF3600'> <h4 align=\"center\" >If you have any doubts, Contact via support@novacharge.example & +00-0000000000</h4></font>\n" +
                    "\t\t<div>\n" +
                    "<font color='#177CC7'> <h3 align=\"center\" ><b> About NOVACHARGE<b></h3></font>\n" +
                    "\t\t\t<ul>\n" +
                    "\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n" +
                    "\t\t\t\t<li>Bill Payment Website/API</li>\n" +
                    "\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n" +
                    "\n" +
                    "<li>White labled B2B and B2C  websites</li>\n" +
                    "\t\t\t</ul>\n" +
                    "\t\t\t\n" +
                    "\t\t\t<br />\n" +
                    "\t\t\t<a href=\"http://www.novacharge.example/\" ><font text-align=\"center\">Connect to NOVACHARGE</font></a>\n" +
                    "\t\t</div>\n" +
                    "\t\t\t\t\n" +
                    "\t\t</td>\n" +
                    "\t</tr>\n" +
                    "\t\n" +
                    "</table>\n" +
                    "\n" +
                    "</body>" +
                    "\t\t\t</HTML>";
            new SendMailTask(owner).execute(new String[0]);
        }
        // Both buttons receive the raw result, so their tracking labels use it even when the
        // dialog shows FAILURE for an unrecognised status.
        okButton.setOnClickListener(new RechargeSuccessClickListener(this, result, responseUpdate));
        transactionButton.setOnClickListener(new RechargeTransactionClickListener(this, result));
        // Clears the saved number, number12, amount and circle tables whatever the status was.
        owner.database.delete("number", null, null);
        owner.database.delete("number12", null, null);
        owner.database.delete("amount", null, null);
        owner.database.delete("circle", null, null);
    }

    @Override
    protected String doInBackground(String... strings) {
        return submitRecharge(strings);
    }

    @Override
    protected void onPostExecute(final String s) {
        showResultDialog(s);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground, so the progress dialog is visible for the
        // whole request; the user can cancel it.
        super.onPreExecute();
        networkInput = (EditText) owner.getActivity().findViewById(R.id.networkprovider);
        numberInput = (EditText) owner.getActivity().findViewById(R.id.rechargenumber);
        amountInput = (EditText) owner.getActivity().findViewById(R.id.rechargeamount);
        progressDialog = new ProgressDialog(owner.getActivity());
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage("Recharging..");
        progressDialog.show();
    }
}
