/*
 * Proceed button of the recharge confirmation dialog: it cancels that dialog, then starts a new
 * DthRechargeTask on the fragment held by the confirm task.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class ConfirmProceedListener2 implements View.OnClickListener 
{
	final Dialog ConfirmationDialog_obj2;
	final RechargeConfirmTask task;
	ConfirmProceedListener2(RechargeConfirmTask rechargeConfirmTask2,Dialog confirmationDialog_obj22)
	{
		task=rechargeConfirmTask2;
		ConfirmationDialog_obj2=confirmationDialog_obj22;
	}

	public void onClick(View v) 
	{
		
		ConfirmationDialog_obj2.cancel();
		DthRechargeTask rechargeTask11= new DthRechargeTask(task.screen);
		rechargeTask11.execute(new String[0]);
	}


}
