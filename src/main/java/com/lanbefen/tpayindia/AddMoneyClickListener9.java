/*
 * Routes an add-money tap. Without a data connection it only shows a toast; otherwise it logs the
 * click with ClickLogger and hands off to a background thread. Zero rows in
 * activity.checkLoginCursor send the user through AddMoneyLoginThread3 to Login, and any rows send
 * them through AddMoneyThread3 to AddMoneyInterface. Both threads read the slot from the static
 * MyActivity.rechargeSlot and close MyActivity after starting the next screen.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

class AddMoneyClickListener9 implements View.OnClickListener {
    AddMoneyClickListener9(MyActivity v) {
        activity = v;
    }

    public void onClick(View p1) {


        if(activity.isNetworkAvailable()) {
        // An empty checkLoginCursor means no stored login, so the Login route is taken.
        if (activity.checkLoginCursor.getCount() == 0) {
            ClickLogger ma = new ClickLogger(5);
            ma.trackButtonClick();
            ProgressDialog loadingDialog =  new ProgressDialog(activity);
            loadingDialog.setIndeterminate(false);
            loadingDialog.setCancelable(true);
            loadingDialog.setMessage("Processing..");
            loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            loadingDialog.show();
            new AddMoneyLoginThread3(this)
                    .start();
        } else {
            ClickLogger ma = new ClickLogger(5);
            ma.trackButtonClick();
            ProgressDialog loadingDialog =  new ProgressDialog(activity);
            loadingDialog.setIndeterminate(false);
            loadingDialog.setCancelable(true);
            loadingDialog.setMessage("Processing..");
            loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            new AddMoneyThread3(this)
                    .start();

        }
    }
    else {
        // Neither thread is started on this path, so the screen does not change while there is no
        // connection.
        Toast.makeText(activity,"Check your Data Connection !!",Toast.LENGTH_SHORT).show();
        }
    }

    final MyActivity activity;
}
