/*
 * Handles a button on the AuthorSplash screen: shows a spinner, opens MyConnections with
 * AuthorSplash.setIdExtra as setId, applies the slide transition and finishes the splash activity.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

class MyConnectionsButtonListener implements android.view.View.OnClickListener {
	final AuthorSplash activity;

	MyConnectionsButtonListener(AuthorSplash authorsplash){
		super();
		activity=authorsplash;
	}

	public void onClick(View view){
		ProgressDialog progressdialog=new ProgressDialog(activity);
		progressdialog.setIndeterminate(false);
		progressdialog.setCancelable(true);
		progressdialog.setMessage("Processing..");
		progressdialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

		progressdialog.show();
		Intent  intent = new Intent(activity, MyConnections.class);
		// setIdExtra is read at click time, so MyConnections receives whatever value the field
		// holds at that moment.
		intent.putExtra("setId", AuthorSplash.setIdExtra);
		activity.startActivity(	intent);
		activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
		activity.finish();
	}
}
