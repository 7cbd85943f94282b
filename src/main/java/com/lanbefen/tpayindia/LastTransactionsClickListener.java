/*
 * Handles a request for the last transactions. Depending on Login's two cursors, it sends the text
 * "TP LT" by SMS to a fixed number and tells the user a reply SMS will follow, or asks the user to
 * log in. For a logged-in user it re-queries the serviceoption column of customer2 and, only when
 * that table is empty, opens RechargeTransaction through RechargeTransactionThread.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Toast;

class LastTransactionsClickListener implements View.OnClickListener {
    final Login login;
    LastTransactionsClickListener(Login l) {
        this.login=l;
    }
    public void onClick(View v) {
        // With rows in queryCursor but none in accountCursor, the request goes out by SMS without
        // needing a login.
        if((login.queryCursor.getCount() != 0) && (login.accountCursor.getCount()==0)){

            // Request the last transactions by SMS
            SmsManager smsManager = SmsManager.getDefault();
            smsManager.sendTextMessage("5550100100", null, "TP LT", null, null);
            Toast.makeText(login, "Last Transactions will receive as a SMS !!", Toast.LENGTH_SHORT).show();
        }
        else if(login.accountCursor.getCount()==0){
            Toast.makeText(login, "You must Login Here !!", Toast.LENGTH_SHORT).show();
        }
        else{
            // This replaces Login's shared queryCursor, so later access checks by other listeners
            // see the fresh result. An empty customer2 table selects the in-app screen, and any
            // row selects SMS.
            login.queryCursor=login.backupDatabase.query("customer2",new String[]{"serviceoption"},null,null,null,null,null);
            login.queryCursor.moveToFirst();
            if(login.queryCursor.getCount()==0){

                // Only the in-app path logs a click, with id 2.
                new ClickLogger(2).trackButtonClick();
                ProgressDialog progressDialog=new ProgressDialog(login);
                progressDialog.setIndeterminate(false);
                progressDialog.setCancelable(true);
                progressDialog.setMessage("Processing..");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.show();
                RechargeTransactionThread thread=new RechargeTransactionThread(this);
                thread.start();
            }
            else{
                SmsManager smsManager = SmsManager.getDefault();
                smsManager.sendTextMessage("5550100100", null, "TP LT", null, null);
                Toast.makeText(login, "Last Transactions will receive as a SMS !!", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
