/*
 * Opens PlanDetails from Login after two gates: the access check on Login's cursors, then network
 * availability. Failing either gate shows a toast. Passing both logs click id 3, shows a spinner
 * and starts PlanDetailsThread2.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

class PlanDetailsClickListener3 implements View.OnClickListener {
    final Login login;
    PlanDetailsClickListener3(Login l) {
        this.login=l;
    }
    public void onClick(View v) {

        if((login.queryCursor.getCount() != 0) && (login.accountCursor.getCount()==0)){
            Toast.makeText(login, "                   Access Denied !!         \nEnable Web Route in Route Selection !!", Toast.LENGTH_LONG).show();
        }
        else if(login.isNetworkAvailable()) {
            new ClickLogger(3).trackButtonClick();
            ProgressDialog progressDialog=new ProgressDialog(login);
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(true);
            progressDialog.setMessage("Processing..");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
            PlanDetailsThread2 thread=new PlanDetailsThread2(this);
            thread.start();
        }
        else{
            Toast.makeText(login, "Check your Data Connection !!", Toast.LENGTH_SHORT).show();
        }
    }
}
