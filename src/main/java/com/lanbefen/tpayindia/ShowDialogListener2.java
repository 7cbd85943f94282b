/*
 * Shows the given dialog on every click of the attached view, reusing the same Dialog instance
 * each time.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.view.View;

class ShowDialogListener2 implements View.OnClickListener { final RechargeActivity2 host; final Dialog dialog;
ShowDialogListener2(RechargeActivity2 host, Dialog dialog) { this.host = host; this.dialog = dialog; }
@Override public void onClick(View v) { dialog.show(); } }
