/*
 * Dialog button handler that starts a RechargeCheckTask for RechargeClickListener2's screen. The
 * task receives an empty argument array, so no input travels through execute.
 */
package com.lanbefen.tpayindia;

import android.content.DialogInterface;

class SubmitConfirmListener implements DialogInterface.OnClickListener {

	  final RechargeClickListener2 rechargeListener;
	SubmitConfirmListener(RechargeClickListener2 rechargeclicklistener2)
	    {
			rechargeListener = rechargeclicklistener2;
	       
	       
	    }

		
		public void onClick(DialogInterface dialog, int which) {
			
			
			new RechargeCheckTask(rechargeListener.screen).execute(new String[0]);
			
			
		}
}
