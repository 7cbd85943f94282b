/*
 * Handles a tap on a 3G-plan row. It shows a cancelable spinner dialog on the UI thread and starts
 * ThreeGPlanLaunchThread with the tapped position, which then launches the recharge screen.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

class ThreeGPlanItemClickListener implements AdapterView.OnItemClickListener {
	final ThreeGPlansButtonListener outer;

	ThreeGPlanItemClickListener(ThreeGPlansButtonListener outer) {
		this.outer = outer;

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ProgressDialog dialog = new ProgressDialog(outer.activity);
		dialog.setIndeterminate(false);
		dialog.setCancelable(true);
		dialog.setMessage("Processing..");
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		dialog.show();
		new ThreeGPlanLaunchThread(this, position).start();
	}

}
