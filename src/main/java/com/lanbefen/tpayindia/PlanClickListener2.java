/*
 * Handles the plans button with the same checks as the add-money button: access is refused when
 * customer2 has rows but nobody is signed in, offline users get a toast, and otherwise the click
 * is logged and PlanLoginThread picks the next screen.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

class PlanClickListener2 implements View.OnClickListener 
{
	RemoveChoiceConnections connections;

	PlanClickListener2(RemoveChoiceConnections connections)
	{
		this.connections=connections;
	}

	@Override
	public void onClick(View v) 
	{
		if(connections.serviceCursor.getCount()!=0&&connections.loginCursor.getCount()==0)
		{
			Toast.makeText(connections,"                   Access Denied !!         \nEnable Web Route in Route Selection !!", Toast.LENGTH_LONG).show();
		}
		else
		{
			if(connections.isNetworkAvailable())
			{
				//Tracking
				ClickLogger tracking=new ClickLogger(4);
				tracking.trackButtonClick();
				//Tracking
				ProgressDialog pd=new ProgressDialog(connections);
				pd.setIndeterminate(false);
				pd.setCancelable(true);
				pd.setMessage("Processing..");	
				pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				// The choice between Login and Verfication is made inside the thread from the
				// loginCursor count.
				new PlanLoginThread(this).start();	
			}
			else
			{
				Toast.makeText(connections,"Check your Data Connection !!",Toast.LENGTH_SHORT).show();
			}
		}

	}
	
}
