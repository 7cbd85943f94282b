/*
 * OK-button handler for the response dialog opened by ActivationRequestListener2. It cancels that
 * listener's progress dialog, then the response dialog itself.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class ResponseOkListener3 implements View.OnClickListener
{

	final ActivationRequestListener2 parent;
	final Dialog dialog;
	ResponseOkListener3(ActivationRequestListener2 parent, Dialog dialog) 
        {

	this.parent = parent;
	this.dialog = dialog;

	}

	public void onClick(View v)
        {


		parent.progressDialog.cancel();
	dialog.cancel();

}
}
