/*
 * Touch handler that makes the email field focusable by touch only while the fragment's
 * emailCursor is empty; otherwise it leaves the field alone.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class FocusOnTouchListenerAlt implements View.OnTouchListener {

	final DthRechargeFragment screen;
	final EditText emailField;
	FocusOnTouchListenerAlt(DthRechargeFragment fragment,EditText emailfield)
	{
		screen = fragment;
	emailField  = emailfield;
	}
	
	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		
		// the field only becomes editable when no email is stored yet
		screen.emailCursor.moveToFirst();
		if(screen.emailCursor.getCount()== 0)
		{
		emailField.setFocusableInTouchMode(true);
		}
		
		// False lets the touch pass on to the field's normal handling.
		return false;
	}
	
}
