/*
 * Empties the amount field's hint while the field has focus and puts back the text Recharge Amount
 * when focus leaves; the fragment reference is stored but not read.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.EditText;

class RechargeAmountFocusListener2 implements View.OnFocusChangeListener {
	final DthRechargeFragment fragment;
	final EditText amountEditText;

	RechargeAmountFocusListener2(DthRechargeFragment fragment, EditText amountEditText) {
		this.fragment = fragment;
		this.amountEditText = amountEditText;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			amountEditText.setHint("");
		} else {
			amountEditText.setHint("Recharge Amount");
		}
	}
}
