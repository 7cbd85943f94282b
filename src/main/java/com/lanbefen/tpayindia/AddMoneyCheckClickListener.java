/*
 * Checks connectivity through the AddMoneyInterface activity's isOnline. When online it shows the
 * dialog supplied at construction; when offline it shows only a toast.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

class AddMoneyCheckClickListener implements View.OnClickListener {
    final AddMoneyInterface activity;
    final Dialog dialog;

    AddMoneyCheckClickListener(AddMoneyInterface addMoneyInterface, Dialog edialog) {
        activity = addMoneyInterface;
        dialog = edialog;
    }

    @Override
    public void onClick(View v) {
        if (activity.isOnline()) {
            ProgressDialog progress = new ProgressDialog(activity);
            progress.setMessage("Processing..");
            progress.setIndeterminate(true);
            progress.setCancelable(true);
            // The progress dialog is shown and cancelled within the same call, so the supplied
            // dialog is the one left on screen.
            progress.show();
            progress.cancel();
            dialog.show();
        } else {
            Toast.makeText(activity,
                    "Check your Data Connection !!", Toast.LENGTH_SHORT).show();
        }
    }
}
