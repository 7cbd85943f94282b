/*
 * OK button of the activation response dialog. It cancels the progress dialog still open from
 * RechargeTask2, reached through the submit listener's task, then closes the response dialog
 * itself.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

 class ResponseOkListener implements View.OnClickListener {
    final ActivationSubmitListener activationSubmitListener;
    final Dialog dialog2;

    ResponseOkListener(ActivationSubmitListener activationSubmitListener, Dialog dialog2) {
        this.activationSubmitListener = activationSubmitListener;
        this.dialog2 = dialog2;
    }

    @Override
	public void onClick(View v) {
		activationSubmitListener.task.progressDialog.cancel();
		dialog2.cancel();
	}

}
