/*
 * Touch handler for the activation email field that makes the field editable only when no email is
 * stored.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class EmailTouchListener3 implements View.OnTouchListener
{
	final RechargeConfirmTask task;
	final EditText emailActivation;
	EmailTouchListener3(RechargeConfirmTask rechargeConfirmTask2,EditText emailActivation2)
	{
		task=rechargeConfirmTask2;
		emailActivation=emailActivation2;
	}

	public boolean onTouch(View v, MotionEvent event) 
	{
		
		// showConfirmation locks the field only when the email cursor has a row, so an empty
		// cursor unlocks it here. Returning false leaves the touch unconsumed, so the field still
		// handles it.
		task.screen.emailCursor.moveToFirst();
		
		if(task.screen.emailCursor.getCount()==0)
		{
			emailActivation.setFocusableInTouchMode(true);
		}
		
		return false;
	}
}
