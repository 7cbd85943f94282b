/*
 * Builds the menu entries shown by MyConnections, choosing one set from what the local "Game"
 * database holds and, for a logged-in user, from a remote user-type reply. Almost all of the work
 * happens in onPreExecute. It opens cursors over several tables, stores them on the shared
 * MyConnections instance and clears its lists. It then fills connections.transactions with
 * Selection entries. doInBackground and onPostExecute only pass the dat field through
 * fetchUserType to onUserTypeFetched, which does nothing unless overridden.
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
 * AsyncTask with String parameters, no progress values and a String result; as with any AsyncTask,
 * an instance can be executed only once, and it writes into the MyConnections object given at
 * construction.
 */
class LoadDataTask extends AsyncTask<String, Void, String> {

    /**
     * Raw body of the user-type reply; it is reset to an empty string before each request, so a
     * failed request leaves it empty rather than null.
     */
    String response;
    /**
     * Text of the reply before its first comma, or an empty string when the reply has no comma.
     */
    String userType;
    /**
     * Value returned by fetchUserType, and so delivered as the task's result.
     */
    String dat = "fdfdf";
    /**
     * Activity whose database, cursors and lists this task replaces or fills; the task keeps no
     * other shared state between callbacks.
     */
    final MyConnections connections;

    LoadDataTask(MyConnections connections) {
        this.connections = connections;
    }

    /**
     * Ignores params and returns the dat field unchanged; it is called from doInBackground on the
     * worker thread.
     */
    protected String fetchUserType(String... params) {

        return dat;
    }

