/*
 * Builds the menu list for the ExtraConnectionsAdd activity before the task runs. It opens the
 * local "Game" database and stores cursors over the login, mobile, reference and customer2 tables
 * on the activity, then fills operatorItems with one of four fixed menus. When a login row exists,
 * it calls a remote endpoint with the stored phone number and keeps the text before the first
 * comma as the role in ExtraConnectionsAdd.userRole. It then picks the Retailer menu or the wider
 * menu. Without a login row, a customer2 row picks an offline menu that includes My Balance;
 * otherwise the logged-out menu with Login and Sign Up is used.
 */
package com.lanbefen.tpayindia;

import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Task whose only real work is in onPreExecute, which writes the database, cursors, role and menu
 * list straight into the activity passed to the constructor.
 */
class MenuLoadTask2 extends AsyncTask<String, Integer, String> {

    /**
     * Activity whose database handle, cursors and item lists this task reads and replaces; the
     * task holds no state of its own.
     */
    final ExtraConnectionsAdd activity;

    MenuLoadTask2(ExtraConnectionsAdd activity) {
        this.activity = activity;
    }

    /**
     * Runs on the calling thread before doInBackground, so the database reads, the HTTP call and
     * the menu building all finish before the background step starts.
     */
    protected void onPreExecute() {
        super.onPreExecute();

        // CREATE_IF_NECESSARY creates the database file if it is missing, but each query below
        // still throws if its table does not exist.
        activity.database = activity.openOrCreateDatabase("Game", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        activity.userCursor = activity.database.query("checklogin", new String[]{"logincheck"},
                null, null, null, null, null);
        // The result of moveToFirst is not checked, so an empty table leaves the cursor with no
        // current row; only getCount is used later to branch.
        activity.userCursor.moveToFirst();

        activity.phoneCursor = activity.database.query("mobile", new String[]{"MobileNumber"},
                null, null, null, null, null);
        activity.phoneCursor.moveToFirst();

        activity.pendingCursor = activity.database.query("reference", new String[]{"Reference"},
                null, null, null, null, null);
        activity.pendingCursor.moveToFirst();

        // The row count of customer2 chooses between the offline menu and the logged-out menu when
        // no login row exists.
        activity.spareCursor = activity.database.query("customer2", new String[]{"serviceoption"},
                null, null, null, null, null);
        activity.spareCursor.moveToFirst();

        // Both lists are cleared so that running the task again rebuilds the menu instead of
        // appending to the previous one.
        activity.operatorItems.clear();
        activity.pendingItems.clear();
        activity.userCursor.moveToFirst();
        activity.phoneCursor.moveToFirst();

        // Offline, every login row is deleted and userCursor is queried again, so its count
        // becomes 0 and the logged-in branch that needs the network is skipped.
        if (!activity.isNetworkAvailable()) {
            activity.database.delete("checklogin", null, null);
            // Recreates the table only if it is absent, so the query on the next line has a table
            // to read even when it was never created.
            activity.database.execSQL("create table if not exists checklogin(logincheck varchar);");
            activity.userCursor = activity.database.query("checklogin", new String[]{"logincheck"},
                    null, null, null, null, null);
            activity.userCursor.moveToFirst();
        }

        // The role is reset first, so it stays empty in both branches that have no login row
        // instead of keeping a value from an earlier run.
        ExtraConnectionsAdd.userRole = "";
        // A non-empty checklogin table is taken to mean a user is logged in.
        if (activity.userCursor.getCount() != 0) {


            String response = null;
            // The request below runs on this thread, and above API 9 StrictMode can reject network
            // use on the main thread; permitAll lifts every thread-policy check.
            if (android.os.Build.VERSION.SDK_INT > 9) {
                android.os.StrictMode.ThreadPolicy policy = new android.os.StrictMode.ThreadPolicy.Builder().permitAll().build();
                android.os.StrictMode.setThreadPolicy(policy);
            }

            try {
                HttpClient httpclient = new DefaultHttpClient();
                // Requires at least one row in the mobile table, since getString reads column 0 of
                // the current row.
                activity.phoneCursor.moveToFirst();
                String phone = activity.phoneCursor.getString(0);
                // The phone number is appended to the query string as stored, without URL
                // encoding.
                HttpResponse response2 = httpclient.execute(new HttpGet("https://m.topup-portal.example/API/check_usertype.aspx?phno=" + phone));
                // The whole response body is read into one string, the form the role parsing below
                // needs.
                response = EntityUtils.toString(response2.getEntity());

            } catch (ClientProtocolException e) {

            } catch (IOException e) {

            }
            // A caught ClientProtocolException or IOException leaves response null; the empty
            // string lets the parsing below run without a null check.
            if (response == null) {
                response = "";
            }
            // Stays 0 when the body has no comma, so the substring below is empty and the
            // non-Retailer menu is chosen.
            int commaIndex = 0;

            char characters[] = response.toCharArray();
            for (int i = 0; i < response.length(); i++) {
                if (characters[i] == ',') {
                    commaIndex = i;
                    break;
                }
            }
            int spaceIndex = 0;

            for (int i = 0; i < response.length(); i++) {
                if (characters[i] == ' ') {
                    spaceIndex = i;
                    break;
                }
            }
            // Role is the text before the first comma, for example "Retailer,1" gives commaIndex 8
            // and result "Retailer"; a body starting with a comma also gives "".
            String result = response.substring(0, commaIndex);
            ExtraConnectionsAdd.userRole = result;

            // Exact, case-sensitive match; any other role, including the empty one left by a
            // failed request, gets the longer menu in the else branch.
            if (result.equals("Retailer")) {
                // Each MenuItem2 pairs a label with a drawable resource id set through setCode,
                // and the order of the adds is the order of the list; this menu has 10 entries and
                // no transfer, reverse or customer items.
                MenuItem2 item25 = new MenuItem2();
                item25.setLabel("Route Selection");
                item25.setCode(R.drawable.instantsms);
                activity.operatorItems.add(item25);

                MenuItem2 request = new MenuItem2();
                request.setLabel("Payment Request");
                request.setCode(R.drawable.paymentrequests);
                activity.operatorItems.add(request);

                MenuItem2 item27 = new MenuItem2();
                item27.setLabel("Invite Friends");
                item27.setCode(R.drawable.refer);
                activity.operatorItems.add(item27);

                MenuItem2 item28 = new MenuItem2();
                item28.setLabel("Support");
                item28.setCode(R.drawable.support);
                activity.operatorItems.add(item28);

                MenuItem2 item29 = new MenuItem2();
                item29.setLabel("Our Services");
                item29.setCode(R.drawable.ourservices);
                activity.operatorItems.add(item29);

                MenuItem2 item30 = new MenuItem2();
                item30.setLabel("Contact Us");
                item30.setCode(R.drawable.contactus);
                activity.operatorItems.add(item30);

                MenuItem2 item31 = new MenuItem2();
                item31.setLabel("Our Banks");
                item31.setCode(R.drawable.ourbanks);
                activity.operatorItems.add(item31);

                MenuItem2 item32 = new MenuItem2();
                item32.setLabel("Lock My App");
                item32.setCode(R.drawable.lockmode);
                activity.operatorItems.add(item32);

                MenuItem2 item33 = new MenuItem2();
                item33.setLabel("Sign Out");
                item33.setCode(R.drawable.signout);
                activity.operatorItems.add(item33);

                MenuItem2 item34 = new MenuItem2();
                item34.setLabel("Exit");
                item34.setCode(R.drawable.exit);
                activity.operatorItems.add(item34);
            } else {
                // Non-Retailer logged-in menu of 14 entries: the Retailer items plus Payment
                // Transfer, Payment Reverse, Create Customer and Customer Balance.
                MenuItem2 item24 = new MenuItem2();
                item24.setLabel("Route Selection");
                item24.setCode(R.drawable.instantsms);
                activity.operatorItems.add(item24);

                MenuItem2 item35 = new MenuItem2();
                item35.setLabel("Payment Request");
                item35.setCode(R.drawable.paymentrequests);
                activity.operatorItems.add(item35);

                MenuItem2 item36 = new MenuItem2();
                item36.setLabel("Payment Transfer");
                item36.setCode(R.drawable.paymenttransfer);
                activity.operatorItems.add(item36);

                MenuItem2 reverse = new MenuItem2();
                reverse.setLabel("Payment Reverse");
                reverse.setCode(R.drawable.paymentreverse);
                activity.operatorItems.add(reverse);

                MenuItem2 item37 = new MenuItem2();
                item37.setLabel("Create Customer");
                item37.setCode(R.drawable.customercreation);
                activity.operatorItems.add(item37);

                MenuItem2 item38 = new MenuItem2();
                item38.setLabel("Customer Balance");
                item38.setCode(R.drawable.customerbalance);
                activity.operatorItems.add(item38);

                MenuItem2 item39 = new MenuItem2();
                item39.setLabel("Invite Friends");
                item39.setCode(R.drawable.refer);
                activity.operatorItems.add(item39);

                MenuItem2 item40 = new MenuItem2();
                item40.setLabel("Support");
                item40.setCode(R.drawable.support);
                activity.operatorItems.add(item40);

                MenuItem2 item41 = new MenuItem2();
                item41.setLabel("Our Services");
                item41.setCode(R.drawable.ourservices);
                activity.operatorItems.add(item41);

                MenuItem2 item42 = new MenuItem2();
                item42.setLabel("Contact Us");
                item42.setCode(R.drawable.contactus);
                activity.operatorItems.add(item42);

                MenuItem2 item43 = new MenuItem2();
                item43.setLabel("Our Banks");
                item43.setCode(R.drawable.ourbanks);
                activity.operatorItems.add(item43);

                MenuItem2 item44 = new MenuItem2();
                item44.setLabel("Lock My App");
                item44.setCode(R.drawable.lockmode);
                activity.operatorItems.add(item44);

                MenuItem2 item45 = new MenuItem2();
                item45.setLabel("Sign Out");
                item45.setCode(R.drawable.signout);
                activity.operatorItems.add(item45);

                MenuItem2 item46 = new MenuItem2();
                item46.setLabel("Exit");
                item46.setCode(R.drawable.exit);
                activity.operatorItems.add(item46);
            }
        } else {
            // No login row but at least one customer2 row gives a 13-entry menu with My Balance;
            // it has no Invite Friends or Sign Out, and its Exit uses the exitss drawable.
            if (activity.spareCursor.getCount() != 0) {



                    MenuItem2 item24 = new MenuItem2();
                    item24.setLabel("Route Selection");
                    item24.setCode(R.drawable.instantsms);
                    activity.operatorItems.add(item24);

                    MenuItem2 item35 = new MenuItem2();
                    item35.setLabel("Payment Request");
                    item35.setCode(R.drawable.paymentrequests);
                    activity.operatorItems.add(item35);

                    MenuItem2 item36 = new MenuItem2();
                    item36.setLabel("Payment Transfer");
                    item36.setCode(R.drawable.paymenttransfer);
                    activity.operatorItems.add(item36);

                    MenuItem2 reverse = new MenuItem2();
                    reverse.setLabel("Payment Reverse");
                    reverse.setCode(R.drawable.paymentreverse);
                    activity.operatorItems.add(reverse);

                    MenuItem2 item37 = new MenuItem2();
                    item37.setLabel("Create Customer");
                    item37.setCode(R.drawable.customercreation);
                    activity.operatorItems.add(item37);

                    MenuItem2 item46 = new MenuItem2();
                    item46.setLabel("My Balance");
                    item46.setCode(R.drawable.distributerbalance);
                    activity.operatorItems.add(item46);

                    MenuItem2 item38 = new MenuItem2();
                    item38.setLabel("Customer Balance");
                    item38.setCode(R.drawable.customerbalance);
                    activity.operatorItems.add(item38);



                    MenuItem2 item40 = new MenuItem2();
                    item40.setLabel("Support");
                    item40.setCode(R.drawable.support);
                    activity.operatorItems.add(item40);

                    MenuItem2 item41 = new MenuItem2();
                    item41.setLabel("Our Services");
                    item41.setCode(R.drawable.ourservices);
                    activity.operatorItems.add(item41);

                    MenuItem2 item42 = new MenuItem2();
                    item42.setLabel("Contact Us");
                    item42.setCode(R.drawable.contactus);
                    activity.operatorItems.add(item42);

                    MenuItem2 item43 = new MenuItem2();
                    item43.setLabel("Our Banks");
                    item43.setCode(R.drawable.ourbanks);
                    activity.operatorItems.add(item43);

                    MenuItem2 item44 = new MenuItem2();
                    item44.setLabel("Lock My App");
                    item44.setCode(R.drawable.lockmode);
                    activity.operatorItems.add(item44);


                    MenuItem2 item46s = new MenuItem2();
                    item46s.setLabel("Exit");
                    item46s.setCode(R.drawable.exitss);
                    activity.operatorItems.add(item46s);
                }





            else {
                // No login row and no customer2 row gives the 11-entry logged-out menu offering
                // Login, Sign Up and Forgot Password, with Exit also using exitss.
                MenuItem2 item24 = new MenuItem2();
                item24.setLabel("Route Selection");
                item24.setCode(R.drawable.instantsms);
                activity.operatorItems.add(item24);

                MenuItem2 item26 = new MenuItem2();
                item26.setLabel("Login");
                item26.setCode(R.drawable.loginbutton);
                activity.operatorItems.add(item26);

                MenuItem2 item = new MenuItem2();
                item.setLabel("Sign Up");
                item.setCode(R.drawable.signup);
                activity.operatorItems.add(item);

                MenuItem2 item1 = new MenuItem2();
                item1.setLabel("Forgot Password");
                item1.setCode(R.drawable.forgotpassword);
                activity.operatorItems.add(item1);

                MenuItem2 item2 = new MenuItem2();
                item2.setLabel("Invite Friends");
                item2.setCode(R.drawable.refer);
                activity.operatorItems.add(item2);

                MenuItem2 item3 = new MenuItem2();
                item3.setLabel("Support");
                item3.setCode(R.drawable.support);
                activity.operatorItems.add(item3);

                MenuItem2 item4 = new MenuItem2();
                item4.setLabel("Our Services");
                item4.setCode(R.drawable.ourservices);
                activity.operatorItems.add(item4);

                MenuItem2 item5 = new MenuItem2();
                item5.setLabel("Contact Us");
                item5.setCode(R.drawable.contactus);
                activity.operatorItems.add(item5);

                MenuItem2 item6 = new MenuItem2();
                item6.setLabel("Our Banks");
                item6.setCode(R.drawable.ourbanks);
                activity.operatorItems.add(item6);

                MenuItem2 item7 = new MenuItem2();
                item7.setLabel("Lock My App");
                item7.setCode(R.drawable.lockmode);
                activity.operatorItems.add(item7);

                MenuItem2 item8 = new MenuItem2();
                item8.setLabel("Exit");
                item8.setCode(R.drawable.exitss);
                activity.operatorItems.add(item8);
            }
        }

        // Leaves both cursors on their first row for any later reads through the activity fields.
        activity.userCursor.moveToFirst();
        activity.phoneCursor.moveToFirst();






    }


    /**
     * The result here does not affect the menu; it is a fixed string handed on to onPostExecute.
     */
    @Override
    protected String doInBackground(String... arg0) {
        String strName = "fdfd";
        return strName;
    }

    /**
     * Runs on the UI thread after doInBackground and passes its string to showResult.
     */
    protected void onPostExecute(String result) {
        showResult(result);
    }

    /**
     * Receives the string from doInBackground and does nothing with it, so the menu lists end as
     * onPreExecute left them.
     */
    protected void showResult(String result) {

    }
}
