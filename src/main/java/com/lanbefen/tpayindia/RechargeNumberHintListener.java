/*
 * Focus handler for the recharge number field. It removes the hint while focused and sets it back
 * to "Recharge Number" when focus is lost.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.EditText;

class RechargeNumberHintListener implements View.OnFocusChangeListener {
    final PageHelper helper;
    final EditText rechargeNumberInput;

    RechargeNumberHintListener(PageHelper helper, EditText rechargeNumberInput) {
        this.helper = helper;
        this.rechargeNumberInput = rechargeNumberInput;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if(hasFocus) {
            this.rechargeNumberInput.setHint("");
        } else {
            this.rechargeNumberInput.setHint("Recharge Number");
        }

    }
}
