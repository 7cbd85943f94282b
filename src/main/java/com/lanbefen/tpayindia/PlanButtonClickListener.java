/*
 * Routes a PlanDetails button click by its two cursors and the network state: a stored circle row
 * with no user row is refused, no user row leads to Login through LoginRedirectThread4, and an
 * existing user row leads to AddMoneyInterface through AddMoneyRedirectThread2. Both navigating
 * paths record the click through ClickLogger before the thread starts.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

class PlanButtonClickListener implements View.OnClickListener
{

    final PlanDetails planDetails;

    PlanButtonClickListener(final PlanDetails planDetails) {
        this.planDetails = planDetails;
    }

    @Override
    public void onClick(final View view) {
        // Checked before the network, so this refusal appears even offline; with both cursors
        // empty the click falls through to the login path.
        if (this.planDetails.circleCursor.getCount() != 0 && this.planDetails.userCursor.getCount() == 0) {
            Toast.makeText(this.planDetails, "                   Access Denied !!         \nEnable Web Route in Route Selection !!", Toast.LENGTH_LONG).show();
        }
        else if (this.planDetails.isNetworkConnected()) {
            // No user row here, so the user must pass through Login, which receives planid
            // "AddMoney1".
            if (this.planDetails.userCursor.getCount() == 0) {
                final ClickLogger clickLogger = new ClickLogger(5);
                clickLogger.trackButtonClick();
                final ProgressDialog progressDialog = new ProgressDialog(this.planDetails);
                progressDialog.setIndeterminate(false);
                progressDialog.setCancelable(true);
                progressDialog.setMessage("Processing..");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.show();
                new LoginRedirectThread4(this).start();
            }
            else {
                final ClickLogger clickLogger2 = new ClickLogger(5);
                clickLogger2.trackButtonClick();
                final ProgressDialog progressDialog2 = new ProgressDialog(this.planDetails);
                progressDialog2.setIndeterminate(false);
                progressDialog2.setCancelable(true);
                progressDialog2.setMessage("Processing..");
                progressDialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                new AddMoneyRedirectThread2(this).start();
            }
        }
        else {
            // Reached only when the refusal case did not apply and isNetworkConnected returned
            // false.
            Toast.makeText(this.planDetails, "Check your Data Connection !!", Toast.LENGTH_SHORT).show();
        }
    }
}
