/*
 * Fetches a user's wallet balance for the RechargeTransaction screen and builds that screen's side
 * menu, reading and writing the activity's fields directly. On the main thread, onPreExecute shows
 * a progress dialog and opens the local "Game" database. It also creates lookup tables and opens
 * the cursors the later steps read. It then fills menuItems with one of four fixed menus, chosen
 * from login rows, a user-type lookup and network state. doInBackground resolves a phone number
 * from those cursors, asks the remote service for the user name and then the balance, and cuts the
 * balance out of the reply. onPostExecute dismisses the dialog and writes either the balance or a
 * guest label into the balance view, so it relies on state that onPreExecute set up.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.StrictMode;
import android.widget.TextView;

import java.io.IOException;
import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * The String result is the balance text that showBalance puts on screen.
 */
class UserInfoTask extends AsyncTask<String, Integer, String> {

    /**
     * The owning activity; the database, every cursor, the menu lists and the phone number this
     * task uses live on it, so the task and the activity share that state.
     */
    final RechargeTransaction transaction;

    /**
     * Looked up in onPreExecute and written in showBalance; null until onPreExecute has run.
     */
    TextView balanceView;
    /**
     * Created and shown in onPreExecute and dismissed in showBalance, so it stays up across both
     * HTTP calls.
     */
    ProgressDialog progressDialog;

    /**
     * Runs off the main thread and returns the balance text. When either request fails it returns
     * RechargeTransaction.balance as it stands, so the caller sees the stored value instead of
     * null.
     */
    protected String fetchBalance(String... params) {

        int l = 0, l2, m, k = 0, k2, h1;

        // With no login row, the phone number comes from the first "reference" row, otherwise from
        // the first "mobile" row. Both cursors were moved to their first row in onPreExecute, and
        // the chosen one must hold a row for getString to succeed.
        if (transaction.contactsCursor.getCount() == 0) {

            transaction.phoneNumber = transaction.historyCursor.getString(0);
        } else {

            transaction.phoneNumber = transaction.debitCursor.getString(0);
        }
        // StrictMode exists from API 9, so the policy is changed only above that level; permitAll
        // lifts every thread check on this worker thread.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();

            StrictMode.setThreadPolicy(policy);

        }

        String userResponse = null, balanceResponse = null;

        // The whole response body is kept as text; protocol and I/O errors are swallowed, leaving
        // userResponse null.
        try {
            HttpClient client;
            client = new DefaultHttpClient();
            transaction.debitCursor.moveToFirst();
            HttpGet userRequest = new HttpGet("https://api.rechargeservice.example/api/get_user.aspx?phno=" + transaction.phoneNumber);
            HttpResponse response = client.execute(userRequest);

            HttpEntity entity = response.getEntity();
            userResponse = EntityUtils.toString(entity);
        } catch (ClientProtocolException e) {

        } catch (IOException e) {

        }
        // A failed user lookup ends here without touching the stored balance.
        if (userResponse == null) {
            return RechargeTransaction.balance;
        }
        String userDetails = userResponse;
        char separator = ',';
        char space = ' ';
        char userDetailsChars[] = userDetails.toCharArray();

        // user name is the text before the first comma, or empty when there is none
        for (int k1 = 0; k1 < userDetails.length(); k1++) {

            if (userDetailsChars[k1] == separator) {
                l = k1;

                break;
            }
        }
        for (l2 = 0; l2 < userDetails.length(); l2++) {

            if (userDetailsChars[l2] == space) {
                m = l2;

                break;
            }
        }
        try {
            HttpClient balanceClient;
            balanceClient = new DefaultHttpClient();
            // Only the text before the first comma is sent, URL-encoded. For a reply "abc,def" the
            // comma is at index 3, so user=abc is requested; with no comma l stays 0 and an empty
            // user value is sent.
            HttpGet balanceRequest = new HttpGet("https://api.rechargeservice.example/API/balance.aspx?user=" + URLEncoder.encode(userDetails.substring(0, l)));
            HttpResponse response = balanceClient.execute(balanceRequest);

            HttpEntity balanceEntity = response.getEntity();
            balanceResponse = EntityUtils.toString(balanceEntity);
        } catch (ClientProtocolException e) {

        } catch (IOException e) {

        }

        // As with the user lookup, a failed balance request returns the stored balance unchanged.
        if (balanceResponse == null) {
            return RechargeTransaction.balance;
        }
        h1 = balanceResponse.length();
        char[] balanceArrangement = balanceResponse.toCharArray();


