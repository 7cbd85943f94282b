/*
 * On focus the field's hint is emptied. When focus leaves, the hint becomes Recharge Number again,
 * regardless of any text the user typed.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.EditText;

/** Swaps number-field hint on focus change (third variant). */
class RechargeFieldFocusListener implements View.OnFocusChangeListener {
	final RechargeTransaction transaction;
	final EditText text;

	RechargeFieldFocusListener(RechargeTransaction transaction, EditText text) {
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
