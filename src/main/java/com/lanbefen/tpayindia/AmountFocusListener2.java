/*
 * Clears the field's hint while it has focus and puts back "Electric Bill Amount" when focus
 * leaves, so the prompt is hidden during typing.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.EditText;

class AmountFocusListener2 implements View.OnFocusChangeListener {
	final RechargeFragment owner;
	final EditText hintInput;
	
	AmountFocusListener2(RechargeFragment owner, EditText hintInput) {
		this.owner = owner;
		this.hintInput = hintInput;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			hintInput.setHint("");

		}

		else {
			hintInput
					.setHint("Electric Bill Amount");
		}
	}

}
