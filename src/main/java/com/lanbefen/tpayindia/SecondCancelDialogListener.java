/*
 * Cancel button of the confirmation dialog shown on the online path of RechargeClickListener3; it
 * only cancels that dialog.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class SecondCancelDialogListener implements View.OnClickListener {
	final RechargeClickListener3 outer;
	final Dialog dialog;
	
	SecondCancelDialogListener(RechargeClickListener3 outer, Dialog dialog) {
		this.outer = outer;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();

	}

}
