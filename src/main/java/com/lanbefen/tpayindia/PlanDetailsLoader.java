/*
 * Builds the main menu entries for PlanDetails, choosing the set by login state and, when a login
 * row exists, by the user type a web service reports. All real work runs in onPreExecute, which
 * AsyncTask calls on the UI thread before doInBackground; doInBackground and onPostExecute
 * contribute nothing. It opens the local "Game" database, makes sure its one-column tables exist,
 * stores several cursors on the PlanDetails instance and fills details.plans. The activity owns
 * the database, cursors and lists this task writes into, and its plans and recentNumbers lists
 * must exist before execute is called.
 */
package com.lanbefen.tpayindia;

import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Build;
import android.os.StrictMode;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

class PlanDetailsLoader extends AsyncTask<String, Void, String> {

    /**
     * The activity whose database field, cursor fields and plans list onPreExecute replaces or
     * fills; it also supplies openOrCreateDatabase and isNetworkConnected.
     */
    final PlanDetails details;

    PlanDetailsLoader(final PlanDetails planDetails) {
        details = planDetails;
    }

    /**
     * Runs on a worker thread after onPreExecute but does no work: it returns a fixed string, and
     * onPostExecute ignores its argument, so nothing reaches the activity through this path.
     */
    @Override
    protected String doInBackground(String... params) {
        String response = "fdfdf";
        return response;
    }

