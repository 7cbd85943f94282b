/*
 * Handles a tap on the add-money control of the Login screen. It checks two cursors held by Login
 * and shows a toast when access is denied or no account row exists. Otherwise it logs the click,
 * shows a spinner and starts AddMoneyThread2, which opens AddMoneyInterface and closes Login.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

class AddMoneyClickListener7 implements View.OnClickListener {
    final Login login;
    AddMoneyClickListener7(Login l) {
        this.login=l;
    }
    public void onClick(View v) {
        // Rows in queryCursor with none in accountCursor count as access denied, and in that case
        // the click is not logged.
        if((login.queryCursor.getCount() != 0) && (login.accountCursor.getCount()==0)){
            Toast.makeText(login, "                   Access Denied !!         \nEnable Web Route in Route Selection !!", Toast.LENGTH_LONG).show();
        }
        else{
            // The click is logged before the account check, so it is counted even when the user is
            // then told to log in.
            new ClickLogger(5).trackButtonClick();
            if(login.accountCursor.getCount()==0){
                Toast.makeText(login, "You must Login Here !!", Toast.LENGTH_SHORT).show();
            }
            else{
                ProgressDialog progressDialog=new ProgressDialog(login);
                progressDialog.setIndeterminate(false);
                progressDialog.setCancelable(true);
                progressDialog.setMessage("Processing..");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.show();
                AddMoneyThread2 thread=new AddMoneyThread2(this);
                thread.start();

            }
        }
    }
}
