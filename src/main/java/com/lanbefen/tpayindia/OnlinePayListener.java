/*
 * "By Online" button of the payment choice dialog; it builds a new RechargeCheckTask2 for the
 * owner fragment and runs it.
 */
package com.lanbefen.tpayindia;

import android.content.DialogInterface;

class OnlinePayListener implements DialogInterface.OnClickListener {
	final RechargeClickListener3 outer;
	
	OnlinePayListener(RechargeClickListener3 outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		final RechargeCheckTask2 rect = new RechargeCheckTask2(outer.owner);
		rect.execute();
	}

}
