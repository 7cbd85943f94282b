/*
 * Serves two buttons on the Settings activity according to the mode given at construction. Mode 1
 * closes the activity, and any other mode opens the forgot-password dialog with the cursor passed
 * in when the listener was built.
 */
package com.lanbefen.tpayindia;

import android.database.Cursor;
import android.view.View;

class ExitOrLoadClickListener implements View.OnClickListener {
    final int mode;
    final Cursor cursor;
    final Settings activity;

    ExitOrLoadClickListener(Settings settings, int mode, Cursor cursor) {
        this.activity = settings;
        this.mode = mode;
        this.cursor = cursor;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (this.mode == 1) {
            this.activity.finish();
        } else {
            this.activity.showForgotPasswordDialog(this.cursor);
        }
    }
}
