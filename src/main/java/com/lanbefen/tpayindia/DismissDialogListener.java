/*
 * Cancel button of the recharge confirmation dialog: it only closes the dialog, so no recharge
 * starts, and the task reference is not read.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener
{
	final Dialog ConfirmationDialog;
	final RechargeConfirmTask task;
	DismissDialogListener(RechargeConfirmTask rechargeConfirmTask2,Dialog confirmationDialog2)
	{
		task=rechargeConfirmTask2;
		ConfirmationDialog=confirmationDialog2;
	}

	public void onClick(View v) 
	{
		ConfirmationDialog.cancel();
		
	}

}
