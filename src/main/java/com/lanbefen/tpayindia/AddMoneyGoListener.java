/*
 * Handles the add-money choice in the zero-balance dialog. It closes the dialog, starts
 * AddMoneyInterface with the extra setId set to "1", applies the custom transition animations and
 * finishes the current activity.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

 class AddMoneyGoListener implements View.OnClickListener {
    final Dialog dialog4;
    final RechargeTask2 task;

    AddMoneyGoListener(RechargeTask2 task, Dialog dialog4) {
        this.task = task;
        this.dialog4 = dialog4;
    }

    @Override
	public void onClick(View v) {
		dialog4.cancel();
		Intent addmoney=new Intent(task.activity.getActivity(),AddMoneyInterface.class);
		addmoney.putExtra("setId", "1");
		task.activity.startActivity(addmoney);
		task.activity.getActivity().overridePendingTransition(R.anim.animation1, R.anim.animation2);
		task.activity.getActivity().finish();
		
	}

}
