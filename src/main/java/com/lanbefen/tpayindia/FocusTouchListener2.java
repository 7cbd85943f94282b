/*
 * Touch handler that makes its text field focusable in touch mode on every touch, with no
 * condition, and returns false so the field still processes the touch itself.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class FocusTouchListener2 implements View.OnTouchListener
{

	final RechargeScreen2 activity;
	final EditText textField;
	
	FocusTouchListener2(final RechargeScreen2 activity, final EditText textField)
	{
		this.activity = activity;
		this.textField = textField;
	}
	
	@Override
	public boolean onTouch(final View view, final MotionEvent event) 
    {
		textField.setFocusableInTouchMode(true);
		return false;
	}
}
