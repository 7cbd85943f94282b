/*
 * Cancels the given dialog when the attached view is clicked, which also triggers any cancel
 * listener registered on it.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener3 implements View.OnClickListener { final RechargeClickListener2 host; final Dialog dialog;
DismissDialogListener3(RechargeClickListener2 host, Dialog dialog) { this.host = host; this.dialog = dialog; }
@Override public void onClick(View v) { dialog.cancel(); } }
