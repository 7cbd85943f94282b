/*
 * Records the click through ClickLogger and starts MainActivityThread5 to open MainActivity;
 * unlike the other PlanDetails buttons it checks neither the network nor the stored cursors.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;

class MainActivityButtonClickListener implements View.OnClickListener
{

    final PlanDetails planDetails;

    MainActivityButtonClickListener(final PlanDetails planDetails) {
        this.planDetails = planDetails;
    }

    @Override
    public void onClick(final View view) {
        final ClickLogger clickLogger = new ClickLogger(1);
        clickLogger.trackButtonClick();
        final ProgressDialog progressDialog = new ProgressDialog(this.planDetails);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage("Processing..");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The activity switch runs on a new thread, so onClick returns at once.
        new MainActivityThread5(this).start();
    }
}