        // k ends as the index of the first '<', or stays 0 when the reply has none.
        for (int i = 0; i < h1; i++) {

            if (balanceArrangement[i] == '<') {

                k = i;
                break;
            }
        }
        // balance text ends four characters before the first markup tag
        k2 = Math.max(k - 4, 0);


        // The cut keeps everything before k - 4, clamped at 0 so a '<' within the first four
        // characters cannot give a negative end. A first '<' at index 10 gives k2 = 6 and keeps
        // characters 0 to 5; a reply with no '<' gives k = 0 and stores an empty string. The value
        // goes into the static field, so later failed calls return it.
        RechargeTransaction.balance = balanceResponse.substring(0, k2);


        return RechargeTransaction.balance;
    }

    /**
     * AsyncTask calls this on a worker thread; all the work is in fetchBalance.
     */
    @Override
    protected String doInBackground(String... params) {
        return fetchBalance(params);
    }


    /**
     * Runs on the main thread with the fetched balance. It queries the "chooseoption" table afresh
     * each time and uses its first row: "1" shows a guest label and ignores result, anything else
     * shows the balance after a rupee sign.
     */
    protected void showBalance(String result) {

        progressDialog.dismiss();

        // Puts both cursors back on their first row after fetchBalance has read from them.
        transaction.historyCursor.moveToFirst();
        transaction.contactsCursor.moveToFirst();

        transaction.userCursor = transaction.database.query("chooseoption", new String[]{"ChooseOption"}, null, null, null, null, null);
        transaction.userCursor.moveToFirst();

        // A null ChooseOption value or a missing walletcashbalance view raises a
        // NullPointerException, which is caught so the label is left as it was.
        try {
            if (transaction.userCursor.getString(0).equals("1")) {

                balanceView.setText("Guest Transactions");
            } else {
                balanceView.setText("Your PAYWALLET Balance \u20b9 " + result);
            }
        } catch (NullPointerException e) {

        }


    }

    /**
     * AsyncTask calls this on the main thread with the value doInBackground returned.
     */
    @Override
    protected void onPostExecute(String result) {
        showBalance(result);
    }

    /**
     * Only stores the activity; every callback reads its fields, so the activity must outlive the
     * task.
     */
    UserInfoTask(RechargeTransaction activity) {

        transaction = activity;
    }

    /**
     * Runs on the main thread before doInBackground, so every cursor fetchBalance reads is opened
     * and positioned here. It also makes its own blocking user-type request, which holds the main
     * thread until a reply or an error arrives.
     */
    @Override
    protected void onPreExecute() {
        String userDetails = null;
        super.onPreExecute();
        // setCancelable(true) lets the user dismiss the dialog with back; no cancel listener is
        // set, so that does not stop the task.
        progressDialog = new ProgressDialog(transaction);
        progressDialog.setMessage("Processing..");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.show();


        this.balanceView = (TextView) transaction.findViewById(R.id.walletcashbalance);

        // Opens, creating if needed, the "Game" database with write-ahead logging. The create
        // statements only add absent tables, so repeat runs keep existing rows.
        transaction.database = transaction.openOrCreateDatabase("Game", Context.MODE_ENABLE_WRITE_AHEAD_LOGGING, null);
        transaction.database.execSQL("create table if not exists networkdetails(Network varchar);");
        transaction.database.execSQL("create table if not exists networkdetails1(Operator varchar);");
        transaction.database.execSQL("create table if not exists networkdetails2(Service varchar);");
        transaction.database.execSQL("create table if not exists networkdetails3(Max varchar,Min varchar);");
        transaction.database.execSQL("create table if not exists networkdetails4(Min varchar);");

        transaction.database.execSQL("create table if not exists networkdetailsdata(Network varchar);");
        transaction.database.execSQL("create table if not exists networkdetailsdata1(Operator varchar);");
        transaction.database.execSQL("create table if not exists networkdetailsdata2(Service varchar);");
        transaction.database.execSQL("create table if not exists networkdetailsdata3(Max varchar,Min varchar);");
        transaction.database.execSQL("create table if not exists networkdetailsdata4(Min varchar);");
        transaction.database.execSQL("create table if not exists networkdetailsdth(Network varchar);");
        transaction.database.execSQL("create table if not exists networkdetailsdth1(Operator varchar);");
        transaction.database.execSQL("create table if not exists networkdetailsdth2(Service varchar);");
        transaction.database.execSQL("create table if not exists networkdetailsdth3(Max varchar,Min varchar);");
        transaction.database.execSQL("create table if not exists networkdetailsdth4(Min varchar);");
        transaction.database.execSQL("create table if not exists circlenewdata(CircleNewdata varchar);");
        // The tables queried from here on are not created in this method, so they must already
        // exist. On an empty table moveToFirst returns false and the cursor stays before the first
        // row.
        transaction.debitCursor = transaction.database.query("mobile", new String[]{"MobileNumber"}, null, null, null, null, null);
        transaction.debitCursor.moveToFirst();

        transaction.creditCursor = transaction.database.query("mobile1", new String[]{"MobileNumber"}, null, null, null, null, null);
        transaction.creditCursor.moveToFirst();

        transaction.contactsCursor = transaction.database.query("checklogin", new String[]{"logincheck"}, null, null, null, null, null);
        transaction.contactsCursor.moveToFirst();

        transaction.rechargeCursor = transaction.database.query("customer2", new String[]{"serviceoption"}, null, null, null, null, null);
        transaction.rechargeCursor.moveToFirst();

        transaction.historyCursor = transaction.database.query("reference", new String[]{"Reference"}, null, null, null, null, null);
        transaction.historyCursor.moveToFirst();

        // Clearing both lists first means a repeat run rebuilds the menu instead of appending a
        // second copy.
        transaction.menuItems.clear();
        transaction.selectedCircles.clear();
        transaction.emailCursor = transaction.database.query("mail", new String[]{"Email"}, null, null, null, null, null);

        transaction.emailCursor.moveToFirst();

        // A second cursor over "checklogin"; unlike contactsCursor it is replaced below when
        // offline, and its count selects the menu.
        transaction.planCursor = transaction.database.query("checklogin", new String[]{"logincheck"}, null, null, null, null, null);
        transaction.planCursor.moveToFirst();
        transaction.planCursor.moveToFirst();

        transaction.debitCursor.moveToFirst();
        {
            // With no network every login row is deleted and planCursor is queried again, so its
            // count becomes 0 and the menu falls back to the customer or guest choice below.
            if (!transaction.isNetworkAvailable()) {
                transaction.database.delete("checklogin", null, null);
                transaction.database.execSQL("create table if not exists checklogin(logincheck varchar);");
                transaction.planCursor = transaction.database.query("checklogin", new String[]{"logincheck"}, null, null, null, null, null);
                transaction.planCursor.moveToFirst();
            }
            String userTypeResponse = null;
            // Four menus: a logged-in Retailer gets 10 items, any other logged-in user 14, a
            // "customer2" row without a login row 12, and otherwise an 11-item guest menu.
            if (transaction.planCursor.getCount() != 0) {
                // This request runs on the main thread, so the permissive policy is set here to
                // let the network call past StrictMode.
                if (Build.VERSION.SDK_INT > 9) {
                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();

                    StrictMode.setThreadPolicy(policy);

                }
                try {
                    HttpClient client;
                    client = new DefaultHttpClient();
                    transaction.debitCursor.moveToFirst();
                    // Uses the first "mobile" row as the phone number; a failed request leaves
                    // userTypeResponse null.
                    HttpGet userTypeRequest = new HttpGet("https://api.rechargeservice.example/API/check_usertype.aspx?phno=" + transaction.debitCursor.getString(0));
                    HttpResponse response = client.execute(userTypeRequest);

                    HttpEntity entity = response.getEntity();
                    userTypeResponse = EntityUtils.toString(entity);

                } catch (ClientProtocolException e) {

                } catch (IOException e) {

                }


                // A null reply becomes "", so the parse below yields an empty type and the
                // non-Retailer menu.
                userDetails = userTypeResponse != null ? userTypeResponse : "";
                int l=0,m=0;
                char separator = ',';
                char space = ' ';
                char userDetailsChars[] = userDetails.toCharArray();

                // user type is the text before the first comma, or empty when there is none
                for (int k1 = 0; k1 < userDetails.length(); k1++) {

                    if (userDetailsChars[k1] == separator) {
                        l = k1;

                        break;
                    }
                }
                for (int l2 = 0; l2 < userDetails.length(); l2++) {

                    if (userDetailsChars[l2] == space) {
                        m = l2;

                        break;
                    }
                }


                // Exact, case-sensitive match on the text before the first comma: "Retailer,x"
                // selects this branch, while "Retailer" alone has no comma, yields "" and takes
                // the else branch.
                if (userDetails.substring(0, l).equals("Retailer")) {


                    // Retailer menu: no payment transfer, reverse or customer items, but Sign Out
                    // is included.
                    MenuItem2 item1 = new MenuItem2();
                    item1.setLabel("Route Selection");
                    item1.setCode(R.drawable.instantsms);
                    transaction.menuItems.add(item1);

                    MenuItem2 item2 = new MenuItem2();
                    item2.setLabel("Payment Request");
                    item2.setCode(R.drawable.paymentrequests);
                    transaction.menuItems.add(item2);

                    MenuItem2 item5 = new MenuItem2();
                    item5.setLabel("Invite Friends");
                    item5.setCode(R.drawable.refer);
                    transaction.menuItems.add(item5);

                    MenuItem2 item8 = new MenuItem2();
                    item8.setLabel("Support");
                    item8.setCode(R.drawable.support);
                    transaction.menuItems.add(item8);

                    MenuItem2 item12 = new MenuItem2();
                    item12.setLabel("Our Services");
                    item12.setCode(R.drawable.ourservices);
                    transaction.menuItems.add(item12);

                    MenuItem2 item13 = new MenuItem2();
                    item13.setLabel("Contact Us");
                    item13.setCode(R.drawable.contactus);
                    transaction.menuItems.add(item13);

                    MenuItem2 item14 = new MenuItem2();
                    item14.setLabel("Our Banks");
                    item14.setCode(R.drawable.ourbanks);
                    transaction.menuItems.add(item14);
                    MenuItem2 item9 = new MenuItem2();
                    item9.setLabel("Sign Out");
                    item9.setCode(R.drawable.signout);
                    transaction.menuItems.add(item9);

                    MenuItem2 item10 = new MenuItem2();
                    item10.setLabel("Lock My App");
                    item10.setCode(R.drawable.lockmode);
                    transaction.menuItems.add(item10);
                    MenuItem2 item11 = new MenuItem2();
                    item11.setLabel("Exit");
                    item11.setCode(R.drawable.exit);
                    transaction.menuItems.add(item11);
                } else {
                    // Any other logged-in type, including an empty or failed lookup, gets the full
                    // menu with payment transfer, reverse and customer items.
                    MenuItem2 item1 = new MenuItem2();
                    item1.setLabel("Route Selection");
                    item1.setCode(R.drawable.instantsms);
                    transaction.menuItems.add(item1);

                    MenuItem2 item2 = new MenuItem2();
                    item2.setLabel("Payment Request");
                    item2.setCode(R.drawable.paymentrequests);
                    transaction.menuItems.add(item2);

                    MenuItem2 item3 = new MenuItem2();
                    item3.setLabel("Payment Transfer");
                    item3.setCode(R.drawable.paymenttransfer);
                    transaction.menuItems.add(item3);

                    MenuItem2 item4 = new MenuItem2();
                    item4.setLabel("Payment Reverse");
                    item4.setCode(R.drawable.paymentreverse);
                    transaction.menuItems.add(item4);

                    MenuItem2 item5 = new MenuItem2();
                    item5.setLabel("Create Customer");
                    item5.setCode(R.drawable.customercreation);
                    transaction.menuItems.add(item5);

                    MenuItem2 item6 = new MenuItem2();
                    item6.setLabel("Customer Balance");
                    item6.setCode(R.drawable.customerbalance);
                    transaction.menuItems.add(item6);
                    MenuItem2 item8 = new MenuItem2();
                    item8.setLabel("Invite Friends");
                    item8.setCode(R.drawable.refer);
                    transaction.menuItems.add(item8);

                    MenuItem2 item11 = new MenuItem2();
                    item11.setLabel("Support");
                    item11.setCode(R.drawable.support);
                    transaction.menuItems.add(item11);

                    MenuItem2 item12 = new MenuItem2();
                    item12.setLabel("Our Services");
                    item12.setCode(R.drawable.ourservices);
                    transaction.menuItems.add(item12);

                    MenuItem2 item13 = new MenuItem2();
                    item13.setLabel("Contact Us");
                    item13.setCode(R.drawable.contactus);
                    transaction.menuItems.add(item13);

                    MenuItem2 item14 = new MenuItem2();
                    item14.setLabel("Our Banks");
                    item14.setCode(R.drawable.ourbanks);
                    transaction.menuItems.add(item14);
                    MenuItem2 item9 = new MenuItem2();
                    item9.setLabel("Sign Out");
                    item9.setCode(R.drawable.signout);
                    transaction.menuItems.add(item9);

                    MenuItem2 item10 = new MenuItem2();
                    item10.setLabel("Lock My App");
                    item10.setCode(R.drawable.lockmode);
                    transaction.menuItems.add(item10);
                    MenuItem2 item15 = new MenuItem2();
                    item15.setLabel("Exit");
                    item15.setCode(R.drawable.exit);
                    transaction.menuItems.add(item15);
                }
            } else if (transaction.rechargeCursor.getCount() != 0) {

                // Reached with no login row but a "customer2" row; this is the full menu without
                // Invite Friends and Sign Out, and its Exit uses the exitss drawable.
                MenuItem2 item2 = new MenuItem2();
                item2.setLabel("Route Selection");
                item2.setCode(R.drawable.instantsms);
                transaction.menuItems.add(item2);

                MenuItem2 item4 = new MenuItem2();
                item4.setLabel("Payment Request");
                item4.setCode(R.drawable.paymentrequests);
                transaction.menuItems.add(item4);

                MenuItem2 item5 = new MenuItem2();
                item5.setLabel("Payment Transfer");
                item5.setCode(R.drawable.paymenttransfer);
                transaction.menuItems.add(item5);


                MenuItem2 item6 = new MenuItem2();
                item6.setLabel("Payment Reverse");
                item6.setCode(R.drawable.paymentreverse);
                transaction.menuItems.add(item6);

                MenuItem2 item7 = new MenuItem2();
                item7.setLabel("Create Customer");
                item7.setCode(R.drawable.customercreation);
                transaction.menuItems.add(item7);

                MenuItem2 item8 = new MenuItem2();
                item8.setLabel("Customer Balance");
                item8.setCode(R.drawable.customerbalance);
                transaction.menuItems.add(item8);

                MenuItem2 item12 = new MenuItem2();
                item12.setLabel("Support");
                item12.setCode(R.drawable.support);
                transaction.menuItems.add(item12);

                MenuItem2 item13 = new MenuItem2();
                item13.setLabel("Our Services");
                item13.setCode(R.drawable.ourservices);
                transaction.menuItems.add(item13);

                MenuItem2 item14 = new MenuItem2();
                item14.setLabel("Contact Us");
                item14.setCode(R.drawable.contactus);
                transaction.menuItems.add(item14);

                MenuItem2 item15 = new MenuItem2();
                item15.setLabel("Our Banks");
                item15.setCode(R.drawable.ourbanks);
                transaction.menuItems.add(item15);

                MenuItem2 item16 = new MenuItem2();
                item16.setLabel("Lock My App");
                item16.setCode(R.drawable.lockmode);
                transaction.menuItems.add(item16);
                MenuItem2 item17 = new MenuItem2();
                item17.setLabel("Exit");
                item17.setCode(R.drawable.exitss);
                transaction.menuItems.add(item17);
            } else {

                // No login row and no customer row: a guest menu offering Login, Sign Up and
                // Forgot Password in place of payment items.
                MenuItem2 item1 = new MenuItem2();
                item1.setLabel("Route Selection");
                item1.setCode(R.drawable.instantsms);
                transaction.menuItems.add(item1);

                MenuItem2 item2 = new MenuItem2();
                item2.setLabel("Login");
                item2.setCode(R.drawable.loginbutton);
                transaction.menuItems.add(item2);

                MenuItem2 item3 = new MenuItem2();
                item3.setLabel("Sign Up");
                item3.setCode(R.drawable.signup);
                transaction.menuItems.add(item3);

                MenuItem2 item4 = new MenuItem2();
                item4.setLabel("Forgot Password");
                item4.setCode(R.drawable.forgotpassword);
                transaction.menuItems.add(item4);
                MenuItem2 item6 = new MenuItem2();
                item6.setLabel("Invite Friends");
                item6.setCode(R.drawable.refer);
                transaction.menuItems.add(item6);

                MenuItem2 item7 = new MenuItem2();
                item7.setLabel("Support");
                item7.setCode(R.drawable.support);
                transaction.menuItems.add(item7);

                MenuItem2 item12 = new MenuItem2();
                item12.setLabel("Our Services");
                item12.setCode(R.drawable.ourservices);
                transaction.menuItems.add(item12);

                MenuItem2 item13 = new MenuItem2();
                item13.setLabel("Contact Us");
                item13.setCode(R.drawable.contactus);
                transaction.menuItems.add(item13);

                MenuItem2 item14 = new MenuItem2();
                item14.setLabel("Our Banks");
                item14.setCode(R.drawable.ourbanks);
                transaction.menuItems.add(item14);

                MenuItem2 item15 = new MenuItem2();
                item15.setLabel("Lock My App");
                item15.setCode(R.drawable.lockmode);
                transaction.menuItems.add(item15);
                MenuItem2 item16 = new MenuItem2();
                item16.setLabel("Exit");
                item16.setCode(R.drawable.exitss);
                transaction.menuItems.add(item16);

            }


            // Leaves both cursors on their first row for fetchBalance, which reads debitCursor
            // through getString(0) whenever a login row exists.
            transaction.planCursor.moveToFirst();

            transaction.debitCursor.moveToFirst();
        }


    }

}
