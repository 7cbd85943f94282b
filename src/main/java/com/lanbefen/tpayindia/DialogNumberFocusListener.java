/*
 * Focus listener for the dialog's number field. The hint is cleared while the field has focus and
 * restored to the same text the dialog sets when focus leaves.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.EditText;

/** Swaps the number field hint on focus change. */
class DialogNumberFocusListener implements View.OnFocusChangeListener {
	final RechargeHistoryDialogListener owner;
	final EditText text;

	DialogNumberFocusListener(RechargeHistoryDialogListener owner,
			EditText text) {
		this.owner = owner;
		this.text = text;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus)
			text.setHint("");
		else
			text.setHint("Recharge Number");
	}
}
