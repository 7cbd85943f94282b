/*
 * Single-purpose thread that navigates from the connections screen back to MainActivity.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

/**
 * Returns to MainActivity, passing RemoveChoiceConnections.setId as "setId".
 */
class MainLaunchThread extends Thread
{
	MainClickListener5 clickListener;

	MainLaunchThread(MainClickListener5 clickListener)
	{
		this.clickListener=clickListener;
	}
	public void run()
	{
		Intent i=new Intent(clickListener.connections,MainActivity.class);
		i.putExtra("setId", RemoveChoiceConnections.setId);
		clickListener.connections.startActivity(i);
		// The animation pair is applied right after startActivity, as in the other launch threads,
		// so the transition matches theirs.
		clickListener.connections.overridePendingTransition(R.anim.animation1, R.anim.animation2);
	}
	

}
