/*
 * On each touch of the number field, decides which field may take touch focus: the amount field
 * once the number has exactly ten characters, otherwise the number field itself. Returning false
 * leaves the touch to normal handling.
 */
package com.lanbefen.tpayindia;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class NumberFieldTouchListener implements View.OnTouchListener { final RechargeActivity2 host; final EditText numberField; final EditText amountField;
NumberFieldTouchListener(RechargeActivity2 host, EditText numberField, EditText amountField) { this.host = host; this.numberField = numberField; this.amountField = amountField; }

@Override public boolean onTouch(View v, MotionEvent event) { if (numberField.getText().toString().length() == 10) { amountField.setFocusableInTouchMode(true); } else { numberField.setFocusableInTouchMode(true); } return false; } }
