/*
 * Routes a My Plans tap. Without a data connection it only shows a toast. With one, it logs the
 * click and then picks a thread by the row count of checkLoginCursor. Zero rows start
 * MyPlansLoginThread, which opens Login with planid "MyPlans"; any rows start VerificationThread2,
 * which opens Verfication. Both threads finish MyActivity.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

class MyPlansClickListener2 implements View.OnClickListener {
    MyPlansClickListener2(MyActivity v) {
        activity = v;
    }


    public void onClick(View p1) {

        if(activity.isNetworkAvailable()) {
            // The network check above comes first, so even the Login route needs a connection.
            if (activity.checkLoginCursor.getCount() == 0) {
                ClickLogger ma = new ClickLogger(4);
                ma.trackButtonClick();
                ProgressDialog loadingDialog =  new ProgressDialog(activity);
                loadingDialog.setIndeterminate(false);
                loadingDialog.setCancelable(true);
                loadingDialog.setMessage("Processing..");
                loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                loadingDialog.show();
                new MyPlansLoginThread(this)
                        .start();
            } else {
                ClickLogger ma = new ClickLogger(4);
                ma.trackButtonClick();
                ProgressDialog loadingDialog =  new ProgressDialog(activity);
                loadingDialog.setIndeterminate(false);
                loadingDialog.setCancelable(true);
                loadingDialog.setMessage("Processing..");
                loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                new VerificationThread2(this)
                        .start();

            }
        }
        else {
            // Neither branch runs without a connection, so no click is logged in that case.
            Toast.makeText(activity,
                           "Check your Data Connection !!",
                           Toast.LENGTH_SHORT).show();
        }
    }

    final MyActivity activity;
}
