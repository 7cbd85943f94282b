/*
 * Click handler that only cancels the dialog it was built with, so any cancel listener on that
 * dialog still runs as usual.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener5 implements View.OnClickListener 
{

	final RechargeScreen2 activity;
	final Dialog dialog;
	
	CancelDialogListener5 (final RechargeScreen2 activity, final Dialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View view) {
		dialog.cancel();
	}
}
