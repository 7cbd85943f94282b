/*
 * Click handler that cancels the given dialog and then the progress dialog passed with it, so one
 * press closes both; each cancel also fires any cancel listener set on that dialog.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

class CancelDialogsListener4 implements View.OnClickListener{

    final RechargeScreen2 owner;
    final Dialog dialog;
    final ProgressDialog progressDialog;

    CancelDialogsListener4(RechargeScreen2 owner, Dialog dialog, ProgressDialog progressDialog) {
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
