/*
 * Handles a tap in the circle dialog. When the PlanDetails activity reports a connection, it
 * records a selection event, closes the dialog, builds a plan-list URL from the fixed operator
 * value and the tapped circle, and passes the URL to AircelThread to open the results. Without a
 * connection it only shows a toast.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.net.URLEncoder;

class AircelItemListener implements AdapterView.OnItemClickListener {
    final AircelOpenListener parent;

    /**
     * Position i indexes parent.circles directly, so the dialog's list must show the circles in
     * that list's order, and each entry must be a String for the cast below.
     */
    public void onItemClick(AdapterView adapterView, View view, int i, long l)
    {
        if (parent.planDetails.isNetworkConnected()) {

            // Build and send the event to the app tracker.
            parent.planDetails.getTracker(
                    TrackerType7.APP_TRACKER).a(new com.google.android.gms.b.h()
                    .a("Plan Selections")
                    .b("Aircel Plans")
                    .c("Aircel Plan Selections Event")
                    .a());

            parent.dialog.cancel();
            String url = (new StringBuilder()).append("http://api.dataweave.in/v1/telecom_data/listByCircle/?api_key=YOUR_API_KEY&operator=").append(URLEncoder.encode("AIRCEL")).append("&circle=").append(URLEncoder.encode((String)parent.circles.get(i))).append("&page=1&per_page=500").toString();
            AircelThread rt = new AircelThread(this, url);
            rt.start();
        } else
        {
            Toast.makeText(parent.planDetails, "Check your Data Connection !!", Toast.LENGTH_SHORT).show();
        }
    }

    AircelItemListener(AircelOpenListener aircelOpenListener)
    {
        this.parent = aircelOpenListener;
    }
}
