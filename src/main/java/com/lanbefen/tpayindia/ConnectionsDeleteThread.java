/*
 * Deletes every number queued in the numberdeleted table from connectionslist, then reopens
 * MyConnections.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class ConnectionsDeleteThread extends Thread
{
	ConnectionsRemoveClickListener clickListener;

	ConnectionsDeleteThread(ConnectionsRemoveClickListener clickListener)
	{
		this.clickListener=clickListener;
	}
	public void run()
	{
		// Starts from wherever pendingCursor stands, which ConnectionsRemoveClickListener moves to
		// the first row; an empty queue is already past the end, so nothing is deleted and the
		// screen still reopens.
		while(!clickListener.connections.pendingCursor.isAfterLast())
		{
			clickListener.connections.database.delete("connectionslist","Number=?", new String[]{clickListener.connections.pendingCursor.getString(0)});
			clickListener.connections.pendingCursor.moveToNext();
		}
		if(clickListener.connections.pendingCursor.isAfterLast())
		{
							
			Intent i=new Intent(clickListener.connections,MyConnections.class);
			i.putExtra("setId", RemoveChoiceConnections.setId);
			clickListener.connections.startActivity(i);
			clickListener.connections.overridePendingTransition(R.anim.animation1, R.anim.animation2);
							
		}
	}
	

}
