/*
 * Handles the add-money button on the RemoveChoiceConnections screen: it refuses the click when
 * customer2 has rows but nobody is signed in, then checks the network, logs the click and hands
 * navigation to AddMoneyLaunchThread.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

class AddMoneyClickListener13 implements View.OnClickListener 
{
	RemoveChoiceConnections connections;
	AddMoneyClickListener13(RemoveChoiceConnections connections)
	{
		this.connections=connections;
	}

	@Override
	public void onClick(View v) 
	{
		// Rows in customer2 with an empty checklogin table mean a route is set up without a login,
		// so the user is sent to Route Selection instead of going on.
		if(connections.serviceCursor.getCount()!=0&&connections.loginCursor.getCount()==0)
		{
			Toast.makeText(connections,"                   Access Denied !!         \nEnable Web Route in Route Selection !!", Toast.LENGTH_LONG).show();
		}
		else
		{
			if(connections.isNetworkAvailable())
			{
				//Tracking
				ClickLogger tracking=new ClickLogger(5);
				tracking.trackButtonClick();
				//Tracking
				ProgressDialog pd=new ProgressDialog(connections);
				pd.setIndeterminate(false);
				pd.setCancelable(true);
				pd.setMessage("Processing..");	
				pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				new AddMoneyLaunchThread(this).start();			
			}
			else
			{
				Toast.makeText(connections,"Check your Data Connection !!",Toast.LENGTH_SHORT).show();
			}
		}

	}
	
}
