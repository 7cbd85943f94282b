/*
 * Opens the connections screen from Login unless access is denied. With rows in queryCursor but
 * none in accountCursor it shows a long toast. Otherwise it logs click id 6, shows a spinner and
 * starts MyConnectionsThread2. There is no login check, so with both cursors empty the click still
 * proceeds.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

class MyConnectionsClickListener3 implements View.OnClickListener {
    final Login login;
    MyConnectionsClickListener3(Login l) {
        this.login=l;
    }
    public void onClick(View v) {
        if((login.queryCursor.getCount() != 0) && (login.accountCursor.getCount()==0)){
            Toast.makeText(login, "                   Access Denied !!         \nEnable Web Route in Route Selection !!", Toast.LENGTH_LONG).show();
        }
        else{
            new ClickLogger(6).trackButtonClick();
            ProgressDialog progressDialog=new ProgressDialog(login);
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(true);
            progressDialog.setMessage("Processing..");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
            MyConnectionsThread2 thread=new MyConnectionsThread2(this);
            thread.start();
        }
    }
}
