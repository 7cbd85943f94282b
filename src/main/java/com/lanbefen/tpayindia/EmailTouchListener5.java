/*
 * Makes the activation email field editable on touch when pendingCursor has no rows. A saved email
 * stays locked as onPostExecute set it.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.EditText;

class EmailTouchListener5 implements OnTouchListener
{
	final RechargeCheckTask2 task ;
    final EditText emailField ;

    EmailTouchListener5(final RechargeCheckTask2 task, final EditText emailField)
    {
        this.task = task;
        this.emailField = emailField;
    }

    @Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		task.owner.pendingCursor.moveToFirst();
		if(task.owner.pendingCursor.getCount()==0)
			emailField.setFocusableInTouchMode(true);
		// Returning false lets the EditText's normal touch handling continue.
		return false;
	}

}
