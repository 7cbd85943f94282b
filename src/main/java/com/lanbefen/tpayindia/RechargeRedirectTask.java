/*
 * Runnable that opens RechargeActivity with the given URL under "Url" and setId "2", plays the
 * custom transition and finishes the current activity. It then empties four tables in the screen's
 * database: number1, number11, amount1 and circle1.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class RechargeRedirectTask implements Runnable {

	
	final String rechargeUrl;
	final RechargeClickListener2 rechargeListener;
	RechargeRedirectTask(RechargeClickListener2 rechargeclicklistener2, String s)
    {
		rechargeListener = rechargeclicklistener2;
		rechargeUrl = s;
        
       
    }

	
	public void run() {
		
		  Intent intent = new Intent(rechargeListener.screen.getActivity(), RechargeActivity.class);
		  intent.putExtra("Url", rechargeUrl);
		  intent.putExtra("setId", "2");
		  rechargeListener.screen.startActivity(intent);
		  rechargeListener.screen.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
		  // finish() only asks for the activity to end, so the deletes below still run in this
		  // same call.
		  rechargeListener.screen.getActivity().finish();
		  rechargeListener.screen.database.delete("number1", null, null);
		  rechargeListener.screen.database.delete("number11", null, null);
		  rechargeListener.screen.database.delete("amount1", null, null);
		  rechargeListener.screen.database.delete("circle1", null, null);
		
	}

}
