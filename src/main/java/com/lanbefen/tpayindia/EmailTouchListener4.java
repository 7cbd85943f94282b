/*
 * On every touch of the activation email field, the field becomes focusable again only when
 * activationEmailCursor has no rows. A stored email that showConfirmation prefilled therefore
 * stays read-only. Returning false passes the touch on to the EditText's normal handling.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class EmailTouchListener4 implements View.OnTouchListener {

	final RechargeCheckTask task;
	final EditText email;

	EmailTouchListener4(RechargeCheckTask task, EditText email) {
		this.task = task;
		this.email = email;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {

		task.activity.activationEmailCursor.moveToFirst();
		if(task.activity.activationEmailCursor.getCount()==0){
			email.setFocusableInTouchMode(true);
		}


		return false;
	}
}
