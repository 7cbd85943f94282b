/*
 * Builds the side menu for the settingsaltered activity from local SQLite state and, for a
 * logged-in user, from a server user-type lookup. All of that work runs in onPreExecute on the UI
 * thread; doInBackground returns a fixed string that onPostExecute hands to a hook with an empty
 * body. onPreExecute opens the Game database, makes sure its single-column tables exist, stores
 * cursors in the activity's fields, and clears and refills activity.menuItems. Which of four item
 * lists is added depends on whether checklogin has rows (and then on whether the fetched type is
 * Retailer), and otherwise on whether customer2 has rows. Being offline empties checklogin first,
 * so then only the last two lists can result.
 */
package com.lanbefen.tpayindia;

import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Build;
import android.os.StrictMode;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

class MenuLoadTask extends AsyncTask<String, Void, String> {
    /**
     * The task returns no data of its own; every result (database handle, cursors, menu entries)
     * is written into this activity's fields for the activity to read afterwards.
     */
    final settingsaltered activity;

    MenuLoadTask(final settingsaltered activity) {
        this.activity = activity;
    }

    /**
     * Ignores its arguments and always returns the same constant, which becomes the value passed
     * to onPostExecute.
     */
    protected String checkDummy(final String... array) {
        return "dfdfd";
    }

    /**
     * Receives the doInBackground result; with an empty body, finishing the task changes nothing
     * further on the activity.
     */
    protected void onMenuResult(final String s) {
    }

    @Override
    protected String doInBackground(String... params) {
        return checkDummy(params);
    }

    @Override
    protected void onPostExecute(String result) {
        onMenuResult(result);
    }