    /**
     * Runs on the UI thread before doInBackground, so everything here, including the HTTP request,
     * finishes before the background step starts.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Each query result is stored on connections so the activity can read the same cursors
        // after this task; moveToFirst positions each cursor on its first row, and on an empty
        // table leaves it with no current row.
        connections.database = connections.openOrCreateDatabase("Game", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        connections.connectionsCursor = connections.database.query("connectionslist", new String[]{"Number", "Network"}, null, null, null, null, null);
        connections.connectionsCursor.moveToFirst();
        // The entries, transactions and pendingItems lists are cleared before being refilled, so a
        // repeated run does not append a second copy of the menu.
        connections.entries.clear();
        connections.database = connections.openOrCreateDatabase("Game", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        connections.userCursor = connections.database.query("checklogin", new String[]{"logincheck"}, null, null, null, null, null);
        connections.userCursor.moveToFirst();
        connections.phoneCursor = connections.database.query("mobile", new String[]{"MobileNumber"}, null, null, null, null, null);
        connections.phoneCursor.moveToFirst();
        connections.numberCursor = connections.database.query("reference", new String[]{"Reference"}, null, null, null, null, null);
        connections.numberCursor.moveToFirst();
        connections.transactions.clear();
        connections.pendingItems.clear();
        connections.pendingCursor = connections.database.query("customer2", new String[]{"serviceoption"}, null, null, null, null, null);
        connections.pendingCursor.moveToFirst();
        connections.userCursor.moveToFirst();
        connections.phoneCursor.moveToFirst();
        // Without a network the stored login row is deleted and userCursor is queried again, so
        // its count becomes zero and the logged-in branch below is skipped; the create statement
        // makes sure the table exists for that fresh query.
        if (!connections.isNetworkAvailable()) {
            connections.database.delete("checklogin", null, null);
            connections.database.execSQL("create table if not exists checklogin(logincheck varchar);");
            connections.userCursor = connections.database.query("checklogin", new String[]{"logincheck"}, null, null, null, null, null);
            connections.userCursor.moveToFirst();
        }

        // Chooses one of four menus: a row in checklogin leads to one of two logged-in menus
        // picked by the reply; otherwise a row in customer2 selects a third; otherwise the
        // signed-out menu is used.
        if (connections.userCursor.getCount() != 0) {
            // On SDK_INT above 9, the thread's StrictMode policy is replaced with one that permits
            // all operations, which covers the network request made on this same thread below.
            if (Build.VERSION.SDK_INT > 9) {
                StrictMode.ThreadPolicy policy = (new StrictMode.ThreadPolicy.Builder()).permitAll().build();
                StrictMode.setThreadPolicy(policy);
            }

            // Set before the try, so a ClientProtocolException or IOException leaves response
            // empty and the parsing below yields an empty user type. That includes an
            // UnsupportedEncodingException from URLEncoder, which is an IOException.
            response = "";
            try {
                HttpClient client = new DefaultHttpClient();
                // The phone number comes from the first row of the mobile table and is URL-encoded
                // as UTF-8; String.valueOf turns a null column into the text "null".
                connections.phoneCursor.moveToFirst();
                HttpGet request = new HttpGet(("https://m.recharge-service.example/API/check_usertype.aspx?phno=" + URLEncoder.encode(String.valueOf(connections.phoneCursor.getString(0)), "UTF-8")));

                // EntityUtils.toString reads the whole reply body into one string.
                response = EntityUtils.toString(client.execute(request).getEntity());
            } catch (ClientProtocolException e) {
                ;
            } catch (IOException e) {
                ;
            }

            // the user type is the text before the first comma of the reply
            char[] chars = this.response.toCharArray();
            int commaIndex = 0;

            // Scans for the first comma and resets commaIndex to 0 if the end is reached without
            // one. Example: the reply "Retailer,42" stops at index 8, so userType becomes
            // "Retailer"; a reply with no comma, or an empty reply, gives index 0 and an empty
            // userType.
            while (true) {
                if (commaIndex >= this.response.length()) {
                    commaIndex = 0;
                    break;
                }

                if (chars[commaIndex] == ',') {
                    break;
                }

                ++commaIndex;
            }

            int spaceIndex;
            for (spaceIndex = 0; spaceIndex < this.response.length() && chars[spaceIndex] != ' '; ++spaceIndex) {
                ;
            }
            userType = response.substring(0, commaIndex);
            // Only an exact, case-sensitive match on "Retailer" selects this ten-entry menu. Any
            // other text, including the empty string left by a failed request, falls to the
            // fourteen-entry menu in the else branch.
            if (this.userType.equals("Retailer")) {
                // Each Selection pairs a label with a drawable resource id passed to setCode; the
                // order of the add calls fixes each entry's position in connections.transactions.
                Selection retailer_Route = new Selection();
                retailer_Route.setLabel("Route Selection");
                retailer_Route.setCode(R.drawable.instantsms);
                connections.transactions.add(retailer_Route);
                Selection payment_Request = new Selection();
                payment_Request.setLabel("Payment Request");
                payment_Request.setCode(R.drawable.paymentrequests);
                connections.transactions.add(payment_Request);
                Selection mRefer = new Selection();
                mRefer.setLabel("Invite Friends");
                mRefer.setCode(R.drawable.refer);
                connections.transactions.add(mRefer);
                Selection mSupport = new Selection();
                mSupport.setLabel("Support");
                mSupport.setCode(R.drawable.support);
                connections.transactions.add(mSupport);
                Selection mServicess = new Selection();
                mServicess.setLabel("Our Services");
                mServicess.setCode(R.drawable.ourservices);
                connections.transactions.add(mServicess);
                Selection mContacts = new Selection();
                mContacts.setLabel("Contact Us");
                mContacts.setCode(R.drawable.contactus);
                connections.transactions.add(mContacts);
                Selection mBank = new Selection();
                mBank.setLabel("Our Banks");
                mBank.setCode(R.drawable.ourbanks);
                connections.transactions.add(mBank);

                Selection lockmode = new Selection();
                lockmode.setLabel("Lock My App");
                lockmode.setCode(R.drawable.lockmode);
                connections.transactions.add(lockmode);

                Selection mSignout = new Selection();
                mSignout.setLabel("Sign Out");
                mSignout.setCode(R.drawable.signout);
                connections.transactions.add(mSignout);
                Selection mExit = new Selection();
                mExit.setLabel("Exit");
                mExit.setCode(R.drawable.exit);
                connections.transactions.add(mExit);
            } else {
                // Same entries as the retailer menu, plus Payment Transfer, Payment Reverse,
                // Create Customer and Customer Balance inserted after Payment Request.
                Selection txn = new Selection();
                txn.setLabel("Route Selection");
                txn.setCode(R.drawable.instantsms);
                connections.transactions.add(txn);
                Selection mPayment = new Selection();
                mPayment.setLabel("Payment Request");
                mPayment.setCode(R.drawable.paymentrequests);
                connections.transactions.add(mPayment);
                Selection mPayTransfer = new Selection();
                mPayTransfer.setLabel("Payment Transfer");
                mPayTransfer.setCode(R.drawable.paymenttransfer);
                connections.transactions.add(mPayTransfer);
                Selection mPayReverse = new Selection();
                mPayReverse.setLabel("Payment Reverse");
                mPayReverse.setCode(R.drawable.paymentreverse);
                connections.transactions.add(mPayReverse);
                Selection mCreateCustomer = new Selection();
                mCreateCustomer.setLabel("Create Customer");
                mCreateCustomer.setCode(R.drawable.customercreation);
                connections.transactions.add(mCreateCustomer);
                Selection mCustomer = new Selection();
                mCustomer.setLabel("Customer Balance");
                mCustomer.setCode(R.drawable.customerbalance);
                connections.transactions.add(mCustomer);
                Selection mRefer = new Selection();
                mRefer.setLabel("Invite Friends");
                mRefer.setCode(R.drawable.refer);
                connections.transactions.add(mRefer);
                Selection mSupport = new Selection();
                mSupport.setLabel("Support");
                mSupport.setCode(R.drawable.support);
                connections.transactions.add(mSupport);
                Selection mServicess = new Selection();
                mServicess.setLabel("Our Services");
                mServicess.setCode(R.drawable.ourservices);
                connections.transactions.add(mServicess);
                Selection mContacts = new Selection();
                mContacts.setLabel("Contact Us");
                mContacts.setCode(R.drawable.contactus);
                connections.transactions.add(mContacts);
                Selection mBank = new Selection();
                mBank.setLabel("Our Banks");
                mBank.setCode(R.drawable.ourbanks);
                connections.transactions.add(mBank);

                Selection lockmode = new Selection();
                lockmode.setLabel("Lock My App");
                lockmode.setCode(R.drawable.lockmode);
                connections.transactions.add(lockmode);
                Selection mSignout = new Selection();
                mSignout.setLabel("Sign Out");
                mSignout.setCode(R.drawable.signout);
                connections.transactions.add(mSignout);
                Selection mExit = new Selection();
                mExit.setLabel("Exit");
                mExit.setCode(R.drawable.exit);
                connections.transactions.add(mExit);
            }
        } else if (connections.pendingCursor.getCount() != 0) {
            Selection txn = new Selection();
            txn.setLabel("Route Selection");
            txn.setCode(R.drawable.instantsms);
            connections.transactions.add(txn);
            Selection mPayment = new Selection();
            mPayment.setLabel("Payment Request");
            mPayment.setCode(R.drawable.paymentrequests);
            connections.transactions.add(mPayment);
            Selection mPayTransfer = new Selection();
            mPayTransfer.setLabel("Payment Transfer");
            mPayTransfer.setCode(R.drawable.paymenttransfer);
            connections.transactions.add(mPayTransfer);
            Selection mPayReverse = new Selection();
            mPayReverse.setLabel("Payment Reverse");
            mPayReverse.setCode(R.drawable.paymentreverse);
            connections.transactions.add(mPayReverse);
            Selection mCreateCustomer = new Selection();
            mCreateCustomer.setLabel("Create Customer");
            mCreateCustomer.setCode(R.drawable.customercreation);
            connections.transactions.add(mCreateCustomer);
            Selection mMyBalance = new Selection();
            mMyBalance.setLabel("My Balance");
            mMyBalance.setCode(R.drawable.distributerbalance);
            connections.transactions.add(mMyBalance);
            Selection mCustomer = new Selection();
            mCustomer.setLabel("Customer Balance");
            mCustomer.setCode(R.drawable.customerbalance);
            connections.transactions.add(mCustomer);
            Selection mSupport = new Selection();
            mSupport.setLabel("Support");
            mSupport.setCode(R.drawable.support);
            connections.transactions.add(mSupport);
            Selection mServicess = new Selection();
            mServicess.setLabel("Our Services");
            mServicess.setCode(R.drawable.ourservices);
            connections.transactions.add(mServicess);
            Selection mContacts = new Selection();
            mContacts.setLabel("Contact Us");
            mContacts.setCode(R.drawable.contactus);
            connections.transactions.add(mContacts);
            Selection mBank = new Selection();
            mBank.setLabel("Our Banks");
            mBank.setCode(R.drawable.ourbanks);
            connections.transactions.add(mBank);

            Selection lockmode = new Selection();
            lockmode.setLabel("Lock My App");
            lockmode.setCode(R.drawable.lockmode);
            connections.transactions.add(lockmode);
            Selection mExit = new Selection();
            mExit.setLabel("Exit");
            mExit.setCode(R.drawable.exitss);
            connections.transactions.add(mExit);
        } else {
            // Neither table has rows, so the menu has eleven entries for a signed-out user: Login,
            // Sign Up and Forgot Password replace the account entries, and Exit again uses exitss.
            Selection txn = new Selection();
            txn.setLabel("Route Selection");
            txn.setCode(R.drawable.instantsms);
            connections.transactions.add(txn);

            Selection mSign = new Selection();
            mSign.setLabel("Login");
            mSign.setCode(R.drawable.loginbutton);
            connections.transactions.add(mSign);
            Selection mContinue = new Selection();
            mContinue.setLabel("Sign Up");
            mContinue.setCode(R.drawable.signup);
            connections.transactions.add(mContinue);
            Selection mForogotPass = new Selection();
            mForogotPass.setLabel("Forgot Password");
            mForogotPass.setCode(R.drawable.forgotpassword);
            connections.transactions.add(mForogotPass);
            Selection mRefer = new Selection();
            mRefer.setLabel("Invite Friends");
            mRefer.setCode(R.drawable.refer);
            connections.transactions.add(mRefer);
            Selection mSupport = new Selection();
            mSupport.setLabel("Support");
            mSupport.setCode(R.drawable.support);
            connections.transactions.add(mSupport);
            Selection mServicess = new Selection();
            mServicess.setLabel("Our Services");
            mServicess.setCode(R.drawable.ourservices);
            connections.transactions.add(mServicess);
            Selection mContacts = new Selection();
            mContacts.setLabel("Contact Us");
            mContacts.setCode(R.drawable.contactus);
            connections.transactions.add(mContacts);
            Selection mBank = new Selection();
            mBank.setLabel("Our Banks");
            mBank.setCode(R.drawable.ourbanks);
            connections.transactions.add(mBank);
            Selection lockmode = new Selection();
            lockmode.setLabel("Lock My App");
            lockmode.setCode(R.drawable.lockmode);
            connections.transactions.add(lockmode);
            Selection mExit = new Selection();
            mExit.setLabel("Exit");
            mExit.setCode(R.drawable.exitss);
            connections.transactions.add(mExit);
        }

        // Rewinds both cursors to their first row, so code that reads them after this task starts
        // from the top.
        connections.userCursor.moveToFirst();
        connections.phoneCursor.moveToFirst();
    }

    @Override
    protected String doInBackground(String... params) {
        // Runs on a worker thread after onPreExecute returns; its return value is handed to
        // onPostExecute on the UI thread.
        return fetchUserType(params);
    }

    @Override
    protected void onPostExecute(String result) {
        onUserTypeFetched(result);
    }

    /**
     * Receives the task's result on the UI thread; it is empty here, so a plain instance does only
     * the onPreExecute work.
     */
    protected void onUserTypeFetched(String result) {
    }
}
