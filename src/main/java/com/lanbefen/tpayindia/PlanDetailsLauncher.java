package com.lanbefen.tpayindia;

import android.content.Intent;

/**
 * Thread whose only job is to open PlanDetails, carrying the current
 * RemoveChoiceConnections.loggedIn value as the "id" extra.
 */
class PlanDetailsLauncher extends Thread
{
	DataConnectionClickListener connections;

	PlanDetailsLauncher(DataConnectionClickListener connections)
	{
		this.connections=connections;
	}
	 public void run()
	 {
		Intent i = new Intent(connections.connections,PlanDetails.class);
		i.putExtra("id", RemoveChoiceConnections.loggedIn);
		connections.connections.startActivity(i);
		connections.connections.overridePendingTransition(R.anim.animation1, R.anim.animation2);
	 }
}
