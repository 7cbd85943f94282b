/*
 * Shows an indeterminate spinner, opens Login with the current static pageId, applies the slide
 * transition and finishes the settings activity.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

class LoginRedirectListener implements android.view.View.OnClickListener {
	final settingsaltered activity;

	LoginRedirectListener(settingsaltered settings1){
		super();
		activity=settings1;

	}

	public void onClick(View view){
		ProgressDialog dialog = new ProgressDialog(activity);
		dialog.setMessage("Processing..");
		dialog.setIndeterminate(true);
		dialog.setCancelable(true);
		dialog.show();
		Intent  intent = new Intent(activity, Login.class);
		// The key is lowercase "pageid", not the "setId" the other screens use, so Login must read
		// this exact key.
		intent.putExtra("pageid", settingsaltered.pageId);
		activity.startActivity(	intent);
		activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
		activity.finish();

	}


}
