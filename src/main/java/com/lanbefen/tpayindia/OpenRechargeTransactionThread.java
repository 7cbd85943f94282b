/*
 * Started by LastTransactionsClickListener3 on its online path. It opens RechargeTransaction with
 * launchSetId forwarded unchanged as setId, then plays the shared slide animation.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class OpenRechargeTransactionThread extends Thread{
	final LastTransactionsClickListener3 listener;
	OpenRechargeTransactionThread(LastTransactionsClickListener3 listener){
		super();
		this.listener = listener;
	}
	public void run(){
		Intent rechargeTrans = new Intent(this.listener.activity, RechargeTransaction.class);
		 rechargeTrans.putExtra("setId",Verfication.launchSetId);
		 this.listener.activity.startActivity(rechargeTrans);
		this.listener.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
	}
}
