/*
 * Focus handler for the mobile field. The hint is emptied while the field holds focus and reset to
 * "Recharge Number" when focus leaves, so the prompt shows again only on an unfocused, empty
 * field.
 */
package com.lanbefen.tpayindia;

import android.view.View;
import android.widget.EditText;

class RechargeNumberFocusListener implements View.OnFocusChangeListener 
{
	final RechargeScreen2 am1;
	final EditText mob;
	
	RechargeNumberFocusListener(RechargeScreen2 am,EditText mob)
	{
		am1 = am;
		this.mob = mob;
	}
	@Override
	public void onFocusChange(View v, boolean hasFocus) {

        if(hasFocus) {
           mob
                                                        .setHint("");
        }

        else {
           mob
                                                        .setHint("Recharge Number");
        }
	
}
}
