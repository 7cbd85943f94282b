/*
 * No button of the account activation dialog: it closes that dialog together with the confirm
 * task's progress dialog.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class DismissAllListener implements View.OnClickListener
{
	final RechargeConfirmTask task;
	final Dialog account_activation;
	DismissAllListener(RechargeConfirmTask rechargeConfirmTask2,Dialog account_activation1)
	{
		task=rechargeConfirmTask2;
		account_activation=account_activation1;
	}

	public void onClick(View v) 
	{
		account_activation.cancel();
		// On the inactive-account path, showConfirmation leaves the progress dialog open, so this
		// cancel is what closes it.
		task.progressDialog.cancel();
	}

}
