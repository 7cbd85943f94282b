/*
 * On click, cancels the progress dialog held by the AltActivationConfirm that created it, then the
 * response dialog it was given, closing both together.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class CloseResponseDialogListener implements View.OnClickListener
{
	final Dialog dialog;
	final AltActivationConfirm parent;
	
	CloseResponseDialogListener(final AltActivationConfirm parentParam,final Dialog dialogParam)
	{
		this.dialog=dialogParam;
		
		this.parent=parentParam;
	
	}

	@Override
	public void onClick(View v) {
		parent.progressDialog.cancel();
        dialog.cancel();
	}
	
}
