/*
 * Handles the proceed button of the zero-balance prompt: closes it, opens AddMoneyInterface with
 * extra setId "4", and finishes the current activity.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class AddMoneyProceedListener implements OnClickListener
{
	final RechargeCheckTask2 task ;
    final Dialog dialog ;

    AddMoneyProceedListener(final RechargeCheckTask2 task, final Dialog dialog)
    {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
	public void onClick(View arg0) {
		dialog.cancel();
		Intent intent = new Intent(task.owner.getActivity(),AddMoneyInterface.class);
    	intent.putExtra("setId", "4");
    	task.owner.startActivity(intent);
    	// overridePendingTransition must come right after startActivity for the custom animations
    	// to apply to that transition.
    	task.owner.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
    	task.owner.getActivity().finish();
		
	}

}
