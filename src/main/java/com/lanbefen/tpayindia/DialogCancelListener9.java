/*
 * Cancels the given email dialog on click; unlike CancelDialogsClickListener2, it leaves any
 * progress dialog alone.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener9 implements View.OnClickListener {
	final RechargeScreen2 screen;
	final Dialog emailDialog;

	DialogCancelListener9(RechargeScreen2 screen, Dialog emailDialog) {
		this.screen = screen;
		this.emailDialog = emailDialog;
	}

	public void onClick(View v) {
		this.emailDialog.cancel();
	}
}
