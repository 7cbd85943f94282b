/*
 * Removes the connections the user marked: it logs an analytics event, shows a progress dialog,
 * loads the marked numbers and starts ConnectionsDeleteThread to delete them.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;

class ConnectionsRemoveClickListener implements View.OnClickListener
{
	RemoveChoiceConnections connections;

	ConnectionsRemoveClickListener(RemoveChoiceConnections connections)
	{
		this.connections=connections;
	}

	@Override
	public void onClick(View v) 
	{
		connections.getTracker(TrackerId3.APP_TRACKER).send(
				new HitBuilders.EventBuilder().setCategory("Connections Remove").setAction(
						"Connections Remove Process").setLabel("Connections Remove Event")
						.build());
		ProgressDialog pd=new ProgressDialog(connections);
		pd.setIndeterminate(false);
		pd.setMessage("Processing..");
		pd.setCancelable(true);
		pd.show();
		// Queried afresh on each click so numbers marked after MenuLoadTask3 opened this cursor
		// are included; the move to the first row is where the delete loop starts.
		connections.pendingCursor=connections.database.query("numberdeleted", new String[]{"Number"}, null, null, null, null, null);
		connections.pendingCursor.moveToFirst();
		//Thread To Delete Data
		new ConnectionsDeleteThread(this).start();
	}
	
}
