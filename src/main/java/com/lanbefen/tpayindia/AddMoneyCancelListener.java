/*
 * Closes the zero-balance add-money dialog and the progress dialog that RechargeTask2 left open,
 * ending the attempt while staying on the screen.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

 class AddMoneyCancelListener implements View.OnClickListener {
    final Dialog dialog4;
    final RechargeTask2 task;

    AddMoneyCancelListener(RechargeTask2 task, Dialog dialog4) {
        this.task = task;
        this.dialog4 = dialog4;
    }

    @Override
	public void onClick(View v) {
		dialog4.cancel();
		task.progressDialog.cancel();
	}

}
