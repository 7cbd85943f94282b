/*
 * Clears the field's hint while it has focus and puts "Recharge Number" back when focus leaves, so
 * the placeholder disappears as soon as the field is focused.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.EditText;

class HintFocusListener implements View.OnFocusChangeListener { final RechargeActivity2 host; final EditText hintField;
HintFocusListener(RechargeActivity2 host, EditText hintField) { this.host = host; this.hintField = hintField; }
@Override public void onFocusChange(View v, boolean hasFocus) { if (hasFocus) { hintField.setHint(""); } else { hintField.setHint("Recharge Number"); } } }
