package com.lanbefen.tpayindia;

import android.content.Intent;

/**
 * Thread whose only job is to open PlanDetails, carrying the current
 * RemoveChoiceConnections.setId value as the "id" extra.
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
		Intent i = new Intent(connections.parent,PlanDetails.class);
		i.putExtra("id", RemoveChoiceConnections.setId);
		connections.parent.startActivity(i);
		connections.parent.overridePendingTransition(R.anim.animation1, R.anim.animation2);
	 }
}
