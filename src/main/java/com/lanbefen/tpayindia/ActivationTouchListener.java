/*
 * Lets the activation email field become editable by touch only when verification.contactsCursor
 * has no rows; returning false from onTouch leaves the touch for the field's own handling.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class ActivationTouchListener implements View.OnTouchListener
{
	final ActivationClickListener2 p;
	final EditText email;
	ActivationTouchListener(ActivationClickListener2 p,EditText email)
	{
		this.p=p;
		this.email=email;
	}
	@Override
	public boolean onTouch(View view, MotionEvent event) 
	{
		p.verification.contactsCursor.moveToFirst();
		if(p.verification.contactsCursor.getCount()==0)
			email.setFocusableInTouchMode(true);
		return false;
	}

}
