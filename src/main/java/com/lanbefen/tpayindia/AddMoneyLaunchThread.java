/*
 * Chooses where the add-money flow goes next, using the login cursor that MenuLoadTask3 set on the
 * activity.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class AddMoneyLaunchThread extends Thread
{
	AddMoneyClickListener13 clickListener;

	AddMoneyLaunchThread(AddMoneyClickListener13 clickListener)
	{
		this.clickListener=clickListener;
	}
	public void run()
	{
		// No checklogin row means no login, so the user goes to Login tagged with planid
		// AddMoney4; otherwise straight to AddMoneyInterface, both carrying setId.
		if(clickListener.connections.loginCursor.getCount()==0)
		{
			Intent i=new Intent(clickListener.connections,Login.class);
			i.putExtra("setId", RemoveChoiceConnections.setId);
			i.putExtra("planid", "AddMoney4");
			clickListener.connections.startActivity(i);
			clickListener.connections.overridePendingTransition(R.anim.animation1,R.anim.animation2);
			
		}
		else
		{
			Intent i=new Intent(clickListener.connections,AddMoneyInterface.class);
			i.putExtra("setId", RemoveChoiceConnections.setId);
			clickListener.connections.startActivity(i);
			clickListener.connections.overridePendingTransition(R.anim.animation1,R.anim.animation2);		
		}
	}
	

}
