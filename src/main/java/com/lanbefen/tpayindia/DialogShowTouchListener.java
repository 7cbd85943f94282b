/*
 * Shows the given dialog on any touch of the view and returns false, so the event is not consumed
 * and the view still processes it.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

class DialogShowTouchListener implements View.OnTouchListener {
	final DthRechargeFragment fragment;
	final Dialog dialog;

	DialogShowTouchListener(DthRechargeFragment fragment, Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		dialog.show();
		return false;
	}
}
