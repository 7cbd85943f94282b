/*
 * Opens Verfication from the settings listener's activity, translating AddMoneyInterface.setId
 * into an id extra.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class VerficationLaunchThread extends Thread
{
	SettingsClickListener3 host;

	VerficationLaunchThread(SettingsClickListener3 host)
	{
		this.host=host;
	}
	public void run()
	{
		
		
			Intent i=new Intent(host.activity,Verfication.class);
			// Shifts the id down by one: 1 gives 0, 2 gives 1, 3 gives 2; any other value starts
			// Verfication with no id extra.
			if(AddMoneyInterface.setId.equals("1"))
			{
				i.putExtra("id","0");
			}
			if(AddMoneyInterface.setId.equals("2"))
			{
				i.putExtra("id","1");
			}
			if(AddMoneyInterface.setId.equals("3"))
			{
				i.putExtra("id","2");
			}
			host.activity.startActivity(i);
			host.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);		
				
	}
	

}
