/*
 * Routes the plans flow to Login when checklogin is empty and to Verfication otherwise.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class PlanLoginThread extends Thread
{
	PlanClickListener2 clickListener;

	PlanLoginThread(PlanClickListener2 clickListener)
	{
		this.clickListener=clickListener;
	}
	public void run()
	{
		if(clickListener.connections.loginCursor.getCount()==0)
		{
			Intent i=new Intent(clickListener.connections,Login.class);
			// On this path setId travels under the position1 key, not setId as on the Verfication
			// path, together with planid MyPlans3; whatever Login reads must use these keys.
			i.putExtra("position1",RemoveChoiceConnections.setId);
			i.putExtra("planid","MyPlans3");
			clickListener.connections.startActivity(i);
			clickListener.connections.overridePendingTransition(R.anim.animation1,R.anim.animation2);
			
		}
		else
		{
			Intent i=new Intent(clickListener.connections,Verfication.class);
			i.putExtra("setId", RemoveChoiceConnections.setId);
			clickListener.connections.startActivity(i);
			clickListener.connections.overridePendingTransition(R.anim.animation1,R.anim.animation2);	
		}
	}
	

}
