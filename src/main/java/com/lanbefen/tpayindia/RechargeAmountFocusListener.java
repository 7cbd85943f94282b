/*
 * Focus handler for the amount field. The hint is emptied while the field holds focus and reset to
 * "Recharge Amount" when focus leaves, so the prompt shows again only on an unfocused, empty
 * field.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.EditText;

class RechargeAmountFocusListener implements View.OnFocusChangeListener 
{
	final RechargeScreen2 am1;
	final EditText amount;
	
	RechargeAmountFocusListener(RechargeScreen2 am,EditText amount)
	{
		am1 = am;
		this.amount = amount;
	}
	@Override
	public void onFocusChange(View v, boolean hasFocus) {

        if(hasFocus) {
           amount
                                                        .setHint("");
        }

        else {
           amount
                                                        .setHint("Recharge Amount");
        }
	
}
}
