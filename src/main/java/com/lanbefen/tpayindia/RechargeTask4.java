/*
 * Carries out one recharge request and shows its result. onPreExecute shows a progress dialog.
 * doInBackground sends an HTTP GET either to the URL stored in rechargeurl16 or to
 * RechargeFragment.rechargeUrl, and returns the body. onPostExecute turns that body into a status
 * dialog, mails an HTML receipt through MailSendTask when an e-mail address is stored, passes the
 * response to the dialog's button listeners, and empties the staging tables. State is shared
 * through the owning RechargeFragment's database, cursors and static fields.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.text.Html;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

class RechargeTask4 extends AsyncTask<String, String, String> {

    /**
     * Created in onPreExecute and dismissed in onPostExecute; both run on the UI thread.
     */
    private ProgressDialog progressDialog;
    final RechargeFragment owner;

    RechargeTask4(final RechargeFragment rf) {
        super();
        this.owner = rf;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // setCancelable(true) lets Back close the dialog, but that does not stop the request;
        // onPostExecute still runs later and calls dismiss.
        progressDialog = new ProgressDialog(owner.rootView.getContext());
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage("Recharging..");
        progressDialog.show();

    }

    @Override
    protected String doInBackground(String... params) {


        // permitAll lifts every StrictMode check for the thread running this method, on API levels
        // above 9.
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // Stays empty if the request throws, because both catch blocks swallow the error;
        // onPostExecute then shows FAILURE, since "" matches neither known prefix.
        String webLinkRetrurnString = "";

        try {

            HttpClient client = new DefaultHttpClient();

            // The query is run again on this worker thread, so a URL written to rechargeurl16
            // after DatabaseInitTask ran is seen; the fragment's field is replaced.
            owner.nameCursor = owner.database.query("rechargeurl16", new String[] { "Url" }, null, null, null,
                    null, null);
            owner.nameCursor.moveToFirst();


            // a pending "yes4" flag means the stored recharge url is used once
            if (RechargeFragment.loginAfterRecharge.equals("yes4")) {
                // The flag is reset before the request, so the stored URL is used at most once
                // even if the call fails. If rechargeurl16 has no rows, getString(0) throws
                // CursorIndexOutOfBoundsException, which neither catch block handles.
                RechargeFragment.loginAfterRecharge = "no";
                HttpGet getRequest = new HttpGet(
                        owner.nameCursor.getString(0));
                HttpResponse getResponse = client.execute(getRequest);
                HttpEntity getResponseEntity = getResponse.getEntity();
                // The whole body becomes the task result. No status code is checked, so an error
                // page is classified by its text like any other reply.
                webLinkRetrurnString = EntityUtils.toString(getResponseEntity);
            } else {
                HttpGet getRequest = new HttpGet(
                        RechargeFragment.rechargeUrl);
                HttpResponse getResponse = client.execute(getRequest);
                HttpEntity getResponseEntity = getResponse.getEntity();
                webLinkRetrurnString = EntityUtils.toString(getResponseEntity);
            }
        } catch (ClientProtocolException e) {

        } catch (IOException e) {

        }

        char[] charArray = webLinkRetrurnString.toCharArray();
        for (int i = 0; i < webLinkRetrurnString.length(); i++) {
            if (charArray[i] == ',') {
                break;
            }
        }


        return webLinkRetrurnString;
    }

    protected void onPostExecute(String webLinkRetrurnString) {

        // Runs on the UI thread with the body from doInBackground, or with "" after a network
        // error.
        progressDialog.dismiss();

        final Dialog dialog = new Dialog(owner.rootView.getContext());
        ColorDrawable cd = new ColorDrawable(Color.parseColor("#F5F5F5"));
        dialog.getWindow().setBackgroundDrawable(cd);
        dialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Recharge Response</font>"));
        dialog.setContentView(R.layout.rechargeresponse);

        CheckBox addConnectionsCheckBox = (CheckBox) dialog.findViewById(R.id.addconnectionschecklist);

        // The listener receives this task so that it can reach the fragment's database and
        // historyCursor through owner.
        addConnectionsCheckBox.setOnCheckedChangeListener(new ConnectionCheckedListener(this));

        final ImageView responseImage = (ImageView) dialog.findViewById(R.id.responseimage);
        final TextView statusIcon = (TextView) dialog.findViewById(R.id.rechargestatusicon);
        Button okButton = (Button) dialog.findViewById(R.id.rechargestatusok);
        Button transactionsButton = (Button) dialog.findViewById(R.id.rechargestatustransactions);

        String parts = webLinkRetrurnString;


        // Only the prefix decides the status. A reply starting with "Thank" shows PENDING with the
        // warning image; "Balance low..." and any other text show FAILURE. For example, "Thank
        // you, request accepted" gives PENDING and "" gives FAILURE.
        if (parts.startsWith("Balance low")) {
            statusIcon.setText("FAILURE");
            statusIcon.setTextColor(owner.getResources().getColor(android.R.color.holo_red_dark));
            responseImage.setImageDrawable(owner.getResources().getDrawable(R.drawable.failure));
        } else if (parts.startsWith("Thank")) {
            statusIcon.setText("PENDING");
            responseImage.setImageDrawable(owner.getResources().getDrawable(R.drawable.warning));
            statusIcon.setTextColor(owner.getResources().getColor(android.R.color.holo_blue_dark));
        } else {
            statusIcon.setText("FAILURE");
            statusIcon.setTextColor(owner.getResources().getColor(android.R.color.holo_red_dark));
            responseImage.setImageDrawable(owner.getResources().getDrawable(R.drawable.failure));
        }

        dialog.show();

        // mail a receipt when an e-mail address is stored
        owner.pendingCursor.moveToFirst();
        // moveToFirst resets a position that another reader may have moved. getCount then checks
        // that the mail table holds a row, whose column 0 (Email) becomes the single recipient.
        if (owner.pendingCursor.getCount() != 0) {
            RechargeFragment.circleNames = new String[1];
            RechargeFragment.circleNames[0] = owner.pendingCursor.getString(0);

            // Every value inserted into the markup goes through htmlText, so characters such as <
            // or & in the name, bill number, amount, state or server reply are escaped and cannot
            // change the page structure.
            String content = "<HTML>\t\t\t\t" +
                    "<head>\n" +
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
                    "<body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n" +
                    "\n" +
                    "<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n" +
                    "\t<tr>\n" +
                    "\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n" +
                    "\t\t\t<img src=\"http://quickbill.example/images/logo.jpg\" alt=\"QUICKBILL LOGO\" style=\"max-width: 400px;\"/>\n" +
                    "\t\t</td>\n" +
                    "\t</tr>\n" +
                    "\t<tr>\n" +
                    "\t\t<td style=\" padding: 5px 0;\"><img src=\"http://quickbill.example/images/12.png\"  alt=\"QUICKBILL\" width=\"650\"/></td>\n" +
                    "\t</tr>\n" +
                    "\t<tr>\n" +
                    "\t\t<td style=\"padding: 10px;\">\n" +
                    "\t\t<div>\n" +
                    "                       <font color='#FF3600'> <h2 align=\"center\" >QUICKBILL EB TRANSACTIONS</h2></font>\n" +
                    "\t\t\t<b>Hi <font color='#82C422'><b>" + htmlText(owner.pendingText) + "</b></font>,<br />\n" +
                    "\t\t\t<br />\n" +
                    "\t\t  <font>        <b>    Our QUICKBILL has been accepted the EB Request of you. Your details mentioned below.</font><br />\n" +
                    "\t\t\t<br />\n" +
                    "\n" +
                    "<table id=\"t01\" align=\"center\">\n" +
                    "  <tr>\n" +
                    "    <td><b>EB Number<b></td>\n" +
                    "    <td>: <font color='#177CC7'><b>" + htmlText(RechargeFragment.pendingState) + "</b></font></td>\t\t\n" +
                    "    \n" +
                    "  </tr>\n" +
                    "  <tr>\n" +
                    "    <td><b>EB Amount<b></td>\n" +
                    "    <td>: <font color='#177CC7'><b>Rs " + htmlText(RechargeFragment.pendingAmount) + "</b></font></td>\t\t\n" +
                    "  \n" +
                    "  </tr>\n" +
                    "  <tr>\n" +
                    "    <td><b>State<b></td>\n" +
                    "    <td>: <font color='#177CC7'><b>" + htmlText(RechargeFragment.pendingSource) + "</b></font></td>\t\t\n" +
                    "  \n" +
                    "  </tr>\n" +
                    "\n" +
                    " <tr>\n" +
                    "    <td><b>Message<b></td>\n" +
                    "    <td>: <font color='#177CC7'><b>" + htmlText(webLinkRetrurnString) + "</b></font></td>\t\t\n" +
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
                    "  <font color='#FF3600'> <h4 align=\"center\" >If you have any doubts, Contact via help@quickbill.example & +91-0000000000</h4></font>\n" +
                    "\t\t<div>\n" +
                    "<font color='#177CC7'> <h3 align=\"center\" ><b> About QUICKBILL<b></h3></font>\n" +
                    "\t\t\t<ul>\n" +
                    "\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n" +
                    "\t\t\t\t<li>Bill Payment Website/API</li>\n" +
                    "\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n" +
                    "\n" +
                    "<li>White labled B2B and B2C  websites</li>\n" +
                    "\t\t\t</ul>\n" +
                    "\t\t\t\n" +
                    "\t\t\t<br />\n" +
                    "\t\t\t<a href=\"http://www.quickbill.example/\" ><font text-align=\"center\">Connect to QUICKBILL</font></a>\n" +
                    "\t\t</div>\n" +
                    "\t\t\t\t\n" +
                    "\t\t</td>\n" +
                    "\t</tr>\n" +
                    "\t\n" +
                    "</table>\n" +
                    "\n" +
                    "</body>\t\t\t</HTML>";


            // The subject text, HTML body and recipient are placed in RechargeFragment static
            // fields; MailSendTask is started with only the fragment and an empty argument array.
            RechargeFragment.lastCircle = "QUICKBILL EB Transactions";

            RechargeFragment.lastOperator = content;

            new MailSendTask(owner).execute(new String[]{});

        }


        // Both buttons receive the raw response text, which their listeners use in the tracker
        // event strings.
        okButton.setOnClickListener(new DialogOkClickListener(this,webLinkRetrurnString,dialog));

       transactionsButton.setOnClickListener(new TransactionsClickListener(this,webLinkRetrurnString));

        // These staging tables are emptied after the dialog is built, whatever the result, so the
        // next recharge starts without the previous number, amount, name or circle. The connection
        // checkbox is unaffected because it reads RechargeFragment.pendingState.
        owner.database.delete("number16", null, null);
        owner.database.delete("number115", null, null);

        owner.database.delete("amount16", null, null);
        owner.database.delete("name115", null, null);
        owner.database.delete("circle11", null, null);

    }

    /**
     * Turns any value into HTML-safe text. String.valueOf prints null as "null", and
     * TextUtils.htmlEncode escapes markup characters, so "A&B" becomes "A&amp;B".
     */
    private static String htmlText(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

}
