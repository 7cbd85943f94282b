/*
 * Shows the given dialog on every touch event the view receives; returning false lets the view
 * handle the touch as well.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

class DialogShowTouchListener2 implements View.OnTouchListener {
	final RechargeFragment owner;
	final Dialog dialog;
	
	DialogShowTouchListener2(RechargeFragment owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		dialog.show();
		return false;
	}

}
