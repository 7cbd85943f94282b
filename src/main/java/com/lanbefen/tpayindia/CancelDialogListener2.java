/*
 * Cancel button of the confirmation dialog built in RechargeClickListener3's first branch; it only
 * cancels that dialog and sends nothing.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener2 implements View.OnClickListener {
	final RechargeClickListener3 outer;
	final Dialog dialog;
	
	CancelDialogListener2(RechargeClickListener3 outer, Dialog dialog) {
		this.outer = outer;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}

}
