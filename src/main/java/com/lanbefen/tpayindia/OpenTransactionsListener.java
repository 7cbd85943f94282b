/*
 * Click handler that logs a DTH recharge analytics event labelled with the stored string s, then
 * opens RechargeTransaction in place of the current activity.
 */
package com.lanbefen.tpayindia;

import android.content.Intent;
import android.view.View;

class OpenTransactionsListener implements View.OnClickListener 
{
	final DthRechargeTask task;
	final String s;
	OpenTransactionsListener(DthRechargeTask rechargeTask2,String str)
	{
		
		task=rechargeTask2;
		s=str;
	}

	public void onClick(View v) 
	{
		/******** Start Google analytics tracker for recharge *******/
		
		  // Build and send an Event.
		task.screen.getTracker(TrackerType2.APP_TRACKER)
				.a(new com.google.android.gms.b.h().a(s+ " DTH Recharge").b("DTH Recharge").c(s+ " DTH Recharge Event").a());
		/******** Stop Google analytics tracker for recharge *******/
		
		Intent intent_recharge1 = new Intent(task.screen.getActivity(), RechargeTransaction.class);
		// The receiving activity reads this setId extra.
		intent_recharge1.putExtra("setId", "3");
		task.screen.startActivity(intent_recharge1);
		// overridePendingTransition applies to the activity switch just requested, so it must
		// follow startActivity.
		task.screen.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
		// Finishing removes the current activity from the back stack, so Back does not return to
		// it.
		task.screen.getActivity().finish();
		
	}

}