    @Override
    protected void onPostExecute(String result) {

    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Opens the "Game" database, creating it on first run, and keeps the handle on details,
        // where the statements and cursors below use it.
        details.database = details.openOrCreateDatabase("Game", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        // Each statement uses "if not exists", so rerunning the task keeps existing rows; together
        // they ensure the mobile, chooseoption and checklogin tables queried below exist.
        details.database.execSQL("create table if not exists mobile(MobileNumber varchar);");
        details.database.execSQL("create table if not exists amount(Amount varchar);");
        details.database.execSQL("create table if not exists number(Number varchar);");
        details.database.execSQL("create table if not exists amount1(Amount varchar);");
        details.database.execSQL("create table if not exists number1(Number varchar);");
        details.database.execSQL("create table if not exists amount2(Amount varchar);");
        details.database.execSQL("create table if not exists number2(Number varchar);");
        details.database.execSQL("create table if not exists chooseoption(ChooseOption varchar);");
        details.database.execSQL("create table if not exists checklogin(logincheck varchar);");
        // The "reference", "mobile1" and "customer2" tables are queried but not created here, so
        // they must already exist; SQLiteDatabase.query throws SQLiteException for an unknown
        // table.
        details.rechargeCursor = details.database.query("reference", new String[]{"Reference"}, null, null, null, null, null);
        details.rechargeCursor.moveToFirst();
        details.phoneCursor = details.database.query("mobile", new String[]{"MobileNumber"}, null, null, null, null, null);
        details.phoneCursor.moveToFirst();
        details.operatorCursor = details.database.query("mobile1", new String[]{"MobileNumber"}, null, null, null, null, null);
        details.operatorCursor.moveToFirst();
        details.planCursor = details.database.query("chooseoption", new String[]{"ChooseOption"}, null, null, null, null, null);
        details.userCursor = details.database.query("checklogin", new String[]{"logincheck"}, null, null, null, null, null);
        details.userCursor.moveToFirst();
        details.planCursor.moveToFirst();
        // Both lists are cleared first so that running the task again rebuilds the menu instead of
        // appending a second copy of every entry.
        details.plans.clear();
        details.recentNumbers.clear();
        details.circleCursor = details.database.query("customer2", new String[]{"serviceoption"}, null, null, null, null, null);
        details.circleCursor.moveToFirst();
        details.userCursor.moveToFirst();
        details.phoneCursor.moveToFirst();
        // Offline, every stored login row is deleted, so the user counts as logged out and only
        // the customer2 or guest menu below can be chosen.
        if (details.isNetworkConnected() == false) {
            details.database.delete("checklogin", null, null);
            details.database.execSQL("create table if not exists checklogin(logincheck varchar);");
            // A fresh cursor is queried so that the count tested below reflects the table after
            // the delete.
            details.userCursor = details.database.query("checklogin", new String[]{"logincheck"}, null, null, null, null, null);
            details.userCursor.moveToFirst();
        }
        // Three menus are possible: a login row leads to a server lookup of the user type; no
        // login row but a customer2 row gives the balance menu; otherwise the guest menu is built.
        if (details.userCursor.getCount() != 0) {
            // The HTTP request below runs on the UI thread, so the thread policy is relaxed to
            // permit all; on API 11 and later the default policy throws
            // NetworkOnMainThreadException for such calls.
            if (Build.VERSION.SDK_INT > 9) {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
            }
            // Stays empty if the request fails, because both caught exceptions are swallowed; an
            // empty reply leads to the non-Retailer menu below.
            String get = "";
            try {
                HttpClient client = new DefaultHttpClient();
                // Reads the first stored mobile number; if the mobile table is empty, getString
                // throws CursorIndexOutOfBoundsException, which neither catch block handles.
                details.phoneCursor.moveToFirst();
                String url = "https://m.paymentsite.example/API/check_usertype.aspx?phno="
                        +
                        details.phoneCursor.getString(0);
                HttpGet httpget = new HttpGet(url);
                // Blocks the UI thread until the server responds; the whole response body is then
                // read into one string.
                HttpResponse execute = client.execute(httpget);
                HttpEntity entity = execute.getEntity();
                get = EntityUtils.toString(entity);
            } catch (ClientProtocolException e) {
            } catch (IOException e) {
            }


            // the user type is the text before the first comma
            int pos = 0;
            // Finds the first comma: for a reply "Retailer,5" pos becomes 8. With no comma, pos
            // stays 0.
            char[] cond = get.toCharArray();
            for (int i = 0; i < get.length(); i++) {

                if (cond[i] == ',') {
                    pos = i;
                    break;
                }
            }
            int j = 0;

            for (int i = 0; i < get.length(); i++) {

                if (cond[i] == ' ') {
                    j = i;
                    break;
                }
            }

            // With pos 8 this gives "Retailer"; with pos 0 it gives "", so any reply without a
            // comma, even a bare "Retailer", goes to the else branch.
            String pos2 = get.substring(0, pos);
            // The match is exact and case-sensitive, so any other type text falls through to the
            // longer menu.
            if (pos2.equals("Retailer")) {

                // The Retailer menu has ten entries and no transfer, reverse or customer items;
                // the list order is the add order, not the variable numbering.
                final MenuItem2 item1 = new MenuItem2();
                item1.setLabel("Route Selection");
                item1.setCode(R.drawable.instantsms);
                details.plans.add(item1);


                final MenuItem2 item2 = new MenuItem2();
                item2.setLabel("Payment Request");
                item2.setCode(R.drawable.paymentrequests);
                details.plans.add(item2);


                final MenuItem2 item3 = new MenuItem2();
                item3.setLabel("Invite Friends");
                item3.setCode(R.drawable.refer);
                details.plans.add(item3);


                final MenuItem2 item4 = new MenuItem2();
                item4.setLabel("Support");
                item4.setCode(R.drawable.support);
                details.plans.add(item4);


                final MenuItem2 item5 = new MenuItem2();
                item5.setLabel("Our Services");
                item5.setCode(R.drawable.ourservices);
                details.plans.add(item5);


                final MenuItem2 item6 = new MenuItem2();
                item6.setLabel("Contact Us");
                item6.setCode(R.drawable.contactus);
                details.plans.add(item6);


                final MenuItem2 item7 = new MenuItem2();
                item7.setLabel("Our Banks");
                item7.setCode(R.drawable.ourbanks);
                details.plans.add(item7);


                final MenuItem2 item8 = new MenuItem2();
                item8.setLabel("Lock My App");
                item8.setCode(R.drawable.lockmode);
                details.plans.add(item8);


                final MenuItem2 item9 = new MenuItem2();
                item9.setLabel("Sign Out");
                item9.setCode(R.drawable.signout);
                details.plans.add(item9);


                final MenuItem2 item10 = new MenuItem2();
                item10.setLabel("Exit");
                item10.setCode(R.drawable.exit);
                details.plans.add(item10);

            } else {

                // Any other user type gets fourteen entries, adding Payment Transfer, Payment
                // Reverse, Create Customer and Customer Balance after Payment Request.
                final MenuItem2 item1 = new MenuItem2();
                item1.setLabel("Route Selection");
                item1.setCode(R.drawable.instantsms);
                details.plans.add(item1);


                final MenuItem2 item2 = new MenuItem2();
                item2.setLabel("Payment Request");
                item2.setCode(R.drawable.paymentrequests);
                details.plans.add(item2);


                final MenuItem2 item3 = new MenuItem2();
                item3.setLabel("Payment Transfer");
                item3.setCode(R.drawable.paymenttransfer);
                details.plans.add(item3);


                final MenuItem2 item4 = new MenuItem2();
                item4.setLabel("Payment Reverse");
                item4.setCode(R.drawable.paymentreverse);
                details.plans.add(item4);


                final MenuItem2 item5 = new MenuItem2();
                item5.setLabel("Create Customer");
                item5.setCode(R.drawable.customercreation);
                details.plans.add(item5);


                // Named item9 but added sixth, right after Create Customer; the variables that
                // follow are likewise numbered out of order.
                final MenuItem2 item9 = new MenuItem2();
                item9.setLabel("Customer Balance");
                item9.setCode(R.drawable.customerbalance);
                details.plans.add(item9);


                final MenuItem2 item6 = new MenuItem2();
                item6.setLabel("Invite Friends");
                item6.setCode(R.drawable.refer);
                details.plans.add(item6);


                final MenuItem2 item7 = new MenuItem2();
                item7.setLabel("Support");
                item7.setCode(R.drawable.support);
                details.plans.add(item7);


                final MenuItem2 item8 = new MenuItem2();
                item8.setLabel("Our Services");
                item8.setCode(R.drawable.ourservices);
                details.plans.add(item8);


                final MenuItem2 item10 = new MenuItem2();
                item10.setLabel("Contact Us");
                item10.setCode(R.drawable.contactus);
                details.plans.add(item10);


                final MenuItem2 item11 = new MenuItem2();
                item11.setLabel("Our Banks");
                item11.setCode(R.drawable.ourbanks);
                details.plans.add(item11);


                final MenuItem2 item12 = new MenuItem2();
                item12.setLabel("Lock My App");
                item12.setCode(R.drawable.lockmode);
                details.plans.add(item12);


                final MenuItem2 item13 = new MenuItem2();
                item13.setLabel("Sign Out");
                item13.setCode(R.drawable.signout);
                details.plans.add(item13);


                final MenuItem2 item14 = new MenuItem2();
                item14.setLabel("Exit");
                item14.setCode(R.drawable.exit);
                details.plans.add(item14);
            }
        }

        else if (details.userCursor.getCount() == 0 && details.circleCursor.getCount() != 0) {


            // Reached with no login row when customer2 has at least one row: thirteen entries,
            // with My Balance and Customer Balance but no Invite Friends or Sign Out.
            final MenuItem2 item1 = new MenuItem2();
            item1.setLabel("Route Selection");
            item1.setCode(R.drawable.instantsms);
            details.plans.add(item1);


            final MenuItem2 item2 = new MenuItem2();
            item2.setLabel("Payment Request");
            item2.setCode(R.drawable.paymentrequests);
            details.plans.add(item2);


            final MenuItem2 item3 = new MenuItem2();
            item3.setLabel("Payment Transfer");
            item3.setCode(R.drawable.paymenttransfer);
            details.plans.add(item3);


            final MenuItem2 item4 = new MenuItem2();
            item4.setLabel("Payment Reverse");
            item4.setCode(R.drawable.paymentreverse);
            details.plans.add(item4);


            final MenuItem2 item5 = new MenuItem2();
            item5.setLabel("Create Customer");
            item5.setCode(R.drawable.customercreation);
            details.plans.add(item5);


            final MenuItem2 item9 = new MenuItem2();
            item9.setLabel("My Balance");
            item9.setCode(R.drawable.distributerbalance);
            details.plans.add(item9);


            final MenuItem2 item10 = new MenuItem2();
            item10.setLabel("Customer Balance");
            item10.setCode(R.drawable.customerbalance);
            details.plans.add(item10);


            final MenuItem2 item6 = new MenuItem2();
            item6.setLabel("Support");
            item6.setCode(R.drawable.support);
            details.plans.add(item6);


            final MenuItem2 item7 = new MenuItem2();
            item7.setLabel("Our Services");
            item7.setCode(R.drawable.ourservices);
            details.plans.add(item7);


            final MenuItem2 item8 = new MenuItem2();
            item8.setLabel("Contact Us");
            item8.setCode(R.drawable.contactus);
            details.plans.add(item8);


            final MenuItem2 item11 = new MenuItem2();
            item11.setLabel("Our Banks");
            item11.setCode(R.drawable.ourbanks);
            details.plans.add(item11);


            final MenuItem2 item12 = new MenuItem2();
            item12.setLabel("Lock My App");
            item12.setCode(R.drawable.lockmode);
            details.plans.add(item12);


            final MenuItem2 item13 = new MenuItem2();
            item13.setLabel("Exit");
            // This Exit entry uses the exitss drawable, as the guest menu does, while both
            // logged-in menus use exit.
            item13.setCode(R.drawable.exitss);
            details.plans.add(item13);
        } else {
              /*
        Creating the Main Menu List Items
         */


            final MenuItem2 item1 = new MenuItem2();
            // The guest menu, used when neither checklogin nor customer2 has rows: eleven entries
            // offering Login, Sign Up and Forgot Password in place of account actions.
            item1.setLabel("Route Selection");
            item1.setCode(R.drawable.instantsms);
            details.plans.add(item1);


            final MenuItem2 item2 = new MenuItem2();
            item2.setLabel("Login");
            item2.setCode(R.drawable.loginbutton);
            details.plans.add(item2);


            final MenuItem2 item3 = new MenuItem2();
            item3.setLabel("Sign Up");
            item3.setCode(R.drawable.signup);
            details.plans.add(item3);


            final MenuItem2 item4 = new MenuItem2();
            item4.setLabel("Forgot Password");
            item4.setCode(R.drawable.forgotpassword);
            details.plans.add(item4);


            final MenuItem2 item5 = new MenuItem2();
            item5.setLabel("Invite Friends");
            item5.setCode(R.drawable.refer);
            details.plans.add(item5);


            final MenuItem2 item6 = new MenuItem2();
            item6.setLabel("Support");
            item6.setCode(R.drawable.support);
            details.plans.add(item6);


            final MenuItem2 item7 = new MenuItem2();
            item7.setLabel("Our Services");
            item7.setCode(R.drawable.ourservices);
            details.plans.add(item7);


            final MenuItem2 item8 = new MenuItem2();
            item8.setLabel("Contact Us");
            item8.setCode(R.drawable.contactus);
            details.plans.add(item8);


            final MenuItem2 item9 = new MenuItem2();
            item9.setLabel("Our Banks");
            item9.setCode(R.drawable.ourbanks);
            details.plans.add(item9);


            final MenuItem2 item10 = new MenuItem2();
            item10.setLabel("Lock My App");
            item10.setCode(R.drawable.lockmode);
            details.plans.add(item10);


            final MenuItem2 item11 = new MenuItem2();
            item11.setLabel("Exit");
            item11.setCode(R.drawable.exitss);
            details.plans.add(item11);
        }
        // Rewinds the login and phone cursors, including a userCursor replaced in the offline
        // step, so code that later reads these fields starts at the first row.
        details.userCursor.moveToFirst();
        details.phoneCursor.moveToFirst();
    }

}
