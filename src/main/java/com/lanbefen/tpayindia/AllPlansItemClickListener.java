/*
 * Handles a tap on a row of the All Plans list. It shows a cancelable "Processing.." spinner on
 * the activity held by the tab listener. It then starts AllPlansSelectThread with this listener
 * and the tapped position, and the thread reaches the activity through listener.listener.activity.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

class AllPlansItemClickListener implements AdapterView.OnItemClickListener {
    AllPlansItemClickListener(AllPlansTabClickListener v) {
        listener = v;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ProgressDialog loadingDialog =  new ProgressDialog(listener.activity);
        loadingDialog.setIndeterminate(false);
        loadingDialog.setCancelable(true);
        loadingDialog.setMessage("Processing..");
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.show();
        // The position indexes activity.plansList, which is the list the adapter was built from.
        new AllPlansSelectThread(this,position).start();
    }

    final AllPlansTabClickListener listener;
}
