/*
 * Click handler that chooses between sending a fixed SMS and opening a screen, based on two
 * cursors held by settingsaltered. When checkLoginCursor is empty and phoneNumber has rows, it
 * sends the SMS at once. Otherwise it shows a spinner and either opens Login (no login rows) or
 * re-queries customer2 to choose between RechargeTransaction and the SMS.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Toast;

class LastTransactionClickListener implements View.OnClickListener {
   final settingsaltered settings;



    LastTransactionClickListener( settingsaltered settings){
        this.settings = settings;
    }




    @Override
    public void onClick(View view) {
        // This shortcut needs a non-empty phoneNumber and no login rows. It returns before the
        // click is logged or any dialog is shown.
        if (settings.phoneNumber.getCount() != 0 && settings.checkLoginCursor.getCount() == 0) {
            SmsManager.getDefault().sendTextMessage("9000000000", null, "TP LT", null, null);
            Toast.makeText(settings, "Last Transactions will receive as a SMS !!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The click is logged with code 2 only after the SMS shortcut, so shortcut taps are not
        // counted.
        new ClickLogger(2).trackButtonClick();

        ProgressDialog progressDialog = new ProgressDialog(settings);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage("Processing..");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        if (settings.checkLoginCursor.getCount() == 0) {
            if (settings.isNetworkConnected()) {
                new LoginRedirectThread(this).start();
            } else {
                Toast.makeText(settings, "Check your Data Connection !!", Toast.LENGTH_SHORT).show();
            }

        } else {
            // phoneNumber is replaced with a fresh query of serviceoption from customer2, so the
            // shortcut test at the top sees this result on the next click.
            settings.phoneNumber = settings.database.query("customer2", new String[]{"serviceoption"}, null, null, null, null, null);
            settings.phoneNumber.moveToFirst();
            // No rows opens RechargeTransaction, which needs a connection; any row sends the SMS
            // instead.
            if (settings.phoneNumber.getCount() == 0) {
                if (settings.isNetworkConnected()) {
                    new RechargeRedirectThread(this).start();
                } else {
                    Toast.makeText(settings, "Check your Data Connection !!", Toast.LENGTH_SHORT).show();
                }
            } else {
                SmsManager.getDefault().sendTextMessage("9000000000", null, "TP LT", null, null);
                Toast.makeText(settings, "Last Transactions will receive as a SMS !!", Toast.LENGTH_SHORT).show();
            }
        }

    }
}
