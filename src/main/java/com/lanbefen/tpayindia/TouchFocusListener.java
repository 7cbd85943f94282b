/*
 * Enables touch-mode focus on its field at each touch; returning false leaves the event
 * unconsumed, so the field's normal touch handling follows.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.EditText;

class TouchFocusListener implements OnTouchListener {
	
	final PageHelper owner;
	final EditText input;
	
	TouchFocusListener(PageHelper parent, EditText input) {
		
		this.owner = parent;
		this.input = input;
		
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		input.setFocusableInTouchMode(true);
		return false;
		
	}

}
