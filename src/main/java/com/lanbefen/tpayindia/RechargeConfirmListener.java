/*
 * Dialog-button handler that starts a RechargeConfirmTask for the fragment with no arguments,
 * ignoring which dialog and button fired it.
 */
package com.lanbefen.tpayindia;

import android.content.DialogInterface;

class RechargeConfirmListener implements DialogInterface.OnClickListener
{
	final DthRechargeFragment activity;
    RechargeConfirmListener(DthRechargeFragment screen)
	{
		this.activity = screen;
		
	}

	public void onClick(DialogInterface d, int id)
    {
	 new RechargeConfirmTask(activity).execute(new String[0]);
    }

    
}
