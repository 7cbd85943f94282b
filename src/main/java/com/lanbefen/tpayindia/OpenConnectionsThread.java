/*
 * On its own thread, starts MyConnections from the listener's transactionActivity, passing
 * RechargeTransaction.setId as the "setId" extra with the animation1/animation2 transition.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class OpenConnectionsThread extends Thread{
	
	final StartTransactionListener parentListener;
	
	OpenConnectionsThread(StartTransactionListener parentListener){
		
		this.parentListener = parentListener;
	}
	
	@Override
	public void run(){
		
		Intent i = new Intent(parentListener.transactionActivity, MyConnections.class);
		i.putExtra("setId", RechargeTransaction.setId);
		parentListener.transactionActivity.startActivity(i);
		parentListener.transactionActivity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
		
	}
}
