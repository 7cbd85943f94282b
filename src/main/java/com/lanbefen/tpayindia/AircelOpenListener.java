/*
 * Click handler that shows the circle dialog and gives its list a new AircelItemListener, which
 * reads the dialog, circles and PlanDetails back through this object.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

class AircelOpenListener implements View.OnClickListener {
    final ArrayList circles;
    final Dialog dialog;
    final ListView listView;
    final PlanDetails planDetails;

    public void onClick(View arg0)
    {
        dialog.show();
        // Each click installs a new listener, replacing the one set by the previous click.
        this.listView.setOnItemClickListener(new AircelItemListener(this));
    }

    AircelOpenListener(PlanDetails planDetails, Dialog dialog, ListView listView, ArrayList circles)
    {
        this.planDetails = planDetails;
        this.dialog = dialog;
        this.listView = listView;
        this.circles = circles;
    }
}
