/*
 * Click handler that cancels a result dialog and then its companion progress dialog in one press;
 * cancelling also triggers any cancel listener attached to either dialog.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

class ResultDialogCancelListener implements View.OnClickListener{

    final RechargeScreen2 owner;
    final Dialog dialog;
    final ProgressDialog progressDialog;

    ResultDialogCancelListener(RechargeScreen2 owner, Dialog dialog, ProgressDialog progressDialog) {
        this.owner = owner;
        this.dialog = dialog;
        this.progressDialog = progressDialog;
    }

    @Override
        public void onClick(View arg0) {

            dialog.cancel();

            progressDialog.cancel();
        }
    }
