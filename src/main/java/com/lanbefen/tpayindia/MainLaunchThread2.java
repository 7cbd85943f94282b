/*
 * On its own thread, starts MainActivity from listener.page with a slide animation, forwarding
 * page.setId as the setId extra only when it is 1, 2 or 3; page.setId must be non-null because
 * equals is called on it.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class MainLaunchThread2 extends Thread
{
	final PageHomeClickListener listener;
	MainLaunchThread2(PageHomeClickListener listener)
	{
		this.listener=listener;
	}
	@Override
	public void run()
	{
		Intent intent = new Intent(listener.page,MainActivity.class);
		if(listener.page.setId.equals("1"))
			intent.putExtra("setId", "1");
		if(listener.page.setId.equals("2"))
			intent.putExtra("setId", "2");
		if(listener.page.setId.equals("3"))
			intent.putExtra("setId", "3");
		listener.page.startActivity(intent);
		listener.page.overridePendingTransition(R.anim.animation1,R.anim.animation2);
	}
}
