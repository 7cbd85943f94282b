/*
 * Touch handler that unlocks a text field for touch focus, based on the row count of
 * RechargeScreen2's shared accountCursor.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class EmptyCursorTouchListener implements View.OnTouchListener
{

	final RechargeScreen2 activity;
	final EditText textField;
	
	EmptyCursorTouchListener(final RechargeScreen2 activity, final EditText textField)
	{
		this.activity = activity;		
		this.textField = textField;
	}
	
	@Override
	public boolean onTouch(final View view, final MotionEvent event) 
    {
		// the field becomes editable only when no account is stored
		activity.accountCursor.moveToFirst();
		// getCount gives the cursor's total rows whatever position moveToFirst reached. With one
		// or more rows the field is left as it was; it is not made unfocusable.
		final int count = activity.accountCursor.getCount();
		if(count==0)
		{
			textField.setFocusableInTouchMode(true);
		}
		// Returning false leaves the event unconsumed, so the EditText still receives and handles
		// this same touch.
		return false;
	}
}
