package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class ConfirmationCancelListener implements View.OnClickListener {

	final RechargeActivity2 owner;
	final Dialog confirmationDialog;

	ConfirmationCancelListener(RechargeActivity2 rechargeActivity2, Dialog dialog) {
		owner = rechargeActivity2;
		confirmationDialog = dialog;
	}

	@Override
	public void onClick(View v) {
		confirmationDialog.cancel();
	}
}
