/*
 * Closes the dialog passed in when the clicked view fires. RouteCheckedListener attaches it to the
 * OK button of its offline message dialog.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener7 implements View.OnClickListener {

	final RouteCheckedListener parentListener;
	final Dialog dialog;

	 DialogCancelListener7(RouteCheckedListener parentListener,Dialog dialog) {
		
		this.parentListener = parentListener;
		this.dialog = dialog;
	}
	
	

	
	@Override
	public void onClick(View v) {

		dialog.cancel();
	}

}
