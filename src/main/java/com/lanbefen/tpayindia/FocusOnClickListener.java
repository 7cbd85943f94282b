/*
 * Makes the given EditText focusable in touch mode when clicked, so that a later tap can focus it
 * for typing.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

class FocusOnClickListener implements OnClickListener {
	
	final PageHelper owner;
	final EditText input;
	
	FocusOnClickListener(PageHelper parent, EditText input) {
		
		this.owner = parent;
		this.input = input;
		
	}

	@Override
	public void onClick(View v) {
		
		input.setFocusableInTouchMode(true);
		
	}

}
