/*
 * On one click, cancels the email dialog and then the recharge progress dialog, so neither stays
 * on screen after the user leaves the email step.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

class CancelDialogsClickListener2 implements View.OnClickListener {
	final RechargeScreen2 screen;
	final Dialog emailDialog;
	final ProgressDialog rechargeProgress;

	CancelDialogsClickListener2(RechargeScreen2 screen, Dialog emailDialog, ProgressDialog rechargeProgress) {
		this.screen = screen;
		this.emailDialog = emailDialog;
		this.rechargeProgress = rechargeProgress;
	}

	public void onClick(View v) {
		this.emailDialog.cancel();
		this.rechargeProgress.cancel();
	}
}
