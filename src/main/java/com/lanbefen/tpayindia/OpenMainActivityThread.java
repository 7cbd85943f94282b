/*
 * Opens MainActivity from the HomeButtonListener's activity on a separate thread, forwarding
 * AddMoneyInterface.setId as the "setId" extra.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class OpenMainActivityThread extends Thread{
	
	final HomeButtonListener host;
	
	OpenMainActivityThread(HomeButtonListener h){
		
		host = h;
	}

	@Override
	public void run() {
		
	    Intent  i;
		
		i = new Intent(host.activity, MainActivity.class);
		
		try{
		// Only "1", "2" or "3" are forwarded; any other non-null value opens MainActivity with no
		// extra, and a null id throws on equals and reaches the catch below.
		if (AddMoneyInterface.setId.equals("1")) {
			i.putExtra("setId", AddMoneyInterface.setId);
		}
		
		if (AddMoneyInterface.setId.equals("2")) {
			
			i.putExtra("setId", AddMoneyInterface.setId);
		}
		
		if (AddMoneyInterface.setId.equals("3")) {
			
			i.putExtra("setId", AddMoneyInterface.setId);
		}
		
	}catch(NullPointerException e){
		// no id set yet: fall back to "2"
		i.putExtra("setId", "2");
		}
		host.activity.startActivity(i);
		host.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
		
	}
	
	 
}//class OpenMainActivity thread ends
