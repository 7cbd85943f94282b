/*
 * Click handler that cancels the single dialog it was built with. The stored fragment reference is
 * never read.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener
{

	final DthRechargeFragment activity;
	final  Dialog dialog;
	DialogDismissListener(DthRechargeFragment screen,  Dialog targetDialog) {
		activity = screen;
		dialog = targetDialog;
	}

	public void onClick(View v) 
	{
		dialog.cancel();
	}	
}
