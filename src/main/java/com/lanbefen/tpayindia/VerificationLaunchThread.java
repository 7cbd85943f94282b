/*
 * On its own thread, starts MainActivity from the Verfication screen with a slide animation;
 * verification.launchSetId is copied into the setId extra only when it equals 1, 2 or 3, and
 * otherwise the intent carries no setId.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class VerificationLaunchThread extends Thread
{
	final VerificationClickListener3 listener;
	VerificationLaunchThread(VerificationClickListener3 listener)
	{
		this.listener=listener;
	}
	@Override
	public void run()
	{
		Intent intent = new Intent(listener.verification,MainActivity.class);
		// launchSetId must be non-null because equals is called on it.
		if(listener.verification.launchSetId.equals("1"))
			intent.putExtra("setId", listener.verification.launchSetId);
		if(listener.verification.launchSetId.equals("2"))
			intent.putExtra("setId", listener.verification.launchSetId);
		if(listener.verification.launchSetId.equals("3"))
			intent.putExtra("setId", listener.verification.launchSetId);
		listener.verification.startActivity(intent);
		listener.verification.overridePendingTransition(R.anim.animation1,R.anim.animation2);
	}
}
