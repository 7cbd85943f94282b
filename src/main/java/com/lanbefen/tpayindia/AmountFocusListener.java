/*
 * Keeps the amount field's hint in step with its focus, but only once the number field holds
 * exactly ten characters.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class AmountFocusListener implements View.OnFocusChangeListener { final RechargeActivity2 host; final EditText numberField; final EditText amountField;
AmountFocusListener(RechargeActivity2 host, EditText numberField, EditText amountField) { this.host = host; this.numberField = numberField; this.amountField = amountField; }
/**
 * The check counts characters, not digits. Any other length leaves the hint untouched, makes the
 * number field touch-focusable again and shows a toast.
 */
@Override public void onFocusChange(View v, boolean hasFocus) { if (numberField.getText().toString().length() == 10) { if (hasFocus) { amountField.setHint(""); } else { amountField.setHint("Recharge Amount"); } } else { numberField.setFocusableInTouchMode(true); Toast.makeText(host.getActivity(), "Enter 10 Digit Mobile Number !!", Toast.LENGTH_SHORT).show(); } } }
