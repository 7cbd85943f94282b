/*
 * Touch handler that makes the given text field focusable in touch mode on every touch, with no
 * condition. It returns false, so the touch still reaches the field's own handling and can give it
 * focus.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class FocusOnTouchListener2 implements View.OnTouchListener 
{
	final DthRechargeFragment activity;
        final EditText textField;
		FocusOnTouchListener2(DthRechargeFragment screen, EditText field) {
			activity = screen;
                        textField = field;
			
		}

		public boolean onTouch(View v, MotionEvent event) 
		{
                            textField.setFocusableInTouchMode(true);
			return false;
	}
		
}
