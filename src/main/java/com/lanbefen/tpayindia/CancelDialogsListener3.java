/*
 * Closes both the given dialog and its progress dialog on one click. Using cancel() rather than
 * dismiss() also fires any cancel listeners registered on either of them.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

class CancelDialogsListener3 implements View.OnClickListener { final RechargeClickListener2 host; final Dialog dialog; final ProgressDialog progressDialog;
CancelDialogsListener3(RechargeClickListener2 host, Dialog dialog, ProgressDialog progressDialog) { this.host = host; this.dialog = dialog; this.progressDialog = progressDialog; }
@Override public void onClick(View v) { dialog.cancel(); progressDialog.cancel(); } }
