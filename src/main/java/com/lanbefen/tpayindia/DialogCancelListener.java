/*
 * Cancel button of the recharge confirmation dialog. It only closes that dialog, because
 * RechargeTask2 already cancelled its progress dialog before showing it.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

 class DialogCancelListener implements View.OnClickListener {
    final Dialog dialog;
    final RechargeTask2 task;

    DialogCancelListener(RechargeTask2 task, Dialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
	public void onClick(View v) {
    	
		dialog.cancel();
	}
}
