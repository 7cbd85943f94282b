/*
 * Registers a new customer from the settingsaltered activity's form as an AsyncTask. onPreExecute
 * shows a progress dialog and binds the user name, mobile, password and e-mail fields;
 * doInBackground hands off to createAccount on a worker thread; onPostExecute passes its result to
 * showResult on the UI thread. createAccount stores a non-empty e-mail in the activity's local
 * mail table and sends the form values as query parameters of one HTTP GET, keeping the first
 * seven characters of the reply. showResult treats exactly SUCCESS as a created account: it shows
 * a confirmation dialog and starts two or four SecondEmailSendTask runs. Any other result is
 * reported as an existing account.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.StrictMode;
import android.text.Html;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.net.URLEncoder;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Raw AsyncTask, so parameters, progress and result are all Object. doInBackground therefore casts
 * to String[], and onPostExecute casts to String. The caller must pass a String array to execute
 * even though createAccount never reads its contents.
 */
class AccountCreationTask extends AsyncTask {
    /**
     * Owning activity. It supplies the database, cursor, views and tracker, and it is the context
     * for every dialog and toast. The mail fields written in showResult are static members of its
     * class.
     */
    final settingsaltered activity;
    /**
     * The four EditText fields are assigned in onPreExecute, not in the constructor. They stay
     * null until that method runs, so createAccount and showResult depend on onPreExecute having
     * run first, which AsyncTask guarantees when the task is started with execute.
     */
    EditText emailField;
    EditText mobileField;
    EditText passwordField;
    /**
     * Created and shown in onPreExecute, and dismissed in both branches of showResult.
     */
    private ProgressDialog progressDialog;
    EditText userNameField;

    AccountCreationTask(settingsaltered activity2) {
        super();
        this.activity = activity2;
    }

    /**
     * Runs on the worker thread through doInBackground, and its params are ignored. It returns the
     * first seven characters of the response body, so a body starting SUCCESS yields SUCCESS. If
     * the request threw, it returns an empty string.
     */
    protected String createAccount(String... params) {
        String response = null;
        // Only a non-empty e-mail replaces the stored one. With an empty field the mail table is
        // left untouched, so an address kept from an earlier run still receives the customer
        // confirmation mails in showResult.
        if (!this.emailField.getText().toString().equals("")) {
            // Remember the customer's e-mail for the confirmation mails
            this.activity.database.delete("mail", null, null);
            // The delete above clears earlier rows, so after the insert the table holds just this
            // one address. showResult reads it back as the first row.
            this.activity.database.execSQL("create table if not exists mail(Email varchar);");
            ContentValues contentValues = new ContentValues();
            contentValues.put("Email", this.emailField.getText().toString());
            this.activity.database.insert("mail", null, contentValues);
        }
        // On API levels above 9, replaces the calling thread's StrictMode thread policy with one
        // that permits everything before the blocking network call below.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        }
        try {
            // Each value is URL-encoded with the platform default charset before it goes into the
            // query string. For example, a user name of a b&c becomes a+b%26c, so an ampersand in
            // the input cannot start an extra parameter.
            String userName = URLEncoder.encode(this.userNameField.getText().toString());
            String mobile = URLEncoder.encode(this.mobileField.getText().toString());
            String password = URLEncoder.encode(this.passwordField.getText().toString());
            // Blocking GET that uses a new DefaultHttpClient on each call and reads the whole
            // response entity into a string. The sponser parameter is fixed, so only the user,
            // phno and pass values vary with the form.
            response = EntityUtils.toString(((HttpClient) new DefaultHttpClient())
                    .execute(new HttpGet("https://m.acmetopup.example/api/createcustomer.aspx?user=" + userName + "&phno=" + mobile
                    + "&pass=" + password + "&sponser=acmetopupb2c")).getEntity());
        } catch (ClientProtocolException ignored) {
        } catch (IOException ignored2) {
        }
        // The server answers with a status word at the start of the body
        return response == null ? "" : response.substring(0, 7);
    }

