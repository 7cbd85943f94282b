/*
 * Makes the touched number field focusable in touch mode as soon as it is touched. It returns
 * false so the touch still goes on to the field's normal handling.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class FocusOnTouchListener5 implements View.OnTouchListener {
		  final RechargeFragment activity;
		  final EditText num;
		  FocusOnTouchListener5(RechargeFragment activity, EditText num) 
		  {
			  this.activity = activity;
			  this.num = num;
		  }
	      
		  @Override
		  public boolean onTouch(View v, MotionEvent event) 
		  {
		     this.num.setFocusableInTouchMode(true); 
		     return false;
		  }
	}
