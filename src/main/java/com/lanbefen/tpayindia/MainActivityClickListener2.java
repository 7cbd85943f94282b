/*
 * Always logs the click with id 1, shows a cancelable spinner on Login and starts
 * MainActivityThread2, which moves from Login to MainActivity. Unlike the other click listeners
 * here, it checks neither the cursors nor the network.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;

class MainActivityClickListener2 implements View.OnClickListener {
    final Login login;
    MainActivityClickListener2(Login l) {
        this.login=l;
    }
    public void onClick(View v) {
        new ClickLogger(1).trackButtonClick();
        ProgressDialog progressDialog=new ProgressDialog(login);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage("Processing..");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        MainActivityThread2 thread=new MainActivityThread2(this);
        thread.start();
    }
}
