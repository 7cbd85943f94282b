/*
 * Thread body that opens TpayIndiaPage on a fixed how-to-recharge URL, with a setId chosen from
 * the owner's menuType, then applies the app's enter and exit animations.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class HowToRechargeThread extends Thread {
	
	final PageHelper owner;
	
	HowToRechargeThread(PageHelper parent) {
		
		this.owner = parent;
		
	}
	
	public void run() {

		Intent myIntent=new Intent(owner.activity,TpayIndiaPage.class);
		myIntent.putExtra("Url", 
				"http://examplepay.example/how-to-recharge");
		// menu type 0 maps to "1", type 2 to "3", any other type to "2"
		String setId=owner.menuType==0 ? "1" : "2";
		if(owner.menuType==1) {
			setId="2";
		} 
		if(owner.menuType==2) {
			setId="3";
		}
		myIntent.putExtra("setId",setId);
		// overridePendingTransition has to follow startActivity so the two animations apply to
		// this transition.
		owner.activity.startActivity(myIntent);
	    owner.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
	
	}

}