    /**
     * Runs on the UI thread through onPostExecute and must not be given null. Only an exact match
     * with SUCCESS takes the success branch; any other value, such as FAILED or the empty string
     * from a failed request, falls through to the toast at the end.
     */
    protected void showResult(String result) {
        if (result.equals("SUCCESS")) {
            this.progressDialog.dismiss();
            // The tracker call runs only on the success path, before the confirmation dialog is
            // built.
            this.activity.getTracker(TrackerType4.APP_TRACKER)
                    .a(new com.google.android.gms.b.h().a("ACMETOPUP ACCOUNT Creation")
                    .b("ACMETOPUP ACCOUNT Creation Process").c("ACMETOPUP ACCOUNT CREATION Event").a());
            Dialog dialog = new Dialog(this.activity);
            Window window = dialog.getWindow();
            ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#F5F5F5"));
            window.setBackgroundDrawable(colorDrawable);
            dialog.setTitle(Html.fromHtml("<font color='#00AEEF'>Confirmation</font>"));
            dialog.setContentView(R.layout.memberresponse);
            // Not cancelable, so back presses do not close it. The OK button's listener, attached
            // at the end of this branch, is the way forward.
            dialog.setCancelable(false);
            dialog.show();
            // The button and message views are looked up in the dialog's own content, which exists
            // once setContentView has run.
            Button button = (Button) dialog.findViewById(R.id.memberresponseok);
            TextView textView = (TextView) dialog.findViewById(R.id.membermessage);
            textView.setTextColor(this.activity.getResources().getColor(android.R.color.holo_green_dark));
            textView.setText("Account has been created !!\n\nOur customer care will contact soon !!\n\nContact: +91-9000000000");
            // Notify the support desk about the new account and the activation request
            settingsaltered.recipients = new String[]{"contact@acmetopup.example"};
            // recipients, subject and body are static fields shared by every message. Each block
            // assigns all three immediately before it constructs and executes its
            // SecondEmailSendTask, and the next block overwrites them. Keep each assignment group
            // directly before its execute call.
            settingsaltered.subject = "Account Created via ACMETOPUP APP";
            // User-entered values pass through TextUtils.htmlEncode before they are spliced into
            // the HTML. For example, Tom & Jerry becomes Tom &amp; Jerry, so markup characters in
            // a name show as text instead of changing the layout.
            settingsaltered.body = "<HTML>\t\t\t\t<head>\n<style>\n\ntable#t01 {\n\n      border: 1px solid black;\n    background-color: #fffff;\npadding: 5px;\n    text-align: left;\n}\n</style>\n</head><body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n\n<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n\t<tr>\n\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n\t\t\t<img src=\"http://acmetopup.example/images/acmetopuplogo.jpg\" alt=\"Logo\" style=\"max-width: 400px;\"/>\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<td style=\" padding: 5px 0;\"><img src=\"http://acmetopup.example/images/12.png\" width=\"650\"/></td>\n\t</tr>\n\t<tr>\n\t\t<td style=\"padding: 10px;\">\n\t\t<div>\n                       <font color='#FF3600'> <h2 align=\"center\" >ACMETOPUP ACCOUNT CREATED</h2></font>\n\t\t\t<b>Hi <font color='#82C422'><b>ACMETOPUP</b></font>,<br />\n\t\t\t<br />\n\t\t  <font>        <b>    Our customer has been created the ACMETOPUP Account. The Customer details mentioned below.</font><br />\n\t\t\t<br />\n\n<table id=\"t01\" align=\"center\">\n  <tr>\n    <td><b>User Name<b></td>\n    <td>: <font color='#177CC7'><b>"
                    + TextUtils.htmlEncode(this.userNameField.getText().toString())
                    + "</b></font></td>\t\t\n    \n  </tr>\n  <tr>\n    <td><b>Contact<b></td>\n    <td>: <font color='#177CC7'><b>"
                    + TextUtils.htmlEncode(this.mobileField.getText().toString())
                    + "</b></font></td>\t\t\n  \n  </tr>\n  <tr>\n    <td><b>Email<b></td>\n    <td>: <font color='#177CC7'><b>"
                    + TextUtils.htmlEncode(this.emailField.getText().toString())
                    + "</b></font></td>\t\t\n  \n  </tr>\n\n <tr>\n    <td><b>Message<b></td>\n    <td>: <font color='#177CC7'><b>ACMETOPUP Account Created</b></font></td>\t\t\n  \n  </tr>\n  \n</table>\n\n\n\t\t\t<br />\n\t\t\t<br />\n\t\n\t\t\t\n\t\t</div>\n\n\t\t<div>The above customer shared their need with ACMETOPUP. Please resolve the complaint of ACMETOPUP customer and reply them as soon as possible.\n<font color='#177CC7'> <h3 align=\"center\" ><b> About ACMETOPUP<b></h3></font>\n\t\t\t<ul>\n\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n\t\t\t\t<li>Bill Payment Website/API</li>\n\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n\n<li>White labled B2B and B2C  websites</li>\n\t\t\t</ul>\n\t\t\tOffering valuable information in your emails ensures that your subscribers look forward to regularly opening your emails.<br />\n\t\t\t<br />\n\t\t\t<a href=\"http://www.acmetopup.example/\" ><font text-align=\"center\">Connect to ACMETOPUP</font></a>\n\t\t</div>\n\t\t\t\t\n\t\t</td>\n\t</tr>\n\t\n</table>\n\n</body>\t\t\t</HTML>";
            // Each execute call uses a fresh task instance, because an AsyncTask can be executed
            // only once.
            new SecondEmailSendTask(this.activity).execute(new String[0]);
            settingsaltered.recipients = new String[]{"contact@acmetopup.example"};
            settingsaltered.subject = "Account Activation Request via ACMETOPUP APP";
            // Same template as the previous body, with the heading and message row changed to the
            // activation request.
            settingsaltered.body = "<HTML>\t\t\t\t<head>\n<style>\n\ntable#t01 {\n\n      border: 1px solid black;\n    background-color: #fffff;\npadding: 5px;\n    text-align: left;\n}\n</style>\n</head><body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n\n<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n\t<tr>\n\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n\t\t\t<img src=\"http://acmetopup.example/images/acmetopuplogo.jpg\" alt=\"Logo\" style=\"max-width: 400px;\"/>\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<td style=\" padding: 5px 0;\"><img src=\"http://acmetopup.example/images/12.png\" width=\"650\"/></td>\n\t</tr>\n\t<tr>\n\t\t<td style=\"padding: 10px;\">\n\t\t<div>\n                       <font color='#FF3600'> <h2 align=\"center\" >ACMETOPUP ACCOUNT ACTIVATION REQUEST</h2></font>\n\t\t\t<b>Hi <font color='#82C422'><b>ACMETOPUP</b></font>,<br />\n\t\t\t<br />\n\t\t  <font>        <b>    Our customer has been requested the Account Activation of ACMETOPUP. The Customer details mentioned below.</font><br />\n\t\t\t<br />\n\n<table id=\"t01\" align=\"center\">\n  <tr>\n    <td><b>Name<b></td>\n    <td>: <font color='#177CC7'><b>"
                    + TextUtils.htmlEncode(this.userNameField.getText().toString())
                    + "</b></font></td>\t\t\n    \n  </tr>\n  <tr>\n    <td><b>Contact<b></td>\n    <td>: <font color='#177CC7'><b>"
                    + TextUtils.htmlEncode(this.mobileField.getText().toString())
                    + "</b></font></td>\t\t\n  \n  </tr>\n  <tr>\n    <td><b>Email<b></td>\n    <td>: <font color='#177CC7'><b>"
                    + TextUtils.htmlEncode(this.emailField.getText().toString())
                    + "</b></font></td>\t\t\n  \n  </tr>\n\n <tr>\n    <td><b>Message<b></td>\n    <td>: <font color='#177CC7'><b>ACMETOPUP Account Activation</b></font></td>\t\t\n  \n  </tr>\n  \n</table>\n\n\n\t\t\t<br />\n\t\t\t<br />\n\t\n\t\t\t\n\t\t</div>\n\n\t\t<div>The above customer shared their need with ACMETOPUP. Please resolve the complaint of ACMETOPUP customer and reply them as soon as possible.\n<font color='#177CC7'> <h3 align=\"center\" ><b> About ACMETOPUP<b></h3></font>\n\t\t\t<ul>\n\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n\t\t\t\t<li>Bill Payment Website/API</li>\n\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n\n<li>White labled B2B and B2C  websites</li>\n\t\t\t</ul>\n\t\t\tOffering valuable information in your emails ensures that your subscribers look forward to regularly opening your emails.<br />\n\t\t\t<br />\n\t\t\t<a href=\"http://www.acmetopup.example/\" ><font text-align=\"center\">Connect to ACMETOPUP</font></a>\n\t\t</div>\n\t\t\t\t\n\t\t</td>\n\t</tr>\n\t\n</table>\n\n</body>\t\t\t</HTML>";
            new SecondEmailSendTask(this.activity).execute(new String[0]);
            // Confirmation mails go to the customer's stored e-mail address, if any
            this.activity.cursor = this.activity.database.query("mail", new String[]{"Email"}, null, null, null, null, null);
            // The cursor is stored on the activity. moveToFirst places it on the single row left
            // by createAccount. The getCount check covers an empty table, so getString(0) is read
            // only when a row exists; with no row, only the two support mails are started.
            this.activity.cursor.moveToFirst();
            if (this.activity.cursor.getCount() != 0) {
                settingsaltered.recipients = new String[]{this.activity.cursor.getString(0)};
                settingsaltered.subject = "ACMETOPUP Account Request submitted";
                // The customer copy shows a fixed run of asterisks in the password row instead of
                // the entered password.
                settingsaltered.body = "<HTML>\t\t\t\t<head>\n<style>\n\ntable#t01 {\n\n      border: 1px solid black;\n    background-color: #fffff;\npadding: 5px;\n    text-align: left;\n}\n</style>\n</head><body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n\n<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n\t<tr>\n\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n\t\t\t<img src=\"http://acmetopup.example/images/acmetopuplogo.jpg\" alt=\"ACMETOPUP LOGO\" style=\"max-width: 400px;\"/>\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<td style=\" padding: 5px 0;\"><img src=\"http://acmetopup.example/images/12.png\"  alt=\"ACMETOPUP\" width=\"650\"/></td>\n\t</tr>\n\t<tr>\n\t\t<td style=\"padding: 10px;\">\n\t\t<div>\n                       <font color='#FF3600'> <h2 align=\"center\" >ACMETOPUP ACCOUNT CREATION</h2></font>\n\t\t\t<b>Hi <font color='#82C422'><b>"
                        + TextUtils.htmlEncode(this.userNameField.getText().toString())
                        + "</b></font>,<br />\n\t\t\t<br />\n\t\t  <font>        <b>    Our ACMETOPUP has been accepted the Account Creation Request of you. Your details mentioned below.</font><br />\n\t\t\t<br />\n\n<table id=\"t01\" align=\"center\">\n  <tr>\n    <td><b>User Name<b></td>\n    <td>: <font color='#177CC7'><b>"
                        + TextUtils.htmlEncode(this.userNameField.getText().toString())
                        + "</b></font></td>\t\t\n    \n  </tr>\n  <tr>\n    <td><b>Password<b></td>\n    <td>: <font color='#177CC7'><b>"
                        + "********"
                        + "</b></font></td>\t\t\n  \n  </tr>\n  <tr>\n    <td><b>Service Number<b></td>\n    <td>: <font color='#177CC7'><b>"
                        + TextUtils.htmlEncode(this.mobileField.getText().toString())
                        + "</b></font></td>\t\t\n  \n  </tr>\n\n <tr>\n    <td><b>Message<b></td>\n    <td>: <font color='#177CC7'><b>Account Creation Request</b></font></td>\t\t\n  \n  </tr>\n  \n</table>\n\n\n\t\t\t<br />\n\t\t\t<br />\n\t\n\t\t\t\n\t\t</div>\n  <font color='#FF3600'> <h4 align=\"center\" >If you have any doubts, Contact via contact@acmetopup.example & +91-9000000000</h4></font>\n\t\t<div>\n<font color='#177CC7'> <h3 align=\"center\" ><b> About ACMETOPUP<b></h3></font>\n\t\t\t<ul>\n\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n\t\t\t\t<li>Bill Payment Website/API</li>\n\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n\n<li>White labled B2B and B2C  websites</li>\n\t\t\t</ul>\n\t\t\t\n\t\t\t<br />\n\t\t\t<a href=\"http://www.acmetopup.example/\" ><font text-align=\"center\">Connect to ACMETOPUP</font></a>\n\t\t</div>\n\t\t\t\t\n\t\t</td>\n\t</tr>\n\t\n</table>\n\n</body>\t\t\t</HTML>";
                new SecondEmailSendTask(this.activity).execute(new String[0]);
                // Both customer mails read column 0 of the same first row, so they go to the same
                // stored address.
                this.activity.cursor.moveToFirst();
                settingsaltered.recipients = new String[]{this.activity.cursor.getString(0)};
                settingsaltered.subject = "ACMETOPUP Activation Request submitted";
                // Unlike the previous customer mail, this body lists the contact and e-mail fields
                // from the form, encoded the same way.
                settingsaltered.body = "<HTML>\t\t\t\t<head>\n<style>\n\ntable#t01 {\n\n      border: 1px solid black;\n    background-color: #fffff;\npadding: 5px;\n    text-align: left;\n}\n</style>\n</head><body alink=\"#0000FF\" bgcolor=\"#FFFFFF\" link=\"#0000FF\" style=\"font-family: Helvetica, Arial, sans-serif; font-size: 12px; color: #333333;\">\n\n<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"650\" align=\"center\" style=\"background-color: #ffffff;\">\n\t<tr>\n\t\t<td valign=\"top\" width=\"450\" style=\"padding:10px; text-align: center;\">\n\t\t\t<img src=\"http://acmetopup.example/images/acmetopuplogo.jpg\" alt=\"ACMETOPUP LOGO\" style=\"max-width: 400px;\"/>\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<td style=\" padding: 5px 0;\"><img src=\"http://acmetopup.example/images/12.png\"  alt=\"ACMETOPUP\" width=\"650\"/></td>\n\t</tr>\n\t<tr>\n\t\t<td style=\"padding: 10px;\">\n\t\t<div>\n                       <font color='#FF3600'> <h2 align=\"center\" >ACMETOPUP ACCOUNT ACTIVATION</h2></font>\n\t\t\t<b>Hi <font color='#82C422'><b>"
                        + TextUtils.htmlEncode(this.userNameField.getText().toString())
                        + "</b></font>,<br />\n\t\t\t<br />\n\t\t  <font>        <b>    Our ACMETOPUP has been accepted the Account Activation Request of you. Your details mentioned below.</font><br />\n\t\t\t<br />\n\n<table id=\"t01\" align=\"center\">\n  <tr>\n    <td><b>User Name<b></td>\n    <td>: <font color='#177CC7'><b>"
                        + TextUtils.htmlEncode(this.userNameField.getText().toString())
                        + "</b></font></td>\t\t\n    \n  </tr>\n  <tr>\n    <td><b>Contact<b></td>\n    <td>: <font color='#177CC7'><b>"
                        + TextUtils.htmlEncode(this.mobileField.getText().toString())
                        + "</b></font></td>\t\t\n  \n  </tr>\n  <tr>\n    <td><b>Email<b></td>\n    <td>: <font color='#177CC7'><b>"
                        + TextUtils.htmlEncode(this.emailField.getText().toString())
                        + "</b></font></td>\t\t\n  \n  </tr>\n\n <tr>\n    <td><b>Message<b></td>\n    <td>: <font color='#177CC7'><b>Account Activation Request</b></font></td>\t\t\n  \n  </tr>\n  \n</table>\n\n\n\t\t\t<br />\n\t\t\t<br />\n\t\n\t\t\t\n\t\t</div>\n  <font color='#FF3600'> <h4 align=\"center\" >If you have any doubts, Contact via contact@acmetopup.example & +91-9000000000</h4></font>\n\t\t<div>\n<font color='#177CC7'> <h3 align=\"center\" ><b> About ACMETOPUP<b></h3></font>\n\t\t\t<ul>\n\t\t\t\t<li>Mobile/DataCard/DTH Recharge Website/API</li>\n\t\t\t\t<li>Bill Payment Website/API</li>\n\t\t\t\t<li>Bus Ticket Booking Website/API</li>\n\n<li>White labled B2B and B2C  websites</li>\n\t\t\t</ul>\n\t\t\t\n\t\t\t<br />\n\t\t\t<a href=\"http://www.acmetopup.example/\" ><font text-align=\"center\">Connect to ACMETOPUP</font></a>\n\t\t</div>\n\t\t\t\t\n\t\t</td>\n\t</tr>\n\t\n</table>\n\n</body>\t\t\t</HTML>";
                new SecondEmailSendTask(this.activity).execute(new String[0]);
            }
            // The listener receives this task rather than the activity. It is attached only after
            // every mail task has started, and the return that follows skips the failure toast.
            button.setOnClickListener(new OpenLoginListener(this));
            return;
        }
        // Failure path: the progress dialog is closed and a short toast is shown, with no dialog
        // and no mail.
        this.progressDialog.dismiss();
        Toast.makeText(this.activity, "Account Already Exists !!", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected Object doInBackground(Object[] objArr) {
        // The cast to String[] requires the caller to pass a String array to execute, for example
        // new String[0]. An Object[] built any other way throws ClassCastException here, on the
        // worker thread.
        return createAccount((String[]) objArr);
    }

    @Override
    protected void onPostExecute(Object obj) {
        // The String returned by createAccount arrives as Object and is cast back before it is
        // handled on the UI thread.
        showResult((String) obj);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground. The progress dialog is cancelable, so the
        // user can hide it early; showResult calls dismiss on it regardless.
        super.onPreExecute();
        this.progressDialog = new ProgressDialog(this.activity);
        this.progressDialog.setIndeterminate(false);
        this.progressDialog.setCancelable(true);
        this.progressDialog.setMessage("Processing..");
        this.progressDialog.show();
        // The fields are bound from the activity's current layout here, on the UI thread, and
        // createAccount later reads their text from the worker thread. The IDs must exist in the
        // activity's layout, or findViewById returns null and the first getText call fails.
        this.mobileField = (EditText) this.activity.findViewById(R.id.mobilenumber);
        this.userNameField = (EditText) this.activity.findViewById(R.id.username);
        this.passwordField = (EditText) this.activity.findViewById(R.id.password);
        this.emailField = (EditText) this.activity.findViewById(R.id.emailcreation);
    }
}
