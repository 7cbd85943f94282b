/*
 * Closes the held dialog, then relaunches AddMoneyInterface with the static
 * AddMoneyInterface.setId as its setId extra, plays the animation1/animation2 transition and
 * finishes the current AddMoneyInterface so only the new one remains.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class AddMoneyConfirmListener implements View.OnClickListener 
{
	final AddMoneyInterface am1;
	final Dialog dialog6;
	AddMoneyConfirmListener(AddMoneyInterface am, Dialog dialog6)
	{
		am1 = am;
		this.dialog6 = dialog6;
	}
	@Override
	public void onClick(View v) 
    {
		
		 dialog6.cancel();
		 Intent intent = new Intent(am1, AddMoneyInterface.class);
			intent.putExtra("setId", AddMoneyInterface.setId);
			am1.startActivity(intent);
			am1.overridePendingTransition(R.anim.animation1, R.anim.animation2);
			am1.finish();
	} 
	
}
