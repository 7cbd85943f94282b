/*
 * Lets the activation email field become editable on touch only when no saved email exists;
 * otherwise showConfirmation has filled and locked it. Returning false leaves the touch to normal
 * handling.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

 class EmailTouchListener implements View.OnTouchListener {
    final EditText emailField;
    final RechargeTask2 task;

    EmailTouchListener(RechargeTask2 task, EditText emailField) {
        this.task = task;
        this.emailField = emailField;
    }

    @Override
	public boolean onTouch(View v, MotionEvent event) {
    	
    	task.activity.emailCursor.moveToFirst();
		if(task.activity.emailCursor.getCount()==0)
		{
			emailField.setFocusableInTouchMode(true);
		}
		return false;
	}

}
