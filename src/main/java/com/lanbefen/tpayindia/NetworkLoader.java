/*
 * Opens the local "Game" database, makes sure its tables exist and opens the cursors the owner
 * fragment reads later, all in onPreExecute on the UI thread. The background step does no work,
 * and its result is ignored. onPostExecute then picks the next task from the network state and
 * whether networkdetailsdata has rows: it fetches network data when online with an empty table,
 * and otherwise builds the circle list from the stored rows.
 */
package com.lanbefen.tpayindia;

import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

class NetworkLoader extends AsyncTask<String, Void, String> {
    final RechargeScreen2 owner;

    NetworkLoader(RechargeScreen2 fragment) {
        owner = fragment;
    }

    /**
     * Returns a fixed string that launchNextTask never reads.
     */
    protected String runInBackground(String... urls) {
        String myData = "gfgfgf";
        return myData;
    }

    /**
     * Requeries networkdetailsdata and branches on its row count. Online and empty starts
     * NetworkLoadTask; online with rows, or offline with rows, starts CircleListLoader.
     */
    protected void launchNextTask(String result) {
        owner.networkCursor = owner.database.query("networkdetailsdata", new String[]{"Network"}, null, null, null, null, null);
        owner.networkCursor.moveToFirst();
        owner.networkCursor.moveToFirst();
        if (owner.isNetworkAvailable()) {
            if (owner.networkCursor.getCount() == 0) {
                new NetworkLoadTask(owner).execute(new String[0]);
            } else {
                new CircleListLoader(owner).execute();
            }
        } else if (owner.networkCursor.getCount() != 0) {
            new CircleListLoader(owner).execute();
        }
    }

    @Override
    protected String doInBackground(String... strings) {
        return runInBackground(strings);
    }

    @Override
    protected void onPostExecute(String s) {
        launchNextTask(s);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // CREATE_IF_NECESSARY creates the file on first run. The handle is kept in owner.database,
        // where every later task and listener uses it.
        owner.database = owner.rootview.getContext().openOrCreateDatabase("Game", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        // Because of "if not exists", these statements do nothing on later runs and existing rows
        // are kept.
        owner.database.execSQL("create table if not exists mobile(MobileNumber varchar);");
        owner.database.execSQL("create table if not exists mobile1(MobileNumber varchar);");
        owner.database.execSQL("create table if not exists pin(PinNumber varchar);");
        owner.database.execSQL("create table if not exists checklogin(logincheck varchar);");
        owner.database.execSQL("create table if not exists amount(Amount varchar);");
        owner.database.execSQL("create table if not exists account(AccountNo varchar);");
        owner.database.execSQL("create table if not exists circlecode(CircleCode varchar);");
        owner.database.execSQL("create table if not exists number(Number varchar);");
        owner.database.execSQL("create table if not exists number12(Number12 varchar);");
        owner.database.execSQL("create table if not exists circle(Circle varchar);");
        owner.database.execSQL("create table if not exists chooseoption1(ChooseOption varchar);");
        owner.database.execSQL("create table if not exists loginpassword(LoginPassword varchar);");
        owner.database.execSQL("create table if not exists rechargeurl1(Url varchar);");
        owner.database.execSQL("create table if not exists circlenewdata(CircleNewdata varchar);");
        // customer2, reference, noshow, mail, connectionslist and the networkdetailsdata tables
        // are not created here, so they must already exist or query throws SQLiteException.
        owner.serviceOptionCursor = owner.database.query("customer2", new String[]{"serviceoption"}, null, null, null, null, null);
        owner.serviceOptionCursor.moveToFirst();
        owner.userCursor = owner.database.query("mobile", new String[]{"MobileNumber"}, null, null, null, null, null);
        owner.pinCursor = owner.database.query("pin", new String[]{"PinNumber"}, null, null, null, null, null);
        owner.amountCursor = owner.database.query("amount", new String[]{"Amount"}, null, null, null, null, null);
        owner.numberCursor = owner.database.query("number", new String[]{"Number"}, null, null, null, null, null);
        owner.number12Cursor = owner.database.query("number12", new String[]{"Number12"}, null, null, null, null, null);
        owner.circleCursor = owner.database.query("circle", new String[]{"Circle"}, null, null, null, null, null);
        owner.circleNewDataCursor = owner.database.query("circlenewdata", new String[]{"CircleNewdata"}, null, null, null, null, null);
        owner.userCursor.moveToFirst();
        owner.accountCursor = owner.database.query("account", new String[]{"AccountNo"}, null, null, null, null, null);
        owner.circleCodeCursor = owner.database.query("circlecode", new String[]{"CircleCode"}, null, null, null, null, null);
        owner.referenceCursor = owner.database.query("reference", new String[]{"Reference"}, null, null, null, null, null);
        owner.referenceCursor.moveToFirst();
        owner.loginPasswordCursor = owner.database.query("loginpassword", new String[]{"LoginPassword"}, null, null, null, null, null);
        owner.loginPasswordCursor.moveToFirst();
        owner.rechargeUrlCursor = owner.database.query("rechargeurl1", new String[]{"Url"}, null, null, null, null, null);
        owner.rechargeUrlCursor.moveToFirst();
        owner.noShowCursor = owner.database.query("noshow", new String[]{"NoShow"}, null, null, null, null, null);
        owner.noShowCursor.moveToFirst();
        // ConnectionSaveListener uses this cursor for its duplicate check on column 0, Number.
        owner.connectionsCursor = owner.database.query("connectionslist", new String[]{"Number", "Network"}, null, null, null, null, null);
        owner.connectionsCursor.moveToFirst();
        owner.mobile1Cursor = owner.database.query("mobile1", new String[]{"MobileNumber"}, null, null, null, null, null);
        owner.mobile1Cursor.moveToFirst();
        owner.loginCursor = owner.database.query("checklogin", new String[]{"logincheck"}, null, null, null, null, null);
        owner.loginCursor.moveToFirst();
        owner.chooseOptionCursor = owner.database.query("chooseoption1", new String[]{"ChooseOption"}, null, null, null, null, null);
        owner.chooseOptionCursor.moveToFirst();
        owner.emailCursor = owner.database.query("mail", new String[]{"Email"}, null, null, null, null, null);
        owner.emailCursor.moveToFirst();
        // These are the same five network cursors that CircleListLoader requeries; opening them
        // here sets the owner fields before any later step reads them.
        owner.networkCursor = owner.database.query("networkdetailsdata", new String[]{"Network"}, null, null, null, null, null);
        owner.networkCursor.moveToFirst();
        owner.operatorCursor = owner.database.query("networkdetailsdata1", new String[]{"Operator"}, null, null, null, null, null);
        owner.operatorCursor.moveToFirst();
        owner.serviceCursor = owner.database.query("networkdetailsdata2", new String[]{"Service"}, null, null, null, null, null);
        owner.serviceCursor.moveToFirst();
        owner.maxCursor = owner.database.query("networkdetailsdata3", new String[]{"Max"}, null, null, null, null, null);
        owner.maxCursor.moveToFirst();
        owner.minCursor = owner.database.query("networkdetailsdata4", new String[]{"Min"}, null, null, null, null, null);
        owner.minCursor.moveToFirst();
    }
}
