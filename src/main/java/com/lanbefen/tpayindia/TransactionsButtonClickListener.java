/*
 * Decides how a transactions request from PlanDetails is served: by an SMS, by Login through
 * LoginTransactionsThread, or by RechargeTransaction through RechargeTransactionsThread2. The
 * choice depends on the row counts of circleCursor and userCursor, and for both screen paths on
 * isNetworkConnected. The SMS paths need no data connection.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Toast;

class TransactionsButtonClickListener implements View.OnClickListener
{

    final PlanDetails planDetails;

    TransactionsButtonClickListener(final PlanDetails planDetails) {
        this.planDetails = planDetails;
    }

    @Override
    public void onClick(final View view) {
        // A circle row with no user row selects SMS before anything else, so the network is not
        // consulted in this case.
        if (this.planDetails.circleCursor.getCount() != 0 && this.planDetails.userCursor.getCount() == 0) {
            // SMS route: the last transactions are requested by SMS
            SmsManager.getDefault().sendTextMessage("5555550100", null, "TP LT", null, null);
            Toast.makeText(this.planDetails, "Last Transactions will receive as a SMS !!", Toast.LENGTH_SHORT).show();
        }
        else if (this.planDetails.userCursor.getCount() == 0) {
            if (this.planDetails.isNetworkConnected()) {
                final ClickLogger clickLogger = new ClickLogger(1);
                clickLogger.trackButtonClick();
                final ProgressDialog progressDialog = new ProgressDialog(this.planDetails);
                progressDialog.setIndeterminate(false);
                progressDialog.setCancelable(true);
                progressDialog.setMessage("Processing..");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.show();
                new LoginTransactionsThread(this).start();
            }
            else {
                Toast.makeText(this.planDetails, "Check your Data Connection !!", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            // With a user row present, circleCursor is replaced by a fresh query of the
            // serviceoption column of customer2, so this branch and later clicks test current rows
            // instead of the cursor PlanDetails opened.
            this.planDetails.circleCursor = this.planDetails.database.query("customer2", new String[] { "serviceoption" }, null, null, null, null, null);
            this.planDetails.circleCursor.moveToFirst();
            // getCount does not depend on the moveToFirst position; an empty customer2 opens
            // RechargeTransaction, while any stored serviceoption row switches to the SMS request.
            if (this.planDetails.circleCursor.getCount() == 0) {
                if (this.planDetails.isNetworkConnected()) {
                    final ClickLogger clickLogger2 = new ClickLogger(1);
                    clickLogger2.trackButtonClick();
                    final ProgressDialog progressDialog2 = new ProgressDialog(this.planDetails);
                    progressDialog2.setIndeterminate(false);
                    progressDialog2.setCancelable(true);
                    progressDialog2.setMessage("Processing..");
                    progressDialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    new RechargeTransactionsThread2(this).start();
                }
                else {
                    Toast.makeText(this.planDetails, "Check your Data Connection !!", Toast.LENGTH_SHORT).show();
                }
            }
            else {
                SmsManager.getDefault().sendTextMessage("5555550100", null, "TP LT", null, null);
                Toast.makeText(this.planDetails, "Last Transactions will receive as a SMS !!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
