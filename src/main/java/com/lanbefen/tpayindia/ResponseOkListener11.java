/*
 * OK handler for the activation response dialog. It cancels the progress dialog owned by the
 * ActivationRequestListener6 that built it, then the response dialog, closing everything that
 * request left open.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class ResponseOkListener11 implements View.OnClickListener 
{

	final Dialog dialog;
	final ActivationRequestListener6 activationListener;
	
	ResponseOkListener11(final ActivationRequestListener6 activationListener,
								final Dialog dialog)
	{
		this.activationListener = activationListener;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View view) 
	{
		activationListener.progressDialog.cancel();
		dialog.cancel();
	}
}
