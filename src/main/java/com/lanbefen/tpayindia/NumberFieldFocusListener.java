/*
 * Clears the hint on the given field whenever it gains focus. When it loses focus, the fixed text
 * Recharge Number is written back, whatever the field contains.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.EditText;

/** Swaps number-field hint when focus changes (duplicate variant). */
class NumberFieldFocusListener implements View.OnFocusChangeListener {
	final RechargeTransaction transaction;
	final EditText text;

	NumberFieldFocusListener(RechargeTransaction transaction, EditText text) {
		this.transaction = transaction;
		this.text = text;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus)
			text.setHint("");
		else
			text.setHint("Recharge Number");
	}
}
