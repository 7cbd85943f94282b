/*
 * Hides the "Consumer Number" hint while the given field has focus and restores it once focus
 * moves away.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.EditText;

class NumberFocusListener implements View.OnFocusChangeListener {
	final RechargeFragment owner;
	final EditText hintInput;
	
	NumberFocusListener(RechargeFragment owner, EditText hintInput) {
		this.owner = owner;
		this.hintInput = hintInput;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			hintInput.setHint("");

		}

		else {
			hintInput.setHint("Consumer Number");
		}
	}

}
