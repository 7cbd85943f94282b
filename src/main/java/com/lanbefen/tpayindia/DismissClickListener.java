/*
 * Decline button of the account-activation dialog. It closes that dialog and the progress dialog
 * that RechargeTask2 left showing on the inactive-account path, and no mail is sent.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

 class DismissClickListener implements View.OnClickListener {
    final Dialog dialog1;
    final RechargeTask2 task;

    DismissClickListener(RechargeTask2 task, Dialog dialog1) {
        this.task = task;
        this.dialog1 = dialog1;
    }

    @Override
	public void onClick(View v) {
		dialog1.cancel();
		task.progressDialog.cancel();
		
	}

}
