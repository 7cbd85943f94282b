/*
 * A TextWatcher that keeps a reference to a fragment; all three callbacks are empty, so attaching
 * it leaves typed text unchanged and starts nothing.
 */
package com.lanbefen.tpayindia;

import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;

class NumberTextWatcher implements TextWatcher {

	final Fragment screen;

	NumberTextWatcher(Fragment fragment) {
		screen = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
