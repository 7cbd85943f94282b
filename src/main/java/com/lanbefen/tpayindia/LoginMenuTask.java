/*
 * Builds the menu entries that Login displays by choosing one of four fixed lists of Selection
 * items. The choice depends on what is stored in the local "Game" database and, for a logged-in
 * account, on a user-type string fetched over HTTP. All the real work happens in onPreExecute,
 * which runs on the UI thread before the background step. It opens the database, stores five
 * cursors on the login object, clears listItems and secondaryList, then appends labelled items
 * with drawable codes in display order. The background and post-execute hooks only pass a fixed
 * string along, and Login's fields are the only state the task touches.
 */
package com.lanbefen.tpayindia;

import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Build;
import android.os.StrictMode;

import java.io.IOException;
import java.net.URLEncoder;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Uses the raw AsyncTask type, so the framework hooks take and return Object and cast to the
 * String types of the helper methods.
 */
class LoginMenuTask extends AsyncTask {
    /**
     * Activity whose database handle, cursors and menu lists this task writes to; the task keeps
     * no state of its own.
     */
    final Login login;

    LoginMenuTask(Login login) {
        super();
        this.login = login;
    }


    /**
     * Returns the same constant string for any params; doInBackground forwards to it, and its
     * result reaches onResult.
     */
    protected String computeInBackground(String... params) {
        return "dfdfd";
    }


    /**
     * Has an empty body, so the menu built in onPreExecute is the task's only visible outcome.
     */
    protected void onResult(String result) {

    }

    /**
     * Runs on the worker thread, only after onPreExecute has finished building the menu.
     */
    @Override
    protected Object doInBackground(Object[] objects) {
        return computeInBackground((String[]) objects);
    }

    /**
     * Runs on the UI thread with doInBackground's return value, cast back to String for onResult.
     */
    @Override
    protected void onPostExecute(Object result) {
        onResult((String) result);
    }





