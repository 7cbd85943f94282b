/*
 * Prepares the fragment's local SQLite state before the recharge screen is used. It opens or
 * creates the "Game" database, makes sure fifteen tables exist, and stores cursors over them and
 * several other tables in fields of the owning RechargeFragment for other classes to read. All of
 * this runs in onPreExecute, which AsyncTask calls on the calling thread before the background
 * step, so every cursor is set by the time execute() returns.
 */
package com.lanbefen.tpayindia;

import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

class DatabaseInitTask extends AsyncTask<String, Void, String> {

    final RechargeFragment owner;

    DatabaseInitTask(final RechargeFragment rf) {
        this.owner = rf;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // CREATE_IF_NECESSARY creates the file on first use; later runs reopen it, so rows written
        // in earlier sessions are still there.
        owner.database = owner.getActivity()
                .openOrCreateDatabase("Game", SQLiteDatabase.CREATE_IF_NECESSARY,
                        null);
        // "if not exists" lets these statements run on every start without error and leaves
        // existing rows untouched.
        owner.database.execSQL("create table if not exists mobile(MobileNumber varchar);");
        owner.database.execSQL("create table if not exists mobile1(MobileNumber varchar);");
        owner.database.execSQL("create table if not exists pin(PinNumber varchar);");
        owner.database.execSQL("create table if not exists checklogin(logincheck varchar);");
        owner.database.execSQL("create table if not exists loginpassword(LoginPassword varchar);");
        owner.database.execSQL("create table if not exists rechargeurl16(Url varchar);");
        owner.database.execSQL("create table if not exists noshow(NoShow varchar);");
        owner.database.execSQL("create table if not exists amount16(Amount varchar);");
        owner.database.execSQL("create table if not exists number16(Number varchar);");
        owner.database.execSQL("create table if not exists number115(Number1 varchar);");
        owner.database.execSQL("create table if not exists name115(Name1 varchar);");
        owner.database.execSQL("create table if not exists state115(State1 varchar);");
        owner.database.execSQL("create table if not exists circle11(Circle varchar);");
        owner.database.execSQL("create table if not exists circlenew(CircleNew varchar);");
        owner.database.execSQL("create table if not exists chooseoption(ChooseOption varchar);");

        // customer2, connectionslist, reference, customer5 and mail are queried but not created
        // here, so they must already exist; querying a missing table throws SQLiteException.
        owner.statusCursor = owner.database.query("customer2", new String[] { "serviceoption" }, null, null, null, null, null);
        // moveToFirst places the cursor on the first row and returns false on an empty table,
        // where a later getString would throw.
        owner.statusCursor.moveToFirst();
        owner.rechargeCursor = owner.database.query("checklogin", new String[] { "logincheck" }, null, null, null, null, null);
        owner.rechargeCursor.moveToFirst();
        owner.stateCursor = owner.database.query("noshow", new String[] {"NoShow"}, null, null, null, null, null);
        owner.stateCursor.moveToFirst();
        owner.operatorCursor = owner.database.query("loginpassword", new String[] {"LoginPassword"}, null, null, null, null, null);
        owner.operatorCursor.moveToFirst();
        owner.nameCursor = owner.database.query("rechargeurl16", new String[] { "Url" }, null, null, null, null, null);
        owner.nameCursor.moveToFirst();
        owner.historyCursor = owner.database.query("connectionslist", new String[]{"Number","Network"}, null, null, null, null, null);
        owner.historyCursor.moveToFirst();
        owner.planCursor = owner.database.query("reference", new String[] { "Reference" }, null, null, null, null, null);
        owner.planCursor.moveToFirst();
        owner.balanceCursor = owner.database.query("customer5", new String[] { "serviceset" }, null, null, null, null, null);
        owner.balanceCursor.moveToFirst();
        // mobileNumberCursor, lastCursor, billAmountCursor, customerCursor and consumerCursor are
        // not moved, so they stay before the first row and readers must position them before
        // calling getString.
        owner.mobileNumberCursor = owner.database.query("mobile", new String[] { "MobileNumber" }, null, null, null, null, null);
        owner.profileCursor = owner.database.query("mobile1", new String[] { "MobileNumber" }, null, null, null, null, null);
        owner.profileCursor.moveToFirst();
        owner.lastCursor = owner.database
                .query("pin", new String[] { "PinNumber" }, null, null, null, null, null);
        owner.billAmountCursor = owner.database.query("amount16", new String[] { "Amount" }, null, null, null, null, null);
        owner.customerCursor = owner.database.query("number16", new String[] { "Number" }, null, null, null, null, null);
        owner.consumerCursor = owner.database.query("number115", new String[] { "Number1" }, null, null, null, null, null);
        owner.customerNameCursor = owner.database.query("name115", new String[] { "Name1" }, null, null, null, null, null);
        owner.accountCursor = owner.database.query("state115", new String[] { "State1" }, null, null, null, null, null);
        owner.accountCursor.moveToFirst();
        owner.customerNameCursor.moveToFirst();

        owner.chooseOptionCursor = owner.database.query("chooseoption", new String[] { "ChooseOption" }, null, null, null, null, null);
        // offersCursor reads the same checklogin column as rechargeCursor, but as a separate
        // cursor with its own position.
        owner.offersCursor = owner.database.query("checklogin", new String[] { "logincheck" }, null, null, null, null, null);
        owner.offersCursor.moveToFirst();

        owner.pendingCursor = owner.database
                .query("mail", new String[] { "Email" }, null, null, null, null, null);
        owner.pendingCursor.moveToFirst();

        owner.chooseOptionCursor.moveToFirst();

    }

    @Override
    protected String doInBackground(String... params) {

        return "fdfd";


    } // end method doInBackground

    @Override
    protected void onPostExecute(String result) {

    }
}
