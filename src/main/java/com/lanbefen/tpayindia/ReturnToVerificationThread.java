/*
 * Starts a new Verfication with the current launchSetId and loginId as the setId and id extras and
 * finishes the old instance, so the screen is rebuilt from those extras after the user
 * acknowledges the update response.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class ReturnToVerificationThread extends Thread{
	final ResponseOkListener10 listener;
	ReturnToVerificationThread(ResponseOkListener10 listener){
		super();
		this.listener = listener;
	}
	public void run(){
		Intent verification = new Intent(this.listener.outer.verification, Verfication.class);                 
		verification.putExtra("setId", Verfication.launchSetId);
		verification.putExtra("id",Verfication.loginId);
		this.listener.outer.verification.startActivity(verification);
		this.listener.outer.verification.overridePendingTransition(R.anim.animation1, R.anim.animation2);
		this.listener.outer.verification.finish();
	}
}
