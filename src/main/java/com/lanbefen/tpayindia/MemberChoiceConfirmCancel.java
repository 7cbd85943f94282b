/*
 * Cancels its dialog on click without sending anything or touching stored data.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class MemberChoiceConfirmCancel implements View.OnClickListener
{
	final RechargeClickListener5 host;
	final Dialog dialog;
	
	MemberChoiceConfirmCancel(RechargeClickListener5 host,Dialog dialog)
	{
		this.host=host;
		this.dialog=dialog;
		
		
	}
	
	@Override
	public void onClick(View v)
	{
		dialog.cancel();
	}
}
