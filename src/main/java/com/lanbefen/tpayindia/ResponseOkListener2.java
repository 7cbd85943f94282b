/*
 * OK handler for the activation response dialog: it cancels the progress dialog held by the
 * ActivationRequestListener, then the response dialog itself.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class ResponseOkListener2 implements View.OnClickListener {
final ActivationRequestListener parent;
Dialog dialog;

	ResponseOkListener2(ActivationRequestListener listener,Dialog dialog)
	{
		parent = listener;
		this.dialog = dialog;
	} 

	@Override
	public void onClick(View arg0) {
		parent.progressDialog.cancel();
		dialog.cancel();
	 
	}
	
}
