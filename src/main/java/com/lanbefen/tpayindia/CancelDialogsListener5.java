/*
 * On click, cancels the progress dialog held by the MemberActivationConfirm that created it, then
 * the response dialog it was given, closing both with one press.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class CancelDialogsListener5 implements View.OnClickListener
{
	final Dialog dialog;
	final MemberActivationConfirm parent;
	
	CancelDialogsListener5(final MemberActivationConfirm parentParam,final Dialog dialogParam)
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
