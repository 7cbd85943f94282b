/*
 * Routes a PlanDetails button to Verfication or to Login from the row counts of circleCursor and
 * userCursor, recording the click through ClickLogger before either thread starts. Unlike
 * PlanButtonClickListener and TransactionsButtonClickListener it makes no network check.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

class VerificationButtonClickListener implements View.OnClickListener
{

    final PlanDetails planDetails;

    VerificationButtonClickListener(final PlanDetails planDetails) {
        this.planDetails = planDetails;
    }

    @Override
    public void onClick(final View view) {
        // A circle row without a user row is refused with the same message as
        // PlanButtonClickListener; both cursors empty falls through to Login.
        if (this.planDetails.circleCursor.getCount() != 0 && this.planDetails.userCursor.getCount() == 0) {
            Toast.makeText(this.planDetails, "                   Access Denied !!         \nEnable Web Route in Route Selection !!", Toast.LENGTH_LONG).show();
        }
        else if (this.planDetails.userCursor.getCount() == 0) {
            final ClickLogger clickLogger = new ClickLogger(3);
            clickLogger.trackButtonClick();
            final ProgressDialog progressDialog = new ProgressDialog(this.planDetails);
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(true);
            progressDialog.setMessage("Processing..");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
            // LoginPlanDetailsThread finishes PlanDetails after opening Login, so back does not
            // return here.
            new LoginPlanDetailsThread(this).start();
        }
        else {
            final ClickLogger clickLogger2 = new ClickLogger(3);
            clickLogger2.trackButtonClick();
            final ProgressDialog progressDialog2 = new ProgressDialog(this.planDetails);
            progressDialog2.setIndeterminate(false);
            progressDialog2.setCancelable(true);
            progressDialog2.setMessage("Processing..");
            progressDialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // A user row exists here, so VerificationThread4 opens Verfication and leaves
            // PlanDetails open.
            new VerificationThread4(this).start();
        }
    }
}
