/*
 * Handles the home button for AddMoneyInterface. It sends an event through the activity's
 * APP_TRACKER tracker, builds a spinner dialog and starts OpenMainActivityThread with this
 * listener.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;

class HomeButtonListener implements View.OnClickListener {

    final AddMoneyInterface activity;

    HomeButtonListener(final AddMoneyInterface addMoneyInterface) {
        activity = addMoneyInterface;
    }

    @Override
    public void onClick(View paramView) {


        {

            // Three fixed strings, Home Button, Home Button Click and Home Button Click Event, go
            // into this call chain before its result is passed to the tracker.
            activity.getTracker(TrackerType.APP_TRACKER).a(new com.google.android.gms.b.h()
                            .a("Home Button").b("Home Button Click")
                            .c("Home Button Click Event").a()
            );


            ProgressDialog dialog = new ProgressDialog(activity);
            dialog.setIndeterminate(false);
            dialog.setCancelable(true);
            dialog.setMessage("Processing..");
            dialog.setProgressStyle(dialog.STYLE_SPINNER);

            final Thread thread = new OpenMainActivityThread(this);
            thread.start();
        }
    }
}
