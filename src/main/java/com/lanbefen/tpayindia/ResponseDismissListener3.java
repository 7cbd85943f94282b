/*
 * OK handler for the response dialog built by ActivationRequestClickListener3. It cancels that
 * listener's requestProgress dialog first, then the response dialog itself.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class ResponseDismissListener3 implements View.OnClickListener {
	final ActivationRequestClickListener3 requestListener;
	final Dialog responseDialog;

	ResponseDismissListener3(ActivationRequestClickListener3 requestListener, Dialog responseDialog) {
		this.requestListener = requestListener;
		this.responseDialog = responseDialog;
	}

	public void onClick(View v) {
		this.requestListener.requestProgress.cancel();
		this.responseDialog.cancel();
	}
}
