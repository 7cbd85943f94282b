/*
 * Shows the Airtel circle dialog on each click and attaches a fresh AirtelPlanItemClickListener to
 * its list, replacing any earlier one; that listener reads the chosen circle name from circles by
 * row position.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

class AirtelPlanDialogClickListener implements View.OnClickListener
{
    final PlanDetails planDetails;
    final Dialog dialog;
    final ListView listView;
    /**
     * Must hold Strings in the same order as the list rows, because the item listener casts
     * circles.get(position) to String.
     */
    final ArrayList circles;

    AirtelPlanDialogClickListener(final PlanDetails planDetails, final Dialog dialog, final ListView listView, final ArrayList circles) {
        this.planDetails = planDetails;
        this.dialog = dialog;
        this.listView = listView;
        this.circles = circles;
    }

    @Override
    public void onClick(final View view) {
        this.dialog.show();
        this.listView.setOnItemClickListener(new AirtelPlanItemClickListener(this));
    }
}
