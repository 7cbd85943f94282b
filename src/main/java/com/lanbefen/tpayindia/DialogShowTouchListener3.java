/*
 * Shows the held dialog whenever the view is touched; returning false lets the view still handle
 * the touch itself.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

class DialogShowTouchListener3 implements View.OnTouchListener {
	final RechargeScreen2 rechargeScreen;
	public boolean onTouch(View view, MotionEvent event) {
		
		// Called for each MotionEvent, so down and up each call show.
		dialog.show();
		return false;
	}

	DialogShowTouchListener3(RechargeScreen2 rechargeScreen , Dialog dialog){
		
		this.rechargeScreen=rechargeScreen;
		this.dialog=dialog;
	}

	final Dialog dialog;
	
}
