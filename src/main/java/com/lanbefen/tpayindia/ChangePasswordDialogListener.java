/*
 * Handles OK in the password-change reply dialog. It closes the dialog and starts a new
 * Verfication with launchSetId as the setId extra and the animation1/animation2 transition. It
 * then finishes the current instance so only the new one remains.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class ChangePasswordDialogListener implements View.OnClickListener {
	final Dialog responseDialog;
	final ChangePasswordClickListener owner;

	ChangePasswordDialogListener(ChangePasswordClickListener changePasswordClickListener, Dialog responseDialog) {
		this.owner = changePasswordClickListener;
		this.responseDialog = responseDialog;
	}

	@Override
	public void onClick(View v) {
		responseDialog.cancel();
		Intent in = new Intent(this.owner.activity, Verfication.class);
		in.putExtra("setId", Verfication.launchSetId);
		this.owner.activity.startActivity(in);
		this.owner.activity.overridePendingTransition(R.anim.animation1,
				R.anim.animation2);
		this.owner.activity.finish();

	}
}
