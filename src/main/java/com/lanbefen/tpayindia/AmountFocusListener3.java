/*
 * Clears the "Transfer Amount" hint on an EditText while the field has focus and puts it back when
 * focus leaves. An empty field is labelled only when idle.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.EditText;

class AmountFocusListener3 implements OnFocusChangeListener {
	
	final PageHelper owner;
	final EditText input;
	
	AmountFocusListener3(PageHelper parent, EditText input) {
		
		this.owner = parent;
		this.input = input;
		
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		
		if(hasFocus) {
			
			input.setHint("");
			
		} else {
			
			// Restoring the hint here makes a still-empty field show its label again once the user
			// moves on.
			input.setHint("Transfer Amount");
			
		}
		
	}

}
