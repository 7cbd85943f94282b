/*
 * Empties the number field's hint while the field has focus and puts back the text Recharge Number
 * when focus leaves; the fragment reference is stored but not read.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.EditText;

class RechargeNumberFocusListener2 implements View.OnFocusChangeListener {
	final DthRechargeFragment fragment;
	final EditText numberEditText;

	RechargeNumberFocusListener2(DthRechargeFragment fragment, EditText numberEditText) {
		this.fragment = fragment;
		this.numberEditText = numberEditText;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			numberEditText.setHint("");
		} else {
			numberEditText.setHint("Recharge Number");
		}
	}
}