    @Override
    protected void onPreExecute() {
        // AsyncTask calls this on the UI thread before doInBackground, so everything below,
        // including the HTTP request, finishes before the background step starts.
        super.onPreExecute();
        // CREATE_IF_NECESSARY opens the existing file or creates it; the handle is kept on the
        // activity so later code shares the same connection.
        activity.database = activity.openOrCreateDatabase("Game", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        // Each "if not exists" statement is a no-op when the table is already there, so running
        // this task again keeps existing rows.
        activity.database.execSQL("create table if not exists mobile(MobileNumber varchar);");
        activity.database.execSQL("create table if not exists mobile1(MobileNumber varchar);");
        activity.database.execSQL("create table if not exists pin(PinNumber varchar);");
        // A non-empty result here later selects the logged-in branch; this cursor may be replaced
        // below when the device is offline.
        activity.checkLoginCursor = activity.database.query("checklogin", new String[] { "logincheck" }, null, null, null, null, null);
        activity.checkLoginCursor.moveToFirst();
        activity.database.execSQL("create table if not exists amount(Amount varchar);");
        activity.database.execSQL("create table if not exists number(Number varchar);");
        activity.database.execSQL("create table if not exists amount1(Amount varchar);");
        activity.database.execSQL("create table if not exists number1(Number varchar);");
        activity.database.execSQL("create table if not exists number11(Number1 varchar);");
        activity.database.execSQL("create table if not exists number12(Number12 varchar);");
        activity.database.execSQL("create table if not exists number21(Number21 varchar);");
        activity.database.execSQL("create table if not exists circle(Circle varchar);");
        activity.database.execSQL("create table if not exists circle2(Circle varchar);");
        activity.database.execSQL("create table if not exists circle1(Circle varchar);");
        activity.database.execSQL("create table if not exists amount2(Amount varchar);");
        activity.database.execSQL("create table if not exists number2(Number varchar);");
        // The first row of mobile supplies the phone number sent in the user-type request, so its
        // position matters later.
        activity.mobileCursor = activity.database.query("mobile", new String[] { "MobileNumber" }, null, null, null, null, null);
        activity.pinCursor = activity.database.query("pin", new String[] { "PinNumber" }, null, null, null, null, null);
        activity.referenceCursor = activity.database.query("reference", new String[] { "Reference" }, null, null, null, null, null);
        activity.referenceCursor.moveToFirst();
        activity.database.execSQL("create table if not exists mail(Email varchar);");
        activity.mailCursor = activity.database.query("mail", new String[] { "Email" }, null, null, null, null, null);
        activity.mailCursor.moveToFirst();
        // This cursor over customer2.serviceoption is used only for its row count, which chooses
        // the third menu variant when checklogin is empty.
        activity.phoneNumber = activity.database.query("customer2", new String[] { "serviceoption" }, null, null, null, null, null);
        activity.phoneNumber.moveToFirst();
        // Both lists are emptied before refilling, so calling the task repeatedly rebuilds the
        // menu instead of appending duplicate entries.
        activity.menuItems.clear();
        activity.otherItems.clear();
        activity.mobileCursor.moveToFirst();
        // Offline, the stored login rows are deleted so the code falls through to the customer2 or
        // default menu instead of contacting the server.
        if (!activity.isNetworkConnected()) {
            activity.database.delete("checklogin", null, null);
            activity.database.execSQL("create table if not exists checklogin(logincheck varchar);");
            // The earlier cursor was read before the delete, so a fresh query is needed for
            // getCount to report the now-empty table.
            activity.checkLoginCursor = activity.database.query("checklogin", new String[] { "logincheck" }, null, null, null, null, null);
            activity.checkLoginCursor.moveToFirst();
        }
        String usertype;
        if (activity.checkLoginCursor.getCount() != 0) {
            // StrictMode exists from API 9; permitting everything stops the default thread policy
            // on newer releases from rejecting the network call below, which runs on the UI
            // thread.
            if (Build.VERSION.SDK_INT > 9) {
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
            }
            try {
                HttpClient client = new DefaultHttpClient();
                activity.mobileCursor.moveToFirst();
                // The whole response body becomes usertype; mobile needs at least one row here,
                // since getString on a cursor not positioned on a row throws.
                usertype = EntityUtils.toString(client.execute(new HttpGet("https://m.topup-portal.example/API/check_usertype.aspx?phno=" + activity.mobileCursor.getString(0))).getEntity());
            }
            catch (ClientProtocolException ex) {
                // A protocol failure leaves usertype empty, which yields a prefix of "" and
                // therefore the non-Retailer menu.
                usertype = "";
            }
            catch (IOException ex2) {
                // Any other I/O failure is treated the same way, falling through to the 14-item
                // non-Retailer menu.
                usertype = "";
            }
            final char[] charArray = usertype.toCharArray();
            int n = 0;
            int i;
            // Position of the first comma, or 0 when there is none
            while (true) {
                // Example: "Retailer,5" stops at index 8 and gives the prefix "Retailer"; a body
                // of just "Retailer" with no comma gives index 0, an empty prefix, and the
                // non-Retailer menu.
                if (n >= usertype.length()) {
                    i = 0;
                    break;
                }
                i = n;
                if (charArray[n] == ',') {
                    break;
                }
                ++n;
            }
            int n2 = 0;
            // n2 ends at the index of the first space, or at the length when there is none;
            // nothing below reads it.
            while (n2 < usertype.length() && charArray[n2] != ' ') {
                ++n2;
            }
            // Only the text before the first comma is compared, and equals is case-sensitive, so
            // "retailer,..." does not match.
            final String substring = usertype.substring(0, i);
            // The Retailer menu has 10 entries and omits the transfer, reverse and customer
            // actions that the other logged-in menu offers.
            if (substring.equals("Retailer")) {
                // Each entry pairs a label with a drawable resource id passed through setCode;
                // entries appear in the order they are added.
                final MenuItem2 menuItem2 = new MenuItem2();
                menuItem2.setLabel("Route Selection");
                menuItem2.setCode(R.drawable.instantsms);
                activity.menuItems.add(menuItem2);
                final MenuItem2 menuItem3 = new MenuItem2();
                menuItem3.setLabel("Payment Request");
                menuItem3.setCode(R.drawable.paymentrequests);
                activity.menuItems.add(menuItem3);
                final MenuItem2 menuItem4 = new MenuItem2();
                menuItem4.setLabel("Invite Friends");
                menuItem4.setCode(R.drawable.refer);
                activity.menuItems.add(menuItem4);
                final MenuItem2 menuItem5 = new MenuItem2();
                menuItem5.setLabel("Support");
                menuItem5.setCode(R.drawable.support);
                activity.menuItems.add(menuItem5);
                final MenuItem2 menuItem6 = new MenuItem2();
                menuItem6.setLabel("Our Services");
                menuItem6.setCode(R.drawable.ourservices);
                activity.menuItems.add(menuItem6);
                final MenuItem2 menuItem7 = new MenuItem2();
                menuItem7.setLabel("Contact Us");
                menuItem7.setCode(R.drawable.contactus);
                activity.menuItems.add(menuItem7);
                final MenuItem2 menuItem8 = new MenuItem2();
                menuItem8.setLabel("Our Banks");
                menuItem8.setCode(R.drawable.ourbanks);
                activity.menuItems.add(menuItem8);
                final MenuItem2 menuItem9 = new MenuItem2();
                menuItem9.setLabel("Lock My App");
                menuItem9.setCode(R.drawable.lockmode);
                activity.menuItems.add(menuItem9);
                final MenuItem2 menuItem10 = new MenuItem2();
                menuItem10.setLabel("Sign Out");
                menuItem10.setCode(R.drawable.signout);
                activity.menuItems.add(menuItem10);
                final MenuItem2 menuItem11 = new MenuItem2();
                menuItem11.setLabel("Exit");
                menuItem11.setCode(R.drawable.exit);
                activity.menuItems.add(menuItem11);
            }
            else {
                // Any other response, including an empty or failed one, gets this 14-entry menu
                // with Payment Transfer, Payment Reverse, Create Customer and Customer Balance.
                final MenuItem2 menuItem12 = new MenuItem2();
                menuItem12.setLabel("Route Selection");
                menuItem12.setCode(R.drawable.instantsms);
                activity.menuItems.add(menuItem12);
                final MenuItem2 menuItem13 = new MenuItem2();
                menuItem13.setLabel("Payment Request");
                menuItem13.setCode(R.drawable.paymentrequests);
                activity.menuItems.add(menuItem13);
                final MenuItem2 menuItem14 = new MenuItem2();
                menuItem14.setLabel("Payment Transfer");
                menuItem14.setCode(R.drawable.paymenttransfer);
                activity.menuItems.add(menuItem14);
                final MenuItem2 menuItem15 = new MenuItem2();
                menuItem15.setLabel("Payment Reverse");
                menuItem15.setCode(R.drawable.paymentreverse);
                activity.menuItems.add(menuItem15);
                final MenuItem2 menuItem16 = new MenuItem2();
                menuItem16.setLabel("Create Customer");
                menuItem16.setCode(R.drawable.customercreation);
                activity.menuItems.add(menuItem16);
                final MenuItem2 menuItem17 = new MenuItem2();
                menuItem17.setLabel("Customer Balance");
                menuItem17.setCode(R.drawable.customerbalance);
                activity.menuItems.add(menuItem17);
                final MenuItem2 menuItem18 = new MenuItem2();
                menuItem18.setLabel("Invite Friends");
                menuItem18.setCode(R.drawable.refer);
                activity.menuItems.add(menuItem18);
                final MenuItem2 menuItem19 = new MenuItem2();
                menuItem19.setLabel("Support");
                menuItem19.setCode(R.drawable.support);
                activity.menuItems.add(menuItem19);
                final MenuItem2 menuItem20 = new MenuItem2();
                menuItem20.setLabel("Our Services");
                menuItem20.setCode(R.drawable.ourservices);
                activity.menuItems.add(menuItem20);
                final MenuItem2 menuItem21 = new MenuItem2();
                menuItem21.setLabel("Contact Us");
                menuItem21.setCode(R.drawable.contactus);
                activity.menuItems.add(menuItem21);
                final MenuItem2 menuItem22 = new MenuItem2();
                menuItem22.setLabel("Our Banks");
                menuItem22.setCode(R.drawable.ourbanks);
                activity.menuItems.add(menuItem22);
                final MenuItem2 menuItem23 = new MenuItem2();
                menuItem23.setLabel("Lock My App");
                menuItem23.setCode(R.drawable.lockmode);
                activity.menuItems.add(menuItem23);
                final MenuItem2 menuItem24 = new MenuItem2();
                menuItem24.setLabel("Sign Out");
                menuItem24.setCode(R.drawable.signout);
                activity.menuItems.add(menuItem24);
                final MenuItem2 menuItem25 = new MenuItem2();
                menuItem25.setLabel("Exit");
                menuItem25.setCode(R.drawable.exit);
                activity.menuItems.add(menuItem25);
            }
        }
        else if (activity.phoneNumber.getCount() != 0) {
            final MenuItem2 menuItem26 = new MenuItem2();
            menuItem26.setLabel("Route Selection");
            menuItem26.setCode(R.drawable.instantsms);
            activity.menuItems.add(menuItem26);
            final MenuItem2 menuItem27 = new MenuItem2();
            menuItem27.setLabel("Payment Request");
            menuItem27.setCode(R.drawable.paymentrequests);
            activity.menuItems.add(menuItem27);
            final MenuItem2 menuItem28 = new MenuItem2();
            menuItem28.setLabel("Payment Transfer");
            menuItem28.setCode(R.drawable.paymenttransfer);
            activity.menuItems.add(menuItem28);
            final MenuItem2 menuItem29 = new MenuItem2();
            menuItem29.setLabel("Payment Reverse");
            menuItem29.setCode(R.drawable.paymentreverse);
            activity.menuItems.add(menuItem29);
            final MenuItem2 menuItem30 = new MenuItem2();
            menuItem30.setLabel("Create Customer");
            menuItem30.setCode(R.drawable.customercreation);
            activity.menuItems.add(menuItem30);
            final MenuItem2 menuItem31 = new MenuItem2();
            menuItem31.setLabel("My Balance");
            menuItem31.setCode(R.drawable.distributerbalance);
            activity.menuItems.add(menuItem31);
            final MenuItem2 menuItem32 = new MenuItem2();
            menuItem32.setLabel("Customer Balance");
            menuItem32.setCode(R.drawable.customerbalance);
            activity.menuItems.add(menuItem32);
            final MenuItem2 menuItem33 = new MenuItem2();
            menuItem33.setLabel("Invite Friends");
            menuItem33.setCode(R.drawable.refer);
            activity.menuItems.add(menuItem33);
            final MenuItem2 menuItem34 = new MenuItem2();
            menuItem34.setLabel("Support");
            menuItem34.setCode(R.drawable.support);
            activity.menuItems.add(menuItem34);
            final MenuItem2 menuItem35 = new MenuItem2();
            menuItem35.setLabel("Our Services");
            menuItem35.setCode(R.drawable.ourservices);
            activity.menuItems.add(menuItem35);
            final MenuItem2 menuItem36 = new MenuItem2();
            menuItem36.setLabel("Contact Us");
            menuItem36.setCode(R.drawable.contactus);
            activity.menuItems.add(menuItem36);
            final MenuItem2 menuItem37 = new MenuItem2();
            menuItem37.setLabel("Our Banks");
            menuItem37.setCode(R.drawable.ourbanks);
            activity.menuItems.add(menuItem37);
            final MenuItem2 menuItem38 = new MenuItem2();
            menuItem38.setLabel("Lock My App");
            menuItem38.setCode(R.drawable.lockmode);
            activity.menuItems.add(menuItem38);
            final MenuItem2 menuItem39 = new MenuItem2();
            menuItem39.setLabel("Exit");
            // exitss differs from the exit drawable used by both logged-in lists.
            menuItem39.setCode(R.drawable.exitss);
            activity.menuItems.add(menuItem39);
        }
        else {
            // With neither checklogin nor customer2 rows, the 10-entry list offers Login and
            // Forgot Password in place of the account and payment actions.
            final MenuItem2 menuItem40 = new MenuItem2();
            menuItem40.setLabel("Route Selection");
            menuItem40.setCode(R.drawable.instantsms);
            activity.menuItems.add(menuItem40);
            final MenuItem2 menuItem41 = new MenuItem2();
            menuItem41.setLabel("Login");
            menuItem41.setCode(R.drawable.loginbutton);
            activity.menuItems.add(menuItem41);
            final MenuItem2 menuItem42 = new MenuItem2();
            menuItem42.setLabel("Forgot Password");
            menuItem42.setCode(R.drawable.forgotpassword);
            activity.menuItems.add(menuItem42);
            final MenuItem2 menuItem43 = new MenuItem2();
            menuItem43.setLabel("Invite Friends");
            menuItem43.setCode(R.drawable.refer);
            activity.menuItems.add(menuItem43);
            final MenuItem2 menuItem44 = new MenuItem2();
            menuItem44.setLabel("Support");
            menuItem44.setCode(R.drawable.support);
            activity.menuItems.add(menuItem44);
            final MenuItem2 menuItem45 = new MenuItem2();
            menuItem45.setLabel("Our Services");
            menuItem45.setCode(R.drawable.ourservices);
            activity.menuItems.add(menuItem45);
            final MenuItem2 menuItem46 = new MenuItem2();
            menuItem46.setLabel("Contact Us");
            menuItem46.setCode(R.drawable.contactus);
            activity.menuItems.add(menuItem46);
            final MenuItem2 menuItem47 = new MenuItem2();
            menuItem47.setLabel("Our Banks");
            menuItem47.setCode(R.drawable.ourbanks);
            activity.menuItems.add(menuItem47);
            final MenuItem2 menuItem48 = new MenuItem2();
            menuItem48.setLabel("Lock My App");
            menuItem48.setCode(R.drawable.lockmode);
            activity.menuItems.add(menuItem48);
            final MenuItem2 menuItem49 = new MenuItem2();
            menuItem49.setLabel("Exit");
            menuItem49.setCode(R.drawable.exitss);
            activity.menuItems.add(menuItem49);
        }
        // Rewinds both cursors so code reading them after this task starts from their first row.
        activity.checkLoginCursor.moveToFirst();
        activity.mobileCursor.moveToFirst();
    }
}
