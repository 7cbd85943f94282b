/*
 * Handles the mobile-number button of the Settings activity in two modes. In mode 1 it registers a
 * number: it stores a code made from the typed number in the activity's phoneNumber and starts a
 * background task that sends that code by SMS. In mode 2 it changes a stored number: if the typed
 * number differs from column 0 of mobileCursor, it starts a task that reports the change by SMS;
 * otherwise it returns to MainActivity. After a send has been started, the dialog passed in is
 * shown.
 */
package com.lanbefen.tpayindia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.StrictMode;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class MobileSettingsClickListener implements View.OnClickListener {
    final Cursor mobileCursor;
    final int mode;
    final EditText mobileInput;
    final Dialog dialog;
    final Settings activity;

    MobileSettingsClickListener(Settings settings, int mode, EditText editText, Dialog dialog, Cursor cursor) {
        this.activity = settings;
        this.mode = mode;
        this.mobileInput = editText;
        this.dialog = dialog;
        this.mobileCursor = cursor;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (this.mode == 1) {
            if (this.mobileInput.getText().toString().equals("")) {
                Toast.makeText(this.activity, "Enter your Mobile Number", Toast.LENGTH_SHORT).show();
            } else {
                // phoneNumber must be set before the thread starts, because SettingsRequestSmsTask
                // reads it from the activity to build the SMS text.
                this.activity.phoneNumber = this.activity.generateCode(this.mobileInput.getText().toString());
                // Returning while offline also skips dialog.show, so no dialog is opened.
                if (!this.activity.isNetworkConnected()) {
                    Toast.makeText(this.activity, "No Internet Connection!!", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // On API levels above 9, the thread policy of the calling thread is relaxed to
                    // permit everything; the request itself still runs on the new thread.
                    if (Build.VERSION.SDK_INT > 9) {
                        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                        StrictMode.setThreadPolicy(policy);
                    }
                    // The task cancels this progress dialog once its request returns.
                    final ProgressDialog smsFinishDialog = new ProgressDialog(this.activity);
                    smsFinishDialog.setMessage("Processing ..");
                    new Thread(new SettingsRequestSmsTask(this, smsFinishDialog)).start();
                }
                // The toast and dialog.show run as soon as the thread has started, without waiting
                // for the SMS request to finish.
                Toast.makeText(this.activity, "You will receive a Settings Notification!!", Toast.LENGTH_LONG).show();
                this.dialog.show();
            }
        }
        if (this.mode == 2) {
            // The comparison is exact string equality with the stored number, so a number that
            // differs only in spacing counts as changed.
            if (!this.mobileInput.getText().toString().equals(this.mobileCursor.getString(0))) {
                if (!this.activity.isNetworkConnected()) {
                    Toast.makeText(this.activity, "No Internet Connection!!", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    if (Build.VERSION.SDK_INT > 9) {
                        StrictMode.ThreadPolicy policy2 = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                        StrictMode.setThreadPolicy(policy2);
                    }
                    final ProgressDialog smsFinishDialog2 = new ProgressDialog(this.activity);
                    smsFinishDialog2.setMessage("Processing..");
                    new Thread(new SettingsUpdateRequestSmsTask(this, smsFinishDialog2)).start();
                }
            }
            // This repeats the check above with the opposite outcome. When the numbers match, the
            // user goes back to MainActivity, this activity finishes, and the return skips
            // dialog.show.
            if (this.mobileInput.getText().toString().equals(this.mobileCursor.getString(0))) {
                Intent intent = new Intent(this.activity, MainActivity.class);
                this.activity.startActivity(intent);
                this.activity.overridePendingTransition(R.anim.animation1, R.anim.animation2);
                Toast.makeText(this.activity, "Settings not Updated !!", Toast.LENGTH_SHORT).show();
                this.activity.finish();
                return;
            }
            this.dialog.show();
        }
    }
}
