/*
 * Moves from the recharge screen to PlanDetails once a recharge number has been entered, saving it
 * to a static field first.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class PlanNextClickListener implements View.OnClickListener {
	final RechargeScreen2 rechargeScreen;
	public void onClick(View view) {
	
		// Only the exact empty string is rejected, so a field holding spaces passes.
		if(numberEdit.getText().toString().equals("")){
			Toast.makeText(rechargeScreen.getActivity(), "Enter your Recharge Number", Toast.LENGTH_SHORT).show();
		}
		else
		{
			RechargeScreen2.savedNumber = numberEdit.getText().toString();
			// Clears the amount table before the plan screen opens.
			rechargeScreen.database.delete("amount", null, null);
			 
			// The static flag and the "id" extra of "1" travel to the next screen; the code here
			// sets them but never reads them.
			RechargeScreen2.fromIntent =1;
			Intent intent = new Intent(rechargeScreen.getActivity(),PlanDetails.class);
			intent.putExtra("id", "1");
 
			rechargeScreen.startActivity(intent);
			 rechargeScreen.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
		}
		
		
	}
	PlanNextClickListener(RechargeScreen2 rechargeScreen,EditText numberEdit){
		this.rechargeScreen=rechargeScreen;
		this.numberEdit=numberEdit;
	}
	final EditText numberEdit;
	

}
