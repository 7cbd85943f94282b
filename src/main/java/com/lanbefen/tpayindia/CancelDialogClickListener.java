/*
 * Cancel button of the recharge confirmation dialog: it only cancels the dialog, so no recharge
 * task is started.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class CancelDialogClickListener implements OnClickListener
{
	final RechargeCheckTask2 task ;
    final Dialog dialog ;

    CancelDialogClickListener(final RechargeCheckTask2 task, final Dialog dialog)
    {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
	public void onClick(View arg0) {
		dialog.cancel();
	}

}
