/*
 * Handles a tap on a plan row: it shows a spinner dialog and starts PrimaryPlanLaunchThread with
 * this listener and the tapped position.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

class PlanItemClickListener2 implements AdapterView.OnItemClickListener
{
	final PlansClickListener parent;

	PlanItemClickListener2(PlansClickListener parent)
	{
		this.parent = parent;
	}
	@SuppressWarnings("rawtypes")
	@Override
	public void onItemClick(AdapterView a, View v, int position, long id)
	{	    				
		// This method keeps no reference to the dialog after showing it. setCancelable(true) lets
		// the user dismiss it.
		ProgressDialog progressDialog = new ProgressDialog(parent.activity);
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(true);
		progressDialog.setMessage("Processing..");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.show();
		// Passing this gives the thread access to parent and through it to the activity.
		PrimaryPlanLaunchThread nt = new PrimaryPlanLaunchThread(this, position);
		nt.start();
	}
}
