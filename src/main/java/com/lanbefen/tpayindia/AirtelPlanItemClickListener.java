/*
 * Handles a circle tap in the Airtel dialog: with a data connection it passes the selection
 * strings to the app tracker, cancels the dialog and starts AirtelPlanThread with a plan-listing
 * URL; without one it only shows a toast.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.net.URLEncoder;

class AirtelPlanItemClickListener implements AdapterView.OnItemClickListener
{
    final AirtelPlanDialogClickListener parent;

    AirtelPlanItemClickListener(final AirtelPlanDialogClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(final AdapterView adapterView, final View view, final int position, final long id) {
        if (this.parent.planDetails.isNetworkConnected()) {
            this.parent.planDetails.getTracker(TrackerType.APP_TRACKER).a(new com.google.android.gms.b.h().a("Plan Selections").b("Airtel Plans").c("Airtel Plan Selections Event").a());
            this.parent.dialog.cancel();
            // Operator and circle are both form-encoded, so a circle such as "Andhra Pradesh"
            // becomes "Andhra+Pradesh"; page=1 with per_page=500 asks for up to 500 plans in one
            // page.
            new AirtelPlanThread(this, "http://api.dataweave.in/v1/telecom_data/listByCircle/?api_key=YOUR_API_KEY&operator=" + URLEncoder.encode("AIRTEL") + "&circle=" + URLEncoder.encode((String)this.parent.circles.get(position)) + "&page=1&per_page=500").start();
        }
        else {
            Toast.makeText(this.parent.planDetails, "Check your Data Connection !!", Toast.LENGTH_SHORT).show();
        }
    }
}
