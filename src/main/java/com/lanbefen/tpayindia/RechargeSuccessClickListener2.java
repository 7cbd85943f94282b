/*
 * OK button of the recharge result dialog: it logs a DTH recharge analytics event labelled with
 * str, closes the dialog, then opens MainActivity in place of the current activity.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class RechargeSuccessClickListener2 implements View.OnClickListener
{
	final DthRechargeTask task;
	final Dialog RechargeResponse_obj;
	final String str;
	RechargeSuccessClickListener2(DthRechargeTask rechargeTask2,String str2,Dialog rechargeResponse_obj2)
	{
		task=rechargeTask2;
		str=str2;
		RechargeResponse_obj=rechargeResponse_obj2;
	}

	public void onClick(View v) 
	{
		 /******** Start Google analytics tracker for recharge *******/
		
		  // Build and send an Event.
		task.screen.getTracker(TrackerType2.APP_TRACKER)
				.a(new com.google.android.gms.b.h().a(str+ " DTH Recharge").b("DTH Recharge").c(str+ " DTH Recharge Event").a());
		/******** Stop Google analytics tracker for recharge *******/
		
		RechargeResponse_obj.cancel();                      
		
		// The setId extra is read by MainActivity. Finishing the current activity afterwards keeps
		// Back from returning to the recharge screen.
		Intent obj_4 =new Intent(task.screen.getActivity(),MainActivity.class);
		obj_4.putExtra("setId", "3");
		task.screen.startActivity(obj_4);
		// overridePendingTransition must follow startActivity to apply to this switch.
		task.screen.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
		task.screen.getActivity().finish();
		
	}

}
