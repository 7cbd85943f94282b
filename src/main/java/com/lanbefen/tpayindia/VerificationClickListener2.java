/*
 * Opens the verification screen from Login. With rows in queryCursor but none in accountCursor it
 * shows an access-denied toast. Otherwise it logs click id 4 and, if an account row exists, shows
 * a spinner and starts VerificationThread; if none exists, it asks the user to log in.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

class VerificationClickListener2 implements View.OnClickListener {
    final Login login;
    VerificationClickListener2(Login l) {
        this.login=l;
    }
    public void onClick(View v) {
        if((login.queryCursor.getCount() != 0) && (login.accountCursor.getCount()==0)){
            Toast.makeText(login, "                   Access Denied !!         \nEnable Web Route in Route Selection !!", Toast.LENGTH_LONG).show();
        }
        else{
            // The click is logged before the account check, so it is counted even when the user is
            // then told to log in.
            new ClickLogger(4).trackButtonClick();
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
                VerificationThread thread=new VerificationThread(this);
                thread.start();

            }
        }
    }
}
