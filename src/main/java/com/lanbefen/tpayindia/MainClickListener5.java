/*
 * Sends the user back to the main screen: the click is logged, a spinner dialog is shown and
 * MainLaunchThread starts MainActivity.
 */
package com.lanbefen.tpayindia;

import android.app.ProgressDialog;
import android.view.View;

class MainClickListener5 implements View.OnClickListener
{
	RemoveChoiceConnections connections;

	MainClickListener5(RemoveChoiceConnections connections)
	{
		this.connections=connections;
	}
	@Override
	public void onClick(View v) 
	{
		//Tracking
		ClickLogger tracking=new ClickLogger(1);
		tracking.trackButtonClick();
		//Tracking
		ProgressDialog pd=new ProgressDialog(connections);
		pd.setIndeterminate(false);
		pd.setCancelable(true);
		pd.setMessage("Processing..");	
		pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		pd.show();
		// Unlike the add-money and plan listeners, there is no login or network check before
		// leaving.
		new MainLaunchThread(this).start();									
											
	}

}
