/*
 * Touch handler that turns on focusable-in-touch-mode for the mobile field when it is touched. It
 * returns false so the field's normal touch handling then runs and can take focus.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class RechargeNumberTouchListener implements View.OnTouchListener 
{
	final RechargeScreen2 am1;
	final EditText mob;
	
	RechargeNumberTouchListener(RechargeScreen2 am,EditText mob)
	{
		am1 = am;
		this.mob = mob;
	}
	@Override
	public boolean onTouch(View view, MotionEvent event) 
    {
		 mob.setFocusableInTouchMode(true);
		
	
	return false;
	
	}
}
