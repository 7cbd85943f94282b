/*
 * OK button of the activation response dialog: it closes the check task's progress dialog, left
 * open on the activation path, then the response dialog itself.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class ResponseOkClickListener3 implements OnClickListener
{
	final ActivationClickListener listener ;
    final Dialog dialog ;

    ResponseOkClickListener3(final ActivationClickListener listener, final Dialog dialog)
    {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
	public void onClick(View arg0) {
		listener.task.progressDialog.cancel();
		dialog.cancel();
	}

}
