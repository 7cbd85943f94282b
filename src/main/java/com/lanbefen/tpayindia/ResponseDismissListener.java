/*
 * Closes a response dialog, and the progress dialog behind it, when OK is tapped, cancelling the
 * progress dialog first. Both constructors give onClick the same two dialogs to close. The
 * PageHelper constructor ignores its owner and stores null as the listener reference.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

/**
 * OK handler for the response dialog in SupportSubmitListener's non-"Details - Recharge" branch and PageHelper's replies.
 */
class ResponseDismissListener implements View.OnClickListener {

	final ProgressDialog progressDialog;

	final Dialog responseDialog;
	final SupportSubmitListener complaintClickListener;

	ResponseDismissListener(final SupportSubmitListener complaintClickListener, final ProgressDialog progressDialog, final Dialog responseDialog) {
		this.complaintClickListener=complaintClickListener;
		this.progressDialog=progressDialog;
		this.responseDialog=responseDialog;
	}

	ResponseDismissListener(final PageHelper owner, final ProgressDialog progressDialog, final Dialog responseDialog) {
		// The cast selects the SupportSubmitListener constructor, because a bare null would match
		// both constructors and fail to compile.
		this((SupportSubmitListener) null, progressDialog, responseDialog);
	}

	@Override
	public void onClick(View v) {
		progressDialog.cancel();
		responseDialog.cancel();
	}
}
