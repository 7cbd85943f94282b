/*
 * Dialog button handler that creates a new RechargeTask2 for the activity on each press and starts
 * it with no arguments.
 */
package com.lanbefen.tpayindia;

import android.content.DialogInterface;

class StartTaskClickListener implements DialogInterface.OnClickListener 
{

	final RechargeScreen2 activity;
	
	StartTaskClickListener(final RechargeScreen2 activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(final DialogInterface dialog, final int which) 
	{
		RechargeTask2 task = new RechargeTask2(activity);
		task.execute();
	}
}
