/*
 * Click listener that starts RechargeActivity from the RechargeOpeartors activity given at
 * construction, with the animation1/animation2 transition; the clicked view is never read.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;
import android.view.View;

class OpenRechargeListener2 implements View.OnClickListener {

	RechargeOpeartors operatorsActivity;
	
	OpenRechargeListener2(RechargeOpeartors operatorsActivity){
		
		this.operatorsActivity = operatorsActivity;
	}
	
	@Override
	public void onClick(View view) {
		
		Intent i = new Intent(operatorsActivity, RechargeActivity.class);
		operatorsActivity.startActivity(i);
		operatorsActivity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
	}

}
