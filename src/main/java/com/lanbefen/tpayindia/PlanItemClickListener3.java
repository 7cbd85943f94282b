/*
 * Handles a row tap for the FullTtPlansButtonListener passed in. It shows a cancelable spinner on
 * that listener's activity. It then starts PlanSelectThread with the tapped position, which the
 * thread uses as an index into that activity's pager list.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

class PlanItemClickListener3 implements AdapterView.OnItemClickListener {
    PlanItemClickListener3(FullTtPlansButtonListener v) {
        activity = v;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ProgressDialog loadingDialog =  new ProgressDialog(activity.activity);
        loadingDialog.setIndeterminate(false);
        loadingDialog.setCancelable(true);
        loadingDialog.setMessage("Processing..");
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.show();
        new PlanSelectThread(PlanItemClickListener3.this,position).start();
    }

    final FullTtPlansButtonListener activity;
}
