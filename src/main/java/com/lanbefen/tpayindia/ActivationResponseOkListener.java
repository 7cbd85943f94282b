/*
 * Handles the OK button of the response dialog opened by ActivationSubmitListener2, closing the
 * progress dialog that listener was given and then the response dialog.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class ActivationResponseOkListener implements View.OnClickListener
{

	final ActivationSubmitListener2 parent;
	final Dialog dialog;
	ActivationResponseOkListener(ActivationSubmitListener2 parent,Dialog d) 
    {

	this.parent = parent;
	this.dialog = d;
	}

	public void onClick(View v)
    {
             parent.progressDialog.cancel();
             dialog.cancel();
	}
}
