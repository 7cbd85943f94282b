/*
 * OK button of the activation response dialog. It cancels the check task's progress dialog,
 * reached through the parent listener, and then the response dialog itself.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class ResponseOkListener5 implements View.OnClickListener {

	final ActivationSubmitListener3 parent;
	final Dialog dialog;

	ResponseOkListener5(ActivationSubmitListener3 parent, Dialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		parent.task.progressDialog.cancel();
		dialog.cancel();

	}
}
