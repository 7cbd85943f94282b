/*
 * Handles a tap on a Tariff Plans row. It shows a cancelable "Processing.." spinner on the
 * activity held by the tab listener. It then starts OperatorLaunchThread with this listener and
 * the tapped position.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

class TariffPlansItemClickListener implements AdapterView.OnItemClickListener {
    TariffPlansItemClickListener(TariffPlansTabClickListener v) {
        listener = v;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ProgressDialog loadingDialog =  new ProgressDialog(listener.activity);
        loadingDialog.setIndeterminate(false);
        loadingDialog.setCancelable(true);
        loadingDialog.setMessage("Processing..");
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.show();
        new OperatorLaunchThread(this,position).start();
    }

    final TariffPlansTabClickListener listener;
}
