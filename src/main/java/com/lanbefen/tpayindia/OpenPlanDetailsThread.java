/*
 * Opens PlanDetails for PlanDetailsClickListener7 and passes launchSetId as the id extra when it
 * is "1", "2" or "3".
 */
package com.lanbefen.tpayindia;

import android.content.Intent;

class OpenPlanDetailsThread extends Thread{
	final PlanDetailsClickListener7 listener;
	OpenPlanDetailsThread(PlanDetailsClickListener7 listener){
		super();
		this.listener = listener;
	}
	public void run(){
		// When launchSetId is null, the first equals throws before any launch, and the catch
		// builds a fresh intent with id fixed at "2", so the screen still opens.
		try{
			Intent plans = new Intent(this.listener.activity, PlanDetails.class);
			 if (Verfication.launchSetId.equals("1"))
				 plans.putExtra("id","1");
			 if (Verfication.launchSetId.equals("2"))
				 plans.putExtra("id","2");
			 if (Verfication.launchSetId.equals("3"))
				 plans.putExtra("id","3");
			this.listener.activity.startActivity(plans);
			this.listener.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
		 }catch(NullPointerException e){
			 Intent plans = new Intent(this.listener.activity, PlanDetails.class);
			 plans.putExtra("id","2");
			this.listener.activity.startActivity(plans);
			this.listener.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
		 }
	}
}
