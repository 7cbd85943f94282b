/*
 * Starts RechargeTask2 for the host's screen when this dialog button is clicked; the dialog and
 * button index are ignored.
 */
package com.lanbefen.tpayindia;

import android.content.DialogInterface;

class MemberChoiceOnlineClick implements DialogInterface.OnClickListener
{
	final RechargeClickListener5 host;
	
	MemberChoiceOnlineClick(final RechargeClickListener5 hostClass)
	{
		this.host=hostClass;
		
		
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		new RechargeTask2(host.screen).execute();			
	}
}
