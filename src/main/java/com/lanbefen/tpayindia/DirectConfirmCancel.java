/*
 * Cancels the dialog it was built with when clicked and does nothing else. No stored data or
 * screen state changes.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class DirectConfirmCancel implements View.OnClickListener
{
    final RechargeClickListener5 host;
    final Dialog dialog;
    
    DirectConfirmCancel(final RechargeClickListener5 hostClass,final Dialog dialogClass)
    {
	this.host=hostClass;
	this.dialog=dialogClass;
	
	
    }
    
    @Override
    public void onClick(View v)
    {
	dialog.cancel();
	
    }

}
