/*
 * On click, logs the button press through ClickLogger and starts ConnectionsThread, which opens
 * the connections screen from the PlanDetails activity held here.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;

class ConnectionsClickListener implements View.OnClickListener {
    final PlanDetails planDetails;

    @Override
    public void onClick(View arg0) {

        (new ClickLogger(6)).trackButtonClick();

        ProgressDialog progress3;
        progress3 = new ProgressDialog(planDetails);
        progress3.setIndeterminate(false);
        progress3.setCancelable(true);
        progress3.setMessage("Processing..");
        progress3.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The thread reaches planDetails through this listener rather than taking the activity
        // directly.
        ConnectionsThread ct = new ConnectionsThread(this);
        ct.start();
    }

    ConnectionsClickListener(PlanDetails pd) {
        planDetails = pd;
    }
}
