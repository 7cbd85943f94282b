/*
 * Touch handler that shows the held dialog on every touch event (down, move and up alike). It
 * returns false so the view's own touch handling still runs.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

class DialogTouchListener implements View.OnTouchListener{
	final RechargeScreen2 am1;
	final Dialog dialog5;
	
	DialogTouchListener(RechargeScreen2 am, Dialog dialog5)
	{
		am1 = am;
		this.dialog5 = dialog5;
	}
	@Override
	public boolean onTouch(View view, MotionEvent event)
	{
		dialog5.show();

		return false;
	}
}
