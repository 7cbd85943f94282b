/*
 * Handles a tap on an ISD-plan row by showing a cancelable spinner and starting
 * IsdPlanLaunchThread with the position. The dialog is kept in a field, not a local, because that
 * thread dismisses it when it finishes.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

class IsdPlanItemClickListener implements AdapterView.OnItemClickListener {
	final IsdPlansButtonListener outer;
	ProgressDialog dialog;

	IsdPlanItemClickListener(IsdPlansButtonListener outer) {
		this.outer = outer;

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		dialog = new ProgressDialog(outer.activity);
		dialog.setIndeterminate(false);
		dialog.setCancelable(true);
		dialog.setMessage("Processing..");
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		dialog.show();
		new IsdPlanLaunchThread(this, position).start();
	}

}