    /**
     * Runs on the UI thread before doInBackground, so the database reads and, for a logged-in
     * account, the HTTP request below both block the UI until the menu is built.
     */
    @Override
    protected void onPreExecute() {

        super.onPreExecute();

        // Opens the "Game" database, creating it when absent, and keeps the handle on login; each
        // query below expects its table to exist, and SQLite reports a missing table as an
        // exception.
        login.backupDatabase = login.openOrCreateDatabase("Game",
                SQLiteDatabase.CREATE_IF_NECESSARY, null);


        // Each query selects one column from every row of its table with no filter or ordering;
        // this method only uses row counts and the first phone number.
        login.accountCursor=login. backupDatabase.query("checklogin", new String[]{"logincheck"},
                null, null, null, null,
                null);
        // moveToFirst returns false on an empty table and that result is ignored; getCount is what
        // decides the menu below.
        login.accountCursor.moveToFirst();

        login.phoneCursor=login. backupDatabase.query("mobile", new String[]{"MobileNumber"},
                null, null, null, null,
                null);
        login.phoneCursor.moveToFirst();

        // The reference and mail cursors are opened and stored on login but are not read in this
        // method.
        login. dataCursor=login. backupDatabase.query("reference", new String[] { "Reference" },
                null, null, null, null, null);
        login.dataCursor.moveToFirst();

        login.contactCursor=	login. backupDatabase.query("mail", new String[] { "Email" }, null,
                null, null, null, null);
        login.contactCursor.moveToFirst();

        // The row count of customer2 picks between the two menus shown when checklogin is empty.
        login.queryCursor=	login. backupDatabase.query("customer2", new String[] { "serviceoption" }, null,
                null, null, null, null);
        login.queryCursor.moveToFirst();


        // Clearing both lists first stops items from an earlier run from piling up, since every
        // branch below only appends.
        login.listItems.clear();
        login.secondaryList.clear();

        // Rewinds these two cursors again; phoneCursor is rewound once more just before its value
        // is read.
        login.accountCursor.moveToFirst();
        login.phoneCursor.moveToFirst();

        // An empty checklogin table selects one of the two offline menus; any row there leads to
        // the server lookup in the else branch.
        if(login.accountCursor.getCount()==0){
            // With no customer2 rows this builds ten entries, including Sign Up and Forgot
            // Password, with no payment items.
            if (login.queryCursor.getCount() == 0) {



                // Each Selection gets a display label and a drawable resource id through setCode,
                // and its position in listItems follows the order of these add calls.
                Selection menuitem1 = new Selection();

                menuitem1.setLabel("Route Selection");
                menuitem1.setCode(R.drawable.instantsms);
                login.listItems.add(menuitem1);



                Selection menuitem2 = new Selection();

                menuitem2.setLabel("Sign Up");
                menuitem2.setCode(R.drawable.signup);
                login.listItems.add(menuitem2);





                Selection menuitem3 = new Selection();

                menuitem3.setLabel("Forgot Password");
                menuitem3.setCode(R.drawable.forgotpassword);
                login.listItems.add(menuitem3);



                Selection menuitem6 = new Selection();

                menuitem6.setLabel("Invite Friends");
                menuitem6.setCode(R.drawable.refer);
                login.listItems.add(menuitem6);



                Selection menuitem7 = new Selection();

                menuitem7.setLabel("Support");
                menuitem7.setCode(R.drawable.support);
                login.listItems.add(menuitem7);



                Selection menuitem11 = new Selection();

                menuitem11.setLabel("Our Services");
                menuitem11.setCode(R.drawable.ourservices);
                login.listItems.add(menuitem11);


                Selection menuitem18 = new Selection();

                menuitem18.setLabel("Contact Us");
                menuitem18.setCode(R.drawable.contactus);
                login.listItems.add(menuitem18);


                Selection menuitem15 = new Selection();

                menuitem15.setLabel("Our Banks");
                menuitem15.setCode(R.drawable.ourbanks);
                login.listItems.add(menuitem15);



                Selection menuitem16 = new Selection();

                menuitem16.setLabel("Lock My App");
                menuitem16.setCode(R.drawable.lockmode);
                login.listItems.add(menuitem16);










                Selection menuitem20 = new Selection();

                menuitem20.setLabel("Exit");
                menuitem20.setCode(R.drawable.exitss);
                login.listItems.add(menuitem20);













            }else{



                // With customer2 rows present the list has thirteen entries. The payment, customer
                // and balance items replace Sign Up, Forgot Password and Invite Friends, and no
                // Sign Out entry is offered.
                Selection menuitem1 = new Selection();

                menuitem1.setLabel("Route Selection");
                menuitem1.setCode(R.drawable.instantsms);
                login.listItems.add(menuitem1);


                Selection menuitem22 = new Selection();

                menuitem22.setLabel("Payment Request");
                menuitem22.setCode(R.drawable.paymentrequests);
                login.listItems.add(menuitem22);



                Selection menuitem25 = new Selection();

                menuitem25.setLabel("Payment Transfer");
                menuitem25.setCode(R.drawable.paymenttransfer);
                login.listItems.add(menuitem25);

                Selection menuitem23 = new Selection();

                menuitem23.setLabel("Payment Reverse");
                menuitem23.setCode(R.drawable.paymentreverse);
                login.listItems.add(menuitem23);



                Selection menuitem12 = new Selection();

                menuitem12.setLabel("Create Customer");
                menuitem12.setCode(R.drawable.customercreation);
                login.listItems.add(menuitem12);

                Selection menuitem32 = new Selection();

                menuitem32.setLabel("My Balance");
                menuitem32.setCode(R.drawable.distributerbalance);
                login.listItems.add(menuitem32);

                Selection menuitem27 = new Selection();

                menuitem27.setLabel("Customer Balance");
                menuitem27.setCode(R.drawable.customerbalance);
                login.listItems.add(menuitem27);



                Selection menuitem7 = new Selection();

                menuitem7.setLabel("Support");
                menuitem7.setCode(R.drawable.support);
                login.listItems.add(menuitem7);



                Selection menuitem11 = new Selection();

                menuitem11.setLabel("Our Services");
                menuitem11.setCode(R.drawable.ourservices);
                login.listItems.add(menuitem11);


                Selection menuitem18 = new Selection();

                menuitem18.setLabel("Contact Us");
                menuitem18.setCode(R.drawable.contactus);
                login.listItems.add(menuitem18);


                Selection menuitem15 = new Selection();

                menuitem15.setLabel("Our Banks");
                menuitem15.setCode(R.drawable.ourbanks);
                login.listItems.add(menuitem15);



                Selection menuitem16 = new Selection();

                menuitem16.setLabel("Lock My App");
                menuitem16.setCode(R.drawable.lockmode);
                login.listItems.add(menuitem16);








                Selection menuitem20 = new Selection();

                menuitem20.setLabel("Exit");
                menuitem20.setCode(R.drawable.exitss);
                login.listItems.add(menuitem20);


            }}else {

            // network access happens on the calling thread here
            if (Build.VERSION.SDK_INT > 9) {
                // permitAll lifts the thread policy check that would otherwise throw
                // NetworkOnMainThreadException on API 11 and later for the request made below.
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
            }


            // Stays empty when the request or the encoding fails, because both catch blocks below
            // swallow the exception; an empty value leads to the non-Retailer menu.
            String response1 = "";

            // HTTP Get
            try {
                HttpClient client1 = new DefaultHttpClient();
                login.phoneCursor.moveToFirst();
                // URL-encodes the first stored mobile number as the phno query value and reads the
                // whole response body as text. This needs a row in the mobile table, because
                // getString on an empty cursor throws an exception that these catch blocks do not
                // handle.
                response1 = EntityUtils.toString(client1.execute(
                        new HttpGet("https://m.rechargeportal.example/API/check_usertype.aspx?phno="+URLEncoder.encode(login.phoneCursor.getString(0), "UTF-8"))).getEntity());

            } catch (ClientProtocolException e) {
            } catch (IOException e) {
            }

            char[] arrayOfChar = response1.toCharArray();

            // to get the length of response1//

            int value = response1.length();

            // position of the first comma; 0 when the response has none
            int q = 0;
            // Scans for the first comma; for the body "Retailer,5" the loop stops at q = 8.
            while (q < value) {
                if (arrayOfChar[q] == ',') {
                    break;
                } else {
                    q++;
                }
            }
            // q equals value here only when no comma was found, so a body of just "Retailer" ends
            // with q = 0.
            if (q >= value) {
                q = 0;
            }

            int p;
            p = 0;

            while (p < response1.length()) {
                if (arrayOfChar[p] == ' ') {
                    break;

                }

                p++;
            }

            // Keeps the text before the first comma, so "Retailer,5" becomes "Retailer", while a
            // body without a comma becomes the empty string.
            response1 = response1.substring(0, q);
            // Only an exact, case-sensitive match with "Retailer" gives the ten-entry menu with
            // Payment Request and Sign Out but no transfer, reverse, customer or balance items.
            if(response1.equals("Retailer")){

                Selection menuitem1 = new Selection();

                menuitem1.setLabel("Route Selection");
                menuitem1.setCode(R.drawable.instantsms);
                login.listItems.add(menuitem1);


                Selection menuitem22 = new Selection();

                menuitem22.setLabel("Payment Request");
                menuitem22.setCode(R.drawable.paymentrequests);
                login.listItems.add(menuitem22);



                Selection menuitem6 = new Selection();

                menuitem6.setLabel("Invite Friends");
                menuitem6.setCode(R.drawable.refer);
                login.listItems.add(menuitem6);



                Selection menuitem7 = new Selection();

                menuitem7.setLabel("Support");
                menuitem7.setCode(R.drawable.support);
                login.listItems.add(menuitem7);



                Selection menuitem11 = new Selection();

                menuitem11.setLabel("Our Services");
                menuitem11.setCode(R.drawable.ourservices);
                login.listItems.add(menuitem11);


                Selection menuitem18 = new Selection();

                menuitem18.setLabel("Contact Us");
                menuitem18.setCode(R.drawable.contactus);
                login.listItems.add(menuitem18);


                Selection menuitem15 = new Selection();

                menuitem15.setLabel("Our Banks");
                menuitem15.setCode(R.drawable.ourbanks);
                login.listItems.add(menuitem15);




                Selection menuitem16 = new Selection();

                menuitem16.setLabel("Lock My App");
                menuitem16.setCode(R.drawable.lockmode);
                login.listItems.add(menuitem16);





                Selection menuitem19 = new Selection();

                menuitem19.setLabel("Sign Out");
                menuitem19.setCode(R.drawable.signout);
                login.listItems.add(menuitem19);







                Selection menuitem20 = new Selection();

                menuitem20.setLabel("Exit");
                // The logged-in menus use the exit drawable, while both offline menus use exitss.
                menuitem20.setCode(R.drawable.exit);
                login.listItems.add(menuitem20);
            }else {


                // Every other user type, including an empty or comma-less response, gets fourteen
                // entries: the Retailer items plus Payment Transfer, Payment Reverse, Create
                // Customer and Customer Balance.
                Selection menuitem1 = new Selection();

                menuitem1.setLabel("Route Selection");
                menuitem1.setCode(R.drawable.instantsms);
                login.listItems.add(menuitem1);


                Selection menuitem22 = new Selection();

                menuitem22.setLabel("Payment Request");
                menuitem22.setCode(R.drawable.paymentrequests);
                login.listItems.add(menuitem22);

                Selection menuitem25 = new Selection();

                menuitem25.setLabel("Payment Transfer");
                menuitem25.setCode(R.drawable.paymenttransfer);
                login.listItems.add(menuitem25);


                Selection menuitem24 = new Selection();

                menuitem24.setLabel("Payment Reverse");
                menuitem24.setCode(R.drawable.paymentreverse);
                login.listItems.add(menuitem24);


                Selection menuitem12 = new Selection();

                menuitem12.setLabel("Create Customer");
                menuitem12.setCode(R.drawable.customercreation);
                login.listItems.add(menuitem12);

                Selection menuitem29 = new Selection();

                menuitem29.setLabel("Customer Balance");
                menuitem29.setCode(R.drawable.customerbalance);
                login.listItems.add(menuitem29);

                Selection menuitem6 = new Selection();

                menuitem6.setLabel("Invite Friends");
                menuitem6.setCode(R.drawable.refer);
                login.listItems.add(menuitem6);



                Selection menuitem7 = new Selection();

                menuitem7.setLabel("Support");
                menuitem7.setCode(R.drawable.support);
                login.listItems.add(menuitem7);



                Selection menuitem11 = new Selection();

                menuitem11.setLabel("Our Services");
                menuitem11.setCode(R.drawable.ourservices);
                login.listItems.add(menuitem11);


                Selection menuitem18 = new Selection();

                menuitem18.setLabel("Contact Us");
                menuitem18.setCode(R.drawable.contactus);
                login.listItems.add(menuitem18);


                Selection menuitem15 = new Selection();

                menuitem15.setLabel("Our Banks");
                menuitem15.setCode(R.drawable.ourbanks);
                login.listItems.add(menuitem15);

                Selection menuitem16 = new Selection();

                menuitem16.setLabel("Lock My App");
                menuitem16.setCode(R.drawable.lockmode);
                login.listItems.add(menuitem16);

                Selection menuitem19 = new Selection();

                menuitem19.setLabel("Sign Out");
                menuitem19.setCode(R.drawable.signout);
                login.listItems.add(menuitem19);


                Selection menuitem20 = new Selection();

                menuitem20.setLabel("Exit");
                menuitem20.setCode(R.drawable.exit);
                login.listItems.add(menuitem20);
            }




        }

    }
}
